/*
 * Holds a two-field response, an int point and a boolean result, which Gson fills from the "point"
 * and "result" JSON keys and which can be passed between Android components as a Parcelable. The
 * parcel constructor must read the fields in the same order that writeToParcel writes them: the
 * int first, then one byte for the boolean.
 */
package com.synolor.common.network.bean.response.twoteacher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TwoTeacherKQYXReceiveAwardResult implements IGsonBean, Parcelable {

    @SerializedName("point")
    private int point;

    @SerializedName("result")
    private boolean result;

    /**
     * Reads point before result to match writeToParcel. Changing the order on only one side would
     * misread the parcel. Any nonzero byte becomes true.
     */
    protected TwoTeacherKQYXReceiveAwardResult(Parcel in) {
        point = in.readInt();
        result = in.readByte() != 0;
    }

    public static final Creator<TwoTeacherKQYXReceiveAwardResult> CREATOR = new Creator<TwoTeacherKQYXReceiveAwardResult>() {
        @Override
        public TwoTeacherKQYXReceiveAwardResult createFromParcel(Parcel in) {
            return new TwoTeacherKQYXReceiveAwardResult(in);
        }

        @Override
        public TwoTeacherKQYXReceiveAwardResult[] newArray(int size) {
            return new TwoTeacherKQYXReceiveAwardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(point);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // it back with a != 0 test.
        dest.writeByte((byte) (result ? 1 : 0));
    }

    public int getPoint() {
        return point;
    }

    public boolean isResult() {
        return result;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
