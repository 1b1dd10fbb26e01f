/*
 * Decodes Base64 text from the server as UTF-8; malformed Base64 makes Base64.decode throw
 * IllegalArgumentException.
 */
package com.weltetor.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 服务器部分文字字段是Base64编码的，这里解码
 */
public class Base64Util {

    /**
     * 解码；null返回""
     */
    public static String jie(String text) {
        if (text == null) {
            return "";
        }
        return new String(Base64.decode(text, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
