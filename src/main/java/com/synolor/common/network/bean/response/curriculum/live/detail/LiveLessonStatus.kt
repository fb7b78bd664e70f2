/*
 * Lint-only IntDef that limits annotated Ints to the five LESSON_* constants; SOURCE retention
 * keeps it out of bytecode.
 */
package com.synolor.common.network.bean.response.curriculum.live.detail

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(LESSON_ING, LESSON_NOT_START, LESSON_END_NORMAL, LESSON_END_NO_MONEY, LESSON_END_NO_REPLAY)

annotation class LiveLessonStatus
