/*
 * Turns text into the lowercase hex form of the MD5 digest of its UTF-8 bytes.
 */
package com.bratezo.superwish.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要：密码以 MD5 的十六进制小写形式发给服务器
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x pads each byte to two digits and prints a negative byte as its unsigned value,
            // so 16 digest bytes give 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
