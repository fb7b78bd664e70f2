/*
 * Defines the string ids for menu modules, nodes and node types as top-level constants, which Java
 * code reaches through the class named PersonalMenuBeanKt. The node types are digit strings, like
 * ModuleNode's nodetype, so matching is by text equality, not by number.
 */
@file:JvmName("PersonalMenuBeanKt")

package com.synolor.common.network.bean.response.personal

/**
 *  模块
 */
const val MODULE_SHOP = "pointMallModule"
const val MODULE_REPORT = "reportModule"
const val NODE_FEED_BACK = "feedBackNode"
const val NODE_SETTINGS = "settingNode"
const val NODE_BLANK = "bkBlankNode"
const val NODE_PET = "petNode"
const val NODE_ERROR_BOOK = "errorBookNode"
const val NODE_CURRICULUM = "curriculumModule"
//成长报告
const val NODE_OO_CZBG = "ydyGrowUpNode"
//课堂反馈
const val NODE_OO_KTFK = "ydyFeedBackNode"
//规划方案
const val NODE_OO_GFFA = "ydyTutorPlanNode"
//基础分析
const val NODE_OO_JCFX = "ydyEvaluateAnalysisNode"
//课堂报告
const val NODE_TEN_KTBG = "bkPersonalNode"
//阶段报告
const val NODE_TEN_JDBG = "bkStageNode"
//班级报告
const val NODE_TEN_BJBG = "bkClassNode"
const val NODE_CLASSHOUR = "classHourStatNode"
/**
 * Has the same text as NODE_CLASSHOUR, so both names match the same node id.
 */
const val NODE_CLASS_HOUR_LESSON = "classHourStatNode"
const val NODE_CLASS_HOUR_HOUR = "ooHourStatNode"

//SS
//课堂报告
const val NODE_SS_KTBG = "ssInClassNode"
//阶段报告
const val NODE_SS_JDBG = "ssStageNode"

//节点类型
const val TYPE_URL = "1"
const val TYPE_NATIVE = "2"
const val TYPE_BLANK = "3"
const val TYPE_FLUTTER = "4"

const val NODE_TIMETABLE = "schoolTimetableNode"
const val NODE_TOOLS = "commonToolsModule"
