/*
 * Holds the same six subject, textbook-edition and courseware-version strings as
 * SetSubjectVersionParam, but with a primitive boolean hasShow. That flag is false, not null, when
 * a constructor does not set it or the JSON has no "hasShow" key. A parcel holds the six strings
 * in a fixed order followed by one byte for the flag, the same layout SetSubjectVersionParam uses.
 * There are four constructors: empty, from a parcel, from the six strings, and from the six
 * strings plus the flag.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SetSubjectVersionVisibleParam implements IGsonBean, Parcelable {

  @SerializedName("subjectID")
  private String subjectID;
  @SerializedName("subjectName")
  private String subjectName;
  @SerializedName("publishVersionID")
  private String publishVersionID;

  @SerializedName("publishVersionName")
  private String publishVersionName;

  @SerializedName("bookVersionID")
  private String bookVersionID;

  @SerializedName("bookVersionName")
  private String bookVersionName;

  /**
   * Primitive boolean, so it can never be null and defaults to false.
   */
  @SerializedName("hasShow")
  private boolean hasShow;

  /**
   * Leaves every string null and hasShow false until the setters or Gson fill them.
   */
  public SetSubjectVersionVisibleParam() {

  }

  /**
   * Reads the six strings in the order writeToParcel writes them, then the flag byte. Any nonzero
   * byte becomes true.
   */
  protected SetSubjectVersionVisibleParam(Parcel in) {
    subjectID = in.readString();
    subjectName = in.readString();
    publishVersionID = in.readString();
    publishVersionName = in.readString();
    bookVersionID = in.readString();
    bookVersionName = in.readString();
    hasShow = in.readByte() != 0;
  }

  public static final Creator<SetSubjectVersionVisibleParam> CREATOR = new Creator<SetSubjectVersionVisibleParam>() {
    @Override
    public SetSubjectVersionVisibleParam createFromParcel(Parcel in) {
      return new SetSubjectVersionVisibleParam(in);
    }

    @Override
    public SetSubjectVersionVisibleParam[] newArray(int size) {
      return new SetSubjectVersionVisibleParam[size];
    }
  };

  /**
   * Same as the seven-argument constructor except that hasShow keeps its default of false.
   */
  public SetSubjectVersionVisibleParam(String subjectID, String subjectName, String publishVersionID, String publishVersionName,
      String bookVersionID, String bookVersionName) {
    this.subjectID = subjectID;
    this.subjectName = subjectName;
    this.publishVersionID = publishVersionID;
    this.publishVersionName = publishVersionName;
    this.bookVersionID = bookVersionID;
    this.bookVersionName = bookVersionName;
  }

  /**
   * The only constructor that sets hasShow. For example, passing true here makes writeToParcel
   * write the byte 1, which the parcel constructor reads back as true.
   */
  public SetSubjectVersionVisibleParam(String subjectID, String subjectName, String publishVersionID, String publishVersionName,
      String bookVersionID, String bookVersionName, boolean hasShow) {
    this.subjectID = subjectID;
    this.subjectName = subjectName;
    this.publishVersionID = publishVersionID;
    this.publishVersionName = publishVersionName;
    this.bookVersionID = bookVersionID;
    this.bookVersionName = bookVersionName;
    this.hasShow = hasShow;
  }

  @Override
  public int describeContents() {
    return 0;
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
   * Never null, unlike SetSubjectVersionParam.isHasShow.
   */
  public boolean isHasShow() {
    return hasShow;
  }

  public void setBookVersionID(String bookVersionID) {
    this.bookVersionID = bookVersionID;
  }

  public void setBookVersionName(String bookVersionName) {
    this.bookVersionName = bookVersionName;
  }

  public void setHasShow(boolean hasShow) {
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
    // The order must match the parcel constructor: the six strings from subjectID to
    // bookVersionName, then the flag.
    dest.writeString(subjectID);
    dest.writeString(subjectName);
    dest.writeString(publishVersionID);
    dest.writeString(publishVersionName);
    dest.writeString(bookVersionID);
    dest.writeString(bookVersionName);
    // Stores the flag as 1 for true and 0 for false.
    dest.writeByte((byte) (hasShow ? 1 : 0));
  }
}
