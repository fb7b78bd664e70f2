/*
 * Request body for editing a student: an avatar image, gender, grade id, name and student id,
 * serialized by Gson. It has getters and setters, so a caller can build it once and change single
 * fields before sending it.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.common.Image;
import com.synolor.framework.network.bean.IGsonBean;

public class ModifyStudentParams implements IGsonBean {

    /**
     * The Image object is serialized as a nested JSON object, not as a plain string.
     */
    @SerializedName("avatar")
    private Image avatar;

    @SerializedName("gender")
    private String gender;

    @SerializedName("gradeID")
    private String gradeID;

    @SerializedName("name")
    private String name;

    /**
     * The key here is studentId, while SetStudentParams sends studentID; JSON keys are
     * case-sensitive, so keep each key exactly as written.
     */
    @SerializedName("studentId")
    private String studentId;

    /**
     * The compiler cannot catch a misordered call because four of the parameters are Strings; the
     * last argument is stored as studentId.
     */
    public ModifyStudentParams(Image avatar, String gender, String gradeID, String name, String studentID) {
        this.avatar = avatar;
        this.gender = gender;
        this.gradeID = gradeID;
        this.name = name;
        this.studentId = studentID;
    }

    public Image getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getGradeID() {
        return gradeID;
    }

    public String getName() {
        return name;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setAvatar(Image avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGradeID(String gradeID) {
        this.gradeID = gradeID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
