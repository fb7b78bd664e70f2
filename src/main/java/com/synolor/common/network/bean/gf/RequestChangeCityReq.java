/*
 * Collects the fields of a change-city request: the selected city as an int id and a name, the
 * student's grade id and name, a branch id and a region display name. Values are only stored and
 * returned; nothing keeps the id and name of the city or of the grade consistent with each other.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class RequestChangeCityReq implements IGsonBean {
    /**
     * 学生年级id
     */
    private String bossGradeId;
    /**
     * 课次数据id
     */
    private String branchId;
    /**
     * 城市id
     */
    private int cityId;
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 地址名称
     */
    private String regionDisplayName;

    public RequestChangeCityReq() {
    }

    public String getBossGradeId() {
        return bossGradeId;
    }

    public String getBranchId() {
        return branchId;
    }

    /**
     * cityId is a primitive int, so an unset city reads as 0 rather than null and cannot be told
     * apart from a real id of 0.
     */
    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getRegionDisplayName() {
        return regionDisplayName;
    }

    public void setBossGradeId(String bossGradeId) {
        this.bossGradeId = bossGradeId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setRegionDisplayName(String regionDisplayName) {
        this.regionDisplayName = regionDisplayName;
    }
}
