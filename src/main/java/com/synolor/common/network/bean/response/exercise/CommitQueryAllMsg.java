/*
 * Holds a student id, an int array of message tags, and page and size numbers under the JSON keys
 * user_student_id, msg_tag, page and size.
 */
package com.synolor.common.network.bean.response.exercise;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CommitQueryAllMsg implements IGsonBean {

    @SerializedName("user_student_id")
    private String user_student_id;
    /**
     * The array is stored and returned as the same reference, not copied.
     */
    @SerializedName("msg_tag")
    private int[] msg_tag;
    /**
     * page and size are primitives that default to 0 when absent. Nothing here checks their range
     * or sign.
     */
    @SerializedName("page")
    private int page;
    @SerializedName("size")
    private int size;

    public int[] getMsg_tag() {
        return msg_tag;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getUser_student_id() {
        return user_student_id;
    }

    public void setMsg_tag(int[] msg_tag) {
        this.msg_tag = msg_tag;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUser_student_id(String user_student_id) {
        this.user_student_id = user_student_id;
    }
}
