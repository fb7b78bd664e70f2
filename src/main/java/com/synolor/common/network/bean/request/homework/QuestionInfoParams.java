/*
 * Request body asking for details of chosen questions in one assignment, with each field written
 * under its @SerializedName key. The six int fields tell the server which parts of each question
 * to return. All values are fixed by the single constructor, because the class has no setters or
 * getters.
 */
package com.synolor.common.network.bean.request.homework;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionInfoParams implements IGsonBean{

    /**
     * Stores each argument as given, with no checks. The array reference is kept, not copied, so
     * later changes the caller makes to it show up when the object is serialized.
     */
    public QuestionInfoParams(String assignmentID,String[] questionIdList,int questionContent,int questionAnswer
            ,int questionAnalysis,int teacherComment,int knowledgeMessageVO,int questionDifficulty) {
        this.assignmentId = assignmentID;
        this.questionIdList = questionIdList;
        this.questionContent = questionContent;
        this.questionAnswer = questionAnswer;
        this.questionAnalysis = questionAnalysis;
        this.teacherComment = teacherComment;
        this.knowledgeMessageVO = knowledgeMessageVO;
        this.questionDifficulty = questionDifficulty;
    }

    //作业id
    @SerializedName(value = "assignmentId")
    private String assignmentId;

    //需求的题题目id序列
    @SerializedName(value = "questionIdList")
    private String[] questionIdList;

    //是否内容
    @SerializedName(value = "questionContent")
    private int questionContent;

    //是否答案
    @SerializedName(value = "questionAnswer")
    private int questionAnswer;

    //是否详解
    @SerializedName(value = "questionAnalysis")
    private int questionAnalysis;

    //是否评语
    @SerializedName(value = "teacherComment")
    private int teacherComment;

    //是否知识点
    @SerializedName(value = "knowledgeMessageVO")
    private int knowledgeMessageVO;

    //是否难度
    @SerializedName(value = "questionDifficulty")
    private int questionDifficulty;
}
