/*
 * Holds one question's details as mapped from JSON by Gson annotations: type ids and names, audio
 * and video lists, explanations, option text, match data and nested sub-questions. Sub-questions
 * use this same class, so one question can hold a tree of parts. Getters for the audio, video and
 * sub-question arrays turn a missing (null) array into an empty one and keep it, so callers can
 * loop without null checks. The other object getters return whatever was parsed, which may be
 * null. Setters replace fields directly, and a null passed to an array setter becomes an empty
 * array again on the next get.
 */
package com.xiao.question.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.timu.match.MatchQuestionBO;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionDetailBean implements IGsonBean{
    @SerializedName(value = "answerTypeId")
    private int answerTypeId;

    @SerializedName(value = "answerTypeName")
    private String answerTypeName;

    @SerializedName(value = "audioList")
    private QuestionAudioBean[] audioList;

    /**
     * The field name and the JSON key differ here: the value under questionContentTranslate is
     * what getBigQuestionContent returns.
     */
    @SerializedName(value = "questionContentTranslate")
    private String bigQuestionContent;

    @SerializedName(value = "matchQuestion")
    private MatchQuestionBO matchQuestion;

    @SerializedName(value = "questionExplains")
    private QuestionExplainBean[] questionExplains;

    @SerializedName(value = "questionId")
    private int questionId;

    @SerializedName(value = "questionOption")
    private QuestionTitleOptionBean questionOption;

    @SerializedName(value = "questionTypeId")
    private int questionTypeId;

    @SerializedName(value = "questionTypeName")
    private String questionTypeName;

    @SerializedName(value = "subQuestionId")
    private int subQuestionId;

    /**
     * Each sub-question is parsed with this class in turn and carries its own subQuestionId,
     * options and media lists.
     */
    @SerializedName(value = "subQuestions")
    private QuestionDetailBean[] subQuestionList;

    @SerializedName(value = "videoList")
    private QuestionVideoBean[] videoList;

    public int getAnswerTypeId() {
        return answerTypeId;
    }

    public String getAnswerTypeName() {
        return answerTypeName;
    }

    public QuestionAudioBean[] getAudioList() {
        // A response without audioList leaves null after parsing; an empty array is built once and
        // stored, so later calls return that same instance.
        if(audioList == null) {
            audioList = new QuestionAudioBean[0];
        }
        return audioList;
    }

    public String getBigQuestionContent() {
        return bigQuestionContent;
    }

    /**
     * matchQuestion has no default, so it is null whenever the response lacks it.
     */
    public MatchQuestionBO getMatchQuestion() {
        return matchQuestion;
    }

    /**
     * Unlike the media arrays, this array gets no empty default, so a response without
     * questionExplains yields null.
     */
    public QuestionExplainBean[] getQuestionExplains() {
        return questionExplains;
    }

    public int getQuestionId() {
        return questionId;
    }

    /**
     * No default is made here either; check for null before reading the title or options.
     */
    public QuestionTitleOptionBean getQuestionOption() {
        return questionOption;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public int getSubQuestionId() {
        return subQuestionId;
    }

    public QuestionDetailBean[] getSubQuestionList() {
        // The empty default also lets a recursive walk stop at a leaf question without a null
        // check.
        if(subQuestionList == null) {
            subQuestionList = new QuestionDetailBean[0];
        }
        return subQuestionList;
    }

    public QuestionVideoBean[] getVideoList() {
        if(videoList == null) {
            videoList = new QuestionVideoBean[0];
        }
        return videoList;
    }

    public void setAnswerTypeId(int answerTypeId) {
        this.answerTypeId = answerTypeId;
    }

    public void setAnswerTypeName(String answerTypeName) {
        this.answerTypeName = answerTypeName;
    }

    public void setAudioList(QuestionAudioBean[] audioList) {
        this.audioList = audioList;
    }

    public void setBigQuestionContent(String bigQuestionContent) {
        this.bigQuestionContent = bigQuestionContent;
    }

    public void setMatchQuestion(MatchQuestionBO matchQuestion) {
        this.matchQuestion = matchQuestion;
    }

    public void setQuestionExplains(QuestionExplainBean[] questionExplains) {
        this.questionExplains = questionExplains;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionOption(QuestionTitleOptionBean questionOption) {
        this.questionOption = questionOption;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public void setSubQuestionId(int subQuestionId) {
        this.subQuestionId = subQuestionId;
    }

    public void setSubQuestionList(QuestionDetailBean[] subQuestionList) {
        this.subQuestionList = subQuestionList;
    }

    public void setVideoList(QuestionVideoBean[] videoList) {
        this.videoList = videoList;
    }

    /**
     * 连线题: a student's match answer is stored as a list of links, each a left button and the
     * right option joined to it (the page's answerList items).
     */
    public static class MatchQuestionBean {
        /**
         * One link is two option numbers kept as strings, parsed from leftOptionNo and
         * rightOptionNo.
         */
        public static class LeftButtonBean implements IGsonBean {
            @SerializedName("leftOptionNo")
            private String leftOptionNo;

            @SerializedName("rightOptionNo")
            private String rightOptionNo;
        }
    }
}
