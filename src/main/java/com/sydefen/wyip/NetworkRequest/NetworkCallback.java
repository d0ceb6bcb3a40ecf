/*
 * Callback for HTTP requests, covering success, a server-reported failure carrying result and
 * message, or a thrown exception.
 */
package com.sydefen.wyip.NetworkRequest;

import org.json.JSONObject;

//接口请求-接口回调
public interface NetworkCallback {
    void onSuccess(JSONObject jsonObject, String message, Object... extended);
    void onFailed(JSONObject jsonObject, String result, String message, Object... extended);
    void onException(Exception e,Object... extended);
}
