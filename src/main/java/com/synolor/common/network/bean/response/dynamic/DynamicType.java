/*
 * Holds a dynamic item's type as an id/name pair that Gson parses and Android passes as a
 * Parcelable, along with the string codes for known types. isMsgType and isMissionType sort a code
 * into the message group or the mission group by exact match against these constants in a switch.
 * No code appears in both groups, and a code found in neither returns false from both. isWrong
 * marks a type invalid when its id is null or empty.
 */
package com.synolor.common.network.bean.response.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 动态信息类型
 */
public class DynamicType implements IGsonBean, CheckInterface, Parcelable {

    /**
     * The Msg_ constants, plus NoticeBCZL, are exactly the codes isMsgType accepts; the banner
     * line closes that group.
     */
    public static final String Msg_NoticeJDBG = "NoticeJDBG";
    public static final String Msg_NoticeSSJDBG = "NoticeSSJDBG";
    public static final String Msg_NoticeJDXXBG = "NoticeJDXXBG";
    public static final String Msg_NoticeSSKHZYBG = "NoticeSSKHZYBG";
    public static final String Msg_NoticeKHLXPG = "NoticeKHLXPG";
    public static final String Msg_NoticeNewKHZYBG = "NoticeNewKHZYBG";

    public static final String Msg_NoticeSSKQBG = "NoticeSSKQBG";

    public static final String Msg_NoticeTKKHLXPG = "NoticeTKKHLXPG";

    public static final String Msg_Notice_SS_KHZY_PG = "Notice_SS_KHZY_PG";

    public static final String Msg_Notice_SS_KQYX_PG = "Notice_SS_KQYX_PG";

    public static final String Msg_Notice_SS_YY_KHZY_PG = "Notice_SS_YY_KHZY_PG";

    public static final String Msg_NoticeFDFA = "NoticeFDFA";

    /**
     * Lacks the Msg_ prefix but still belongs to the message group checked in isMsgType.
     */
    public static final String NoticeBCZL = "NoticeBCZL";

    public static final String Msg_NoticeBJBG = "NoticeBJBG";

    public static final String Msg_NoticeCZBG = "NoticeCZBG";

    public static final String Msg_NoticeCMCPG = "NoticeCMCPG";

    public static final String Msg_NoticeRMCPG = "NoticeRMCPG";
    public static final String Msg_NoticeCSFX = "NoticeCSFX";

    public static final String Msg_NoticeSPHF = "NoticeSPHF";

    public static final String Msg_NoticeKTFK = "NoticeKTFK";

    public static final String Msg_NoticeKTBG = "NoticeKTBG";
    /********************************************* 以上已收录MsgType***************************************************************/

    public static final String Mission_NoticeKQYX = "NoticeKQYX";


    /**
     * The Mission_ constants, from Mission_NoticeKQYX to Mission_NoticeSSZRPD, are exactly the
     * codes isMissionType accepts.
     */
    public static final String Mission_NoticeNewKQYX = "NoticeNewKQYX";

    public static final String Mission_Notice_SS_KQYX = "Notice_SS_KQYX";

    public static final String Mission_Notice_SS_YY_KQYX = "Notice_SS_YY_KQYX";

    public static final String Mission_NoticeKHZY = "NoticeKHZY";

    public static final String Mission_NoticeNewKHZY = "NoticeNewKHZY";

    public static final String Mission_Notice_SS_KHZY = "Notice_SS_KHZY";

    public static final String Mission_Notice_SS_YY_KHZY = "Notice_SS_YY_KHZY";

    public static final String Mission_NoticeKTFX = "NoticeKTFX";

    public static final String Mission_NoticeKHLX = "NoticeKHLX";

    public static final String Mission_NoticeTKKHLX = "NoticeTKKHLX";

    public static final String Mission_NoticeTSKS = "NoticeTSKS";

    public static final String Mission_NoticeSSDCCG = "NoticeSSDCCG";

    public static final String Mission_NoticeDCDZZ = "NoticeDCDZZ";

    public static final String Mission_NoticeTLJJC = "NoticeTLJJC";

    public static final String Mission_NoticeIBXLC = "NoticeIBXLC";

    /**
     * A type code matches on this string value, "NoticeOOOCTFX", not on the constant's name.
     */
    public static final String Mission_NoticeCTFX = "NoticeOOOCTFX";

    public static final String Mission_NoticeSSZRPD = "NoticeSSZRPD";

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Reads id and then name, the same order writeToParcel writes them.
     */
    protected DynamicType(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<DynamicType> CREATOR = new Creator<DynamicType>() {
        @Override
        public DynamicType createFromParcel(Parcel in) {
            return new DynamicType(in);
        }

        @Override
        public DynamicType[] newArray(int size) {
            return new DynamicType[size];
        }
    };

    /**
     * Matching is exact and case-sensitive. For example, "NoticeKHZY" returns true here, while
     * "NoticeKHZYBG" returns false here but true in isMsgType. A switch on a String dereferences
     * it, so a null type throws NullPointerException.
     */
    public static boolean isMissionType(String type) {
        switch (type) {
            case Mission_NoticeKQYX:
            case Mission_NoticeNewKQYX:
            case Mission_Notice_SS_KQYX:
            case Mission_NoticeKHZY:
            case Mission_NoticeNewKHZY:
            case Mission_Notice_SS_KHZY:
            case Mission_Notice_SS_YY_KHZY:
            case Mission_Notice_SS_YY_KQYX:
            case Mission_NoticeKTFX:
            case Mission_NoticeKHLX:
            case Mission_NoticeTKKHLX:
            case Mission_NoticeTSKS:
            case Mission_NoticeSSDCCG:
            case Mission_NoticeDCDZZ:
            case Mission_NoticeTLJJC:
            case Mission_NoticeIBXLC:
            case Mission_NoticeCTFX:
            case Mission_NoticeSSZRPD:
                return true;
        }
        return false;
    }

    /**
     * For example, "NoticeKQYX" returns false here because it belongs only to the mission group,
     * and an unknown code such as "" also returns false.
     */
    public static boolean isMsgType(String type) {
        switch (type) {
            case NoticeBCZL:
            case Msg_NoticeCZBG:
            case Msg_NoticeCMCPG:
            case Msg_NoticeBJBG:
            case Msg_NoticeSSKQBG:
            case Msg_NoticeJDBG:
            case Msg_NoticeSSJDBG:
            case Msg_NoticeSPHF:
            case Msg_NoticeKTFK:
            case Msg_NoticeJDXXBG:
            case Msg_NoticeNewKHZYBG:
            case Msg_NoticeKHLXPG:
            case Msg_NoticeFDFA:
            case Msg_NoticeKTBG:
            case Msg_NoticeCSFX:
            case Msg_NoticeTKKHLXPG:
            case Msg_NoticeSSKHZYBG:
            case Msg_Notice_SS_KHZY_PG:
            case Msg_NoticeRMCPG:
            case Msg_Notice_SS_KQYX_PG:
            case Msg_Notice_SS_YY_KHZY_PG:
                return true;
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isWrong() {
        // Returns true only for a null or empty id; the name is not checked.
        return TextUtils.isEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
