/*
 * Request body with one boolean flag, which Gson sends under needConfirm even though the field is
 * named mNeedConfirm.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class NeedConfirmParams implements IGsonBean {
    @SerializedName("needConfirm")
    private boolean mNeedConfirm;

    public NeedConfirmParams(boolean needConfirm) {
        mNeedConfirm = needConfirm;
    }
}
