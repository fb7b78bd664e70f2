/*
 * User record with a token, a phone number and students, filled by Gson or rebuilt from a parcel.
 * The student list is parcelled as a typed list through Student.CREATOR, so each entry uses
 * Student's own field order. getStudentList turns a null list into an empty stored one, so
 * isNullStudent can count without a null check.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * 用户信息
 */
public class XiaoUser implements IGsonBean, Parcelable {

    public static final Creator<XiaoUser> CREATOR = new Creator<XiaoUser>() {
        @Override
        public XiaoUser createFromParcel(Parcel source) {
            return new XiaoUser(source);
        }

        @Override
        public XiaoUser[] newArray(int size) {
            return new XiaoUser[size];
        }
    };

    @SerializedName("token")
    private String token;
    @SerializedName("phone")
    private String phone;
    @SerializedName("studentList")
    private ArrayList<Student> studentList;

    /**
     * The only constructor reads the parcel in writeToParcel's order: token, phone, then the typed
     * student list.
     */
    protected XiaoUser(Parcel in) {
        this.token = in.readString();
        this.phone = in.readString();
        this.studentList = in.createTypedArrayList(Student.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.phone);
        dest.writeTypedList(this.studentList);
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<Student> getStudentList() {
        if (studentList == null) {
            studentList = new ArrayList<>();
        }
        return studentList;
    }

    public String getToken() {
        return token;
    }

    /**
     * 是否没有学生
     */
    public boolean isNullStudent() {
        // Going through getStudentList means a missing list counts as no students instead of
        // failing.
        return getStudentList().size() == 0;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStudentList(ArrayList<Student> studentList) {
        this.studentList = studentList;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
