/*
 * Holds the current node assignment in static fields, which getNodeData fills from server JSON.
 */
package com.sydefen.wyip.Data;

public class NodeData {
  public static Boolean ThisDeviceIsHavaNode = false;

  public static String nodeAccount = "";

  public static String nodePassword = "";

  public static String nodeIpAddress = "";

  public static int nodePort = 0;

  /**
   * Fields without an initializer stay null until getNodeData assigns them.
   */
  public static String nodeNumber;

  public static String regionName;

  public static String itemName;

  public static String nodeOrder;

  public static String itemNumber = "";

  public static String nodeExpireTime;

  public static int nodeSubExpiredTime;

  public static String userNodeId;

  public static String userNodeSaleType;

  //设备Guid
  public static String deviceNumber;

  //跳过走网络规则
  public static String skipNetwork;
}
