/*
 * Lists the question ids of one assignment along with a status. The whole list counts as wrong
 * when any entry is null or itself wrong.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class QuestionIds implements IGsonBean,CheckInterface {
    //作业id
    @SerializedName("assignmentId")
    private String assignmentId;
    @SerializedName("questionIdList")
    private ArrayList<QuestionId> questionIdList;
    @SerializedName("status")
    private int status;


    public String getAssignmentId() {
        return assignmentId;
    }

    public ArrayList<QuestionId> getQuestionIdList() {
        // The created list is stored, so items a caller adds to the returned list stay in this
        // object.
        if(questionIdList==null){
            questionIdList=new ArrayList<>();
        }
        return questionIdList;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public boolean isWrong() {
        // A null or empty list is not wrong; only a bad entry is.
        if(questionIdList!=null){
            for(QuestionId questionId:questionIdList){
                if(questionId==null||questionId.isWrong()){
                    return true;
                }
            }
        }
        return false;
    }

}
