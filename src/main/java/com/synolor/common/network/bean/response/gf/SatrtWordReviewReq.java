/*
 * Carries the parameters for a word review exercise, namely the mini-class course, the textbook
 * word exercise, the exercise type, completion status, source, record id and a list of types, as a
 * JSON data bean. A constructor sets the three main identifiers, and setters fill the rest.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class SatrtWordReviewReq implements IGsonBean {
    private String miniClassCourseId;//小班课程
    private String textbookWordExerciseId;//教材词书
    private String exerciseType;//练习分类
    private String completionStatus;//是否完成
    private String source;//用户入口
    private String recordId;
    /**
     * Null until setTypeList is called; with default Gson settings, null fields are left out of
     * the JSON.
     */
    private List<String> typeList;

    /**
     * Declaring the three-argument constructor removes Java's implicit no-arg one, so this
     * explicit empty constructor keeps new SatrtWordReviewReq() compiling and available for
     * reflection-based instantiation.
     */
    public SatrtWordReviewReq(){}
    /**
     * Sets only the three identifiers; completionStatus, source, recordId and typeList stay null
     * until their setters are called.
     */
    public SatrtWordReviewReq(String miniClassCourseId,String textbookWordExerciseId,String exerciseType){
        this.miniClassCourseId = miniClassCourseId;
        this.textbookWordExerciseId = textbookWordExerciseId;
        this.exerciseType = exerciseType;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSource() {
        return source;
    }

    public String getTextbookWordExerciseId() {
        return textbookWordExerciseId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTextbookWordExerciseId(String textbookWordExerciseId) {
        this.textbookWordExerciseId = textbookWordExerciseId;
    }

}
