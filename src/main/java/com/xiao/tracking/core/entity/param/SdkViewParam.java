/*
 * Parameters for an sdk_view page-view event. It adds the current page id, the source page id and
 * a page-property JSON to the TrackParam fields. Subclasses reuse these fields and replace the
 * event name after their super call.
 */
package com.xiao.tracking.core.entity.param;

import com.xiao.tracking.Constants;

import org.json.JSONObject;

/**
 * desc: 页面浏览事件，用于 sdk_view 事件参数实体类
 */
public class SdkViewParam extends TrackParam {

    /**
     * 当前页面ID
     */
    protected String page_id;

    /**
     * 来源页面ID
     */
    protected String page_from_id;

    /**
     * 页面属性
     */
    protected JSONObject pageProperty;

    /**
     * Goes through TrackParam's one-argument constructor, so env is -1 and no location lookup
     * runs.
     */
    public SdkViewParam() {
        super("sdk_view");
    }

    public SdkViewParam(@Constants.Environment int env,
                        String city_code,
                        String coordinate,
                        JSONObject custom_params,
                        String page_id,
                        String page_from_id,
                        JSONObject pageProperty) {
        // TrackParam's three-argument constructor takes no city or coordinate, so those inherited
        // fields are set directly below; location is filled by that constructor.
        super("sdk_view", env, custom_params);
        this.city_code = city_code;
        this.coordinate = coordinate;
        this.page_id = page_id;
        this.page_from_id = page_from_id;
        this.pageProperty = pageProperty;
    }

    public JSONObject getPageProperty() {
        return pageProperty;
    }

    public String getPage_from_id() {
        return page_from_id;
    }

    public String getPage_id() {
        return page_id;
    }

    /**
     * Unlike TrackParam's setters, these return void and cannot be chained.
     */
    public void setPageProperty(JSONObject pageProperty) {
        this.pageProperty = pageProperty;
    }

    public void setPage_from_id(String page_from_id) {
        this.page_from_id = page_from_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    @Override
    public String toString() {
        return "SdkViewParam{" +
                "page_id='" + page_id + '\'' +
                ", page_from_id='" + page_from_id + '\'' +
                ", page_code='" + page_code + '\'' +
                ", pageProperty='" + pageProperty + '\'' +
                ", event='" + event + '\'' +
                ", env=" + env +
                ", city_code='" + city_code + '\'' +
                ", location='" + location + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", custom_params=" + custom_params +
                '}';
    }
}
