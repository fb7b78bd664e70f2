/*
 * Wraps a list of SetSubjectVersionParam entries under the JSON key "versionList" and parcels it
 * as a typed list using SetSubjectVersionParam.CREATOR. Unlike GradeInfoList, the getter does not
 * replace a null list.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class SetSubjectVersionsParam implements IGsonBean, Parcelable {

  public SetSubjectVersionsParam() {

  }

  @SerializedName("versionList")
  private ArrayList<SetSubjectVersionParam> mParams;

  protected SetSubjectVersionsParam(Parcel in) {
    // Each element is rebuilt through the SetSubjectVersionParam parcel constructor, so any null
    // hasShow becomes false. If a null list was written, the field stays null.
    mParams = in.createTypedArrayList(SetSubjectVersionParam.CREATOR);
  }

  public static final Creator<SetSubjectVersionsParam> CREATOR = new Creator<SetSubjectVersionsParam>() {
    @Override
    public SetSubjectVersionsParam createFromParcel(Parcel in) {
      return new SetSubjectVersionsParam(in);
    }

    @Override
    public SetSubjectVersionsParam[] newArray(int size) {
      return new SetSubjectVersionsParam[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the stored list itself, or null if none was set, so any change a caller makes to it
   * changes this object.
   */
  public ArrayList<SetSubjectVersionParam> getParams() {
    return mParams;
  }

  public void setParams(ArrayList<SetSubjectVersionParam> mParams) {
    this.mParams = mParams;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(mParams);
  }
}
