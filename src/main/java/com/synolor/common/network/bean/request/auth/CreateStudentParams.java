/*
 * Request body for creating a student from a grade id and a name, which Gson writes under gradeID
 * and name; there are no setters.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CreateStudentParams implements IGsonBean {
    @SerializedName("gradeID")
    private String gradeID;

    @SerializedName("name")
    private String name;

    public CreateStudentParams(String gradeID, String name) {
        this.gradeID = gradeID;
        this.name = name;
    }
}
