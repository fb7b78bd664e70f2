/*
 * Holds a class progress board decoded by Gson. It combines class-level completion figures, course
 * and share text, and a list of per-student entries with rank, status, submit time and right rate.
 */
package com.synolor.common.network.bean.request.timu.single.beforeQuestion;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class TTEnglishClassRank implements IGsonBean {

    @SerializedName("subjectName")
    public String subjectName;

    /**
     * The rate is a double as sent by the server; nothing here derives it from finishStuNum and
     * totalStuNum or keeps the three consistent.
     */
    @SerializedName("classFinishRate")
    public double classFinishRate;
    @SerializedName("finishStuNum")
    public int finishStuNum;
    @SerializedName("totalStuNum")
    public int totalStuNum;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("shareTitle")
    public String shareTitle;
    @SerializedName("shareContent")
    public String shareContent;
    @SerializedName("url")
    public String url;
    @SerializedName("courseNum")
    public int courseNum;
    @SerializedName("className")
    public String className;
    /**
     * Stays null when the JSON has no learnBoardList, so callers should check before iterating.
     */
    @SerializedName("learnBoardList")
    public List<LearnBoardListBean> learnBoardList;

    public static class LearnBoardListBean {
        @SerializedName("studentAvatar")
        public String studentAvatar;
        @SerializedName("studentName")
        public String studentName;
        @SerializedName("studentExtId")
        public String studentExtId;
        @SerializedName("rank")
        public int rank;
        /**
         * Submit time arrives as preformatted text and is not parsed into a date here.
         */
        @SerializedName("submitDttmString")
        public String submitDttmString;
        @SerializedName("status")
        public int status;
        @SerializedName("rightRate")
        public double rightRate;
    }
}
