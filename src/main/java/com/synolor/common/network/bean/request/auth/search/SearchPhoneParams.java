/*
 * Request body for a phone search by grade, student name and two campus ids, ssCampusId and
 * xhCampusId, serialized by Gson. The four String constructor arguments must be given in field
 * order.
 */
package com.synolor.common.network.bean.request.auth.search;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SearchPhoneParams implements IGsonBean {
    @SerializedName("gradeId")
    private String gradeId;
    @SerializedName("studentName")
    private String studentName;
    @SerializedName("ssCampusId")
    private String ssCampusId;
    @SerializedName("xhCampusId")
    private String xhCampusId;

    public SearchPhoneParams(String gradeId, String studentName, String ssCampusId, String xhCampusId) {
        this.gradeId = gradeId;
        this.studentName = studentName;
        this.ssCampusId = ssCampusId;
        this.xhCampusId = xhCampusId;
    }
}
