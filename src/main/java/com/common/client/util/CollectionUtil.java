/*
 * Null-safe test that a list of any element type has at least one item.
 */
package com.common.client.util;

import java.util.List;

public class CollectionUtil {

    /**
     * 列表不为null且至少有一项
     */
    public static boolean isValid(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
