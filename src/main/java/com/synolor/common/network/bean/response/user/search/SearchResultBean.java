/*
 * Wraps a user search result, a string array under encryptList and a list of SearchPhoneBean
 * entries under phoneList, as Gson fills them, and makes the whole result Parcelable. Each phone
 * entry is parceled through SearchPhoneBean.CREATOR, so the two classes' parcel layouts must stay
 * in step.
 */
package com.synolor.common.network.bean.response.user.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class SearchResultBean implements IGsonBean, Parcelable
{
    @SerializedName("encryptList")
    private String[]   encryptList;
    @SerializedName("phoneList")
    private ArrayList<SearchPhoneBean> phoneList;

    protected SearchResultBean(final Parcel in)
    {
        encryptList = in.createStringArray();
        phoneList = in.createTypedArrayList(SearchPhoneBean.CREATOR);
    }

    public String[] getEncryptList()
    {
        // Replaces a missing array with an empty one and stores it, so callers can loop over the
        // result without a null check; later calls return that same array.
        if(encryptList == null)
        {
            encryptList = new String[0];
        }
        return encryptList;
    }

    public void setEncryptList(final String[] encryptList)
    {
        this.encryptList = encryptList;
    }

    public ArrayList<SearchPhoneBean> getPhoneList()
    {
        // Same lazy default for the phone list; the empty list is stored, so items a caller adds
        // to it stay in this bean.
        if(phoneList == null)
        {
            phoneList = new ArrayList<>();
        }
        return phoneList;
    }

    public void setPhoneList(final ArrayList<SearchPhoneBean> phoneList)
    {
        this.phoneList = phoneList;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeStringArray(encryptList);
        dest.writeTypedList(phoneList);
    }

    public static final Creator<SearchResultBean> CREATOR = new Creator<SearchResultBean>()
    {
        @Override
        public SearchResultBean createFromParcel(final Parcel in)
        {
            return new SearchResultBean(in);
        }

        @Override
        public SearchResultBean[] newArray(final int size)
        {
            return new SearchResultBean[size];
        }
    };
}
