/*
 * Records, for one student and one mini-class course, whether the preview, sentence reading and
 * word reading parts are complete, as three booleans that default to false when absent. It
 * implements Serializable next to the JSON bean interface.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

/**
 * 描述：学生在小班产品下的教材内容
 */
public class StudentTextbookContentCompletionInfo implements IGsonBean, Serializable {
    private String bossStudentId;
    /**
     * The booleans keep their "is" prefix, so under field-based mapping the JSON keys are
     * "isPreviewCompletion" and so on, and the getters become isIsPreviewCompletion(); renaming a
     * field changes its key.
     */
    private boolean isPreviewCompletion;
    private boolean isSentenceReadCompletion;
    private boolean isWordReadCompletion;
    private String miniClassCourseId;

    public String getBossStudentId() {
        return bossStudentId;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public boolean isIsPreviewCompletion() {
        return isPreviewCompletion;
    }

    public boolean isIsSentenceReadCompletion() {
        return isSentenceReadCompletion;
    }

    public boolean isIsWordReadCompletion() {
        return isWordReadCompletion;
    }

    public void setBossStudentId(String bossStudentId) {
        this.bossStudentId = bossStudentId;
    }

    public void setIsPreviewCompletion(boolean isPreviewCompletion) {
        this.isPreviewCompletion = isPreviewCompletion;
    }

    public void setIsSentenceReadCompletion(boolean isSentenceReadCompletion) {
        this.isSentenceReadCompletion = isSentenceReadCompletion;
    }

    public void setIsWordReadCompletion(boolean isWordReadCompletion) {
        this.isWordReadCompletion = isWordReadCompletion;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }
}
