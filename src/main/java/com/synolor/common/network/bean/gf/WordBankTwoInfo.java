/*
 * Pairs two WordBankInfo objects as oneBean and twoBean; each is set independently and may be
 * null. Because the class is Serializable, Java serialization of it also needs WordBankInfo to be
 * Serializable.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

public class WordBankTwoInfo implements IGsonBean, Serializable {

    private WordBankInfo oneBean;
    private WordBankInfo twoBean;

    public WordBankInfo getOneBean() {
        return oneBean;
    }

    public WordBankInfo getTwoBean() {
        return twoBean;
    }

    public void setOneBean(WordBankInfo oneBean) {
        this.oneBean = oneBean;
    }

    public void setTwoBean(WordBankInfo twoBean) {
        this.twoBean = twoBean;
    }
}
