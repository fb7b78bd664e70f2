/*
 * Holds a course's material query: three string ids and two lists of event-type strings. Each is
 * read and written through a plain getter and setter with no checks or defaults.
 */
package com.synolor.common.network.bean.request.gf;

import com.synolor.framework.network.bean.IGsonBean;
import java.util.List;

/**
 * Body of getOfflineCourseMaterialsList: the course's materials, filtered by resource event types.
 */
public class OfflineCourseMaterialsReq implements IGsonBean {

    /**
     * Every field starts null until its setter runs.
     */
    private String appToken;
    private String contractProductId;
    private String miniClassCourseId;
    /**
     * The two lists are kept as the same references the setters receive, with no copy, so changing
     * a list after setting it changes what this object holds.
     */
    private List<String> textbookContentResourceEventTypeList;
    private List<String> miniClassCourseResourceEventTypeList;

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getContractProductId() {
        return contractProductId;
    }

    public void setContractProductId(String contractProductId) {
        this.contractProductId = contractProductId;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    /**
     * A null list and an empty list stay distinct here, because neither is replaced by the other.
     */
    public List<String> getTextbookContentResourceEventTypeList() {
        return textbookContentResourceEventTypeList;
    }

    public void setTextbookContentResourceEventTypeList(List<String> textbookContentResourceEventTypeList) {
        this.textbookContentResourceEventTypeList = textbookContentResourceEventTypeList;
    }

    public List<String> getMiniClassCourseResourceEventTypeList() {
        return miniClassCourseResourceEventTypeList;
    }

    public void setMiniClassCourseResourceEventTypeList(List<String> miniClassCourseResourceEventTypeList) {
        this.miniClassCourseResourceEventTypeList = miniClassCourseResourceEventTypeList;
    }
}
