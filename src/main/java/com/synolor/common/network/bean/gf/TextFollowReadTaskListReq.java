/*
 * A request whose only field is the textbook sentence-read id, stored and returned unchanged by
 * its single getter and setter.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class TextFollowReadTaskListReq implements IGsonBean {

    private String textbookSentenceReadId; // 课本跟读课ID

    public String getTextbookSentenceReadId() {
        return textbookSentenceReadId;
    }

    public void setTextbookSentenceReadId(String textbookSentenceReadId) {
        this.textbookSentenceReadId = textbookSentenceReadId;
    }
}
