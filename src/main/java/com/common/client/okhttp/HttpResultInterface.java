/*
 * Callback that hands back a response's text together with an integer code.
 */
package com.common.client.okhttp;

/**
 * http请求数据回调接口
 * 
 * 
 */
public interface HttpResultInterface {

    void onHttpSuccess(String result, int code);
}
