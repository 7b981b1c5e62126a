/*
 * Read-only holder for one banner entry. It has getters only, and acting on the act value is left
 * to callers.
 */
package com.common.client.model;

/**
 * 轮播广告：act 2 应用内网页打开 path，act 3 交给外部浏览器
 */
public class PagerBean extends BaseBean {
    private String name;
    private String path;
    private String pic;
    private int act;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPic() {
        return pic;
    }

    public int getAct() {
        return act;
    }
}
