/*
 * Models a category-tree response as plain get/set beans: a message plus a result holding one top
 * category and its children, each child holding a list of leaf items. Every level stores its own
 * category data in a CookBean, which carries an id, a name and a parent id. The three container
 * classes are non-static inner classes, so any instance built in code needs an enclosing
 * CookResponse.
 */
package com.telravik.online.client.api.model;

import java.io.Serializable;
import java.util.List;

public class CookResponse implements Serializable {
    private String msg;
    private CookResultBean result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CookResultBean getResult() {
        return result;
    }

    public void setResult(CookResultBean result) {
        this.result = result;
    }


    /**
     * Root of the tree: categoryInfo describes the top category and childs lists the second level.
     */
    public class CookResultBean implements Serializable{
        private CookBean categoryInfo;
        private List<CookChildBean> childs;

        public CookBean getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(CookBean categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        public List<CookChildBean> getChilds() {
            return childs;
        }

        public void setChilds(List<CookChildBean> childs) {
            this.childs = childs;
        }
    }
    /**
     * Second level: its own category plus a list of third-level items.
     */
    public class CookChildBean implements Serializable{
        private CookBean categoryInfo;
        private List<CookItenBean> childs;


        public CookBean getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(CookBean categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        public List<CookItenBean> getChilds() {
            return childs;
        }

        public void setChilds(List<CookItenBean> childs) {
            this.childs = childs;
        }
    }
    /**
     * Leaf level: it wraps only a CookBean and has no further children.
     */
    public class CookItenBean implements Serializable{
        private CookBean categoryInfo;

        public CookBean getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(CookBean categoryInfo) {
            this.categoryInfo = categoryInfo;
        }
    }
    /**
     * Category data shared by all three levels; parentId holds the id of the enclosing category as
     * a string.
     */
    public class CookBean implements Serializable{
        private String ctgId;
        private String name;
        private String parentId;

        public String getCtgId() {
            return ctgId;
        }

        public void setCtgId(String ctgId) {
            this.ctgId = ctgId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }


}
