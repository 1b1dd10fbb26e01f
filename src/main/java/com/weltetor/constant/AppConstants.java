/*
 * Holds shared-preference key names and process-wide trip filter state. The SELECT_ fields are
 * mutable statics, so every screen that reads them sees the last value written by any other.
 */
package com.weltetor.constant;

/**
 * 常量
 */
public class AppConstants {

    /**
     * SP：是否已登录
     */
    public static final String IS_LOGIN = "isLogin";
    /**
     * SP：用户手机号（注册页也用"number"存手机号）
     */
    public static final String USENUMBER = "number";
    /**
     * SP：用户密码
     */
    public static final String USER_MIMA = "userMima";

    /**
     * 旅游筛选条件：出发地id、目的地id、行程天数（""为不限）
     */
    public static String SELECT_SETOUT = "";
    public static String SELECT_ARRIVE = "";
    public static String SELECT_DAY = "";
    /**
     * 旅游筛选条件：出发地、目的地在列表中的位置
     */
    public static int SELECT_SETOUT_POS = 0;
    public static int SELECT_ARRIVE_POS = 0;
}
