/*
 * Stand-in for the Alipay SDK's PayTask (a billing service that can't be reached from here).
 * payV2 answers UNPAID: resultStatus "6001", the user left the payment. Only code among the tests
 * may switch it to paid (setPaidForTests); it then answers "9000" with a result that echoes the
 * order string's trade number, amount and signature, as the app hands them on to its server.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    /** For tests only: true makes every later payV2 answer paid, false (the default) unpaid. */
    public static void setPaidForTests(boolean value) {
        paid = value;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
        Map<String, String> order = parse(orderInfo);
        JSONObject biz = JSON.parseObject(order.get("biz_content"));
        JSONObject response = new JSONObject(true);
        response.put("code", "10000");
        response.put("msg", "Success");
        response.put("app_id", order.get("app_id"));
        response.put("out_trade_no", biz.getString("out_trade_no"));
        response.put("total_amount", biz.getString("total_amount"));
        response.put("trade_no", "T" + System.currentTimeMillis());
        JSONObject body = new JSONObject(true);
        body.put("alipay_trade_app_pay_response", response);
        body.put("sign", order.get("sign"));
        body.put("sign_type", order.get("sign_type"));
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", body.toJSONString());
        return result;
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
