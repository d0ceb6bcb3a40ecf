package com.alipay.sdk.app;

/** Test-only: makes the billing stand-in answer paid. */
public class PaidPayTask {
    public static void setPaid(boolean paid) {
        PayTask.resultStatus = paid ? "9000" : "6001";
    }
}
