/*
 * Builds the string to sign from an API name and request params, then hashes it with
 * DigestTool.encryption.
 */
package com.common.client.aes;

import com.common.client.util.DigestTool;

import java.util.Map;
import java.util.TreeMap;

/**
 * 参数签名：接口名加上按键排序的 key=value，再取MD5
 */
public class SignUtil {

    public static String createSign(String apiName, TreeMap<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder(apiName);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // TreeMap iterates in key order, and null values and any existing sign entry are
            // skipped. For example, login with {b=2, a=1, c=null} hashes login&a=1&b=2.
            if (entry.getValue() != null && !"sign".equals(entry.getKey())) {
                sb.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return DigestTool.encryption(sb.toString());
    }
}
