/*
 * Request body for fetching PDF data by teaching plan id, sent as the integer teachPlanId; the
 * value is fixed at construction.
 */
package com.synolor.common.network.bean.request.curriculum.oo;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @des OO PDF 数据获取接口
 */
public class OOPdfUrlParams implements IGsonBean {

    @SerializedName("teachPlanId")
    private int mTeachPlanId;

    public OOPdfUrlParams(int teachPlanId) {
        mTeachPlanId = teachPlanId;
    }

}
