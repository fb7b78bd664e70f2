/*
 * Describes one subject's chosen textbook edition and courseware version as id and name strings,
 * together with a boxed Boolean hasShow flag. It is also the element type of the list in
 * SetSubjectVersionsParam. The public constructors set either the six strings or only hasShow, and
 * leave everything else null. A parcel holds the six strings followed by one byte for hasShow, so
 * a null hasShow is written as false.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SetSubjectVersionParam implements IGsonBean, Parcelable {
  public static final String TAG = "SetSubjectVersionParam";

  // 科目id
  @SerializedName("subjectID")
  private String subjectID;
  // 科目名称
  @SerializedName("subjectName")
  private String subjectName;
  // 教材版本id
  @SerializedName("publishVersionID")
  private String publishVersionID;

  // 教材版本名称
  @SerializedName("publishVersionName")
  private String publishVersionName;

  // 课件版本id
  @SerializedName("bookVersionID")
  private String bookVersionID;

  // 课件版本名称
  @SerializedName("bookVersionName")
  private String bookVersionName;

  /**
   * Boxed Boolean, so it is null when the JSON has no "hasShow" key or when the six-argument
   * constructor was used. Unboxing it to a boolean then throws NullPointerException.
   */
  @SerializedName("hasShow")
  private Boolean hasShow;

  protected SetSubjectVersionParam(Parcel in) {
    subjectID = in.readString();
    subjectName = in.readString();
    publishVersionID = in.readString();
    publishVersionName = in.readString();
    bookVersionID = in.readString();
    bookVersionName = in.readString();
    // Reads the byte that writeToParcel wrote. A hasShow that was null before parceling comes back
    // as false, so a round trip does not keep null and false apart.
    hasShow = in.readByte() != 0;
  }

  public static final Creator<SetSubjectVersionParam> CREATOR = new Creator<SetSubjectVersionParam>() {
    @Override
    public SetSubjectVersionParam createFromParcel(Parcel in) {
      return new SetSubjectVersionParam(in);
    }

    @Override
    public SetSubjectVersionParam[] newArray(int size) {
      return new SetSubjectVersionParam[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * All fields start null, including hasShow, until setters or Gson fill them.
   */
  public SetSubjectVersionParam(){

  }

  /**
   * Sets only the six strings; hasShow stays null.
   */
  public SetSubjectVersionParam(String subjectID, String subjectName, String publishVersionID, String publishVersionName,
      String bookVersionID, String bookVersionName) {
    this.subjectID = subjectID;
    this.subjectName = subjectName;
    this.publishVersionID = publishVersionID;
    this.publishVersionName = publishVersionName;
    this.bookVersionID = bookVersionID;
    this.bookVersionName = bookVersionName;
  }

  /**
   * Sets only the flag; all six strings stay null, and each is parceled as a null string.
   */
  public SetSubjectVersionParam(Boolean hasShow) {
    this.hasShow = hasShow;
  }

  public String getBookVersionID() {
    return bookVersionID;
  }

  public String getBookVersionName() {
    return bookVersionName;
  }

  public String getPublishVersionID() {
    return publishVersionID;
  }

  public String getPublishVersionName() {
    return publishVersionName;
  }

  public String getSubjectID() {
    return subjectID;
  }

  public String getSubjectName() {
    return subjectName;
  }

  /**
   * May return null; compare with Boolean.TRUE.equals instead of unboxing.
   */
  public Boolean isHasShow() {
    return hasShow;
  }

  public void setBookVersionID(String bookVersionID) {
    this.bookVersionID = bookVersionID;
  }

  public void setBookVersionName(String bookVersionName) {
    this.bookVersionName = bookVersionName;
  }

  public void setHasShow(Boolean hasShow) {
    this.hasShow = hasShow;
  }

  public void setPublishVersionID(String publishVersionID) {
    this.publishVersionID = publishVersionID;
  }

  public void setPublishVersionName(String publishVersionName) {
    this.publishVersionName = publishVersionName;
  }

  public void setSubjectID(String subjectID) {
    this.subjectID = subjectID;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The six strings must be written in this order, subjectID first and bookVersionName last,
    // because the parcel constructor reads them in the same order.
    dest.writeString(subjectID);
    dest.writeString(subjectName);
    dest.writeString(publishVersionID);
    dest.writeString(publishVersionName);
    dest.writeString(bookVersionID);
    dest.writeString(bookVersionName);
    // hasShow stays null when built with the six-argument constructor
    dest.writeByte((byte) (Boolean.TRUE.equals(hasShow) ? 1 : 0));
  }
}
