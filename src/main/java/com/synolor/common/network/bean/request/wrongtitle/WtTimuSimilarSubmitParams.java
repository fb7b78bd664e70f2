/*
 * Bundles one submitted answer with its IDs, type values, subject and lesson into a Gson JSON
 * body; the constructor sets every field.
 */
package com.synolor.common.network.bean.request.wrongtitle;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class WtTimuSimilarSubmitParams implements IGsonBean {

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "relevantID")
    private int relevantID;
    /**
     * A boxed Integer, unlike the other numbers, so it can be null and, with Gson's default
     * settings, omitted from the JSON.
     */
    @SerializedName(value = "knowledgeID")
    private Integer knowledgeID;
    @SerializedName(value = "lessonID")
    private String lessonID;
    @SerializedName(value = "rightType")
    private int rightType;
    @SerializedName(value = "studentAnswer")
    private String studentAnswer;//学生答案
    @SerializedName(value = "subjectID")
    private String subjectID;
    @SerializedName(value = "typeID")
    private int typeID;

    /**
     * relevantID comes before id here, the reverse of the field order; both are ints, so swapped
     * arguments still compile.
     */
    public WtTimuSimilarSubmitParams(int relevantID, int id, int typeID, int rightType, String studentAnswer, String subjectID,
            String lessonID, Integer knowledgeID) {
        this.relevantID = relevantID;
        this.id = id;
        this.typeID = typeID;
        this.rightType = rightType;
        this.studentAnswer = studentAnswer;
        this.subjectID = subjectID;
        this.lessonID = lessonID;
        this.knowledgeID = knowledgeID;
    }
}
