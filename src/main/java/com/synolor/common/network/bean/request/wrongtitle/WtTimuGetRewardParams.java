/*
 * Packs a subject ID and an integer point value, both fixed at construction, into a JSON body
 * under the keys subjectID and point.
 */
package com.synolor.common.network.bean.request.wrongtitle;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class WtTimuGetRewardParams implements IGsonBean {

    @SerializedName(value = "subjectID")
    private String subjectID;
    @SerializedName(value = "point")
    private int point;

    public WtTimuGetRewardParams(String subjectID, int point) {
        this.subjectID = subjectID;
        this.point = point;
    }
}
