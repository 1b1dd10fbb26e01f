package com.weltetor.net;

/**
 *
 *网络加载回调函数
 */
public interface LoadNetHttp {

    //加载网络成功
    void  success(String s);

    //加载网络失败
    void failure (String error) ;
}
