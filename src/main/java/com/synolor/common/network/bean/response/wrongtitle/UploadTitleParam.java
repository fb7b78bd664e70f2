/*
 * Carries a subject id, a chapter list under the JSON key "knowledgeList" and an image list as a
 * Gson bean. These are the fields of UploadTitleFormCourseListParam without the lesson id and
 * curriculum type. It is not Parcelable and has no isWrong check.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class UploadTitleParam implements IGsonBean {
    @SerializedName("knowledgeList")
    private ArrayList<Chapter> chapters;
    @SerializedName("subjectID")
    private String subjectID;
    @SerializedName("imageList")
    private ArrayList<TitleImageInfo> imageList;

    /**
     * Returns null when no list has been set or parsed.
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
}
