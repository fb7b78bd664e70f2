/*
 * Converts a MOBI file to EPUB by delegating to a native method from native-lib, which is loaded
 * when the class initializes.
 */
package com.synolor.xinghuoxue.control.english.util;

public class MobiToEpub {

    static  {
        System.loadLibrary("native-lib");
    }

    // Native方法
    private static native boolean convertNative(String inputPath, String outputPath);

    // 公开的静态方法
    public static boolean convert(String inputPath, String outputPath) {
        return convertNative(inputPath, outputPath);

    }
}
