/*
 * Holds the fields of one JSON request body that Gson builds from the @SerializedName keys: a
 * revised flag, a last-question flag, lesson and lesson-plan IDs, an answer text, a knowledge list
 * and image URLs. Each constructor fills only one value, and the rest are set afterwards through
 * setters.
 */
package com.synolor.common.network.bean.request.wqr;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.wrongtitle.timu.WtKnowledgeInfo;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class SetRevisedParams implements IGsonBean {

    @SerializedName(value = "hasRevised")
    private boolean hasRevised;
    @SerializedName(value = "lastQuestion")
    private boolean lastQuestion;
    @SerializedName(value = "lessonId")
    private String lessonId;
    @SerializedName(value = "lessonPlanId")
    private String lessonPlanId;
    @SerializedName(value = "studentAnswer")
    private String studentAnswer;//学生答案
    @SerializedName(value = "knowledgeList")
    private ArrayList<WtKnowledgeInfo> knowledgeList;
    @SerializedName(value = "imageUrls")
    private ArrayList<String> imageUrls;


    /**
     * Leaves knowledgeList and the String and list fields null; with Gson's default settings, null
     * fields are left out of the JSON.
     */
    public SetRevisedParams(boolean hasRevised) {
        this.hasRevised = hasRevised;
    }

    /**
     * hasRevised stays false here, and no setter changes it, so an object built this way always
     * sends false.
     */
    public SetRevisedParams(ArrayList<WtKnowledgeInfo> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonPlanId() {
        return lessonPlanId;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setLastQuestion(boolean lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonPlanId(String lessonPlanId) {
        this.lessonPlanId = lessonPlanId;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }
}
