package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

/**
 * Description 跳到学点好玩的
 *
 */
class StudiousDetailSchemeEntity(val videoId: String?) : BaseSchemeEntity("", "")
