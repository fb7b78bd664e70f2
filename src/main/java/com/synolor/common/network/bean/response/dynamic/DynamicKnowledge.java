/*
 * Holds one knowledge-point record that Gson fills from JSON through the SerializedName keys, and
 * that Android passes between components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: sectionId as an int, then eleven strings from
 * sectionName through knowledgeName. isWrong, from CheckInterface, marks the record invalid when
 * knowledgeId is null or empty. The getters and setters read and store each field without changing
 * it.
 */
package com.synolor.common.network.bean.response.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 知识点信息
 */
public class DynamicKnowledge implements IGsonBean, Parcelable, CheckInterface {

    /**
     * sectionId is the only int field, so it is the only one written with writeInt and read with
     * readInt; changing its type means changing both parcel methods.
     */
    @SerializedName("sectionId")
    private int sectionId;

    @SerializedName("sectionName")
    private String sectionName;

    @SerializedName("subjectId")
    private String subjectId;

    @SerializedName("subjectName")
    private String subjectName;

    /**
     * The JSON key "publishVersion" fills the field publishVersionId, so renaming the field is
     * harmless but changing the annotation value breaks parsing.
     */
    @SerializedName("publishVersion")
    private String publishVersionId;

    @SerializedName("publishVersionName")
    private String publishVersionName;

    /**
     * The JSON key "bookVersion" fills bookVersionId; as with the publish version, the key and the
     * field name differ.
     */
    @SerializedName("bookVersion")
    private String bookVersionId;

    @SerializedName("bookVersionName")
    private String bookVersionName;

    @SerializedName("firstKnowledgeId")
    private String firstKnowledgeId;

    @SerializedName("firstKnowledgeName")
    private String firstKnowledgeName;

    /**
     * The JSON keys "id" and "name" fill knowledgeId and knowledgeName, and knowledgeId is the
     * only field isWrong looks at.
     */
    @SerializedName("id")
    private String knowledgeId;

    @SerializedName("name")
    private String knowledgeName;

    /**
     * Leaves every string null and sectionId at 0 until the setters or Gson fill them.
     */
    public DynamicKnowledge() {
    }

    /**
     * Must read in the same order writeToParcel writes. If a field is added, removed or moved in
     * only one of the two methods, every later value lands in the wrong field.
     */
    protected DynamicKnowledge(Parcel in) {
        sectionId = in.readInt();
        sectionName = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
        publishVersionId = in.readString();
        publishVersionName = in.readString();
        bookVersionId = in.readString();
        bookVersionName = in.readString();
        firstKnowledgeId = in.readString();
        firstKnowledgeName = in.readString();
        knowledgeId = in.readString();
        knowledgeName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sectionId);
        dest.writeString(sectionName);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(publishVersionId);
        dest.writeString(publishVersionName);
        dest.writeString(bookVersionId);
        dest.writeString(bookVersionName);
        dest.writeString(firstKnowledgeId);
        dest.writeString(firstKnowledgeName);
        dest.writeString(knowledgeId);
        dest.writeString(knowledgeName);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and KnowledgeList passes it to
     * createTypedArrayList to restore its two lists.
     */
    public static final Creator<DynamicKnowledge> CREATOR = new Creator<DynamicKnowledge>() {
        @Override
        public DynamicKnowledge createFromParcel(Parcel in) {
            return new DynamicKnowledge(in);
        }

        @Override
        public DynamicKnowledge[] newArray(int size) {
            return new DynamicKnowledge[size];
        }
    };

    public String getBookVersionId() {
        return bookVersionId;
    }

    public String getBookVersionName() {
        return bookVersionName;
    }

    public String getFirstKnowledgeId() {
        return firstKnowledgeId;
    }

    public String getFirstKnowledgeName() {
        return firstKnowledgeName;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getPublishVersionId() {
        return publishVersionId;
    }

    public String getPublishVersionName() {
        return publishVersionName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Returns true when knowledgeId is null or empty. For example, a record whose JSON has a
     * "name" but no "id" is flagged, while empty section, subject or version fields never count.
     */
    @Override
    public boolean isWrong() {
        return TextUtils.isEmpty(knowledgeId);
    }

    public void setBookVersionId(String bookVersionId) {
        this.bookVersionId = bookVersionId;
    }

    public void setBookVersionName(String bookVersionName) {
        this.bookVersionName = bookVersionName;
    }

    public void setFirstKnowledgeId(String firstKnowledgeId) {
        this.firstKnowledgeId = firstKnowledgeId;
    }

    public void setFirstKnowledgeName(String firstKnowledgeName) {
        this.firstKnowledgeName = firstKnowledgeName;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setPublishVersionId(String publishVersionId) {
        this.publishVersionId = publishVersionId;
    }

    public void setPublishVersionName(String publishVersionName) {
        this.publishVersionName = publishVersionName;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
