/*
 * Pairs a student id with an int array of message tags. It uses the same two keys as
 * CommitQueryAllMsg but has no paging fields.
 */
package com.synolor.common.network.bean.response.exercise;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CommitUnreadMsg implements IGsonBean {

    @SerializedName("user_student_id")
    private String user_student_id;
    /**
     * Stored and returned as the same array reference; a null array stays null.
     */
    @SerializedName("msg_tag")
    private int[] msg_tag;

    public int[] getMsg_tag() {
        return msg_tag;
    }

    public String getUser_student_id() {
        return user_student_id;
    }

    public void setMsg_tag(int[] msg_tag) {
        this.msg_tag = msg_tag;
    }

    public void setUser_student_id(String user_student_id) {
        this.user_student_id = user_student_id;
    }
}
