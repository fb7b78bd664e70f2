/*
 * Keeps the satisfaction entry data with a curriculum type; the subject name passed to
 * BaseSchemeEntity is always empty.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

import com.synolor.common.network.bean.response.personal.SatisfiedEnterBO

/**
 * Description 跳到满意度评价页面
 *
 */
class SatisfiedSchemeEntity(
    curriculumType: String,
    satisfiedEnterBO: SatisfiedEnterBO
) : BaseSchemeEntity("", curriculumType) {
    val mSatisfiedEnterBO: SatisfiedEnterBO = satisfiedEnterBO
}
