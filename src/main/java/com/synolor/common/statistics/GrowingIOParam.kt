/*
 * Holds fixed Chinese label strings sent as analytics parameter values. They are grouped by
 * message source, message type, report source and task source.
 */
package com.synolor.common.statistics

class GrowingIOParam {
    companion object {
        /**
         * Source retention means this marker is checked only at compile time and is absent from
         * the compiled class.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class MessageFrom

        //消息来源
        const val MESSAGE_FROM_READ_MESSAGE = "消息已读列表"
        const val MESSAGE_FROM_UNREAD_MESSAGE = "消息未读列表"
        //消息类型
        const val MESSAGE_TYPE_REVISE = "作业批改类型"
        const val MESSAGE_TYPE_REPORT = "报告类型"
        const val FROM_WECHAT = "微信"
        const val FROM_PERSONAL = "个人中心页面"
        //报告来源
        const val MESSAGE_FROM_REPORT = "个人中心-报告模块"
        //任务来源
        const val TASK_FROM_LEARNING_LIST = "学习任务列表"
        const val TASK_FROM_LEARNING = "学习"
        const val MESSAGE_FROM_PUSH = "推送通知"
        const val MESSAGE_FROM_POPUP = "消息弹窗"
        const val MESSAGE_FROM_DETAIL = "课程详情页"
        const val MESSAGE_FROM_MESSAGE = "消息列表"
    }
}
