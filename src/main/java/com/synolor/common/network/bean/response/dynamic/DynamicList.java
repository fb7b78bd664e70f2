/*
 * Wraps the "messageList" array of Dynamic entries from a response and reports the whole list
 * wrong as soon as one entry reports itself wrong.
 */
package com.synolor.common.network.bean.response.dynamic;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * 消息动态列表
 */
public class DynamicList implements IGsonBean, CheckInterface {

    @SerializedName("messageList")
    private ArrayList<Dynamic> messageList;

    /**
     * Replaces a null list with an empty one kept in the field, so callers never get null and
     * items they add stay in this object.
     */
    public ArrayList<Dynamic> getMessageList() {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        return messageList;
    }

    @Override
    public boolean isWrong() {
        // A missing "messageList" counts as valid. Otherwise the first entry whose isWrong is true
        // ends the scan with true.
        if (messageList != null) {
            for (Dynamic dynamic : messageList) {
                if (dynamic.isWrong()) {
                    return true;
                }
            }
        }
        return false;
    }
}
