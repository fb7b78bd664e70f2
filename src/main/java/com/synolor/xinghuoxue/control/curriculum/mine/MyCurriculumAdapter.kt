package com.synolor.xinghuoxue.control.curriculum.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.curriculum.mine.widget.MyCurriculumTitleView

/**
 * This searches only below the receiver, so it must be called on an item view inflated from the
 * curriculum item layout. Each call walks that subtree again, so a holder should keep the results.
 */
fun View.findCurriculumCl(): androidx.constraintlayout.widget.ConstraintLayout = findViewById(R.id.mCurriculumCl)

fun View.findSubjectNameAndCurriculumNameView(): MyCurriculumTitleView = findViewById(R.id.mSubjectNameAndCurriculumNameView)

fun View.findContent1Iv(): ImageView = findViewById(R.id.mContent1Iv)

fun View.findContent1Tv(): TextView = findViewById(R.id.mContent1Tv)

fun View.findContent2Iv(): ImageView = findViewById(R.id.mContent2Iv)

fun View.findContent2Tv(): TextView = findViewById(R.id.mContent2Tv)

fun View.findContent3Iv(): ImageView = findViewById(R.id.mContent3Iv)

fun View.findContent3Tv(): TextView = findViewById(R.id.mContent3Tv)

/**
 * Showing or hiding this Group toggles all of its referenced views together. It overrides
 * visibility set on them one by one.
 */
fun View.findContent3Group(): Group = findViewById(R.id.mContent3Group)

fun View.findUnCloseCourseProgressTv(): TextView = findViewById(R.id.mUnCloseCourseProgressTv)

fun View.findUnCloseTotalCourseTv(): TextView = findViewById(R.id.mUnCloseTotalCourseTv)

fun View.findUnCloseCourseProgressGroup(): Group = findViewById(R.id.mUnCloseCourseProgressGroup)

fun View.findTTAndTenNextTimeTv(): TextView = findViewById(R.id.mTTAndTenNextTimeTv)

fun View.findTTAndTenNextCourseGroup(): Group = findViewById(R.id.mTTAndTenNextCourseGroup)

fun View.findLiveEntryTv(): TextView = findViewById(R.id.mLiveEntryTv)

fun View.findNoMoreTv(): TextView = findViewById(R.id.mNoMoreTv)

fun View.findFirstSpaceView(): View = findViewById(R.id.mFirstSpaceView)

fun View.findHomePageNoMoreSpacing(): View = findViewById(R.id.mHomePageNoMoreSpacing)
