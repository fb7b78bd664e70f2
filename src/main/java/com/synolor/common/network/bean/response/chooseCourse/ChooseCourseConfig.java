/*
 * Holds the course-selection setup from the server: city id, name and branch, the grade list,
 * separate page URLs (course selection, studying list, coupons, orders, refunds, class and course
 * changes, attendance proof), an h5Token string and a count of remaining selection times. Gson
 * fills the private fields by their keys. The getters and setters only read and replace single
 * fields and do no checking. Any key missing from the JSON leaves its field null, or 0 for
 * remainTimes.
 */
package com.synolor.common.network.bean.response.chooseCourse;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * @Description ClassName ChooseCourseConfig
 * <p>
 * 配置
 */
public class ChooseCourseConfig implements IGsonBean {

    /**
     * 配置--城市id
     */
    @SerializedName("cityId")
    private Integer cityId;

    /**
     * 配置--城市分部id
     */
    @SerializedName("branchId")
    private String branchId;

    /**
     * 配置--城市name
     */
    @SerializedName("cityName")
    private String cityName;

    /**
     * 配置--年级
     */
    @SerializedName("gradeList")
    private java.util.ArrayList<Grade> gradeList;

    /**
     * 配置--选课页面url
     */
    @SerializedName("choseCoursePageUrl")
    private String choseCoursePageUrl;

    /**
     * 配置--选课新页面url
     */
    @SerializedName("choseCourseNewPageUrl")
    private String choseCourseNewPageUrl;

    /**
     * 配置--正在学习列表url
     */
    @SerializedName("studiousPageUrl")
    private String studiousPageUrl;

    /**
     * 配置--优惠券页面url
     */
    @SerializedName("couponPageUrl")
    private String couponPageUrl;

    /**
     * 配置--订单页面的url
     */
    @SerializedName("courseOrderPageUrl")
    private String courseOrderPageUrl;

    /**
     * 配置--领取优惠券页面url
     */
    @SerializedName("campaignPageUrl")
    private String campaignPageUrl;

    /**
     * 配置--重新报名
     */
    @SerializedName("reEnrollPageUrl")
    private String reEnrollPageUrl;

    /**
     * 配置--订单分组
     */
    @SerializedName("orderGroupPageUrl")
    private String orderGroupPageUrl;

    /**
     * 配置--待支付订单url
     */
    @SerializedName("orderNeedPayPageUrl")
    private String orderNeedPayPageUrl;

    /**
     * 配置--已支付订单
     */
    @SerializedName("orderHadPayPageUrl")
    private String orderHadPayPageUrl;

    /**
     * 配置--订单退款页面
     */
    @SerializedName("orderRefundPageUrl")
    private String orderRefundPageUrl;

    /**
     * 配置-- 听课证明链接
     */
    @SerializedName("lecturePageUrl")
    private String lecturePageUrl;

    /**
     * 改签列表
     */
    @SerializedName("changeCoursePageUrl")
    private String changeCoursePageUrl;
    /**
     * 改班列表
     */
    @SerializedName("changeClassPageUrl")
    private String changeClassPageUrl;

    /**
     * h5Token
     */
    @SerializedName("h5Token")
    private String h5Token;

    /**
     * 可选课次数
     */
    @SerializedName("remainTimes")
    private int remainTimes;

    /**
     * The branch id is a String while the city id is an Integer, so the two cannot be compared or
     * swapped without converting one of them.
     */
    public String getBranchId() {
        return branchId;
    }

    /**
     * URL of the page for claiming coupons, kept apart from couponPageUrl. It is null when
     * campaignPageUrl is absent.
     */
    public String getCampaignPageUrl() {
        return campaignPageUrl;
    }

    /**
     * Class-change list URL. The course-change list is a different field, changeCoursePageUrl, and
     * neither getter falls back to the other.
     */
    public String getChangeClassPageUrl() {
        return changeClassPageUrl;
    }

    public String getChangeCoursePageUrl() {
        return changeCoursePageUrl;
    }

    /**
     * Two course-selection URLs sit side by side. This getter returns only choseCourseNewPageUrl
     * and never falls back to choseCoursePageUrl when it is null.
     */
    public String getChoseCourseNewPageUrl() {
        return choseCourseNewPageUrl;
    }

