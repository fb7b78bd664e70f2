package com.synolor.common.network.bean.response.curriculum.live.room.rtm.channel.attrs

/**
 * 当前课程结束: 即 当前课程没有在计时 了
 */
const val FINISH = 3

/**
 * 当前课程暂停: 即 当前课程暂停计时的状态
 */
const val PAUSE = 2

/**
 * 开始: 即 当前课程正在计时的状态
 */
const val START = 1
