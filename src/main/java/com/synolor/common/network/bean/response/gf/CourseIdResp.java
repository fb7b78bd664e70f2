/*
 * Holds three related course and product ids as plain Strings with getters and setters and no
 * logic.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class CourseIdResp implements IGsonBean{
    private String courseId;
    private String productCourseId;
    private String productId;

    public String getCourseId() {
        return courseId;
    }

    public String getProductCourseId() {
        return productCourseId;
    }

    public String getProductId() {
        return productId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setProductCourseId(String productCourseId) {
        this.productCourseId = productCourseId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
