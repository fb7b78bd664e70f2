/*
 * Package helpers. One reads the package name out of an APK file, one hands an APK to the system
 * installer through a FileProvider URI, and one asks PackageManager whether a package is
 * installed.
 */
package com.synolor.framework.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkUtil {
    /**
     * QQ APK的包名
     */
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    /**
     * 微信APK的包名
     */
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";

    /**
     * 获取apk的包名
     *
     * @param ctx
     * @param archiveFilePath apk路径
     * @return apk包名
     */
    public static String getApkPackageName(Context ctx, String archiveFilePath) {
        // Stays null when the context or path is null, or when the file cannot be parsed as a
        // package.
        String pkgName = null;
        if (ctx == null) {
            return pkgName;
        }
        if (archiveFilePath == null) {
            return pkgName;
        }
        PackageManager pm = ctx.getPackageManager();
        // Parses the archive on disk without installing it. A null result means the file is not a
        // readable APK.
        PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            String appName = pm.getApplicationLabel(appInfo).toString();
            pkgName = appInfo.packageName; //得到安装包名称
        }
        return pkgName;
    }

    /**
     * 普通方法安装apk
     *
     * @param context
     * @param apkPath 下载到手机路径下的apk文件
     */
    public static boolean installNormal(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        // A missing path, a directory or a zero-length file each return false without starting
        // anything. True only means the installer activity was launched.
        if (file.exists()) {
            if (!file.isFile()) {
                return false;
            }
            // 只有文件存在，并且文件长度不为0的时候才去安装
            if (file.length() <= 0) {
                return false;
            }
            // 在 intent 中设置目标 apk 文件添加到此 intent 里面
            intent.setDataAndType(FileProvider.getUriForFile(context, "com.synolor.xinghuoxue.xhxDownloadFileProvider", file),
                    "application/vnd.android.package-archive");
            // Gives the installer temporary read access to the content URI. NEW_TASK lets a
            // non-Activity context start the activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;//安装之前所有的条件都必须满足，最终才能判断出安装成功，弹出安全安装界面
        }
        return false;//文件不存在，安装失败，无法弹出安装界面
    }

    /**
     * @param context     上下文环境
     * @param packageName 要区分的APK包名
     * @return 是否已安装
     */
    public static final boolean isApkInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Failure of the lookup is the signal: NameNotFoundException means the package is not
            // installed. GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept
            // their data.
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
