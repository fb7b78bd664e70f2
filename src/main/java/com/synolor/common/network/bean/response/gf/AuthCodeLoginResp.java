/*
 * Holds the result of logging in with an authorisation code: the contact, student id and token as
 * plain fields, plus student and config objects marked transient. Getters and setters simply store
 * and return references; no field is checked or derived.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.framework.network.bean.IGsonBean;

public class AuthCodeLoginResp implements IGsonBean {

    /**
     * contact:联系方式
     * student:学生信息
     * studentConfig:学生独立开关
     * studentId:学生ID
     * token:token
     */
    private String contact;
    /**
     * Marked transient, so any serializer that honours the keyword skips it in both directions. It
     * holds a value only after setStudent is called.
     */
    private transient Student student;
    /**
     * Also transient, so it stays null until setStudentConfig assigns it.
     */
    private transient StudentConfig studentConfig;
    private String studentId;
    /**
     * Stored as plain text with no expiry or format check in this class.
     */
    private String token;

    public String getContact() {
        return contact;
    }

    public Student getStudent() {
        return student;
    }

    public StudentConfig getStudentConfig() {
        return studentConfig;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getToken() {
        return token;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public void setStudentConfig(StudentConfig studentConfig) {
        this.studentConfig = studentConfig;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
