/*
 * Holds the module labels that the dialog matches against questionType, plus shortcut properties
 * for the dialog's views.
 */
package com.synolor.xinghuoxue.control.timu.feedback

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.synolor.common.widget.grid.CommonGridView
import com.synolor.xinghuoxue.R

const val QUESTION_TYPE_WORD = "单词练习"
const val QUESTION_TYPE_SENTENCE = "句型练习"
const val QUESTION_TYPE_SPELL = "自然拼读"

/**
 * Each access calls findViewById again, so these properties resolve only after setContentView has
 * run in onCreate.
 */
internal val TimuFeedBackDialog.gridView: CommonGridView
    get() = findViewById(R.id.mGridView)
internal val TimuFeedBackDialog.closeView: ImageView
    get() = findViewById(R.id.mClose)
internal val TimuFeedBackDialog.submitBtnTv: TextView
    get() = findViewById(R.id.mSubmitBtnTv)
internal val TimuFeedBackDialog.descriptionEt: EditText
    get() = findViewById(R.id.mDescriptionEt)
internal val TimuFeedBackDialog.lengthTip: TextView
    get() = findViewById(R.id.mLengthTip)
