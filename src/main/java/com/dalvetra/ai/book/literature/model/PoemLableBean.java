/*
 * Read-only label with a text id and name.
 */
package com.dalvetra.ai.book.literature.model;

import com.common.client.model.BaseBean;

/**
 * 标签
 */
public class PoemLableBean extends BaseBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
