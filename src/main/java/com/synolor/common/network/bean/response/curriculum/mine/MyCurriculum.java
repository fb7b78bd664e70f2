/*
 * Describes one enrolled class from the server. It holds ids for the user-class relation, class,
 * grade, subject and contract, display names, teacher names, start and end times as strings,
 * finished and total course counts, a class type annotated with Constants.ClassType, and a nested
 * NextCourseBO. Gson fills the fields by their keys. isClose is the only method that interprets a
 * value: status 1 is a finished class, anything else is ongoing.
 */
package com.synolor.common.network.bean.response.curriculum.mine;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.constant.Constants;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName MyCurriculum
 * <p>
 * 课程
 */
public class MyCurriculum implements IGsonBean {

    /**
     * 用户班级关系id
     */
    @SerializedName("classTwoId")
    private String classTwoId;

    /**
     * 班级id
     */
    @SerializedName("classId")
    private String classId;

    /**
     * 1对多类型：1：1对多，2：1以下
     */
    @SerializedName("oneOnN")
    private int oneOnN;

    /**
     * 年级id
     */
    @SerializedName("gradeId")
    private String gradeId;

    /**
     * 科目id
     */
    @SerializedName("subjectId")
    private String subjectId;
    /**
     * 科目名
     */
    @SerializedName("subjectName")
    private String subjectName;


    /**
     * 年级名
     */
    @SerializedName("gradeName")
    private String gradeName;

    /**
     * 1：已结课，0：正在上课
     */
    @SerializedName("status")
    private int status;

    /**
     * 本班课程合同Id
     */
    @SerializedName("contractProductId")
    private String contractProductId;

    /**
     * 结课时间
     */
    @SerializedName("classEndTime")
    private String classEndTime;


    /**
     * 开课时间
     */
    @SerializedName("classStartTime")
    private String classStartTime;


    /**
     * 班级名
     */

    @SerializedName("className")
    private String className;


    /**
     * 完成课程数量
     */
    @SerializedName("finishCourseNum")
    private int finishCourseNum;


    /**
     * 全部课程数量
     */
    @SerializedName("totalCourseNum")
    private int totalCourseNum;

    /**
     * 主讲老师
     */
    @SerializedName("mainTeacherName")
    private String mainTeacherName;

    /**
     * 班主任
     */
    @SerializedName("teacherName")
    private String teacherName;

    /**
     * @see Constants.ClassType
     */
    @SerializedName("classType")
    @Constants.ClassType
    private int classType;

    /**
     * A free string from the server. Nothing here keeps it in step with classType.
     */
    @SerializedName("classTypeName")
    private String classTypeName;

    /**
     * Null when the response has no nextCourse object. Otherwise Gson parses it as a nested
     * NextCourseBO.
     */
    @SerializedName("nextCourse")
    private NextCourseBO nextCourse;


    /**
     * Start and end times are the raw JSON strings. No parsing or time-zone handling happens in
     * this class.
     */
    public String getClassEndTime() {
        return classEndTime;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public String getClassTwoId() {
        return classTwoId;
    }

    /**
     * The annotation does not affect Gson, which stores whatever int the server sends into
     * classType.
     */
    public @Constants.ClassType
    int getClassType() {
        return classType;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public String getContractProductId() {
        return contractProductId;
    }

    /**
     * The finished and total counts are independent ints. Nothing keeps finishCourseNum at or
     * below totalCourseNum, and both read 0 when missing.
     */
    public int getFinishCourseNum() {
        return finishCourseNum;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getMainTeacherName() {
        return mainTeacherName;
    }

    public NextCourseBO getNextCourse() {
        return nextCourse;
    }

    /**
     * Returned as sent. The field note names values 1 and 2, but nothing here rejects other
     * values.
     */
    public int getOneOnN() {
        return oneOnN;
    }

    public int getStatus() {
        return status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTotalCourseNum() {
        return totalCourseNum;
    }

    /**
     * Compares status with 1 directly: 1 returns true, while 0 or any other value, such as 2,
     * returns false.
     */
    public boolean isClose() {
        return status == 1;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    public void setClassTwoId(String classTwoId) {
        this.classTwoId = classTwoId;
    }

    /**
     * Stores the int as given. The setter does no range check of its own.
     */
    public void setClassType(@Constants.ClassType int classType) {
        this.classType = classType;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public void setContractProductId(String contractProductId) {
        this.contractProductId = contractProductId;
    }

    public void setFinishCourseNum(int finishCourseNum) {
        this.finishCourseNum = finishCourseNum;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setMainTeacherName(String mainTeacherName) {
        this.mainTeacherName = mainTeacherName;
    }

    /**
     * Replaces the nested object by reference. Passing null clears it.
     */
    public void setNextCourse(NextCourseBO nextCourse) {
        this.nextCourse = nextCourse;
    }

    public void setOneOnN(int oneOnN) {
        this.oneOnN = oneOnN;
    }

    /**
     * Changing status also changes what isClose reports, since isClose reads this field on each
     * call.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTotalCourseNum(int totalCourseNum) {
        this.totalCourseNum = totalCourseNum;
    }
}
