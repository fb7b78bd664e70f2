/*
 * Holds one phone entry from a user search response, filled by Gson from the keys loginFlag and
 * phone, and carried between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the two fields in the same order: a byte for the flag, then the string.
 */
package com.synolor.common.network.bean.response.user.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SearchPhoneBean implements IGsonBean, Parcelable
{
    @SerializedName("loginFlag")
    private boolean loginFlag;
    @SerializedName("phone")
    private String  phone;

    protected SearchPhoneBean(final Parcel in)
    {
        // The flag travels as a byte, and any nonzero byte reads back as true, so a written 1
        // becomes true and a written 0 becomes false.
        loginFlag = in.readByte() != 0;
        phone = in.readString();
    }

    public boolean isLoginFlag()
    {
        return loginFlag;
    }

    public void setLoginFlag(final boolean loginFlag)
    {
        this.loginFlag = loginFlag;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(final String phone)
    {
        this.phone = phone;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeByte((byte) (loginFlag ? 1 : 0));
        dest.writeString(phone);
    }

    public static final Creator<SearchPhoneBean> CREATOR = new Creator<SearchPhoneBean>()
    {
        @Override
        public SearchPhoneBean createFromParcel(final Parcel in)
        {
            return new SearchPhoneBean(in);
        }

        @Override
        public SearchPhoneBean[] newArray(final int size)
        {
            return new SearchPhoneBean[size];
        }
    };
}
