/*
 * Keeps one TCP connection to the business socket server, reads newline-terminated JSON replies
 * and dispatches them by "type", and writes outgoing messages ended by a "$*end*$" marker.
 * initSocket must run first: it creates the cached thread pool that every other method posts work
 * to, starts the keep-alive timer and opens the first connection. A failed connect retries after
 * 10 seconds, and every third failure asks Network for a new host. socketIsConnected is the shared
 * flag that senders poll before writing.
 */
package com.sydefen.wyip.Socket;

import android.os.Handler;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.NetworkRequest.CancellationRequest;
import com.sydefen.wyip.NetworkRequest.ConnectSuccessRequest;
import com.sydefen.wyip.NetworkRequest.InitializationRequest;
import com.sydefen.wyip.NetworkRequest.Network;
import com.sydefen.wyip.NetworkRequest.SwitchNodeRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SocketRequest {
    public Socket socket;
    /**
     * Set true only after the socket and both streams exist, and cleared at the start of
     * disConnect, so new sends wait until the next connection is ready.
     */
    public boolean socketIsConnected = false;
    OutputStream outputStream;
    BufferedReader br;
    private ExecutorService mThreadPool;
    /**
     * Failures counted since the last host refresh; ReGetNewHostInfo resets it.
     */
    private int reconnect = 0;
    Handler SocketKeepActiveHandler = new Handler();
    Runnable SocketKeepActiveRunnable = null;

    public void initSocket() {
        mThreadPool = Executors.newCachedThreadPool();
        startSocketKeepActive();

        createConnect(1);
    }

    /**
     * Any current connection is closed first, which also ends its reader loop; waitMillis then
     * delays the attempt on a pool thread.
     */
    public void createConnect(int waitMillis) {
        if (socketIsConnected){
            disConnect();
        }

        //启动一个子线程来连接socket,并侦听消息
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                //连接socket
                try {
                    Thread.sleep(waitMillis);
                    socket = new Socket(Config.BUSINESS_SOCKET_HOST, Config.BUSINESS_SOCKET_PORT);
                    outputStream = socket.getOutputStream();
                    br = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    socketIsConnected = true;

                    //一连接上就开始侦听消息
                    receiveMessage();

                } catch (IOException e) {
                    String[] IPArray = Config.BUSINESS_SOCKET_HOST.split("\\.");
                    String ipTip = "*.*." + IPArray[2] + "." + IPArray[3] + ":" +Config.BUSINESS_SOCKET_PORT;
                    Logs.error("Socket服务器链接异常",ipTip);

                    // Queues another attempt 10 s later; this repeats until a connect succeeds.
                    createConnect(10000);
                    ReGetNewHostInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A new thread polls every 200 ms until a connection exists, so a message sent while
     * disconnected waits instead of being lost.
     */
    public void sendMessage(String msg) {
        new Thread(() -> {
            try {
                while (!socketIsConnected) {
                    Thread.sleep(200);
                }
                SendSocketMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Being synchronized, together with the 200 ms sleep at the end, spaces out the write tasks
     * this method submits by at least 200 ms, since the write itself runs on the pool.
     */
    private synchronized void SendSocketMessage(String msg) {
        //把字符串转为字节数组
        //这里涉及编码转换，需要把所有的能转换为字节数组的字符串都转为"UTF-8"的，要不然中文会乱码
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    outputStream.write((msg + "$*end*$").getBytes(StandardCharsets.UTF_8));//通过网络流写入数据
                    outputStream.flush();//刷新流
                } catch (SocketException e) {
                    disConnect();
                    Logs.error("send socket message error", "reconnect");
                    createConnect(100);
                    sendMessage(msg);
                    ReGetNewHostInfo();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disConnect(){
        try {
            socketIsConnected = false;
            if (outputStream != null) outputStream.close();
            if (br != null) br.close();
            if (socket != null) socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void receiveMessage() {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    // readLine returns null when the server closes the stream, which ends the
                    // loop; a close from disConnect ends it through an IOException that is
                    // ignored.
                    while ((response = br.readLine()) != null) {
                        // One bad message is logged and skipped; the loop goes on reading.
                        try {
                            JSONObject RequestInfo = new JSONObject(response);

                            String SocketType = RequestInfo.getString("type");
                            String unique = RequestInfo.getString("unique");

                            // Handled only if "unique" matches the token SocketTool stored for
                            // this type; a match also clears it, so a repeated or late reply is
                            // rejected.
                            if (GlobalVariable.socketTool.requestIsValid(SocketType, unique)) {
                                switch (SocketType) {
                                    case "ClientLogin" -> GlobalVariable.LOGIN_ACTIVITY.GetLoginResult(RequestInfo);
                                    case "SwitchNode" -> SwitchNodeRequest.DealSwitchRequest(RequestInfo);
                                    case "ReconnectNode" -> InitializationRequest.DealReconnectRequest(RequestInfo);
                                    case "Heartbeat" -> Network.DealHeartbeatResult(RequestInfo);
                                    case "Logout" -> CancellationRequest.dealLogoutRequest(RequestInfo);
                                    case "ConnectSuccess" -> ConnectSuccessRequest.dealConnectSuccessRequest(RequestInfo);
                                    // A DeviceOffline reply is acted on only while
                                    // ConnectSuccessRequest.isReturnLogin is set.
                                    case "DeviceOffline" -> {
                                        if (ConnectSuccessRequest.isReturnLogin)
                                            ConnectSuccessRequest.dealDeviceOfflineRequest(RequestInfo);
                                    }
                                }

                            } else {
                                Logs.error("unique-已过期，无效请求", SocketType);
                            }
                        } catch (Exception e) {
                            Logs.error("Socket消息处理错误", e.getMessage());
                        }
                    }
                } catch (IOException ignored) {
                } catch (Exception e) {
                    Logs.error("Socket链接错误", e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * With the counter starting at 0, the third call takes it to 3, requests a new business host
     * and resets it to 0.
     */
    public void ReGetNewHostInfo() {
        reconnect++;
        if (reconnect > 2){
            Network.GetBusinessHost();
            reconnect = 0;
        }
    }

    /**
     * Every KEEP_ALIVE_DURATION seconds, sends "AID-" plus the device id if connected, then
     * schedules itself again; removeSocketKeepActive breaks the chain.
     */
    public void startSocketKeepActive() {
        SocketKeepActiveRunnable = () -> {
            if (socketIsConnected) sendMessage("AID-" + GlobalVariable.Device_Id);
            SocketKeepActiveHandler.postDelayed(SocketKeepActiveRunnable, Config.KEEP_ALIVE_DURATION * 1000);
        };

        SocketKeepActiveHandler.postDelayed(SocketKeepActiveRunnable, Config.KEEP_ALIVE_DURATION * 1000);
    }

    public void removeSocketKeepActive() {
        SocketKeepActiveHandler.removeCallbacks(SocketKeepActiveRunnable);
    }
}
