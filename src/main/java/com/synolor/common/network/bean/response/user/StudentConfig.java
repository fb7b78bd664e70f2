/*
 * Gson bean with one flag read from the showChoseCourseTab JSON key; it stays false when the key
 * is absent.
 */
package com.synolor.common.network.bean.response.user;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class StudentConfig implements IGsonBean {
    @SerializedName("showChoseCourseTab")
    private boolean showChoseCourseTab;

    public boolean isShowChoseCourseTab() {
        return showChoseCourseTab;
    }

    public void setShowChoseCourseTab(boolean showChoseCourseTab) {
        this.showChoseCourseTab = showChoseCourseTab;
    }
}
