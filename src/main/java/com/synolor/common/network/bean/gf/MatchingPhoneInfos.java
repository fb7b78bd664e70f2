/*
 * Holds one int tag and two Strings with plain accessors and no checks.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class MatchingPhoneInfos implements IGsonBean {

    /**
     * The field names start with a capital letter while the accessors use the usual getX/setX
     * form. Each setter's lowercase parameter is assigned to the capitalized field, so no this.
     * prefix is needed.
     */
    private int MatchTag;
    private String Phone;
    private String ReferencePhone;

    public int getMatchTag() {
        return MatchTag;
    }

    public String getPhone() {
        return Phone;
    }

    public String getReferencePhone() {
        return ReferencePhone;
    }

    public void setMatchTag(int matchTag) {
        MatchTag = matchTag;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setReferencePhone(String referencePhone) {
        ReferencePhone = referencePhone;
    }
}
