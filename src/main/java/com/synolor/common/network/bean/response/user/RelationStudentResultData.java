/*
 * Splits a response into "successList" and "failList", each holding RelationStudentResult entries
 * of an id and a name, and carries both lists through a Parcel. writeToParcel writes the success
 * list before the fail list, and the parcel constructor reads them back in that same order using
 * the nested class's CREATOR. The nested class has no SerializedName annotations, so Gson matches
 * its JSON keys to the field names id and name. Neither list getter replaces null.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class RelationStudentResultData implements IGsonBean, Parcelable {
  @SerializedName("successList")
  private ArrayList<RelationStudentResult> successList;
  @SerializedName("failList")
  private ArrayList<RelationStudentResult> failList;

  /**
   * The read order must match writeToParcel. Reading failList first would put the two lists into
   * the wrong fields.
   */
  protected RelationStudentResultData(Parcel in) {
    successList = in.createTypedArrayList(RelationStudentResult.CREATOR);
    failList = in.createTypedArrayList(RelationStudentResult.CREATOR);
  }

  public static final Creator<RelationStudentResultData> CREATOR = new Creator<RelationStudentResultData>() {
    @Override
    public RelationStudentResultData createFromParcel(Parcel in) {
      return new RelationStudentResultData(in);
    }

    @Override
    public RelationStudentResultData[] newArray(int size) {
      return new RelationStudentResultData[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns null when the JSON had no "failList" key, because no empty list is created here.
   */
  public ArrayList<RelationStudentResult> getFailList() {
    return failList;
  }

  /**
   * Returns null when the JSON had no "successList" key.
   */
  public ArrayList<RelationStudentResult> getSuccessList() {
    return successList;
  }

  public void setFailList(ArrayList<RelationStudentResult> failList) {
    this.failList = failList;
  }

  public void setSuccessList(ArrayList<RelationStudentResult> successList) {
    this.successList = successList;
  }

  /**
   * Writes successList before failList, the order the parcel constructor expects.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(successList);
    dest.writeTypedList(failList);
  }

  /**
   * One entry in either list: an id and a name, parceled as two strings. It has a public
   * no-argument constructor, so entries can also be built by hand and filled through the setters.
   */
  public static class RelationStudentResult implements Parcelable {
    private String id;
    private String name;

    /**
     * Reads id before name, mirroring writeToParcel below. Either string may come back null if it
     * was null when written.
     */
    protected RelationStudentResult(Parcel in) {
      id = in.readString();
      name = in.readString();
    }

    public RelationStudentResult() {
    }

    public static final Creator<RelationStudentResult> CREATOR = new Creator<RelationStudentResult>() {
      @Override
      public RelationStudentResult createFromParcel(Parcel in) {
        return new RelationStudentResult(in);
      }

      @Override
      public RelationStudentResult[] newArray(int size) {
        return new RelationStudentResult[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setName(String name) {
      this.name = name;
    }

    /**
     * Writes id then name, the same order the parcel constructor reads them in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(id);
      dest.writeString(name);
    }
  }
}
