/*
 * Holds one scheduled course session for a student, including campus and classroom, date and time
 * text, product and contract identifiers, teacher, mini-class, statuses and next-class details, as
 * a data bean mapped to and from JSON. Each method only reads or writes one field; no method
 * computes, checks or converts anything, so every value is whatever the deserializer or a caller
 * stored, or the Java default (null, 0, false) when nothing was stored. The three transient fields
 * hold client-side state that callers set after parsing, because Gson's default settings and Java
 * serialization both skip transient fields.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.common.network.bean.gf.CourseMaterialCompletion;
import com.synolor.common.network.bean.request.gf.NextTimeResp;
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp.TeacherInfoBean;
import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：离线课程
 */
public class OfflineCourseResp implements IGsonBean, Serializable {
    /**
     * Plain count next to totalCourseNumber; no method relates the two, so an absent key leaves 0
     * rather than a derived value.
     */
    private int attendanceCourseNumber; //已上课时
    private String blCampusId;
    private String blCampusName;
    private String campusAddress; //校区地址
    /**
     * Read through isChangeFlag(); the int isChange further down is a separate key, and nothing
     * keeps the boolean and the int consistent.
     */
    private boolean changeFlag; //是否调课标记
    private String classroomId; // 教室id
    private String classroomName;
    private String contractProductId;
    private String contractProductPaidStatus;
    /**
     * The date and time values here stay as text, so any comparison or arithmetic needs the caller
     * to parse them; this class fixes no format.
     */
    private String courseDate; //课程日期
    private String courseEndTime; //课程结束时间
    private String courseTime; //课程时间
    /**
     * Separate int key next to the String courseTime; neither is derived from the other.
     */
    private int courseTime2;
    private String endDate; //服务结束时间
    /**
     * The field keeps its "is" prefix while the accessors are isShowEmpty() and setShowEmpty(), so
     * under field-based mapping the JSON key is "isShowEmpty"; renaming the field changes the key.
     */
    private boolean isShowEmpty;

    private String nextClassDate; //下一课程日期
    private String nextClassTime; //下一课程时间
    private String nextClassNum; //下一课程节次
    /**
     * Next-class details arrive twice, as the three strings above and as this nested object, and
     * this class does not keep them in step.
     */
    private NextTimeResp nextCourseTime;
    private boolean nextChangeClassFlag;
    private int originalCourseNum;
    private String productGroupId;
    private String productGroupName;
    private String productId;
    private String productQuarter;
    private String productVersion;
    /**
     * Int key kept apart from the String productVersion; as with courseTime2, there is no
     * conversion between them.
     */
    private int productVersion2;
    private String sex;
    private String startDate; //服务开始时间
    private String status; //课程状态
    private String studentStatus; //学生状态
    private String gradeId;
    private String gradeName;
    private String originalCourseId;
    private String subjectId;
    private String subjectName;
    /**
     * An int rather than the boolean used for changeFlag, so callers must compare numbers; this
     * class gives no meaning to particular values.
     */
    private int isChange; //是否临时调课
    private int courseNum;
    private String teacherId;
    private String teacherName;
    /**
     * Nested teacher object of the type declared in OfflineCourseMaterialsResp; teacherId and
     * teacherName are also carried flat, and nothing checks that the two forms agree.
     */
    private TeacherInfoBean teacherInfo;
    private int totalCourseNumber;
    private int totalPeoples;
    private String phase;
    private String phaseName;

    /**
     * These two are longs, unlike the text date and time fields above; nothing here converts
     * between the two forms.
     */
    private long endTime;
    private long time;
    /**
     * A float, so fractional values such as 1.5 can be held, with about seven significant digits
     * of precision.
     */
    private float everyCourseClassNum; //每节课上几课
    private String miniClassId;
    private String miniClassName;
    private String miniClassCourseId;
    private String courseStudentStatus; //课程学生的状态
    private String courseStudentStatusName; //课程学生的状态
    /**
     * Left null, not empty, when the key is missing, so callers must null-check before iterating.
     */
    private List<OnlineCourseDetailResp> courseContentList;

    /**
     * Transient, so it is never filled from JSON and is lost in a Java serialization round trip;
     * it stays null until setCourseMaterialCompletion is called on this instance.
     */
    private transient CourseMaterialCompletion courseMaterialCompletion; //课程文本资料完成情况
    /**
     * Client-side selection mark, false on every new or deserialized instance until setCheck
     * changes it.
     */
    private transient boolean isCheck;
    private transient int liveCourseStatus; //直播课状态


    public int getAttendanceCourseNumber() {
        return attendanceCourseNumber;
    }

    public String getBlCampusId() {
        return blCampusId;
    }

    public String getBlCampusName() {
        return blCampusName;
    }

