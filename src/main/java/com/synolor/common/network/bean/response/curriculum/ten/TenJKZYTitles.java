/*
 * Holds a list of TenTitleInfo entries from the JSON key "result", together with totalCount from
 * "totalCount", and moves both through a Parcel with the list written before the count.
 * getTenTitleList ensures callers never receive a null list.
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * 家课作业标题列表
 */
public class TenJKZYTitles implements IGsonBean, Parcelable {

    @SerializedName("result") private ArrayList<TenTitleInfo> mTenTitleList;
    /**
     * totalCount is a separate JSON value; nothing in this class ties it to the number of entries
     * held in the list.
     */
    @SerializedName("totalCount") private int totalCount;

    /**
     * Reads the list first and the count second, mirroring writeToParcel. A null list written
     * there comes back null here until getTenTitleList replaces it.
     */
    protected TenJKZYTitles(Parcel in) {
        mTenTitleList = in.createTypedArrayList(TenTitleInfo.CREATOR);
        totalCount = in.readInt();
    }

    /**
     * Never returns null: a missing list is replaced by an empty one stored in the field, so
     * changes to the returned list are kept on this bean.
     */
    public ArrayList<TenTitleInfo> getTenTitleList() {
        if (mTenTitleList == null)
            mTenTitleList = new ArrayList<>();
        return mTenTitleList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTenTitleList(ArrayList<TenTitleInfo> mTenTitleList) {
        this.mTenTitleList = mTenTitleList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Two int codes, 1 and 2, exposed as public constants. Neither is 0, so an int field left at
     * its default cannot match either one.
     */
    public static final int ZDGG = 1;
    public static final int RDLX = 2;

    public static final Creator<TenJKZYTitles> CREATOR = new Creator<TenJKZYTitles>() {
        @Override
        public TenJKZYTitles createFromParcel(Parcel in) {
            return new TenJKZYTitles(in);
        }

        @Override
        public TenJKZYTitles[] newArray(int size) {
            return new TenJKZYTitles[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mTenTitleList);
        dest.writeInt(totalCount);
    }
}
