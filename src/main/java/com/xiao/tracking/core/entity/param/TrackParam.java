/*
 * Fields shared by every event: name, environment, page code, city, location, coordinate, a custom
 * JSON object and the log version. The one-argument constructor sets env to -1 and does no
 * location lookup. The three-argument one reads the last known location through
 * XiaoTrackingImpl.sApplication. Most setters return this for chaining; setLog_version and
 * setPage_code return void.
 */
package com.xiao.tracking.core.entity.param;

import android.location.Location;

import com.xiao.tracking.Constants;
import com.xiao.tracking.core.XiaoTrackingImpl;
import com.xiao.tracking.util.SystemUtil;

import org.json.JSONObject;

/**
 * desc :  事件公共参数实体类，各事件都有的字段
 */
public class TrackParam {

    /**
     * 事件类型
     */
    protected String event;


    /**
     * 环境
     */
    @Constants.Environment
    protected int env;

    /**
     * 页面编码，默认 all_page
     */
    protected String page_code;

    /**
     * 城市编码
     */
    protected String city_code;

    /**
     * 位置：经度,纬度
     */
    protected String location;

    /**
     * GPS坐标 例如：xx.xx,xx.xx
     */
    protected String  coordinate;

    /**
     * 业务自定义字典,没有可以为空
     */
    protected JSONObject custom_params;

    /**
     * 埋点日志版本 例如 1.0.0
     */
    protected String log_version = "1.0.0";


    public TrackParam(String event) {
        // -1 is the value used when no environment is passed in.
        env = -1;
        page_code = "all_page";
        this.event = event;
    }

    public TrackParam(String event, @Constants.Environment int env, JSONObject custom_params) {
        page_code = "all_page";
        this.event = event;
        this.env = env;
        this.custom_params = custom_params;

        // XiaoTrackingImpl.sApplication is handed to the lookup, so it has to be set before this
        // constructor runs; when no location comes back, this.location stays null.
        Location location = SystemUtil.getLastKnownLocation(XiaoTrackingImpl.sApplication);
        if (location != null) {
            // Longitude comes first, e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9".
            this.location = (location.getLongitude() + "," + location.getLatitude());
        }
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public JSONObject getCustom_params() {
        return custom_params;
    }

    public int getEnv() {
        return env;
    }

    public String getEvent() {
        return event;
    }

    public String getLocation() {
        return location;
    }

    public String getLog_version() {
        return log_version;
    }

    public String getPage_code() {
        return page_code;
    }


    public TrackParam setCity_code(String city_code) {
        this.city_code = city_code;
        return this;
    }

    public TrackParam setCoordinate(String coordinate) {
        this.coordinate = coordinate;
        return this;
    }

    public TrackParam setCustom_params(JSONObject custom_params) {
        this.custom_params = custom_params;
        return this;
    }

    public TrackParam setEnv(int env) {
        this.env = env;
        return this;
    }

    public TrackParam setEvent(String event) {
        this.event = event;
        return this;
    }

    public TrackParam setLocation(String location) {
        this.location = location;
        return this;
    }

    public void setLog_version(String log_version) {
        this.log_version = log_version;
    }

    public void setPage_code(String page_code) {
        this.page_code = page_code;
    }

    @Override
    public String toString() {
        return "TrackParam{" +
                "event='" + event + '\'' +
                ", env=" + env +
                "', city_code='" + city_code + '\'' +
                ", location='" + location + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", log_version=" + log_version +
                ", page_code='" + page_code + '\'' +
                ", custom_params=" + custom_params +
                '\'' +
                '}';
    }
}
