/*
 * Encrypts and decrypts raw bytes with 3DES under one fixed key. Both directions go through
 * doFinal, which builds a fresh key spec and Cipher on every call, so nothing is shared between
 * calls.
 */
package com.common.client.aes;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES（DESede/ECB/PKCS5Padding）加解密请求参数，失败时返回null
 */
public class DES3Utils {
    private static final String ALGORITHM = "DESede";
    /**
     * 24字节密钥
     */
    private static final byte[] KEY = "poem-client-request-key!".getBytes();

    public static byte[] encryptMode(byte[] src) {
        return doFinal(Cipher.ENCRYPT_MODE, src);
    }

    public static byte[] decryptMode(byte[] src) {
        return doFinal(Cipher.DECRYPT_MODE, src);
    }

    private static byte[] doFinal(int mode, byte[] src) {
        try {
            SecretKey key = new SecretKeySpec(KEY, ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
            cipher.init(mode, key);
            // PKCS5 padding rounds output up to whole 8-byte blocks: 5 input bytes give 8, and
            // exactly 8 give 16. Decryption strips the padding again.
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including bad padding on decrypt, ends here, so callers must check the
            // result for null.
            return null;
        }
    }
}
