/*
 * Holds either a revised flag or a knowledge list as a Gson JSON body; there are no getters or
 * setters, so only the constructors set values.
 */
package com.synolor.common.network.bean.request.wrongtitle;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.wrongtitle.timu.WtKnowledgeInfo;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class SetRevisedParams implements IGsonBean {

    @SerializedName("hasRevised")
    private boolean hasRevised;
    @SerializedName("knowledgeList")
    private ArrayList<WtKnowledgeInfo> knowledgeList;

    public SetRevisedParams(boolean hasRevised) {
        this.hasRevised = hasRevised;
    }

    /**
     * hasRevised is left false here.
     */
    public SetRevisedParams(ArrayList<WtKnowledgeInfo> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }
}
