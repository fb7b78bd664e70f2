/*
 * An empty response type with no fields or methods of its own.
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import com.synolor.framework.network.bean.IGsonBean;

public class TenCurriculumDetailBO implements IGsonBean {
}
