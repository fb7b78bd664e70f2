/*
 * Binds each OfflineCourseMaterialsResp row of a RecyclerView list into a lesson card: a header
 * with lesson number, time, status tag and class-change tag, plus an expandable child panel. The
 * panel's content depends on tabType. With "tab_text_book" it reads workDetailList, splits it by
 * type string into task entries (preview, word exercise, follow-read, study report) and material
 * entries (replay, notes, listening, after-class explanation, extra), then fills counters, divider
 * lines and click handlers that open activities or a web page. With any other value it reads
 * workDetailList2 and shows only the material block. Expansion flags live on the data items, and
 * every toggle calls notifyItemChanged so fillData redraws the row from those flags; setTabType
 * rebinds every row.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.RecourseInfo
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseMaterialListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.ExtraMaterialActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.PdfPreviewActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.AudioPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.TextFollowReadTaskActivity
import com.synolor.xinghuoxue.databinding.ItemAfterClassMaterialBinding
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity
import java.net.URLEncoder

/**
 * contractProductId is passed to the replay, after-class video, listening and extra-material
 * screens. The preview and study-report screens instead take the row's own contractProductId. The
 * className property is hidden by local className values inside the word-exercise and follow-read
 * click handlers, which build a per-row label.
 */
class CourseTaskAndMaterialAdapter(
    context: Context,
    dataList: List<OfflineCourseMaterialsResp>,
    private val className: String,
    private val contractProductId: String
) : CommomRvBindingAdapter<OfflineCourseMaterialsResp, ItemAfterClassMaterialBinding>(
    context,
    dataList
) {
    /**
     * Any value other than "tab_text_book" selects the workDetailList2 branch in fillData. The
     * value is also forwarded to ExtraMaterialActivity and decides which resource id the notes PDF
     * screen receives.
     */
    private var tabType = "tab_text_book"

    override fun getItemLayoutId(): Int {
        return R.layout.item_after_class_material
    }

    /**
     * Called by the base adapter for each visible row and again after every notifyItemChanged or
     * notifyDataSetChanged. It rebuilds the whole card from the item's fields, so collapsed or
     * expanded state survives only through the flags stored on itemData.
     */
    override fun fillData(
        binding: ItemAfterClassMaterialBinding,
        position: Int,
        itemData: OfflineCourseMaterialsResp
    ) {

        // Wraps courseNum in a lesson-ordinal label; a null courseNum is concatenated as the text
        // "null".
        binding.tvNum.text = "第" + itemData.courseNum + "次课"

        // Produces "date start-end" from three separate fields joined with a space and a hyphen.
        binding.tvCourseTime.text =
            "上课时间: " + itemData.courseDate + " " + itemData.courseTime + "-" + itemData.courseEndTime

        setCourseStatusIcon(itemData,binding)

        // Only the exact string "1" counts as a class change; null or any other value hides both
        // the class name and the change tag.
        if (itemData.isChange == "1") {
            binding.tvTurnClassName.text = "上课班级：" + itemData.miniClassName
            binding.tvTurnClassName.visibility = View.VISIBLE
            binding.ivTiaokeTag.visibility = View.VISIBLE
        }else{
            binding.tvTurnClassName.visibility = View.GONE
            binding.ivTiaokeTag.visibility = View.GONE
        }


        // Per-row branch on the adapter-wide tab mode, so changing tabType needs a full rebind,
        // which setTabType performs.
        if (tabType == "tab_text_book") {
            // A null or empty list falls to the branch that hides the arrow and panel, zeroes both
            // counters and removes the header click.
            if (itemData.workDetailList != null && itemData.workDetailList!!.size > 0) {
                binding.ivArrow.visibility = View.VISIBLE
                // isExpand is kept on the data item rather than the view, so a recycled view shows
                // the right state for whichever item it is bound to.
                if (itemData.isExpand) {
                    binding.llChildView.visibility = View.VISIBLE
                    binding.ivArrow.setImageResource(R.drawable.icon_expand_open)
                } else {
                    binding.llChildView.visibility = View.GONE
                    binding.ivArrow.setImageResource(R.drawable.icon_expand_close)
                }

                val workDetailList = itemData.workDetailList!!

                // Each list holds the entries of one type string. Later checks use hasMoreContent,
                // which looks only at the first entry of each list.
                val previewList = workDetailList.filter { it.type == "PREVIEW" }
                val wordsList = workDetailList.filter { it.type == "WORDS" }
                val sentenceList = workDetailList.filter { it.type == "SENTENCE_READ" }

                val replayList = workDetailList.filter { it.type == "REPLAYS" }
                val notesList = workDetailList.filter { it.type == "NOTES" }
                val hearList = workDetailList.filter { it.type == "LISTENING_RESOURCE" }

                val afterClassList = workDetailList.filter { it.type == "TEST_AFTER_CLASS_EXPLAIN" }

                val extraList = workDetailList.filter { it.type == "EXTRA_V2" }

                // True when any of the five material types has content, which decides whether the
                // course-material group and the dividers above it appear.
                val hasMaterialData = hasMoreContent(replayList) || hasMoreContent(notesList)
                        || hasMoreContent(hearList) || hasMoreContent(afterClassList)
                        || hasMoreContent(extraList)

                // Only word and sentence entries count as tasks here; preview does not, so a
                // lesson with only preview content gets no study report.
                val hasTaskData = hasMoreContent(sentenceList) || hasMoreContent(wordsList)

                val hasWordsData = hasMoreContent(wordsList)

                val hasSentenceData = hasMoreContent(sentenceList)

                // The preview divider shows when any entry is drawn below it. For example,
                // sentence empty, words empty and replay with content gives hasMaterialData true,
                // so the line is shown.
                if (!hasMoreContent(sentenceList) && !hasMoreContent(wordsList) && !hasMaterialData) {
                    binding.previewItemView.showLine(false)
                } else {
                    binding.previewItemView.showLine(true)
                }

                // hasTaskData already includes the sentence list, so this reduces to "tasks or
                // materials exist", the same rule used for the follow-read divider below.
                if (!hasMoreContent(sentenceList) && !hasTaskData && !hasMaterialData) {
                    binding.wordExerciseItemView.showLine(false)
                } else {
                    binding.wordExerciseItemView.showLine(true)
                }

                if (!hasTaskData && !hasMaterialData) {
                    binding.textFollowItemView.showLine(false)
                } else {
                    binding.textFollowItemView.showLine(true)
                }

                // 离线课的 学习报告
                if (hasTaskData) {
                    binding.studyReportItemView.visibility = View.VISIBLE
                    binding.studyReportItemView.setOnItemClickListener(object : MaterialItemView.OnItemClickListener {
                        override fun onItemClick() {
                            val parmas = CourseInfoParmas()
                            parmas.contractProductId = itemData.contractProductId
                            parmas.miniClassId = itemData.miniClassId
                            parmas.miniClassCourseId = itemData.miniClassCourseId
                            parmas.miniClassName = itemData.miniClassName
                            parmas.courseNum = itemData.courseNum
                            EnNavigationUtil.navigateToEnStudyReportActivity(
                                context,
                                parmas,
                                hasWordsData,
                                hasSentenceData
                            )
                        }

                    })
                } else {
                    binding.studyReportItemView.visibility = View.GONE
                }

                // The study report is the last task entry, so its divider shows only when the
                // material group follows it.
                if (hasMaterialData) {
                    binding.studyReportItemView.showLine(true)
                } else {
                    binding.studyReportItemView.showLine(false)

                }


                // Task counter, at most 3. For example, preview with content, sentence empty and
                // words with content gives taskNum = 2. The study report is not counted.
                var taskNum = 0
                if (hasMoreContent(previewList)) taskNum += 1
                if (hasMoreContent(sentenceList)) taskNum += 1
                if (hasMoreContent(wordsList)) taskNum += 1

                binding.tvTaskNum.text = taskNum.toString()


                // Material counter, at most 5, with one point per material type whose first entry
                // has content.
                var materialNum = 0
                if (hasMoreContent(replayList)) materialNum += 1
                if (hasMoreContent(notesList)) materialNum += 1
                if (hasMoreContent(hearList)) materialNum += 1
                if (hasMoreContent(afterClassList)) materialNum += 1
                if (hasMoreContent(extraList)) materialNum += 1

                binding.tvMaterialNum.text = materialNum.toString()


                //课前预习
                setPreviewData(binding, itemData, workDetailList)

                //课后跟读
                setTextFollowReadData(binding, itemData, workDetailList)

                //课后练词
                setTextWordExerciseData(binding, itemData, workDetailList)

                //课后资料
                setCourseMaterialData(binding, itemData, workDetailList, position)

                // Header tap flips isExpand and redraws only this position; fillData then picks
                // the open or closed arrow and panel visibility.
                binding.rlContent.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)

                    // Re-reads the item's list when tapped rather than trusting the state captured
                    // at bind time.
                    if (itemData.workDetailList != null && itemData.workDetailList!!.size > 0) {
                        TrackLog.e(
                            "tablearn",
                            "fillData: " + binding.llChildView.visibility
                        )
                        itemData.isExpand = !itemData.isExpand
                        notifyItemChanged(position)
                    }
                }

            } else {
                binding.ivArrow.visibility = View.GONE
                binding.llChildView.visibility = View.GONE
                binding.tvTaskNum.text = "0"
                binding.tvMaterialNum.text = "0"
                // Clears the listener so a reused view that earlier held an expandable item does
                // not toggle this empty one.
                binding.rlContent.setOnClickListener(null)
            }
        } else {
            // The study report is never shown in this mode, whatever the list contains.
            binding.studyReportItemView.visibility = View.GONE
            TrackLog.e(
                "tablearn",
                "fillData mTabType: " + tabType
            )
            if (itemData.workDetailList2 != null && itemData.workDetailList2!!.size > 0) {
                binding.ivArrow.visibility = View.VISIBLE
                // isExpand2 is separate from isExpand, so each tab keeps its own expanded state
                // for the same lesson.
                if (itemData.isExpand2) {
                    binding.llChildView.visibility = View.VISIBLE
                    binding.ivArrow.setImageResource(R.drawable.icon_expand_open)
                } else {
                    binding.llChildView.visibility = View.GONE
                    binding.ivArrow.setImageResource(R.drawable.icon_expand_close)
                }

                val workDetailList2 = itemData.workDetailList2!!

                TrackLog.e(
                    "tablearn",
                    "fillData workDetailList2: " + workDetailList2.size
                )
                // This mode has no task entries, so the three task views are hidden before the
                // material block is built.
                binding.previewItemView.visibility = View.GONE
                binding.textFollowItemView.visibility = View.GONE
                binding.wordExerciseItemView.visibility = View.GONE

                val notesList = workDetailList2.filter { it.type == "NOTES" }
                val extraList = workDetailList2.filter { it.type == "EXTRA_V2" }

                val hasTaskData = hasMoreContent(notesList)
                val hasMaterialData = hasMoreContent(extraList)

                binding.courseMaterialItemView.showLine2(false)

                // Counts the notes and extra types, at most 2, and writes the result to the
                // material counter.
                var taskNum = 0
                if (hasMoreContent(notesList)) taskNum += 1
                if (hasMoreContent(extraList)) taskNum += 1

                binding.tvMaterialNum.text = taskNum.toString()

                //课后资料
                setCourseMaterialData(binding, itemData, workDetailList2, position)

                binding.rlContent.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    if (itemData.workDetailList2 != null && itemData.workDetailList2!!.size > 0) {
                        TrackLog.e(
                            "tablearn",
                            "fillData: " + binding.llChildView.visibility
                        )
                        // Toggles the second-tab flag only, leaving the textbook-tab expansion of
                        // the same item unchanged.
                        itemData.isExpand2 = !itemData.isExpand2
                        notifyItemChanged(position)
                    }
                }


            } else {
                // Empty second-tab list: collapses the card, zeroes the material counter and
                // detaches the header click.
                TrackLog.e("tablearn", "fillData workDetailList NULL: ")
                binding.ivArrow.visibility = View.GONE
                binding.llChildView.visibility = View.GONE
                binding.tvMaterialNum.text = "0"
                binding.rlContent.setOnClickListener(null)
            }
        }
    }

    /**
     * Shows the word-exercise entry whenever a WORDS entry exists, even without content. A tap
     * does nothing unless the first entry's moreList has items. Otherwise it builds an H5 URL from
     * the login token, the stored second token, the first content bean's eventId, a URL-encoded
     * "class-lesson" label, the course id and the app version code, and opens it in
     * ChooseCourseCommonWebActivity. The cast to Activity means this adapter must be created with
     * an Activity context, or the tap throws ClassCastException.
     */
    private fun setTextWordExerciseData(
        binding: ItemAfterClassMaterialBinding,
        resp: OfflineCourseMaterialsResp,
        workDetailList: List<RecourseInfo>
    ) {
        val data = workDetailList.filter { it.type == "WORDS" }

        TrackLog.e("tablearn", "setTextWordExerciseData: " + data.size)

        if (data.isEmpty()) {
            binding.wordExerciseItemView.visibility = View.GONE
        } else {
            binding.wordExerciseItemView.visibility = View.VISIBLE

            val info = data[0]
            binding.wordExerciseItemView.setOnItemClickListener(object : MaterialItemView.OnItemClickListener {
                override fun onItemClick() {
                    val versionCode = CommonUtils.getVersionCode(context)

                    if (info.moreList != null && info.moreList.isNotEmpty()) {
                        val bean = info.moreList[0] as ContentResourceListBean

                        val xHToken = AccountManager.getInstance().getLoginToken()
                        val gfToken = LoginPreferences.getGfToken(context)

                        val className = resp.miniClassName + "-" + "第" + resp.courseNum + "讲"

                        val url = RootUrls.xiaoKetangH5RootUrl +
                                "pages/app/WordPractice/Home/index?appToken=" + xHToken +
                                "&gfToken=" + gfToken +
                                "&textbookWordExerciseId=" + bean.eventId +
                                "&className=" + URLEncoder.encode(className) +
                                "&miniClassCourseId=" + resp.miniClassCourseId +
                                "&appVersion=" + versionCode


                        ChooseCourseCommonWebActivity.startWithUrl(
                            context as Activity?,
                            url,
                            false
                        )
                    }
                }
            })
        }
    }

    /**
     * Returns true only when the list is non-empty and its first entry's moreList has items; later
     * entries are ignored. For example, [A with an empty moreList, B with 3 items] returns false.
     */
    private fun hasMoreContent(workDetailList: List<RecourseInfo>): Boolean {
        if (workDetailList.isNotEmpty()) {
            val firstInfo = workDetailList[0]
            return firstInfo.moreList.isNotEmpty()
        }
        return false
    }

    /**
     * The after-class explanation video plays only when the lesson status is "FINISH" and the
     * first entry has content; otherwise the same "not yet available" toast is shown. The player
     * is launched by course id, contract id and the AFTER_CLASS_EXPLAIN play type.
     */
    private fun bindAfterClassItem(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        list: List<RecourseInfo>
    ) {
        binding.llAfterClassItem.setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)

            if (itemData.courseStudentStatus == "FINISH") {
                val info = list[0]
                if (info.moreList != null && info.moreList.isNotEmpty()) {
                    val miniClassCourseId = itemData.miniClassCourseId
                    SuperPlayerXhActivity.startCourseMaterialVideo(
                        context,
                        miniClassCourseId, contractProductId,
                        VideoPlayEnum.AFTER_CLASS_EXPLAIN.type
                    )
                } else {
                    XToast.show(context, " 现在还不可以看哦～ ", null)
                }
            } else {
                XToast.show(context, " 现在还不可以看哦～ ", null)
            }
        })
    }

    /**
     * Opens the extra-material screen with the current tabType, so that screen knows which tab's
     * data to load for the course.
     */
    private fun bindExtraItem(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        list: List<RecourseInfo>
    ) {
        binding.llExtraItem.setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            ExtraMaterialActivity.start(context, tabType, itemData.miniClassCourseId, contractProductId)
        })
    }

    /**
     * Starts the listening player in LISTENER mode with the eventId of the first content bean of
     * the first entry. The indexing succeeds because setCourseMaterialData binds this only when
     * hasMoreContent is true for the list.
     */
    private fun bindHearItem(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        list: List<RecourseInfo>
    ) {
        binding.llHearItem.setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            AudioNewUIActivity.start(
                context,
                AudioPlayEnum.LISTENER.type,
                (list[0].moreList[0] as ContentResourceListBean).eventId,
                itemData.miniClassCourseId, contractProductId, itemData.courseNum
            )
        })
    }

    /**
     * On tap, a closed note (isOpenFlag false) shows a toast and stops. Otherwise it opens the PDF
     * preview. The textbook tab passes textbookContentResourceId, and every other tab passes
     * miniClassCourseResourceId under the "tab_min_class" name.
     */
    private fun bindNodeItem(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        list: List<RecourseInfo>
    ) {
        binding.llNodeItem.setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)

            val item = list[0].moreList[0] as ContentResourceListBean

            // return@OnClickListener leaves only the lambda, skipping the PDF launch.
            if (!item.isOpenFlag) {
                XToast.show(context, "该讲次课堂笔记暂未开放", null)
                return@OnClickListener
            }
            if (tabType == "tab_text_book") {
                PdfPreviewActivity.start(
                    context,
                    "课堂笔记",
                    "tab_text_book",
                    itemData.miniClassCourseId,
                    item.textbookContentResourceId
                )
            } else {
                PdfPreviewActivity.start(
                    context,
                    "课堂笔记",
                    "tab_min_class",
                    itemData.miniClassCourseId,
                    item.miniClassCourseResourceId
                )
            }
        })
        }

    /**
     * The replay video is selected by course id, contract id and the REPLAY play type, not by any
     * field of the entry list.
     */
    private fun bindReplayItem(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        list: List<RecourseInfo>
    ) {
        binding.llReplayItem.setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)

            SuperPlayerXhActivity.startCourseMaterialVideo(
                context,
                itemData.miniClassCourseId, contractProductId,
                VideoPlayEnum.REPLAY.type
            )
        })
    }

    /**
     * The preview entry is visible whenever a PREVIEW entry exists. A tap opens the material list
     * for "PREVIEW" only when the first entry has content, using the row's own contractProductId
     * rather than the adapter's.
     */
    private fun setPreviewData(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        workDetailList: List<RecourseInfo>
    ) {
        val data = workDetailList.filter { it.type == "PREVIEW" }

        TrackLog.e("tablearn", "setPreviewData: " + data.size)

        if (data.isEmpty()) {
            binding.previewItemView.visibility = View.GONE
        } else {
            binding.previewItemView.visibility = View.VISIBLE
            val info = data[0]
            binding.previewItemView.setOnItemClickListener(object : MaterialItemView.OnItemClickListener {
                override fun onItemClick() {
                    if (info.moreList != null && info.moreList.isNotEmpty()) {
                        CourseMaterialListActivity.start(context, "PREVIEW", itemData.miniClassCourseId, itemData.contractProductId)

                    }
                }
            })
        }
    }

    /**
     * Builds the collapsible course-material group. The group header shows if any of the five
     * types has content, each child row is shown and wired only for types with content, and the
     * group's open state comes from isCourseMaterialExpand. That flag is independent of the card
     * flags and is the same field in both tabs.
     */
    private fun setCourseMaterialData(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        workDetailList: List<RecourseInfo>,
        position: Int
    ) {

        val replayList = workDetailList.filter { it.type == "REPLAYS" }
        val notesList = workDetailList.filter { it.type == "NOTES" }
        val hearList = workDetailList.filter { it.type == "LISTENING_RESOURCE" }

        val afterClassList = workDetailList.filter { it.type == "TEST_AFTER_CLASS_EXPLAIN" }

        val extraList = workDetailList.filter { it.type == "EXTRA_V2" }

        // The same five-way check as hasMaterialData in fillData, repeated here because this
        // method is also called for workDetailList2.
        if (hasMoreContent(replayList) || hasMoreContent(notesList)
            || hasMoreContent(hearList) || hasMoreContent(afterClassList)
            || hasMoreContent(extraList)
        ) {
            binding.courseMaterialItemView.visibility = View.VISIBLE
        } else {
            binding.courseMaterialItemView.visibility = View.GONE
        }

        if (hasMoreContent(replayList)) {
            binding.llReplayItem.visibility = View.VISIBLE
            bindReplayItem(binding, itemData, replayList)
        } else {
            binding.llReplayItem.visibility = View.GONE
        }
        if (hasMoreContent(notesList)) {
            binding.llNodeItem.visibility = View.VISIBLE
            bindNodeItem(binding, itemData, notesList)
        } else {
            binding.llNodeItem.visibility = View.GONE
        }
        if (hasMoreContent(hearList)) {
            binding.llHearItem.visibility = View.VISIBLE
            bindHearItem(binding, itemData, hearList)
        } else {
            binding.llHearItem.visibility = View.GONE
        }
        // The after-class row appears whenever content exists; the lesson-status check happens
        // only at tap time in bindAfterClassItem.
        if (hasMoreContent(afterClassList)) {
            binding.llAfterClassItem.visibility = View.VISIBLE

            bindAfterClassItem(binding,itemData,afterClassList)
        } else {
            binding.llAfterClassItem.visibility = View.GONE
        }
        if (hasMoreContent(extraList)) {
            binding.llExtraItem.visibility = View.VISIBLE

            bindExtraItem(binding,itemData,extraList)
        } else {
            binding.llExtraItem.visibility = View.GONE
        }

        // setRightImag swaps the header arrow while llCourseMaterialChildView holds the child
        // rows; both follow the same flag so they stay in step.
        if (itemData.isCourseMaterialExpand) {
            binding.courseMaterialItemView.setRightImag(R.drawable.icon_expand_open)
            binding.llCourseMaterialChildView.visibility = View.VISIBLE
        } else {
            binding.courseMaterialItemView.setRightImag(R.drawable.icon_expand_close)
            binding.llCourseMaterialChildView.visibility = View.GONE
        }

        // Toggling redraws the whole row via notifyItemChanged, which calls fillData and then this
        // method again with the new flag.
        binding.courseMaterialItemView.setOnItemClickListener(object : MaterialItemView.OnItemClickListener {
            override fun onItemClick() {
                itemData.isCourseMaterialExpand = !itemData.isCourseMaterialExpand
                notifyItemChanged(position)
            }
        })
    }

    /**
     * The follow-read entry is visible whenever a SENTENCE_READ entry exists. A tap with content
     * opens the follow-read task with the first bean's eventId, a "class-lesson" label and the
     * course id.
     */
    private fun setTextFollowReadData(
        binding: ItemAfterClassMaterialBinding,
        itemData: OfflineCourseMaterialsResp,
        workDetailList: List<RecourseInfo>
    ) {
        val data = workDetailList.filter { it.type == "SENTENCE_READ" }

        TrackLog.e("tablearn", "setTextFollowReadData: " + data.size)

        if (data.isEmpty()) {
            binding.textFollowItemView.visibility = View.GONE
        } else {
            binding.textFollowItemView.visibility = View.VISIBLE

            val info = data[0]

            binding.textFollowItemView.setOnItemClickListener(object : MaterialItemView.OnItemClickListener {
                override fun onItemClick() {
                    if (info.moreList != null && info.moreList.isNotEmpty()) {
                        val bean = info.moreList[0] as ContentResourceListBean

                        val className = itemData.miniClassName + "-" + "第" + itemData.courseNum + "讲"

                        TextFollowReadTaskActivity.start(context, bean.eventId, className,itemData.miniClassCourseId)

                    }
                }
            })
        }
    }

    private fun setCourseStatusIcon(
        data: OfflineCourseMaterialsResp,
        binding: ItemAfterClassMaterialBinding
    ) {
        // "IN_CLASS" and "WAIT_FOR_CLASS" share the waiting tag and "FINISH" gets the complete
        // tag; null or any other status hides the icon.
        when (data.courseStudentStatus) {
            "IN_CLASS", "WAIT_FOR_CLASS" -> {
                // 待上课
                binding.ivCourseType.visibility = View.VISIBLE
                binding.ivCourseType.setImageResource(R.drawable.tag_wait_course2)
            }

            "FINISH" -> {
                // 课末
                binding.ivCourseType.visibility = View.VISIBLE
                binding.ivCourseType.setImageResource(R.drawable.tag_course_complete2)
            }
            else -> {
                binding.ivCourseType.visibility = View.GONE
            }
        }
    }

    /**
     * Switches the mode that fillData branches on. notifyDataSetChanged rebinds every row, because
     * each card's content and counters depend on it; the call happens even when the value is
     * unchanged.
     */
    fun setTabType(type: String) {
        this.tabType = type

        notifyDataSetChanged()
    }

}
