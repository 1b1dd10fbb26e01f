/*
 * Stand-in for the Alipay SDK's PayTask (a billing service that can't be reached from here).
 * payV2 answers UNPAID: resultStatus "6001", the user left the payment. It has no paid answer:
 * only the tests give one, with a shadow of their own.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
