/*
 * Computes lowercase hexadecimal MD5 digests of strings and files. Strings share one MessageDigest
 * created when the class loads and guarded by a lock, while each file gets its own instance fed in
 * 1024-byte chunks. Class loading fails with a RuntimeException if the platform offers no MD5.
 */
package com.synolor.framework.util;

import com.ft.sdk.garble.utils.TrackLog;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

    private static char[]        HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Shared by encode; a MessageDigest holds state between calls, so each use is synchronized on
     * it, and digest() resets it for the next caller.
     */
    private static MessageDigest digest;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            TrackLog.e("MD5", "Get MD5 Digest failed.");
            // Can't get MD5 algorithm!
            throw new RuntimeException("MD5", e);
        }
    }

    /**
     * Maps each byte to two hex digits, high nibble first: byte 0x3c gives '3' (60 >>> 4) and 'c'
     * (60 & 0x0f). The mask after the shift also handles negative bytes, so -1 gives "ff". Null or
     * empty input yields an empty string.
     */
    private static String toHex(byte[] byteArray) {
        if (byteArray == null || byteArray.length <= 0) {
            return "";
        }

        final int len = byteArray.length;
        final char[] c = new char[len * 2];
        int i = 0;
        for (int j = 0; j < len; j++) {
            int k = byteArray[j];
            c[i++] = HEX_DIGITS[k >>> 4 & 0x0f];
            c[i++] = HEX_DIGITS[k & 0x0f];
        }
        return new String(c);
    }
    /**
     * 将字节数组转为小写十六进制字符串
     *
     * @param src
     *            字节数组
     * @return 十六进制字符串，数组为空时返回 null
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255. Values below 16 get a leading
            // zero, so 0x0a gives "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static String encode(String str) {

        if (str == null) {
            return "";
        }

        // Encoded with the platform default charset, which determines the digest for non-ASCII
        // text.
        byte[] bytes = str.getBytes();
        synchronized (digest) {
            return toHex(digest.digest(bytes));
        }
    }

    public static String getFileMD5(File file) {
        // Returns null for a missing path or a directory, and also for any read or digest failure
        // below.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(file)) {
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }
}
