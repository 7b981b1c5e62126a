/*
 * Holds one list; data stays null unless set, which CollectionUtil.isValid also treats as invalid.
 */
package com.common.client.response;

import java.io.Serializable;
import java.util.List;

/**
 * 列表数据：data 为全部内容
 */
public class ListResponse<T> implements Serializable {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
