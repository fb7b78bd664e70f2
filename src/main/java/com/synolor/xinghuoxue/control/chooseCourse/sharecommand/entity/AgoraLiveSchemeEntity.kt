package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

/**
 * Description 跳到听课页面
 *
 */
class AgoraLiveSchemeEntity(val liveId: Int, curriculumType: String) :
    BaseSchemeEntity("", curriculumType)
