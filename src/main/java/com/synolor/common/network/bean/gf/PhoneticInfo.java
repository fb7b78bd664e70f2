/*
 * Pairs a recognized phoneme with its reference phoneme, both Strings stored and returned as given
 * and null until set; it carries the same two values as the Phone and ReferencePhone fields of
 * PhoneInfosBean.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class PhoneticInfo implements IGsonBean {
    /**
     * 音素
     */
    private String Phone;
    /**
     * 音素参考标准
     */
    private String ReferencePhone;

    public PhoneticInfo() {
    }

    public String getPhone() {
        return Phone;
    }

    public String getReferencePhone() {
        return ReferencePhone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setReferencePhone(String referencePhone) {
        ReferencePhone = referencePhone;
    }
}
