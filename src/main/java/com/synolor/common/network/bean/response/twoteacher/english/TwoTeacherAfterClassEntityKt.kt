/*
 * Defines integer codes for an after-class part's status (1 to 5) and type (1 to 3). JvmName keeps
 * the Java facade class named TwoTeacherAfterClassEntityKt.
 */
@file:JvmName("TwoTeacherAfterClassEntityKt")

package com.synolor.common.network.bean.response.twoteacher.english

/**
 * Status 1 means the practice is waiting to be done, matching the comment on newStatus.
 */
const val PART_NEWSTATYS_HOMEWORK = 1

/**
 * 已做完
 */
const val PART_NEWSTATYS_FINISHED = 2

/**
 * 批改中
 */
const val PART_NEWSTATYS_CORRECTING = 3

/**
 * 已批改完
 */
const val PART_NEWSTATYS_CORRECTED = 4

/**
 * 已锁定
 */
const val PART_NEWSTATYS_LOCK = 5

/**
 * 课课练
 */
const val PART_TYPE_KYK = 1

/**
 * 拉一拉
 */
const val PART_TYPE_LYL = 2

/**
 * 批一批
 */
const val PART_TYPE_PYP = 3
