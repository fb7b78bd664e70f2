/*
 * Holds one offline course: identity and schedule strings, teacher, campus and classroom details,
 * two pairs of resource lists and a set of flags. It also holds expand flags, a selection flag,
 * moreRecyclerViewHeight and completion objects, and no method here derives any of these from the
 * other fields. Fields marked transient are skipped by Java serialization and by Gson's default
 * settings. Those fields stay at Java defaults until a setter runs. Every accessor stores or
 * returns its value unchanged, and lists are handed out by reference rather than copied.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.common.network.bean.gf.CourseMaterialCompletion;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class OfflineCourseMaterialsResp implements IGsonBean {

    /**
     * originalMiniClassId and miniClassId are kept side by side; no method compares them or copies
     * one into the other.
     */
    private String originalMiniClassId;
    /**
     * A String, not a boolean like isShowMore, so callers compare its text, and it is null when
     * unset.
     */
    private String isChange;
    /**
     * The field is named isShowMore but its accessors are isShowMore() and setShowMore(). A
     * field-based mapper such as Gson uses the key isShowMore, while bean-property introspection
     * sees a property called showMore.
     */
    private boolean isShowMore;
    private String subjectId;
    private String gradeId;
    private String gradeName;
    private String classroomId;
    private String miniClassCourseId;
    private String teacherName;
    /**
     * courseEndTime, courseDate and courseTime are raw Strings with no parsing here, so format
     * checks fall to callers.
     */
    private String courseEndTime;
    private String courseStudentStatus;
    /**
     * productId and contractProductId are separate fields; neither is derived from the other.
     */
    private String productId;
    /**
     * expand, expand2 and courseMaterialExpand are not transient, so unlike isSelected they are
     * written out and read back whenever the bean is serialized.
     */
    private boolean expand;
    private boolean expand2;
    /**
     * Transient, so serializing and restoring the bean drops the selection, and it comes back
     * false.
     */
    private transient boolean isSelected;
    private boolean courseMaterialExpand;
    private String chargeStatus;
    private String teachingType;
    private String teacherId;
    /**
     * Nested object that is null when never set, so guard before reading its name or sex;
     * teacherName is a separate field and is not kept in step with it.
     */
    private TeacherInfoBean teacherInfo;
    private String subjectName;
    private String miniClassName;
    private String classroomName;
    /**
     * miniClassId is independent of miniClassCourseId and originalMiniClassId; setting one leaves
     * the others untouched.
     */
    private String miniClassId;
    private String courseDate;
    private String courseTime;
    /**
     * courseStatus, attendentStatus and courseStudentStatus are separate String codes; no method
     * here derives one from another.
     */
    private String courseStatus;
    private String attendentStatus;
    private String tabType;
    private String textbookContentName;
    private String courseNum;
    private String contractProductId;
    private String blCampusId;
    private String blCampusName;
    private String campusAddress;
    /**
     * workDetailList and workDetailList2 share the element type RecourseInfo but are independent
     * lists, and either may be null when unset.
     */
    private List<RecourseInfo> workDetailList;
    private List<RecourseInfo> workDetailList2;
    /**
     * textbookContentResourceList and miniClassCourseResourceList are likewise two independent
     * lists. Their getters return the stored references, so editing a returned list changes this
     * bean.
     */
    private List<ContentResourceListBean> textbookContentResourceList;
    private List<ContentResourceListBean> miniClassCourseResourceList;
    /**
     * Transient, so serialization skips it, and it stays null until setCourseMaterialCompletion
     * runs on this instance.
     */
    private transient CourseMaterialCompletion courseMaterialCompletion;

    /**
     * Transient int that reads 0 until set, so an unset status cannot be told apart from an
     * explicit 0.
     */
    private transient int liveCourseStatus;
    /**
     * Not transient, unlike the fields around it, so a stored height travels with the bean
     * whenever it is serialized.
     */
    private int moreRecyclerViewHeight;
    /**
     * Transient; setNextIng writes it and isNextIng() reads it back, and it is false until set.
     */
    private transient boolean isNextIng;
    private transient String skipMaterialType;
    /**
     * Transient and null until setStudentTextbookContentCompletionInfo runs, so callers must check
     * for null.
     */
    private transient StudentTextbookContentCompletionInfo studentTextbookContentCompletionInfo;

    public String getAttendentStatus() {
        return attendentStatus;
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

    public String getChargeStatus() {
        return chargeStatus;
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

    public String getCourseDate() {
        return courseDate;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public CourseMaterialCompletion getCourseMaterialCompletion() {
        return courseMaterialCompletion;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public String getCourseStudentStatus() {
        return courseStudentStatus;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getIsChange() {
        return isChange;
    }

    public int getLiveCourseStatus() {
        return liveCourseStatus;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public List<ContentResourceListBean> getMiniClassCourseResourceList() {
        return miniClassCourseResourceList;
    }

    public String getMiniClassId() {
        return miniClassId;
    }

    public String getMiniClassName() {
        return miniClassName;
    }

    public int getMoreRecyclerViewHeight() {
        return moreRecyclerViewHeight;
    }

    public String getOriginalMiniClassId() {
        return originalMiniClassId;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkipMaterialType() {
        return skipMaterialType;
    }

    public StudentTextbookContentCompletionInfo getStudentTextbookContentCompletionInfo() {
        return studentTextbookContentCompletionInfo;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTabType() {
        return tabType;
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

    public String getTeachingType() {
        return teachingType;
    }

    public String getTextbookContentName() {
        return textbookContentName;
    }

    public List<ContentResourceListBean> getTextbookContentResourceList() {
        return textbookContentResourceList;
    }

    public List<RecourseInfo> getWorkDetailList() {
        return workDetailList;
    }

    public List<RecourseInfo> getWorkDetailList2() {
        return workDetailList2;
    }

    public boolean isCourseMaterialExpand() {
        return courseMaterialExpand;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isExpand2() {
        return expand2;
    }

    public boolean isNextIng() {
        return isNextIng;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setAttendentStatus(String attendentStatus) {
        this.attendentStatus = attendentStatus;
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

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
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

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseMaterialCompletion(CourseMaterialCompletion courseMaterialCompletion) {
        this.courseMaterialCompletion = courseMaterialCompletion;
    }

    public void setCourseMaterialExpand(boolean courseMaterialExpand) {
        this.courseMaterialExpand = courseMaterialExpand;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public void setCourseStudentStatus(String courseStudentStatus) {
        this.courseStudentStatus = courseStudentStatus;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setExpand2(boolean expand2) {
        this.expand2 = expand2;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public void setLiveCourseStatus(int liveCourseStatus) {
        this.liveCourseStatus = liveCourseStatus;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public void setMiniClassCourseResourceList(List<ContentResourceListBean> miniClassCourseResourceList) {
        this.miniClassCourseResourceList = miniClassCourseResourceList;
    }

    public void setMiniClassId(String miniClassId) {
        this.miniClassId = miniClassId;
    }

    public void setMiniClassName(String miniClassName) {
        this.miniClassName = miniClassName;
    }

    public void setMoreRecyclerViewHeight(int moreRecyclerViewHeight) {
        this.moreRecyclerViewHeight = moreRecyclerViewHeight;
    }

    /**
     * The parameter nextIng is assigned to the field isNextIng; no this. prefix is needed because
     * the names differ.
     */
    public void setNextIng(boolean nextIng) {
        isNextIng = nextIng;
    }

    public void setOriginalMiniClassId(String originalMiniClassId) {
        this.originalMiniClassId = originalMiniClassId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * The value lives only in memory, because the field is transient and is lost when the bean is
     * serialized.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Writes isShowMore, which is not transient, so unlike the selection flag the value survives
     * serialization.
     */
    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setSkipMaterialType(String skipMaterialType) {
        this.skipMaterialType = skipMaterialType;
    }

    public void setStudentTextbookContentCompletionInfo(StudentTextbookContentCompletionInfo studentTextbookContentCompletionInfo) {
        this.studentTextbookContentCompletionInfo = studentTextbookContentCompletionInfo;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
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

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public void setTextbookContentName(String textbookContentName) {
        this.textbookContentName = textbookContentName;
    }

    public void setTextbookContentResourceList(List<ContentResourceListBean> textbookContentResourceList) {
        this.textbookContentResourceList = textbookContentResourceList;
    }

    public void setWorkDetailList(List<RecourseInfo> workDetailList) {
        this.workDetailList = workDetailList;
    }

    public void setWorkDetailList2(List<RecourseInfo> workDetailList2) {
        this.workDetailList2 = workDetailList2;
    }

    /**
     * Static nested, so instances exist without an enclosing OfflineCourseMaterialsResp; unlike
     * the outer class it does not implement IGsonBean.
     */
    public static class TeacherInfoBean {
        private String name;
        private String sex;
        /**
         * picUrl has a getter but no setter, so only field-level mapping or reflection can fill
         * it, and from code it stays null.
         */
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
