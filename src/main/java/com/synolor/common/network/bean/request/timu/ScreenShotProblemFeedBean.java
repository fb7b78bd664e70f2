/*
 * Screenshot-based problem report whose public fields callers assign directly. It pairs the device
 * model and system version strings with a description, a problem type, the screenshot URL and a
 * tab number.
 */
package com.synolor.common.network.bean.request.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class ScreenShotProblemFeedBean implements IGsonBean {
    @SerializedName("phoneModel")
    public String phoneModel;

    @SerializedName("phoneSystemVersion")
    public String phoneSystemVersion;

    @SerializedName("problemDescription")
    public String problemDescription;

    @SerializedName("problemType")
    public int problemType;

    @SerializedName("screenshotUrl")
    public String screenshotUrl;

    @SerializedName("tab")
    public int tab;



}
