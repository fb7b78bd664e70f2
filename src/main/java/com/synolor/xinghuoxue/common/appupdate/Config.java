/*
 * Gives two locations for update packages: a fixed public Downloads directory, and an "apk" folder
 * under the app's external cache that falls back to the internal cache when external storage is
 * unavailable.
 */
package com.synolor.xinghuoxue.common.appupdate;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Config {
    public static String downLoadPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;

    //获得缓存路径
    public static String getApkPath(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        String absolutePath = (externalCacheDir == null ? context.getCacheDir() : externalCacheDir).getAbsolutePath();
        return absolutePath + File.separator + "apk";
    }
}
