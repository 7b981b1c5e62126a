/*
 * Read-only poem record. Every field is a String with a getter only, and HTML fields need an HTML
 * renderer before display.
 */
package com.dalvetra.ai.book.literature.model;

import com.common.client.model.BaseBean;

/**
 * 诗词：content/str3/str4 为HTML（正文、注释、译文赏析），str 为摘句
 */
public class PoemBean extends BaseBean {
    /**
     * The identifiers are kept as text; an unset one is null, not empty.
     */
    private String id;
    private String cid;
    private String name;
    private String chaodai;
    private String poemer_name;
    private String type_name;
    private String shiji_name;
    private String grade_name;
    private String content;
    private String str;
    private String str3;
    private String str4;

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getChaodai() {
        return chaodai;
    }

    public String getPoemer_name() {
        return poemer_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getShiji_name() {
        return shiji_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getContent() {
        return content;
    }

    public String getStr() {
        return str;
    }

    public String getStr3() {
        return str3;
    }

    public String getStr4() {
        return str4;
    }
}
