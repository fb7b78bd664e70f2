package com.synolor.common.network.bean.response.curriculum.live.room.rtm

/**
 * 学生活跃状态 status 的取值
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StudentActiveStatus
