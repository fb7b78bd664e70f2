/*
 * Static entry points that open the share dialogs, plus helpers for the default share icon and for
 * detecting a QQ client. Every dialog opener first asks DialogUtil.canShowDialog and shows nothing
 * when it refuses, returning null where a dialog would be returned. The icon helpers serve
 * ShareDialog's fallbacks: a local PNG path for QQ and compressed bytes for WeChat.
 */
package com.synolor.common.wxShare;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.synolor.common.R;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.ImageUtil;
import com.synolor.framework.util.StoragePathUtil;

import java.io.File;
import java.util.ArrayList;

public class ShareUtil {

    /**
     * Values for the type argument of shareTenKQYX.
     */
    public static final int KQYX_TYPE_TEN = 1;
    public static final int KQYX_TYPE_TT = 2;

    /**
     * Builds and shows the four-target ShareDialog with the share_dialog_style theme; the returned
     * dialog is already showing.
     */
    public static ShareDialog share(Activity activity, String title, String summary, String imageUrl, String targetUrl) {
        if (!DialogUtil.canShowDialog(activity)) {
            return null;
        }

        ShareDialog dialog = new ShareDialog(activity, title, summary, imageUrl, targetUrl, R.style.share_dialog_style);
        dialog.show();
        return dialog;
    }

    public static H5ShareDialog h5share(Activity activity, int shareType, String targetUrl, String title, String summary, String imageUrl, String appName, DialogInterface.OnDismissListener listener) {
        if (!DialogUtil.canShowDialog(activity)) {
            return null;
        }
        // Default channel list 1, 2, 3, 4 and 6, in that order, handed to the dialog's
        // ShareViewLayout.
        ArrayList<Integer> channels = new ArrayList<>();
        channels.add(1);
        channels.add(2);
        channels.add(3);
        channels.add(4);
        channels.add(6);
        H5ShareDialog dialog = new H5ShareDialog(activity, channels, shareType, targetUrl, title, summary, imageUrl, appName, R.style.ten_kqyx_share_dialog_style_delblock);
        // The caller's listener is wrapped before being set; H5ShareDialog sets no dismiss
        // listener of its own, so this is where the chosen channel can be read.
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(listener));
        dialog.show();
        return dialog;
    }

    /**
     * Same as the overload above, but with a channel list from the caller, passed through
     * unchanged.
     */
    public static H5ShareDialog h5share(Activity activity, ArrayList<Integer> channels, int shareType, String targetUrl, String title, String summary, String imageUrl, String appName, DialogInterface.OnDismissListener listener) {
        if (!DialogUtil.canShowDialog(activity)) {
            return null;
        }
        H5ShareDialog dialog = new H5ShareDialog(activity, channels, shareType, targetUrl, title, summary, imageUrl, appName, R.style.ten_kqyx_share_dialog_style_delblock);
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(listener));
        dialog.show();
        return dialog;
    }

    /**
     * 用 TenKQYXShareDialog 分享
     *
     * @param type     分享来源类型，KQYX_TYPE_TEN 或 KQYX_TYPE_TT
     */
    public static void shareTenKQYX(Activity activity, String targetUrl, String title, String summary, String imageUrl, int type) {
        if (!DialogUtil.canShowDialog(activity)) {
            return;
        }
        // Nothing is returned, so the caller cannot reach this dialog.
        TenKQYXShareDialog dialog = new TenKQYXShareDialog(activity, targetUrl, title, summary, imageUrl, type, R.style.ten_kqyx_share_dialog_style_delblock);
        dialog.show();
    }

    /**
     * 给qq分享的本地图片
     */
    public static String getQQShareIconPath() {
        // The directory string is joined to the file name with no separator, so it must already
        // end with one.
        String iconPathDir = StoragePathUtil.getIconDirPath(BaseApplication.getApplication());
        String iconPath = iconPathDir + "icon_xh.png";

        // The bitmap is decoded on every call but written only when the directory or the file is
        // missing; otherwise the existing file's absolute path is returned.
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(), R.mipmap.ic_xiao_share_default);
        File iconDir = new File(iconPathDir);
        File iconFile = new File(iconPath);
        if (iconDir.exists() && iconFile.exists()) {
            return iconFile.getAbsolutePath();
        } else {
            return FileUtil.saveImage(bitmap, iconPathDir, "icon_xh.png");
        }
    }

    /**
     * 获取给微信分享的本地图片byte
     */
    public static byte[] getWxShareIconBytes() {
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(), R.mipmap.ic_xiao_share_default);
        byte[] thumbData = ImageUtil.compressBitmapToBytes(bitmap, 32768L);

        return thumbData;
    }

    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientInstalled(Context context) {
        // A package found with a null or empty versionName counts as not installed.
        String qqClientPackageName = getQQClientPackageName(context);
        return !TextUtils.isEmpty(qqClientPackageName);
    }

    /**
     * 获得第一个找到的qq客户端的版本名，都未安装时返回null
     */
    public static String getQQClientPackageName(Context context) {
        // Tries five packages in a fixed order and returns the versionName of the first one the
        // PackageManager finds; each failed lookup, caught as any Throwable, moves on to the next,
        // and null is returned when none is found.
        String packageName;

        try {
            packageName = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0).versionName;
        } catch (Throwable e) {
            try {
                packageName = context.getPackageManager().getPackageInfo("com.tencent.tim", 0).versionName;
            } catch (Throwable e1) {
                try {
                    packageName = context.getPackageManager().getPackageInfo("com.tencent.minihd.qq", 0).versionName;
                } catch (Throwable e2) {
                    try {
                        packageName = context.getPackageManager().getPackageInfo("com.tencent.mobileqqi", 0).versionName;
                    } catch (Throwable e3) {
                        try {
                            packageName = context.getPackageManager().getPackageInfo("com.tencent.qqlite", 0).versionName;
                        } catch (Throwable e4) {
                            packageName = null;
                        }
                    }
                }
            }
        }

        return packageName;
    }


    /**
     * 只带渠道 1 和 2 的分享
     */
    public static H5ShareDialog studiousShare(Activity activity, String targetUrl, String title, String desc, String imageUrl) {
        if (!DialogUtil.canShowDialog(activity)) {
            return null;
        }
        // Only channels 1 and 2, share type 1 and an empty app name; unlike h5share, no dismiss
        // listener is attached, so the selection can only be read from the returned dialog.
        ArrayList<Integer> channels = new ArrayList<>();
        channels.add(1);
        channels.add(2);
        H5ShareDialog dialog = new H5ShareDialog(activity, channels, 1, targetUrl, title, desc, imageUrl, "", R.style.ten_kqyx_share_dialog_style_delblock);
        dialog.show();
        return dialog;
    }


}
