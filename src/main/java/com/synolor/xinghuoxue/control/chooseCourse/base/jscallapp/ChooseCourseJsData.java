/*
 * Holds the arguments of one request that page script sends to the app, as Gson maps them from
 * JSON. One flat class carries the fields of several kinds of request: city, H5 data and keys,
 * delta, video, request description, payment, sharing, title and page flags, templates and
 * channels. Which fields are filled depends on the action of the ChooseCourseJsMessage that wraps
 * it, and any key missing from the JSON leaves its field null, 0 or false. The getters and setters
 * only read and write the fields.
 */
package com.synolor.xinghuoxue.control.chooseCourse.base.jscallapp;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseCourseJsData implements IGsonBean {

    @SerializedName("cityContent")
    private ChooseCourseCity cityContent;
    @SerializedName("method")
    private String method;
    @SerializedName("functionName")
    private String functionName;
    /**
     * h5DataJson stays an untyped JsonObject, so any keys pass through without a matching class;
     * h5KeyArray is a plain String array, null when its key is absent.
     */
    @SerializedName("h5DataJson")
    private JsonObject h5DataJson;
    @SerializedName("h5KeyArray")
    private String[] h5KeyArray;
    /**
     * A primitive int, so an absent delta reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("delta")
    private int delta;
    /**
     * Boxed Integer, unlike delta, so a missing videoId stays null; unboxing it into an int
     * without a null check throws NullPointerException.
     */
    @SerializedName("videoId")
    private Integer videoId;

    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    /**
     * headers and body are kept as raw JsonObject trees, so their contents are not checked against
     * any class when parsed.
     */
    @SerializedName("headers")
    private JsonObject headers;
    @SerializedName("path")
    private String path;
    @SerializedName("body")
    private JsonObject body;
    @SerializedName("payChannel")
    private String payChannel;
    /**
     * payData is likewise an untyped JsonObject, with payChannel as the only string beside it.
     */
    @SerializedName("payData")
    private JsonObject payData;

    /**
     * Defaults to 0 when absent.
     */
    @SerializedName("shareType")
    private int shareType;
    /**
     * Parsed into the nested H5ShareContent, including its MiniProgram part.
     */
    @SerializedName("shareContent")
    private H5ShareContent shareContent;
    /**
     * This and the other boolean flags below default to false when their keys are missing; the
     * setters for fields whose names start with is drop that prefix (setHidden, setShadeHidden,
     * setControlled).
     */
    @SerializedName("isHidden")
    private boolean isHidden;

    @SerializedName("refresh")
    private boolean refresh;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("isShadeHidden")
    private boolean isShadeHidden;
    /**
     * Gson builds each element as a Template from the matching JSON array; the list is null when
     * the key is absent.
     */
    @SerializedName("templateInfo")
    private List<Template> templateInfo;

    @SerializedName("isControlled")
    private boolean isControlled;
    /**
     * setChannels stores the caller's list itself and getChannels returns that same list, so a
     * change made on either side is seen by the other.
     */
    @SerializedName("channels")
    private ArrayList<Integer> channels;

    public JsonObject getBody() {
        return body;
    }

    public ArrayList<Integer> getChannels() {
        return channels;
    }

    public ChooseCourseCity getCityContent() {
        return cityContent;
    }

    public int getDelta() {
        return delta;
    }

    public String getDescription() {
        return description;
    }

    public String getFunctionName() {
        return functionName;
    }

    public JsonObject getH5DataJson() {
        return h5DataJson;
    }

    public String[] getH5KeyArray() {
        return h5KeyArray;
    }

    public JsonObject getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public JsonObject getPayData() {
        return payData;
    }

    public H5ShareContent getShareContent() {
        return shareContent;
    }

    public int getShareType() {
        return shareType;
    }

    public List<Template> getTemplateInfo() {
        return templateInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public boolean isControlled() {
        return isControlled;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isShadeHidden() {
        return isShadeHidden;
    }

    public void setBody(JsonObject body) {
        this.body = body;
    }

    public void setChannels(ArrayList<Integer> channels) {
        this.channels = channels;
    }

    public void setCityContent(ChooseCourseCity cityContent) {
        this.cityContent = cityContent;
    }

    public void setControlled(boolean controlled) {
        isControlled = controlled;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setH5DataJson(JsonObject h5DataJson) {
        this.h5DataJson = h5DataJson;
    }

    public void setH5KeyArray(String[] h5KeyArray) {
        this.h5KeyArray = h5KeyArray;
    }

    public void setHeaders(JsonObject headers) {
        this.headers = headers;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayData(JsonObject payData) {
        this.payData = payData;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setShadeHidden(boolean shadeHidden) {
        isShadeHidden = shadeHidden;
    }

    public void setShareContent(H5ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTemplateInfo(List<Template> templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }
}
