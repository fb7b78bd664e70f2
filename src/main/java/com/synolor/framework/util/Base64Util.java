/*
 * Converts between text or bytes and Base64 using Android's Base64 with DEFAULT flags, logging
 * each result through TrackLog. Also checks whether a string has Base64 shape and turns a Base64
 * image string into a Bitmap.
 */
package com.synolor.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.ft.sdk.garble.utils.TrackLog;

import java.util.regex.Pattern;

/**
 * base64编码和解码
 * <p>
 */
public class Base64Util {

    //标签
    public static final String TAG = "Base64Util";

    /**
     * 对base64加密后的字串进行解码
     *
     * @param s
     * @return
     */
    public static String decode64(String s) {
        // Base64.decode throws IllegalArgumentException on malformed input. The bytes are then
        // read in the platform default charset.
        byte[] bytes = Base64.decode(s, Base64.DEFAULT);
        String result = new String(bytes);
        TrackLog.d(TAG, result);
        return result;
    }

    /**
     * 对传进来的字串进行base64编码加密
     *
     * @param s
     * @return
     */
    public static String encode64(String s) {
        // With DEFAULT flags, long output is wrapped into lines with newline characters.
        byte[] bytes = Base64.encode(s.getBytes(), Base64.DEFAULT);
        String result = new String(bytes);
        TrackLog.d(TAG, result);
        return result;
    }

    /**
     * 对base64加密后的字串进行解码
     *
     * @param s
     * @return
     */
    public static String decode64(byte[] s) {
        byte[] bytes = Base64.decode(s, Base64.DEFAULT);
        String result = new String(bytes);
        TrackLog.d(TAG, result);
        return result;
    }

    /**
     * 对传进来的字串进行base64编码加密
     *
     * @param s
     * @return
     */
    public static String encode64(byte[] s) {
        byte[] bytes = Base64.encode(s, Base64.DEFAULT);
        String result = new String(bytes);
        TrackLog.d(TAG, result);
        return result;
    }

    /**
     * 字串是否是编码加密的字串
     *
     * @param s
     * @return
     */
    public static boolean isBase64(String s) {
        // Accepts only whole groups of four characters, with at most two '=' at the very end.
        // "YQ==" matches, while "YQ=" or any string with whitespace does not. An empty string
        // fails because a final group is required.
        String reg = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        return Pattern.matches(reg, s);
    }

    public static Bitmap stringToBitmap(String imagestring) {
        try {
            byte[] bitmapArray;
            // A data URI such as "data:image/png;base64,AAAA" is cut to the part after its first
            // comma. A string without a comma is decoded whole.
            if (!TextUtils.isEmpty(imagestring) && imagestring.contains(",")) {
                imagestring = imagestring.split(",")[1];
            }
            bitmapArray = Base64.decode(imagestring, Base64.DEFAULT);
            // Returns null when decoding throws, including for null input. BitmapFactory also
            // returns null when the bytes are not an image.
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
