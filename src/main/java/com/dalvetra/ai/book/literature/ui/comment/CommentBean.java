/*
 * Read-only comment record. times can go through DateTimeTool.parseDate, which throws on other
 * formats, and then formatFriendly.
 */
package com.dalvetra.ai.book.literature.ui.comment;

import com.common.client.model.BaseBean;

/**
 * 评论/回复：times 为 yyyy-MM-dd HH:mm:ss，touxiang 为头像
 */
public class CommentBean extends BaseBean {
    private String id;
    private String content;
    private String times;
    private String touxiang;
    private String username;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTimes() {
        return times;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public String getUsername() {
        return username;
    }
}
