/*
 * Parameters for a page_duration event: the sdk_view page fields plus a duration, with the event
 * name changed to page_duration.
 */
package com.xiao.tracking.core.entity.param;

import com.xiao.tracking.Constants;

import org.json.JSONObject;

/**
 * desc: 记录页面停留时长参数
 */
public class PageDurationParam extends SdkViewParam {

    /**
     * 页面停留时长
     */
    protected long duration;

    /**
     * The inherited chain leaves env at -1, page_code at all_page and the page fields null, and
     * then it renames the event.
     */
    public PageDurationParam() {
        event = "page_duration";
    }

    public PageDurationParam(@Constants.Environment int env,
                             String city_code,
                             String coordinate,
                             JSONObject custom_params,
                             String page_id,
                             String page_from_id,
                             long duration) {
        // A new empty JSONObject is passed as pageProperty, so this constructor never carries
        // caller page properties; the super call also runs the location lookup in TrackParam.
        super(env, city_code, coordinate, custom_params, page_id, page_from_id, new JSONObject());
        event = "page_duration";
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "PageDurationParam{" +
                "duration=" + duration +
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
