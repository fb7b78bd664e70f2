/*
 * Looks up the category tag and both name text views by id on the receiver view, with a fresh
 * findViewById on every call, for MyCurriculumTitleView2.
 */
@file:JvmName("MyCurriculumTitleView2Kt")

package com.synolor.xinghuoxue.control.curriculum.mine.widget

import android.view.View
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.synolor.xinghuoxue.R

internal fun View.findStvCategory(): SuperTextView = findViewById(R.id.stvCategory)

internal fun View.findView2CurriculumName1Tv(): TextView = findViewById(R.id.mCurriculumName1Tv)

internal fun View.findView2CurriculumName2Tv(): TextView = findViewById(R.id.mCurriculumName2Tv)
