/*
 * Left-pads a string with a repeated pad string, cut to fit the size.
 */
package com.weltetor.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 左边补齐到size位，例如 leftPad("5", 2, "0") = "05"
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        }
        if (padStr == null || padStr.length() == 0) {
            padStr = " ";
        }
        StringBuilder sb = new StringBuilder();
        // For leftPad("5", 3, "abc"), pads is 2, sb grows to "abc" and is cut to "ab", giving
        // "ab5"; a str already size long or longer gets no padding.
        int pads = size - str.length();
        while (sb.length() < pads) {
            sb.append(padStr);
        }
        sb.setLength(Math.max(pads, 0));
        return sb.append(str).toString();
    }
}
