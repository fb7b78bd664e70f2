/*
 * Carries seven String values with plain getters and setters and no checks. Besides IGsonBean it
 * implements Serializable, and since every field is a String, standard Java serialization can
 * write the whole object.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

public class CourseInfoParmas implements IGsonBean, Serializable {

    /**
     * Every field starts null and this class requires none of them, so readers must handle null
     * for any getter.
     */
    private String contractProductId;
    /**
     * Kept as a String like the ids, so comparing course numbers by value means parsing first; as
     * text, "10" sorts before "9".
     */
    private String courseNum;
    private String eventId;
    private String miniClassCourseId;
    private String miniClassId;
    private String miniClassName;
    private String subjectName;

    public String getContractProductId() {
        return contractProductId;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getEventId() {
        return eventId;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public String getMiniClassId() {
        return miniClassId;
    }

    public String getMiniClassName() {
        return miniClassName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setContractProductId(String contractProductId) {
        this.contractProductId = contractProductId;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public void setMiniClassId(String miniClassId) {
        this.miniClassId = miniClassId;
    }

    public void setMiniClassName(String miniClassName) {
        this.miniClassName = miniClassName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
