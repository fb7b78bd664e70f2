/*
 * Extension properties that find PersonalInfoView's text children and mLine1 by id, running
 * findViewById again on each access.
 */
package com.synolor.xinghuoxue.control.personal.holder

import android.view.View
import android.widget.TextView
import com.synolor.xinghuoxue.R

val View.mLearningTime: TextView
    get() = findViewById(R.id.mLearningTime)

val View.mLearningTimeTv: TextView
    get() = findViewById(R.id.mLearningTimeTv)

val View.mLearningTimeUnit: TextView
    get() = findViewById(R.id.mLearningTimeUnit)

val View.mLine1: View
    get() = findViewById(R.id.mLine1)
