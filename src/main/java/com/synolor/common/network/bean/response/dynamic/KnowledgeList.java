/*
 * Holds knowledge points split across the JSON arrays "sync" and "spec", parsed by Gson and passed
 * as a Parcelable. The list getters replace null with a stored empty list, which lets getSize and
 * getTotalList work even when an array is missing. getTotalList builds a new list with the sync
 * entries first, then the spec entries. isWrong reports the object invalid if either list holds a
 * null entry or an entry whose own isWrong is true; missing lists count as valid.
 */
package com.synolor.common.network.bean.response.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * 知识点列表
 */
public class KnowledgeList implements IGsonBean, Parcelable, CheckInterface {

    @SerializedName("sync")
    private ArrayList<DynamicKnowledge> syncList;


    @SerializedName("spec")
    private ArrayList<DynamicKnowledge> specList;

    /**
     * Reads the sync list and then the spec list, matching the write order, and rebuilds each
     * element through DynamicKnowledge.CREATOR.
     */
    protected KnowledgeList(Parcel in) {
        syncList = in.createTypedArrayList(DynamicKnowledge.CREATOR);
        specList = in.createTypedArrayList(DynamicKnowledge.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(syncList);
        dest.writeTypedList(specList);
    }

    public static final Creator<KnowledgeList> CREATOR = new Creator<KnowledgeList>() {
        @Override
        public KnowledgeList createFromParcel(Parcel in) {
            return new KnowledgeList(in);
        }

        @Override
        public KnowledgeList[] newArray(int size) {
            return new KnowledgeList[size];
        }
    };

    /**
     * For example, 3 sync entries and 2 spec entries give 5. Calling this also stores empty lists
     * in place of null fields.
     */
    public int getSize() {
        return getSyncList().size() + getSpecList().size();
    }

    public ArrayList<DynamicKnowledge> getSpecList() {
        if (specList == null) {
            specList = new ArrayList<>();
        }
        return specList;
    }

    public ArrayList<DynamicKnowledge> getSyncList() {
        if (syncList == null) {
            syncList = new ArrayList<>();
        }
        return syncList;
    }

    /**
     * Adding to or removing from the returned list leaves the stored lists unchanged, but the
     * DynamicKnowledge elements are the same objects.
     */
    public ArrayList<DynamicKnowledge> getTotalList() {
        ArrayList<DynamicKnowledge> totalList = new ArrayList<>();
        for (DynamicKnowledge dynamicKnowledge : getSyncList()) {
            totalList.add(dynamicKnowledge);
        }
        for (DynamicKnowledge dynamicKnowledge : getSpecList()) {
            totalList.add(dynamicKnowledge);
        }
        return totalList;
    }

    @Override
    public boolean isWrong() {
        // Reads the fields directly instead of the getters, so the check never replaces null lists
        // with empty ones.
        if (this.syncList != null) {
            for (DynamicKnowledge related : this.syncList) {
                if (related == null) {
                    return true;
                } else if (related.isWrong()) {
                    return true;
                }
            }
        }
        if (this.specList != null) {
            for (DynamicKnowledge related : this.specList) {
                if (related == null) {
                    return true;
                } else if (related.isWrong()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setSpecList(ArrayList<DynamicKnowledge> specList) {
        this.specList = specList;
    }

    public void setSyncList(ArrayList<DynamicKnowledge> syncList) {
        this.syncList = syncList;
    }
}
