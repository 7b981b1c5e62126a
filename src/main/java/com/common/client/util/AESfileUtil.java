/*
 * Encrypts and decrypts whole files with AES/CBC/PKCS5Padding, using a key string from the caller
 * and the fixed VIPARA IV. Both methods create the destination's parent directories and the
 * destination file first. Data is streamed in 1 KB chunks through a cipher stream from
 * initAESCipher. Both always return the destination File object, even when the source is missing
 * or an IOException was only logged, so callers must check the file itself.
 */
package com.common.client.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类 文件加密
 * @ClassName: AESfileUtil
 */
public class AESfileUtil {
    private static final String TAG = "AESfileUtil";

    /**
     * 此处使用AES-128-CBC加密模式，key需要为16位。
     */
    public static final String VIPARA = "0102030405060708";

    /**
     * 加密文件
     */
    public static File encryptFile(String strkey, String sourceFilePath, String destFilePath) {
        Log.i("encryptFile", "sourceFilePath===" + sourceFilePath);
        Log.i("encryptFile", "destFilePath===" + destFilePath);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        File destFile = null;
        try {
            File sourceFile = new File(sourceFilePath);
            System.out.println(sourceFilePath+"---"+sourceFile.getAbsolutePath());
            destFile = new File(destFilePath);
            // 判断source文件内容是否存在且有效
            if (sourceFile.exists() && sourceFile.isFile()) {
                // 判断目标文件所在目录是否存在
                if (!destFile.getParentFile().exists()) {
                    // 如果目标文件所在的目录不存在，则创建父目录
                    destFile.getParentFile().mkdirs();
                }
                // 创建目标文件
                destFile.createNewFile();
                Log.i("encryptFile", "sourceFile.exists() && sourceFile.isFile()");
                fis = new FileInputStream(sourceFile);
                fos = new FileOutputStream(destFile);
                Cipher cipher = initAESCipher(strkey, Cipher.ENCRYPT_MODE);
                Log.i("encryptFile", "cipher!=null");
                // Encryption is pulled through CipherInputStream, which emits the padded final
                // block at end of input. The output length is therefore rounded up to the next
                // multiple of 16: 1000 bytes become 1008, and 1024 become 1040.
                CipherInputStream cis = new CipherInputStream(fis, cipher);
                byte[] buffer = new byte[1024];
                int nRead = 0;
                while ((nRead = cis.read(buffer)) != -1) {
                    Log.i("encryptFile", "nRead===" + nRead);
                    fos.write(buffer, 0, nRead);
                    fos.flush();
                }
                // Closing cis also closes fis; the second close in finally is harmless.
                cis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("encryptFile", "FileNotFoundException===" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("encryptFile", "IOException===" + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return destFile;
    }

    public static File decryptFile(String strkey, String sourceFilePath, String destFilePath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        File destFile = null;
        try {
            File sourceFile = new File(sourceFilePath);
            destFile = new File(destFilePath);
            // 判断source文件内容是否存在且有效
            if (!sourceFile.exists() || !sourceFile.isFile()) {
                return destFile;
            }
            // 判断目标文件所在目录是否存在
            if (!destFile.getParentFile().exists()) {
                // 如果目标文件所在的目录不存在，则创建父目录
                destFile.getParentFile().mkdirs();
            }
            // 创建目标文件
            destFile.createNewFile();
            fis = new FileInputStream(sourceFile);
            fos = new FileOutputStream(destFile);
            Cipher cipher = initAESCipher(strkey, Cipher.DECRYPT_MODE);
            CipherOutputStream cos = new CipherOutputStream(fos, cipher);
            byte[] b = new byte[1024];
            int len = 0;
            // read returns 0 only for an empty buffer, so the loop ends at -1 (end of file).
            while ((len = fis.read(b)) >= 0) {
                cos.write(b, 0, len);
            }
            // close runs the cipher's final step, which removes the padding and writes the last
            // plaintext block; without it the end of the file would be lost.
            cos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return destFile;
    }

    /**
     * 产生Cipher实例
     *
     * @param key              加密解密的密钥
     * @param cipherMode       加解密模式，参照Cipher查阅
     * @return
     */
    private static Cipher initAESCipher(String key, int cipherMode) {
        Cipher cipher = null;
        try {
            IvParameterSpec iv = new IvParameterSpec(VIPARA.getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            String transformation = "AES/CBC/PKCS5Padding";
            cipher = Cipher.getInstance(transformation);
            cipher.init(cipherMode, keySpec, iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return cipher;
    }

}
