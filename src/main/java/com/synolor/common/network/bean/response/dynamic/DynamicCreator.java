/*
 * Holds the id and name of a feed message's sender, filled by Gson and parcelled as two strings,
 * id first, in both directions. The id is used only to build the avatar address, while the name
 * has its own getter.
 */
package com.synolor.common.network.bean.response.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.api.service.XiaoHttpService;
import com.synolor.common.util.TimeUtil;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * The teacher who sent a feed message.
 */
public class DynamicCreator implements IGsonBean, Parcelable {

    public static final Creator<DynamicCreator> CREATOR = new Creator<DynamicCreator>() {
        @Override
        public DynamicCreator createFromParcel(Parcel in) {
            return new DynamicCreator(in);
        }

        @Override
        public DynamicCreator[] newArray(int size) {
            return new DynamicCreator[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    protected DynamicCreator(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    /**
     * The teacher's avatar, served by the Xiao service under the teacher's id.
     */
    public String getPortraitUrl() {
        // The path is TEACHER_URL_AVATAR formatted with the id and TimeUtil.getAvatarTimeStamp(),
        // appended to the Xiao root URL, so two calls return different addresses whenever that
        // timestamp differs.
        return RootUrls.getXiaoRootUrl()
                + String.format(XiaoHttpService.TEACHER_URL_AVATAR, id, TimeUtil.getAvatarTimeStamp());
    }
}
