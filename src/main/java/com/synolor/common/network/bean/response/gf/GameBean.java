/*
 * Holds a status envelope: an int code, a message, a phonetic string and a payload typed as
 * SubmitWordFollowReadInfoReq, all stored and returned unchanged.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq;
import com.synolor.framework.network.bean.IGsonBean;

public class GameBean implements IGsonBean {

    /**
     * Primitive, so a code that was never set reads as 0.
     */
    private int code;
    private SubmitWordFollowReadInfoReq data;
    private String msg;
    private String phonetic;

    public int getCode() {
        return code;
    }

    public SubmitWordFollowReadInfoReq getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SubmitWordFollowReadInfoReq data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

}
