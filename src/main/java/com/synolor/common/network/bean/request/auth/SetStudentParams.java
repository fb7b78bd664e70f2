/*
 * Request body that selects one student by id, sent under the key studentID with an uppercase ID.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SetStudentParams implements IGsonBean {

    @SerializedName("studentID")
    private String studentID;

    public SetStudentParams(String studentID) {
        this.studentID = studentID;
    }
}
