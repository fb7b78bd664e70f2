/*
 * Request body that asks for the extra materials of one lesson resource. It holds two String ids
 * with plain setters and getters; it does not check that either is set.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * 课时资源下，拓展资料列表请求体
 */
public class ExtraMaterialListReq implements IGsonBean{

    /*
       {
        "miniClassCourseId": "课时id",
        "textbookContentResourceId": "课时资源关联Id"
       }
     */
    /**
     * miniClassCourseId : 小班课课时id
     * textbookContentResourceId : 课时资源关联id
     */
    private String miniClassCourseId;
    /**
     * Its name matches the textbookContentResourceId field of the material detail reply, so the
     * same id can be passed through when requesting that material's extra items.
     */
    private String textbookContentResourceId;

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public String getTextbookContentResourceId() {
        return textbookContentResourceId;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public void setTextbookContentResourceId(String textbookContentResourceId) {
        this.textbookContentResourceId = textbookContentResourceId;
    }
}
