/*
 * Immutable request body naming a live room, class and student, all set once by the constructor.
 */
package com.synolor.common.network.bean.request.live;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class IsMonitoredParams implements IGsonBean {

    /**
     * Arguments come in the order room, class, student; all are Strings, so swapped arguments
     * still compile.
     */
    public IsMonitoredParams(String liveroomId, String classId, String studentId) {
        mLiveroomId = liveroomId;
        mClassId = classId;
        mStudentId = studentId;
    }

    @SerializedName("liveroom_id")
    private String mLiveroomId;

    @SerializedName("class_id")
    private String mClassId;

    @SerializedName("student_id")
    private String mStudentId;

}
