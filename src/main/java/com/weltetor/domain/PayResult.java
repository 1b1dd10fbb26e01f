/*
 * Copies three map entries once, in the constructor; with no setters, that is the only place the
 * fields are assigned.
 */
package com.weltetor.domain;

import java.util.Map;

/**
 * 支付宝 payV2 返回的支付结果，从它的 Map 里取 resultStatus、result、memo 三项。
 * resultStatus："9000" 成功，"6001" 用户取消，"6002" 网络出错，"4000" 失败。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves every field null; a missing key leaves only its own field null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

