/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns the ciphertext as
 * single-line Base64.
 */
package com.ixtaza.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * 数据加密
     *
     * @param content 加密的字符串
     */
    public static String encrypt(String content) throws Exception {

        // The 16-byte literal gives an AES-128 key, and getBytes() uses the platform default
        // charset.
        SecretKeySpec skeySpec = new SecretKeySpec("YOUR_16_BYTE_KEY".getBytes(), "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // The IV comes from the same literal as the key, so it must stay exactly 16 bytes for CBC.
        byte[] iv = "YOUR_16_BYTE_KEY".getBytes();
        IvParameterSpec ivps = new IvParameterSpec(iv);

        // 设置为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivps);

        // 字符串加密
        byte[] encrypted = cipher.doFinal(content.getBytes());

        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
