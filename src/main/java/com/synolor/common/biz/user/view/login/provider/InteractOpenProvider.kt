/*
 * Contract, held in InteractConfig, for opening several screens and for loading today's class
 * data, whose results arrive through an OnLiveClassListener.
 */
package com.synolor.common.biz.user.view.login.provider

/**
 * InteractOpenProvider
 *管家部分页面打开
 */
interface InteractOpenProvider {

    fun openInteractClassHomeActivity(miniClassName:String?,miniClassNum:String?,miniClassId:String?,miniClassCourseId:String)

    fun openMainActivity()

    fun openLiveClassListActivity()

    /**
     * Registers the listener that receives the loaded class data; passing null is allowed by the
     * signature.
     */
    fun observeTodayClassData(onLiveClassListener: OnLiveClassListener?)

    fun getTodayCurriculumScheduleDate()

}
