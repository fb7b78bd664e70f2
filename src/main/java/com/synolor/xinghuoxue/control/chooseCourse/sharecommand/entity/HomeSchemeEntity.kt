/*
 * Holds a mutable tab value checked by TabType against the four constants below, with empty base
 * fields.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

class HomeSchemeEntity(@TabType var tab: Int) : BaseSchemeEntity("", "")

const val TAB_CHOOSE_COURSE = 1 // 选课
const val TAB_LEARNING = 2      // 我的课程
const val TAB_STUDIOUS = 3      // 学点好玩的
const val TAB_ME = 4            // 个人中心
