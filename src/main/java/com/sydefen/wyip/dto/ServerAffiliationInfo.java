/*
 * Declares a public class with no fields or methods of its own.
 */
package com.sydefen.wyip.dto;

public class ServerAffiliationInfo {
}
