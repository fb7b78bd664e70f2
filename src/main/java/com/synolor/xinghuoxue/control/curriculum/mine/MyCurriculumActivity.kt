package com.synolor.xinghuoxue.control.curriculum.mine

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.synolor.xinghuoxue.R

/**
 * Each call searches the view tree again, so code on hot paths should keep the result. The return
 * types are non-null. A layout without the id, or with a view of another type at that id, fails
 * here rather than at a later use.
 */
fun MyCurriculumActivity.findActionBar(): com.synolor.common.widget.titlebar.LImageRTextTitle = findViewById(R.id.mActionBar)

fun MyCurriculumActivity.findMyCurriculumListView(): com.synolor.common.widget.pulltorefresh.XListView = findViewById(R.id.mMyCurriculumLv)

fun MyCurriculumActivity.findNotLoginTipsView(): com.synolor.common.widget.tipslayout.CommonTipsView = findViewById(R.id.mNotLoginTipsView)

fun MyCurriculumActivity.findCommonTipsView(): com.synolor.common.widget.tipslayout.CommonTipsView = findViewById(R.id.mCommonTipsView)

fun MyCurriculumActivity.findGifTipsView(): com.synolor.common.widget.tipslayout.GifTipsView = findViewById(R.id.mGifTipsView)

fun MyCurriculumActivity.findSelectionBg(): View = findViewById(R.id.mSelectionBg)

/**
 * Setting visibility on a ConstraintLayout Group applies to every view it references. Changing a
 * member view's visibility alone can be overridden by the group.
 */
fun MyCurriculumActivity.findSelectionGroup(): Group = findViewById(R.id.mSelectionGroup)

fun MyCurriculumActivity.findSubjectSelectedLl(): LinearLayout = findViewById(R.id.mSubjectSelectedLl)

fun MyCurriculumActivity.findSubjectSelectedIv(): ImageView = findViewById(R.id.mSubjectSelectedIv)

fun MyCurriculumActivity.findSubjectSelectedTv(): TextView = findViewById(R.id.mSubjectSelectedTv)

fun MyCurriculumActivity.findGradeSelectedLl(): LinearLayout = findViewById(R.id.mGradeSelectedLl)

fun MyCurriculumActivity.findGradeSelectedIv(): ImageView = findViewById(R.id.mGradeSelectedIv)

fun MyCurriculumActivity.findGradeSelectedTv(): TextView = findViewById(R.id.mGradeSelectedTv)

fun MyCurriculumActivity.findCourseStatusSelectedLl(): LinearLayout = findViewById(R.id.mCourseStatusSelectedLl)

fun MyCurriculumActivity.findCourseStatusSelectedIv(): ImageView = findViewById(R.id.mCourseStatusSelectedIv)

fun MyCurriculumActivity.findCourseStatusSelectedTv(): TextView = findViewById(R.id.mCourseStatusSelectedTv)

fun MyCurriculumActivity.findSelectionContainerFl(): FrameLayout = findViewById(R.id.mSelectionContainerFl)

fun MyCurriculumActivity.findSelectionRv(): RecyclerView = findViewById(R.id.mSelectionRv)

fun MyCurriculumActivity.findRootView(): androidx.constraintlayout.widget.ConstraintLayout = findViewById(R.id.mRootView)

/**
 * This searches only below the receiver view, such as an inflated filter item, not the whole
 * activity.
 */
fun View.findFilterConditionItemLayout(): android.widget.FrameLayout = findViewById(R.id.filter_condition_item_layout)

fun View.findFilterConditionItemText(): TextView = findViewById(R.id.filter_condition_item_text)
