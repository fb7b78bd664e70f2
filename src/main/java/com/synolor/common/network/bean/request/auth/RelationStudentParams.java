/*
 * Request body that links a phone number to a list of student ids; Gson writes the list as a JSON
 * array under studentIDList.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class RelationStudentParams implements IGsonBean {

    @SerializedName("studentIDList")
    private ArrayList<String> studentIDList;

    @SerializedName("phone")
    private String phone;

    public RelationStudentParams(ArrayList<String> studentIDList, String phone) {
        // The list is stored without copying, so any change the caller makes to it before
        // serialization appears in the body.
        this.studentIDList = studentIDList;
        this.phone = phone;
    }
}
