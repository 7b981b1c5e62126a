/*
 * Logged-in user read from the object cache. The login state is simply whether
 * DataConst.user_cache holds an object, and logout deletes that entry.
 */
package com.telravik.online.base.client.model;

import android.content.Context;

import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.model.BaseBean;
import com.common.client.util.CacheUtil;

/**
 * 登录用户，登录后缓存在 DataConst.user_cache
 */
public class UserBean extends BaseBean {
    private String id;
    private String workerName;
    private String headImage;
    private String cellPhone;

    public static boolean isLogin(Context context) {
        // Reads the cache on every call instead of holding a copy, so it reflects a logout at
        // once.
        return getUser(context) != null;
    }

    /**
     * 缓存的用户，未登录时为null
     */
    public static UserBean getUser(Context context) {
        return (UserBean) CacheUtil.readObject(context, DataConst.user_cache);
    }

    public static void logout(Context context, OnClickLisetener<BaseBean> lisetener) {
        // Always reports success (last argument true) after the delete; the result of the delete
        // itself is not checked.
        CacheUtil.deleteObject(context, DataConst.user_cache);
        if (lisetener != null) {
            lisetener.onClicked(1, 1, null, true);
        }
    }

    public String getId() {
        return id;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getCellPhone() {
        return cellPhone;
    }
}
