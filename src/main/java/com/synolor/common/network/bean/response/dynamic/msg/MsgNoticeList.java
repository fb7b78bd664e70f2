/*
 * Holds the list read from the JSON key messageToastList as Dynamic items.
 */
package com.synolor.common.network.bean.response.dynamic.msg;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.dynamic.Dynamic;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class MsgNoticeList implements IGsonBean {

    @SerializedName("messageToastList")
    private ArrayList<Dynamic> mMessageToastList;

    /**
     * If the key was missing or null, this creates and stores an empty list. Callers never get
     * null, and any changes they make land in the stored list.
     */
    public ArrayList<Dynamic> getMessageToastList() {
        if(mMessageToastList ==null){
            mMessageToastList = new ArrayList<>();
        }
        return mMessageToastList;
    }
}