    public String getChoseCoursePageUrl() {
        return choseCoursePageUrl;
    }

    /**
     * Returns the boxed value as parsed, so it is null when cityId is absent. Unboxing it into an
     * int in that case throws NullPointerException.
     */
    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCouponPageUrl() {
        return couponPageUrl;
    }

    public String getCourseOrderPageUrl() {
        return courseOrderPageUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this config. It
     * is null when gradeList is absent.
     */
    public ArrayList<Grade> getGradeList() {
        return gradeList;
    }

    /**
     * The token arrives as a plain string in this config. Unlike the H5Token bean, there is no
     * expiry field here.
     */
    public String getH5Token() {
        return h5Token;
    }

    public String getLecturePageUrl() {
        return lecturePageUrl;
    }

    /**
     * The order pages are separate URLs: this group page, plus the pending-payment, paid and
     * refund pages in the getters below. Each one may be null on its own.
     */
    public String getOrderGroupPageUrl() {
        return orderGroupPageUrl;
    }

    public String getOrderHadPayPageUrl() {
        return orderHadPayPageUrl;
    }

    public String getOrderNeedPayPageUrl() {
        return orderNeedPayPageUrl;
    }

    public String getOrderRefundPageUrl() {
        return orderRefundPageUrl;
    }

    public String getReEnrollPageUrl() {
        return reEnrollPageUrl;
    }

    /**
     * Number of course selections still allowed. Being a primitive int, a missing remainTimes key
     * reads as 0, not null.
     */
    public int getRemainTimes() {
        return remainTimes;
    }

    public String getStudiousPageUrl() {
        return studiousPageUrl;
    }

    /**
     * Each setter replaces one field only. Related values are not kept in step, so setting the
     * branch id leaves cityId and cityName unchanged.
     */
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCampaignPageUrl(String campaignPageUrl) {
        this.campaignPageUrl = campaignPageUrl;
    }

    public void setChangeClassPageUrl(String changeClassPageUrl) {
        this.changeClassPageUrl = changeClassPageUrl;
    }

    public void setChangeCoursePageUrl(String changeCoursePageUrl) {
        this.changeCoursePageUrl = changeCoursePageUrl;
    }

    public void setChoseCourseNewPageUrl(String choseCourseNewPageUrl) {
        this.choseCourseNewPageUrl = choseCourseNewPageUrl;
    }

    public void setChoseCoursePageUrl(String choseCoursePageUrl) {
        this.choseCoursePageUrl = choseCoursePageUrl;
    }

    /**
     * Accepts null, which clears the city id and makes getCityId return null.
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCouponPageUrl(String couponPageUrl) {
        this.couponPageUrl = couponPageUrl;
    }

    public void setCourseOrderPageUrl(String courseOrderPageUrl) {
        this.courseOrderPageUrl = courseOrderPageUrl;
    }

    /**
     * Stores the given list by reference, so later changes to that list are visible through
     * getGradeList.
     */
    public void setGradeList(ArrayList<Grade> gradeList) {
        this.gradeList = gradeList;
    }

    public void setH5Token(String h5Token) {
        this.h5Token = h5Token;
    }

    public void setLecturePageUrl(String lecturePageUrl) {
        this.lecturePageUrl = lecturePageUrl;
    }

    public void setOrderGroupPageUrl(String orderGroupPageUrl) {
        this.orderGroupPageUrl = orderGroupPageUrl;
    }

    public void setOrderHadPayPageUrl(String orderHadPayPageUrl) {
        this.orderHadPayPageUrl = orderHadPayPageUrl;
    }

    public void setOrderNeedPayPageUrl(String orderNeedPayPageUrl) {
        this.orderNeedPayPageUrl = orderNeedPayPageUrl;
    }

    public void setOrderRefundPageUrl(String orderRefundPageUrl) {
        this.orderRefundPageUrl = orderRefundPageUrl;
    }

    public void setReEnrollPageUrl(String reEnrollPageUrl) {
        this.reEnrollPageUrl = reEnrollPageUrl;
    }

    /**
     * Stores any int, including negatives. Nothing here clamps the count.
     */
    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setStudiousPageUrl(String studiousPageUrl) {
        this.studiousPageUrl = studiousPageUrl;
    }
}
