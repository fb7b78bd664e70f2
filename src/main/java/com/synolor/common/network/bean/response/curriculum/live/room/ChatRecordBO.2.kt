package com.synolor.common.network.bean.response.curriculum.live.room

const val STATE_SUCCESSED = 0
const val STATE_UPLOADING = 1
const val STATE_FAILED_NET = 2 //网络失败
const val STATE_FAILED_SDK = 3 //信鸽失败

const val ME = 0 //自己的消息
const val OTHER_STUDENT = 1 //别的学生的消息
const val TUTOR = 2           //whiteboardadminer/班导
const val TEACHER = 3       //老师
const val SYSTEM_MESSAGE = -1
