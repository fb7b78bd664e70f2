/*
 * Wraps ContextCompat.checkSelfPermission, returning true only when the given runtime permission
 * is granted.
 */
package com.synolor.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class XPermissionUtil {

    public static boolean hasPermission(Context context,String permission){
        return ContextCompat.checkSelfPermission(context,permission)== PackageManager.PERMISSION_GRANTED;
    }
}
