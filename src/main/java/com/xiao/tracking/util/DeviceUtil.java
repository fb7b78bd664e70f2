/*
 * Resolves a device identifier and caches it in sDeviceId: initDeviceId takes it from SpUtil
 * storage when present, otherwise starts MdidSdkHelper, whose callback stores the OAID when
 * supported or else a UUID derived from the Android ID, then the IMEI, then a random value, and
 * persists it through SpUtil. getDeviceId returns the cached value or, before one is set, a
 * freshly generated ID that is not stored, so with the random fallback repeated calls can differ.
 */
package com.xiao.tracking.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IdSupplier;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtil {
    public static String sDeviceId = "";

    private static String generateDeviceId(Context context) {
        String deviceId = "";
        String androidId = getAndroidId(context);
        // nameUUIDFromBytes is deterministic, so the same Android ID always maps to the same UUID;
        // an empty value or the one fixed value compared here falls through to the IMEI.
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            deviceId = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))).toString();
        } else {
            //尝试获取IMEI号
            String imei = getIMEI(context);
            if (!TextUtils.isEmpty(imei)) {
                deviceId = UUID.nameUUIDFromBytes(imei.getBytes(Charset.forName("UTF-8"))).toString();
            }
        }
        //使用伪ID
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    private static void saveDeviceId(Context context, boolean support, IdSupplier idSupplier) {
        if (idSupplier != null && idSupplier.isSupported()) {
            sDeviceId = idSupplier.getOAID();
        } else {
            sDeviceId = generateDeviceId(context);
        }
        SpUtil.setDeviceId(context, sDeviceId);
    }

    public static synchronized String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 已初始化时返回缓存的ID，否则依次尝试ANDROID_ID、IMEI，最后生成随机的伪ID
     */
    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(sDeviceId)) {
            return generateDeviceId(context);
        }
        return sDeviceId;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static synchronized String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a missing phone-state permission, leaves the empty string;
            // getDeviceId itself may also return null, which TextUtils.isEmpty treats as empty.
            imei = tm.getDeviceId();
        } catch (Exception e) {
            LogUtil.logError("don't have permission android.permission.READ_PHONE_STATE,initIMEI failed ");
        }
        return imei;
    }

    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    public static void initDeviceId(Context context) {
        // An already cached ID returns at once, so only the first call can start the SDK; until
        // its callback runs, sDeviceId stays empty.
        if (!TextUtils.isEmpty(sDeviceId)) {
            return;
        }
        String deviceId = SpUtil.getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            MdidSdkHelper.InitSdk(context, true, (support, idSupplier) -> saveDeviceId(context, support, idSupplier));
        } else {
            sDeviceId = deviceId;
        }
    }
}
