/*
 * Sends a form request on a fresh thread for each call and sorts the reply into one of three
 * callbacks. A null body, or text that is not a JSON object, goes to onException. A reply whose
 * result field is exactly success goes to onSuccess. Anything else, including a missing result,
 * goes to onFailed along with the raw body. The message passed on is empty when the reply has
 * none.
 */
package com.sydefen.wyip.NetworkRequest;

import com.sydefen.wyip.Tool.BaseTool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//接口请求：POST表单，返回 {"result","message","data"}
public class BaseRequest {

    //子线程请求，结果经回调返回(回调在子线程)
    public static void HttpRequest(String url, Map<String, String> values, NetworkCallback callback) {
        requestThread(url, values, callback);
    }

    public static void requestThread(String url, Map<String, String> values, NetworkCallback callback) {
        new Thread(() -> request(url, values, callback)).start();
    }

    private static void request(String url, Map<String, String> values, NetworkCallback callback) {
        JSONObject reply;
        String body = BaseTool.request(url, new HashMap<String, Object>(values));
        try {
            if (body == null) {
                throw new IOException("ConnectException: " + url);
            }
            reply = new JSONObject(body);
        } catch (Exception e) {
            callback.onException(e);
            return;
        }
        String message = reply.optString("message");
        if ("success".equals(reply.optString("result"))) {
            callback.onSuccess(reply, message);
        } else {
            callback.onFailed(reply, body, message);
        }
    }
}
