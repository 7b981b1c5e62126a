/*
 * Article bean whose only field, content, holds the HTML body and has no setter.
 */
package com.telravik.online.base.client.model;

import com.common.client.model.BaseBean;

/**
 * 新闻/文章：content 为HTML正文
 */
public class StoryBean extends BaseBean {
    private String content;

    public String getContent() {
        return content;
    }
}
