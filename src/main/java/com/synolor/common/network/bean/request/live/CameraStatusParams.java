/*
 * Immutable request body reporting whether a user's camera is open in a live room, with all three
 * values fixed at construction.
 */
package com.synolor.common.network.bean.request.live;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CameraStatusParams implements IGsonBean {

    public CameraStatusParams(String liveroomId, String studentId, boolean isCameraOpen) {
        mLiveroomId = liveroomId;
        mStudentId = studentId;
        mIsCameraOpen = isCameraOpen;
    }

    @SerializedName("liveroom_id")
    private String mLiveroomId;

    /**
     * The student ID is sent under the key user_id, not student_id.
     */
    @SerializedName("user_id")
    private String mStudentId;

    @SerializedName("is_camera_opened")
    private boolean mIsCameraOpen;

}
