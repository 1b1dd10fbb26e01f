/*
 * Robolectric shadow of the Alipay PayTask whose payV2 never reaches Alipay: it splits the order
 * string into decoded key-value pairs, reads the trade number and amount from its biz_content
 * JSON, and returns a 9000 status whose result JSON copies those values and the order's sign and
 * sign_type.
 */
package com.weltetor.ui.mine.pays;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Test code alone: the Alipay stand-in set to paid. payV2 answers "9000" with a result that echoes the order
 * string's trade number, amount and signature, as the app hands them on to its server.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> order = parse(orderInfo);
        JSONObject biz = JSON.parseObject(order.get("biz_content"));
        // The true flag makes fastjson keep insertion order, so the response serialises with its
        // keys in the order they are put.
        JSONObject response = new JSONObject(true);
        response.put("code", "10000");
        response.put("msg", "Success");
        response.put("app_id", order.get("app_id"));
        response.put("out_trade_no", biz.getString("out_trade_no"));
        response.put("total_amount", biz.getString("total_amount"));
        // The trade number differs per call, built from T and the current epoch milliseconds.
        response.put("trade_no", "T" + System.currentTimeMillis());
        JSONObject body = new JSONObject(true);
        body.put("alipay_trade_app_pay_response", response);
        body.put("sign", order.get("sign"));
        body.put("sign_type", order.get("sign_type"));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", body.toJSONString());
        return result;
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            // The limit of 2 keeps any '=' inside a value, so a=b=c gives key a and value b=c; a
            // pair without '=' maps to an empty string.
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
