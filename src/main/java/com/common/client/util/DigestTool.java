/*
 * Hex-encodes an MD5 digest of UTF-8 text.
 */
package com.common.client.util;

import java.security.MessageDigest;

public class DigestTool {

    /**
     * MD5摘要，32位小写十六进制
     */
    public static String encryption(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff maps the signed byte to 0..255, so each of the 16 bytes gives exactly two
                // digits, 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure returns an empty string rather than throwing.
            return "";
        }
    }
}
