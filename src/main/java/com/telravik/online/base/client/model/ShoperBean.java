/*
 * Shop record built from an id, deptId and name, and read back from the object cache under
 * DataConst.shoper_cache.
 */
package com.telravik.online.base.client.model;

import android.content.Context;

import com.common.client.DataConst.DataConst;
import com.common.client.model.BaseBean;
import com.common.client.util.CacheUtil;

/**
 * 店（品牌）信息，缓存在 DataConst.shoper_cache
 */
public class ShoperBean extends BaseBean {
    private String id;
    private String deptId;
    private String name;

    public ShoperBean(String id, String deptId, String name) {
        this.id = id;
        this.deptId = deptId;
        this.name = name;
    }

    /**
     * 缓存的店信息，没有时为null
     */
    public static ShoperBean getShop(Context context) {
        // The cached object is cast directly, so anything other than a ShoperBean stored under
        // this key throws ClassCastException.
        return (ShoperBean) CacheUtil.readObject(context, DataConst.shoper_cache);
    }

    public String getId() {
        return id;
    }

    public String getDeptId() {
        return deptId;
    }
}
