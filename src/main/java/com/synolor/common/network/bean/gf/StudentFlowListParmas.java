/*
 * Holds paging and filter parameters for a student flow list: the page number in current, the page
 * size, a flow date as a String and the student id. Both ints start at 0 when unset, and nothing
 * here checks that current or pageSize is positive or that flowTime has any format.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class StudentFlowListParmas implements IGsonBean {
    /**
     * 当前页
     */
    private int current;
    /**
     * 流水日期
     */
    private String flowTime;
    /**
     * 条数
     */
    private int pageSize;
    /**
     * 学生Id
     */
    private String studentId;

    public StudentFlowListParmas() {
    }

    public int getCurrent() {
        return current;
    }

    public String getFlowTime() {
        return flowTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setFlowTime(String flowTime) {
        this.flowTime = flowTime;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
