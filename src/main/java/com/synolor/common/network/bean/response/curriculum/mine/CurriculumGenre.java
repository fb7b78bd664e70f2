/*
 * Holds a course genre as an id and name pair that Gson reads from the keys id and name. Equality
 * needs both ids and both names to be non-empty and equal. isWrong flags a genre whose id is null
 * or empty.
 */
package com.synolor.common.network.bean.response.curriculum.mine;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName CurriculumGenre
 *
 * 课程类型
 */
public class CurriculumGenre implements IGsonBean, CheckInterface {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;

    public CurriculumGenre(String id, String name) {
        mId = id;
        mName = name;
    }

    /**
     * A genre with a null or empty field is unequal to every genre, itself included. Lookups by
     * equals in lists or sets never match such objects.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CurriculumGenre) {
            CurriculumGenre genre = (CurriculumGenre) o;
            return !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(genre.mId) &&
                    !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(genre.mName) &&
                    mId.equals(genre.mId) && mName.equals(genre.mName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        return 31 * result + (mName != null ? mName.hashCode() : 0);
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean isWrong() {
        return TextUtils.isEmpty(mId);
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }
}
