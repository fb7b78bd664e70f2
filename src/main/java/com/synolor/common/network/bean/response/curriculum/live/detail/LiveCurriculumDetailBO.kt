package com.synolor.common.network.bean.response.curriculum.live.detail

import com.synolor.framework.network.bean.IGsonBean

/**
 * Numeric order: not started 1, in progress 2, endings 3–5.
 */
const val LESSON_ING = 2
const val LESSON_NOT_START = 1
const val LESSON_END_NORMAL = 3
const val LESSON_END_NO_MONEY = 4
const val LESSON_END_NO_REPLAY = 5

/**
 * A live course's lessons (LiveCurriculumApi.getCurriculumDetail).
 */
class LiveCurriculumDetailBO : IGsonBean {

    /**
     * A live lesson, e.g. the one a class-begin reminder is about.
     */
    class LiveLessonBO : IGsonBean
}
