/*
 * Static helpers: screen width and dp conversion from the display metrics, regex checks for phone,
 * email and ID-card formats, a password rule, and a yyyy-MM-dd date comparison.
 */
package com.weltetor.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 屏幕尺寸、格式校验、日期比较
 */
public class HxUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp转px
     */
    public static int Dp2Px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.625 is 26.25, giving
        // 26.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isPhone(Context context, String phone) {
        // The whole string must match "1", then a digit from 3 to 9, then nine digits, so
        // "13812345678" passes and "12812345678" fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 身份证号：15位数字，或17位数字加数字/X
     */
    public static boolean isIDCard(String idCard) {
        return idCard != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", idCard);
    }

    /**
     * 密码：长度6-20，由数字、字母、符号两种以上组合
     */
    public static boolean isPassword(String password) {
        // Spaces are rejected outright, and length counts UTF-16 chars.
        if (password == null || password.length() < 6 || password.length() > 20 || password.contains(" ")) {
            return false;
        }
        int kinds = 0;
        if (Pattern.compile("\\d").matcher(password).find()) {
            kinds++;
        }
        if (Pattern.compile("[A-Za-z]").matcher(password).find()) {
            kinds++;
        }
        // Anything that is not a Latin letter or digit counts as a symbol, so "abcdef" has one
        // kind and fails while "abc_12" has three.
        if (Pattern.compile("[^A-Za-z\\d]").matcher(password).find()) {
            kinds++;
        }
        return kinds >= 2;
    }

    /**
     * 比较两个日期（yyyy-MM-dd，月日可不补0）：date1早于date2返回-1，晚于返回1，相同返回0
     */
    public static int compare_date(String date1, String date2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // DateFormat.parse can ignore trailing text, and the default lenient parsing rolls an
            // out-of-range day over into the next month.
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, which is therefore reported as 0, the same as equal
        // dates.
        return 0;
    }
}
