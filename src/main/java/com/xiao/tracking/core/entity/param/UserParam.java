/*
 * Holds user identity values: id and phone are set through the constructor, and account, gender,
 * age and the custom JSON through chained setters.
 */
package com.xiao.tracking.core.entity.param;

import com.xiao.tracking.Constants;

import org.json.JSONObject;

/**
 * 用户相关信息
 */
public class UserParam {

    String user_id;   // 用户ID
    String phone;     // 用户手机号
    String account;// 用户账号
    /**
     * An int with no initializer, so it is 0 until setGender is called.
     */
    @Constants.Gender
    int gender; // 性别
    /**
     * -1 stands for an age that has not been set.
     */
    int age = -1; // 年龄
    /**
     * Protected, while the other fields have package access; any JSON object can be stored.
     */
    protected JSONObject custom_params; // json格式

    public UserParam(String user_id, String phone) {
        this.user_id = user_id;
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public int getAge() {
        return age;
    }

    public JSONObject getCustom_params() {
        return custom_params;
    }

    public int getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public UserParam setAge(int age) {
        this.age = age;
        return this;
    }

    public UserParam setCustom_params(JSONObject custom_params) {
        this.custom_params = custom_params;
        return this;
    }

    public UserParam setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public UserParam setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public UserParam setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    @Override
    public String toString() {
        return "UserParam{" +
                "user_id='" + user_id + '\'' +
                ", phone='" + phone + '\'' +
                ", account='" + account + '\'' +
                ", gender=" + gender +
                ", age=" + age +
                ", custom_params=" + custom_params +
                '}';
    }
}
