/*
 * Read-only author record with string fields and getters only; unset fields are null.
 */
package com.dalvetra.ai.book.literature.model;

import com.common.client.model.BaseBean;

/**
 * 作者：content 为HTML生平，pic 为头像
 */
public class PoemerBean extends BaseBean {
    private String id;
    private String name;
    private String content;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
