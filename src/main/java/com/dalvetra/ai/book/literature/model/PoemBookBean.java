/*
 * Read-only poetry-collection record with string fields and getters only; unset fields are null.
 */
package com.dalvetra.ai.book.literature.model;

import com.common.client.model.BaseBean;

/**
 * 诗集：content 为HTML简介，pic 为封面
 */
public class PoemBookBean extends BaseBean {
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
