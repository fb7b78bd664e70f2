/*
 * Gathers a lesson id, a subject id, a curriculum type, a chapter list and an image list into one
 * Gson bean. It is not Parcelable and has no isWrong check. The chapter list is serialized under
 * the JSON key "knowledgeList", not "chapters".
 */
package com.synolor.common.network.bean.response.wrongtitle;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class UploadTitleFormCourseListParam implements IGsonBean {
    @SerializedName("lessonID")
    private String lessonID;
    @SerializedName("subjectID")
    private String subjectID;
    @SerializedName("curriculumType")
    private String curriculumType;
    @SerializedName("knowledgeList")
    private ArrayList<Chapter> chapters;
    @SerializedName("imageList")
    private ArrayList<TitleImageInfo> imageList;

    public String getLessonID() {
        return lessonID;
    }

    public void setLessonID(String lessonID) {
        this.lessonID = lessonID;
    }

    /**
     * Unlike the lazy getters of the Parcelable beans, this getter and getImageList return null
     * until a list has been set or parsed.
     */
    public ArrayList<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(ArrayList<Chapter> chapters) {
        this.chapters = chapters;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public ArrayList<TitleImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<TitleImageInfo> imageList) {
        this.imageList = imageList;
    }

    public String getCurriculumType() {
        return curriculumType;
    }

    public void setCurriculumType(String curriculumType) {
        this.curriculumType = curriculumType;
    }
}
