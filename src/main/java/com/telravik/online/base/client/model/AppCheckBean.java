/*
 * Update-check result with getters only. With no setters or constructor, its fields stay 0 or null
 * unless they are filled by reflection, such as JSON parsing.
 */
package com.telravik.online.base.client.model;

import com.common.client.model.BaseBean;

/**
 * 版本检查：versionCode 新版本号，versionName/content 新版本名称和说明，pic 安装包地址，forces 开关
 */
public class AppCheckBean extends BaseBean {
    private int forces;
    /**
     * AppCheckDialog saves this value under update_version when an automatic prompt is put off,
     * and UpdaterUtil uses it in the downloaded file's name.
     */
    private int versionCode;
    private String versionName;
    private String content;
    private String pic;

    public int getForces() {
        return forces;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
