/*
 * Looks up the subject label and both name text views by id on the receiver view, used by
 * MyCurriculumTitleView, with no caching between calls.
 */
@file:JvmName("MyCurriculumTitleViewKt")

package com.synolor.xinghuoxue.control.curriculum.mine.widget

import android.view.View
import android.widget.TextView
import com.synolor.xinghuoxue.R

internal fun View.findSubjectTypeTv(): TextView = findViewById(R.id.mSubjectTypeTv)

internal fun View.findCurriculumName1Tv(): TextView = findViewById(R.id.mCurriculumName1Tv)

internal fun View.findCurriculumName2Tv(): TextView = findViewById(R.id.mCurriculumName2Tv)
