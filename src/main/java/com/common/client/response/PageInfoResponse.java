/*
 * One page of a paged list. Unset fields stay null and false, so a page without hasNextPage ends
 * paging.
 */
package com.common.client.response;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：list 为本页内容，hasNextPage 表示还有下一页
 */
public class PageInfoResponse<T> implements Serializable {
    private List<T> list;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
