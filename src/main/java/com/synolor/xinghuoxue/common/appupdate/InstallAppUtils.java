/*
 * Starts the system package installer for a downloaded APK. It first checks that the archive names
 * this app's package and carries the same set of signing certificates as the installed app. A
 * mismatch or any exception is logged through TrackLog and no installer is started.
 */
package com.synolor.xinghuoxue.common.appupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.util.CommonUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class InstallAppUtils {

    public static void installApk(String apkPath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(apkPath);
            if (!isSignedAsThisApp(CommonUtils.getContext(), file)) {
                TrackLog.e("install->", "安装失败：安装包签名不一致");
                return;
            }
            // Needed because the application context starts the activity outside any task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match the FileProvider declared for this app, or getUriForFile
            // throws and the catch logs it.
            Uri contentUri = FileProvider.getUriForFile(CommonUtils.getContext(), "com.synolor.xinghuoxue.xhxDownloadFileProvider", file);
            // Lets the installer read the content URI without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri,
                    "application/vnd.android.package-archive");
            CommonUtils.getContext().startActivity(intent);
        } catch (Exception e) {
            TrackLog.e("install->", "安装失败：" + e.toString());
        }
    }

    /**
     * Returns false for an unparsable archive, no signatures, or another package name. A
     * NameNotFoundException propagates to installApk's catch.
     */
    private static boolean isSignedAsThisApp(Context context, File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (installed.signatures == null || installed.signatures.length == 0) {
            return false;
        }
        // Comparing sets ignores order and duplicates, so both must hold exactly the same
        // certificates.
        return new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }

}
