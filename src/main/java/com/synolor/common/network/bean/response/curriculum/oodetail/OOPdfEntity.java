/*
 * Carries one URL string from the JSON key "pdfUrl". It stays null when that key is absent, and
 * unlike its neighbours it is not Parcelable.
 */
package com.synolor.common.network.bean.response.curriculum.oodetail;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class OOPdfEntity implements IGsonBean {

    @SerializedName("pdfUrl")
    private String mPdfUrl;

    public String getPdfUrl() {
        return mPdfUrl;
    }

    public void setPdfUrl(String mPdfUrl) {
        this.mPdfUrl = mPdfUrl;
    }
}
