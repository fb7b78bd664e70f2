/*
 * Gson model for one phone inside a scored word: the detected and reference phone, the reference
 * letter, stress flags, an accuracy score, begin and end times and a match tag. The JSON keys are
 * PascalCase and are read into public fields.
 */
package com.synolor.common.network.bean.gf.soe;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TAIOralEvaluationPhoneInfo implements IGsonBean {

    @SerializedName("Phone")
    public String phone;

    @SerializedName("ReferenceLetter")
    public String rLetter;

    @SerializedName("ReferencePhone")
    public String referencePhone;

    @SerializedName("DetectedStress")
    public boolean detectedStress;

    @SerializedName("PronAccuracy")
    public double pronAccuracy;

    @SerializedName("MemBeginTime")
    public int beginTime;

    @SerializedName("MemEndTime")
    public int endTime;

    @SerializedName("Stress")
    public boolean stress;

    @SerializedName("MatchTag")
    public int matchTag;
}
