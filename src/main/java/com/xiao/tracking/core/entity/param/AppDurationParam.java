/*
 * Parameters for an app_duration event: the page-duration fields plus the time the app started.
 */
package com.xiao.tracking.core.entity.param;

import com.xiao.tracking.Constants;

import org.json.JSONObject;

/**
 * desc: 记录 app 使用时长
 */
public class AppDurationParam extends PageDurationParam {

    /**
     * 启动时间（开始时间）
     */
    private long startTime;

    /**
     * The inherited no-arg chain sets event to sdk_view and then page_duration, so the name is
     * assigned here last; env stays -1 and no location lookup runs.
     */
    public AppDurationParam(long startTime) {
        event = "app_duration";
        this.startTime = startTime;
    }

    public AppDurationParam(@Constants.Environment int env, String city_code, String coordinate, JSONObject custom_params, String page_id, String page_from_id, long duration, long start_time) {
        super(env, city_code, coordinate, custom_params, page_id, page_from_id, duration);
        // The superclass constructor already set page_duration, and this line replaces it.
        event = "app_duration";
        this.startTime = start_time;
    }

    public long getStart_time() {
        return startTime;
    }

    public void setStart_time(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "AppDurationParam{" +
                "start_time=" + startTime +
                ", duration=" + duration +
                ", page_id='" + page_id + '\'' +
                ", page_from_id='" + page_from_id + '\'' +
                ", event='" + event + '\'' +
                ", env=" + env +
                ", city_code='" + city_code + '\'' +
                ", location='" + location + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", custom_params=" + custom_params +
                '}';
    }
}
