/*
 * Copies the resultStatus, result and memo entries of a raw payment result map into fields and
 * ignores other keys. A null map or null value leaves a field as the empty string, so the getters
 * never return null; memo is only exposed through toString.
 */
package com.sydefen.wyip.Tool;

import java.util.Map;

//支付宝支付结果
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            switch (entry.getKey()) {
                case "resultStatus":
                    resultStatus = value;
                    break;
                case "result":
                    result = value;
                    break;
                case "memo":
                    memo = value;
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // Gives e.g. resultStatus={a};memo={b};result={c}, with empty braces for fields not
        // supplied.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
