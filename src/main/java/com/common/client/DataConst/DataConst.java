/*
 * Shared constants for request identifiers, one preference key and cache file names. All are
 * compile-time String constants, so the compiler copies them into every class that reads them, and
 * a change here needs those classes rebuilt too.
 */
package com.common.client.DataConst;

/**
 * 常量：服务器分组/品牌编号、偏好键和缓存文件名
 */
public class DataConst {
    /**
     * 当前分组ID、品牌ID（服务器按这两个编号区分数据）
     */
    public static final String deptId = "1";
    public static final String shopId = "1";
    /**
     * 应用ID（版本检查、开关）
     */
    public static final String appId = "1";
    /**
     * 关于我们的新闻ID
     */
    public static final String about_id = "1";
    /**
     * 意见反馈的类型ID
     */
    public static final String opinion_typeId = "1";

    /**
     * 偏好键：用户协议已同意
     */
    public static final String UserAgreement = "UserAgreement";

    /**
     * 缓存文件名
     */
    public static final String user_cache = "user_cache";
    /**
     * Each cache name must stay distinct, because two entries with equal text would name the same
     * cache file.
     */
    public static final String shoper_cache = "shoper_cache";
    public static final String bookLable_cache = "bookLable_cache";
    public static final String homeshiji_cache = "homeshiji_cache";
    public static final String autor_cache = "autor_cache";
    public static final String answer_cache = "answer_cache";
    public static final String Famous = "Famous";
    public static final String CACHE_HOME_PAGER = "CACHE_HOME_PAGER";
}