    public String getCampusAddress() {
        return campusAddress;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getContractProductId() {
        return contractProductId;
    }

    public String getContractProductPaidStatus() {
        return contractProductPaidStatus;
    }

    /**
     * Returns the stored list reference itself, so adding or removing items through it changes
     * this object.
     */
    public List<OnlineCourseDetailResp> getCourseContentList() {
        return courseContentList;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    /**
     * Null on every parsed instance until a caller sets it, because the field is transient.
     */
    public CourseMaterialCompletion getCourseMaterialCompletion() {
        return courseMaterialCompletion;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public String getCourseStudentStatus() {
        return courseStudentStatus;
    }

    public String getCourseStudentStatusName() {
        return courseStudentStatusName;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public int getCourseTime2() {
        return courseTime2;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getEveryCourseClassNum() {
        return everyCourseClassNum;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getIsChange() {
        return isChange;
    }

    /**
     * Returns 0 until setLiveCourseStatus is called, because the transient field is never read
     * from JSON.
     */
    public int getLiveCourseStatus() {
        return liveCourseStatus;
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

    public String getNextClassDate() {
        return nextClassDate;
    }

    public String getNextClassNum() {
        return nextClassNum;
    }

    public String getNextClassTime() {
        return nextClassTime;
    }

    public NextTimeResp getNextCourseTime() {
        return nextCourseTime;
    }

    public String getOriginalCourseId() {
        return originalCourseId;
    }

    public int getOriginalCourseNum() {
        return originalCourseNum;
    }

    public String getPhase() {
        return phase;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductQuarter() {
        return productQuarter;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public int getProductVersion2() {
        return productVersion2;
    }

    public String getSex() {
        return sex;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public TeacherInfoBean getTeacherInfo() {
        return teacherInfo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getTime() {
        return time;
    }

    public int getTotalCourseNumber() {
        return totalCourseNumber;
    }

    public int getTotalPeoples() {
        return totalPeoples;
    }

    public boolean isChangeFlag() {
        return changeFlag;
    }

    /**
     * Backed by the transient isCheck field, so it reports false after parsing or deserialization.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public boolean isNextChangeClassFlag() {
        return nextChangeClassFlag;
    }

    public boolean isShowEmpty() {
        return isShowEmpty;
    }

    public void setAttendanceCourseNumber(int attendanceCourseNumber) {
        this.attendanceCourseNumber = attendanceCourseNumber;
    }

    public void setBlCampusId(String blCampusId) {
        this.blCampusId = blCampusId;
    }

    public void setBlCampusName(String blCampusName) {
        this.blCampusName = blCampusName;
    }

    public void setCampusAddress(String campusAddress) {
        this.campusAddress = campusAddress;
    }

    public void setChangeFlag(boolean changeFlag) {
        this.changeFlag = changeFlag;
    }

    /**
     * The parameter is named check, so the plain assignment reaches the isCheck field without
     * needing this.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setContractProductId(String contractProductId) {
        this.contractProductId = contractProductId;
    }

    public void setContractProductPaidStatus(String contractProductPaidStatus) {
        this.contractProductPaidStatus = contractProductPaidStatus;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show up through
     * getCourseContentList.
     */
    public void setCourseContentList(List<OnlineCourseDetailResp> courseContentList) {
        this.courseContentList = courseContentList;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseMaterialCompletion(CourseMaterialCompletion courseMaterialCompletion) {
        this.courseMaterialCompletion = courseMaterialCompletion;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setCourseStudentStatus(String courseStudentStatus) {
        this.courseStudentStatus = courseStudentStatus;
    }

    public void setCourseStudentStatusName(String courseStudentStatusName) {
        this.courseStudentStatusName = courseStudentStatusName;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public void setCourseTime2(int courseTime2) {
        this.courseTime2 = courseTime2;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEveryCourseClassNum(float everyCourseClassNum) {
        this.everyCourseClassNum = everyCourseClassNum;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public void setLiveCourseStatus(int liveCourseStatus) {
        this.liveCourseStatus = liveCourseStatus;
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

    public void setNextChangeClassFlag(boolean nextChangeClassFlag) {
        this.nextChangeClassFlag = nextChangeClassFlag;
    }

    public void setNextClassDate(String nextClassDate) {
        this.nextClassDate = nextClassDate;
    }

    public void setNextClassNum(String nextClassNum) {
        this.nextClassNum = nextClassNum;
    }

    public void setNextClassTime(String nextClassTime) {
        this.nextClassTime = nextClassTime;
    }

    public void setNextCourseTime(NextTimeResp nextCourseTime) {
        this.nextCourseTime = nextCourseTime;
    }

    public void setOriginalCourseId(String originalCourseId) {
        this.originalCourseId = originalCourseId;
    }

    public void setOriginalCourseNum(int originalCourseNum) {
        this.originalCourseNum = originalCourseNum;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductQuarter(String productQuarter) {
        this.productQuarter = productQuarter;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public void setProductVersion2(int productVersion2) {
        this.productVersion2 = productVersion2;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The setter name drops the field's "is" prefix; the assignment still targets isShowEmpty
     * directly.
     */
    public void setShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherInfo(TeacherInfoBean teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotalCourseNumber(int totalCourseNumber) {
        this.totalCourseNumber = totalCourseNumber;
    }

    public void setTotalPeoples(int totalPeoples) {
        this.totalPeoples = totalPeoples;
    }
}
