package com.synolor.common.network.bean.response.curriculum.live.room.rtm.channel.attrs

/**
 * 当前课程状态: status 的可选值
 *
 * 目前支持 START; PAUSE; FINISH
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Status
