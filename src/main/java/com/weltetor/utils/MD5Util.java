/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16 bytes as lowercase hex.
 */
package com.weltetor.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密：32位小写十六进制
 */
public class MD5Util {

    public static String encrypt(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned, so -1 gives "ff" rather than
                // "ffffffff"; padding single digits keeps the output at 32 chars.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide both MD5 and UTF-8, so this wrap is not expected to
            // run.
            throw new RuntimeException(e);
        }
    }

    /**
     * 加密，与encrypt相同
     */
    public static String jia(String text) {
        return encrypt(text);
    }
}
