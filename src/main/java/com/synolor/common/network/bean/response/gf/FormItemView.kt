/*
 * Holds the Android views of one form entry together with its editable state: the chosen award
 * level, exam level and certificate URL. It also carries option lists and a score range stored as
 * strings.
 */
package com.synolor.common.network.bean.response.gf

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.synolor.framework.network.bean.IGsonBean

/**
 * Data-class equality covers every constructor field, views included. Reassigning examItem,
 * awardLevel, examLevel or certificateUrl therefore changes hashCode after construction.
 */
data class FormItemView(
      val root: View,
      var examItem: ExamListByActivityItem? = null,
      val layoutAwardName: View,
      val tvAwardName: TextView,
      val ivAwardNameArrow: ImageView,
      val layoutAwardLevel: View,
      val tvAwardLevel: TextView,
      val ivUploadMark: ImageView,
      val ivScalePhoto: ImageView,
      val deletePicture:ImageView,
      val ivDeleteItem: ImageView,
      val tvLabelCertificate: TextView,
      val layoutExamLevel: View,
      val edExamLevel: EditText,
      val tvExamLevel: TextView,
      val tvLabelExamLevel: TextView,
      val ivExamLevelArrow: ImageView,
      var awardLevel: String = "",
      var examLevel: String = "",
      var certificateUrl: String = "",
      val nameLevelList: List<String> = emptyList(),
      val scoreLevelList: List<ScoreLevelItem> = emptyList(),
      val scoreRangeMin: String = "",
      val scoreRangeMax: String = ""
) : IGsonBean
