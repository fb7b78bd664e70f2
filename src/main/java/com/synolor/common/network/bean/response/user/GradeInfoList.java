/*
 * Wraps the "gradeList" array of Grade objects from JSON and moves it through a Parcel using
 * Grade.CREATOR, so Grade must itself be Parcelable. The getter never returns null.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class GradeInfoList implements IGsonBean, Parcelable {

  @SerializedName("gradeList")
  private ArrayList<Grade> gradeList;

  protected GradeInfoList(Parcel in) {
    // If writeToParcel was given a null list, createTypedArrayList returns null, so the field
    // stays null after a parcel round trip until getGradeList is called.
    gradeList = in.createTypedArrayList(Grade.CREATOR);
  }

  public static final Creator<GradeInfoList> CREATOR = new Creator<GradeInfoList>() {
    @Override
    public GradeInfoList createFromParcel(Parcel in) {
      return new GradeInfoList(in);
    }

    @Override
    public GradeInfoList[] newArray(int size) {
      return new GradeInfoList[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }


  /**
   * Creates an empty list on first use and keeps it in the field, so later calls return the same
   * list and anything a caller adds to it stays in this object.
   */
  public ArrayList<Grade> getGradeList() {
    if (gradeList == null) {
      gradeList = new ArrayList<>();
    }
    return gradeList;
  }

  public void setGradeList(ArrayList<Grade> gradeList) {
    this.gradeList = gradeList;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(gradeList);
  }
}
