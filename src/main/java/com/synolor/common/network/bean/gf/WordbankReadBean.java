/*
 * Holds a student id, a date string and a read flag. The flag is exposed through isRead() and
 * setRead(), and the other two through plain getters and setters.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class WordbankReadBean implements IGsonBean {

    private String studentId;
    private String date;
    /**
     * Starts as false explicitly, which is the same value Java gives any boolean field by default.
     */
    private boolean isRead = false;

    public String getDate() {
        return date;
    }

    public String getStudentId() {
        return studentId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
