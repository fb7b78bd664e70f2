/*
 * Holds the device and app values that go into every log line. init fills them from the Context:
 * client type, brand and model, system version, real screen size, channel, and app version. It
 * returns false when no channel can be found. TrackingBO reads these through the getters when it
 * builds each log.
 */
package com.xiao.tracking.core.entity.param;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xiao.tracking.Constants;
import com.xiao.tracking.util.AppUtil;
import com.xiao.tracking.util.DeviceUtil;
import com.xiao.tracking.util.DisplayUtil;
import com.xiao.tracking.util.LogUtil;
import com.xiao.tracking.util.SystemUtil;

/**
 * 公共通用参数，init 时获取并储存，每条日志都会带上这些参数
 */
public class IntervalParams {
    /**
     * Starts as an empty string, so logs carry "" until setDevice_id supplies a value; init does
     * not assign this field.
     */
    private String device_id = ""; // 设备 ID
    /**
     * init sets this to "phone" or "pad" from DisplayUtil.isPhone.
     */
    @Constants.ClicentType
    private String client_type;// android 为 phone :手机 pad:平板
    private String device_name;// 设备名称 例如：HUAWEI nova 3
    private String device_version; // 设备版本 8.1.0
    private String ratio; // 1080*2244
    private String channel_source; // 来源渠道
    private String app_version_code; // 101
    private String app_version; // 1.0.1
    private String sdk_version; // sdk 的版本

    /**
     * init does not fill this; TrackingBO takes uuid from the event entity instead.
     */
    private String uuid;

    @Constants.ProjectType
    int project_type = 1;


    public String getApp_version() {
        return app_version;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_version() {
        return device_version;
    }

    public int getProject_type() {
        return project_type;
    }

    public String getRatio() {
        return ratio;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The device fields are assigned before the channel check, so a false return leaves them set
     * while app_version, app_version_code and sdk_version keep their previous values (null on a
     * first call).
     */
    public boolean init(Context context, String channel_source) {
        DeviceUtil.initDeviceId(context);
        this.client_type = DisplayUtil.isPhone(context) ? "phone" : "pad";
        this.device_name = DeviceUtil.getDeviceBrand() + " " + DeviceUtil.getDeviceModel();
        this.device_version = SystemUtil.getSystemVersion();
        this.ratio = DisplayUtil.getRealDisplayWidth(context) + "*" + DisplayUtil.getRealDisplayHeight(context);

        //优先使用传入的渠道号，否则读取 AndroidManifest 中的配置
        if (TextUtils.isEmpty(channel_source)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // When the application has no meta-data at all, channel_source is not touched and
                // the check below decides.
                if (appInfo.metaData != null) {
                    this.channel_source = appInfo.metaData.getString("XiaoTracking_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup targets this app's own package name; on failure the stack trace is
                // printed and the empty check below reports the error.
                e.printStackTrace();
            }
        } else {
            this.channel_source = channel_source;
        }
        // Checks the field, not the argument, so both the passed value and the manifest value go
        // through the same test.
        if (TextUtils.isEmpty(this.channel_source)) {
            LogUtil.logError("初始化SDK失败:XiaoTracking_CHANNEL为空,请在AndroidMainfest配置或通过Config传入");
            return false;
        }

        this.app_version = AppUtil.getVerName(context);
        // The numeric version code is stored as text, e.g. 101 becomes "101".
        this.app_version_code = AppUtil.getVersionCode(context) + "";
        // Fixed here; setSdk_version can replace it after init.
        this.sdk_version = "1.2.0";
        return true;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public void setChannel_source(String channel_source) {
        this.channel_source = channel_source;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    public void setProject_type(int project_type) {
        this.project_type = project_type;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "IntervalParams{" +
                "device_id='" + device_id + '\'' +
                ", client_type='" + client_type + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_version='" + device_version + '\'' +
                ", ratio='" + ratio + '\'' +
                ", channel_source='" + channel_source + '\'' +
                ", app_version_code='" + app_version_code + '\'' +
                ", app_version='" + app_version + '\'' +
                ", sdk_version='" + sdk_version + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
