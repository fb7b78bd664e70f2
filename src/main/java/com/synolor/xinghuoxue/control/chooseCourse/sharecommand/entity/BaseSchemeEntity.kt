/*
 * Base for scheme entities holding subject and curriculum type; subjectName returns mSubjectName.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

open class BaseSchemeEntity(val mSubjectName: String, val mCurriculumType: String) :
    ISchemeEntity {
    override val subjectName: String
        get() = mSubjectName
}
