/*
 * Null-safe string checks; a string of only spaces counts as non-empty, since only length is
 * tested.
 */
package com.common.client.util;

public class StringUtil {

    /**
     * 不为null且不为空串
     */
    public static boolean isVale(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * null或空串
     */
    public static boolean isEmpty(String str) {
        return !isVale(str);
    }
}
