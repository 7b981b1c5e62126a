package com.telravik.online.base.client.http;

/**
 * 接口路径
 */
public class API {
    /**
     * 首页轮播广告列表
     */
    public static final String getPagers = "/pagerApp/getPagers.shtml";
}
