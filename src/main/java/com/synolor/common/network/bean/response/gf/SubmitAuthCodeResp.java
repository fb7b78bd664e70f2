/*
 * Carries an authorisation code result, with the code, its owner student id, creation and expiry
 * times as text, and a confirmation flag, as a JSON data bean with plain getters and setters.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class SubmitAuthCodeResp implements IGsonBean {
    private boolean confirm;//是否确认过无法上网 true代表已确认无法上网
    /**
     * Both times are strings, so checking whether the code has expired requires the caller to
     * parse them; no format is enforced here.
     */
    private String createTime;//授权码创建时间
    private String expireTime;//授权码过期时间
    private String key;//授权码
    private String studentId;//学生id

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getKey() {
        return key;
    }

    public String getStudentId() {
        return studentId;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
