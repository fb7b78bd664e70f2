/*
 * Holds the job id returned for a PDF request under the JSON key jobID and makes it Parcelable as
 * a single string. isWrong marks the response wrong when that id is null or empty.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class PDFJobId implements IGsonBean, Parcelable, CheckInterface
{

    @SerializedName("jobID")
    private String jobID;

    protected PDFJobId(final Parcel in)
    {
        jobID = in.readString();
    }

    public static final Creator<PDFJobId> CREATOR = new Creator<PDFJobId>()
    {
        @Override
        public PDFJobId createFromParcel(final Parcel in)
        {
            return new PDFJobId(in);
        }

        @Override
        public PDFJobId[] newArray(final int size)
        {
            return new PDFJobId[size];
        }
    };

    public String getJobID()
    {
        return jobID;
    }

    public void setJobID(final String jobID)
    {
        this.jobID = jobID;
    }

    @Override
    public boolean isWrong()
    {
        // Goes through the getter rather than the field, and TextUtils.isEmpty treats null and ""
        // alike, so either one marks the bean wrong.
        return TextUtils.isEmpty(getJobID());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(jobID);
    }
}
