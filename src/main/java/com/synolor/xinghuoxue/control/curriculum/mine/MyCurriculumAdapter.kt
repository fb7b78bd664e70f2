/*
 * Converts MyCurriculum records into MyCurriculumVO display rows and binds them to item views for
 * a list adapter. The constructor and setData both build rows through MyCurriculumVO.createList
 * while keeping the raw list in mCurriculumBOList. Click handlers index that raw list by row
 * position, so it must keep the same order and length as mData. create picks icons, texts and
 * live-entry visibility by class type and closed state, and updateView shows or hides each row
 * section from those fields. Live-entry taps dispatch on class type and, for some types, on the
 * next course's teaching type.
 */
package com.synolor.xinghuoxue.control.curriculum.mine

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.curriculum.mine.MyCurriculum
import com.synolor.common.update.UpdateInAppStoreHelper
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.framework.widget.listView.BaseListAdapter
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.curriculum.mine.widget.MyCurriculumTitleView

/**
 * mIsHomePage only changes how the last row's end hint appears.
 */
class MyCurriculumAdapter(var mCurriculumBOList: ArrayList<MyCurriculum>?, var mIsHomePage: Boolean) :
    BaseListAdapter<MyCurriculumAdapter.MyCurriculumVO>(MyCurriculumVO.createList(mCurriculumBOList)) {

    /**
     * Holds the row's latest position; getView overwrites it each time a view is reused.
     */
    class MyCurriculumViewHolder(var mPosition: Int)

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): Any {
        return mData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each row view is inflated once and then recycled, with its holder kept in the view tag.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        val viewHolder: MyCurriculumViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.my_curriculum_item, parent, false)
            viewHolder = MyCurriculumViewHolder(position)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as MyCurriculumViewHolder
        }
        viewHolder.mPosition = position

        val item = mData[position]
        updateView(item, view, position)
        return view
    }

    private fun updateView(curriculumVO: MyCurriculumVO, view: View, position: Int) {
        // Only the first row shows the top spacer. Every bind sets both cases because recycled
        // views keep their old visibility.
        if (position == 0) {
            view.findFirstSpaceView().visible()
        } else {
            view.findFirstSpaceView().gone()
        }

        // On the last row outside the home page, the no-more text always shows. On the home page
        // it shows only with more than 3 rows, and a plain spacer shows otherwise. Example: a home
        // page with 3 rows shows the spacer.
        if (position == mData.size - 1) {
            if (!mIsHomePage) {
                view.findNoMoreTv().visible()
                view.findHomePageNoMoreSpacing().gone()
            } else {
                if (mData.size > 3) {
                    view.findNoMoreTv().visible()
                    view.findHomePageNoMoreSpacing().gone()
                } else {
                    view.findNoMoreTv().gone()
                    view.findHomePageNoMoreSpacing().visible()
                }
            }
        } else {
            view.findNoMoreTv().gone()
            view.findHomePageNoMoreSpacing().gone()
        }

        view.findSubjectNameAndCurriculumNameView().setSubjectName(curriculumVO.mTag)
        view.findSubjectNameAndCurriculumNameView().setCurriculumName(curriculumVO.mCurriculumName)

        view.findContent1Iv().setImageResource(curriculumVO.mContent1DrawableResId)
        view.findContent1Tv().text = curriculumVO.mContent1Text

        // Empty text hides a section, which is how create marks a line as absent.
        if (curriculumVO.mContent2Text.isEmpty()) {
            view.findContent2Iv().gone()
            view.findContent2Tv().gone()
        } else {
            view.findContent2Iv().visible()
            view.findContent2Tv().visible()
            view.findContent2Iv().setImageResource(curriculumVO.mContent2DrawableResId)
            view.findContent2Tv().text = curriculumVO.mContent2Text
        }

        if (curriculumVO.mContent3Text.isEmpty()) {
            view.findContent3Group().gone()
        } else {
            view.findContent3Iv().setImageResource(curriculumVO.mContent3DrawableResId)
            view.findContent3Tv().text = curriculumVO.mContent3Text
            view.findContent3Group().visible()
        }

        // The title's top margin is 10 dp when the next-time line shows and 5 dp otherwise. It is
        // set on every bind because recycled views keep the previous margin.
        val layoutParams = view.findSubjectNameAndCurriculumNameView().layoutParams
        var marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        if (!TextUtils.isEmpty(curriculumVO.mNextTime)) {
            view.findTTAndTenNextTimeTv().text = curriculumVO.mNextTime
            view.findTTAndTenNextCourseGroup().visible()
            marginLayoutParams.topMargin = DisplayUtil.dp2px(view.context, 10f)
        } else {
            view.findTTAndTenNextCourseGroup().gone()
            marginLayoutParams.topMargin = DisplayUtil.dp2px(view.context, 5f)
        }
        view.findSubjectNameAndCurriculumNameView().layoutParams = marginLayoutParams

        // Progress appears only when the total text is non-empty, which create sets only when both
        // counts are non-zero.
        if (!TextUtils.isEmpty(curriculumVO.mUnCloseTotalCourse)) {
            view.findUnCloseCourseProgressTv().text = curriculumVO.mUnCloseCourseProgress
            view.findUnCloseTotalCourseTv().text = curriculumVO.mUnCloseTotalCourse
            view.findUnCloseCourseProgressGroup().visible()
        } else {
            view.findUnCloseCourseProgressGroup().gone()
        }

        if (curriculumVO.mShowLiveEntry) {
            view.findLiveEntryTv().visible()
        } else {
            view.findLiveEntryTv().gone()
        }

        // 处理点击事件
        view.findCurriculumCl().setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                v?.let { view ->
                    if (position >= 0 && position < mCurriculumBOList!!.size) {
                        mCurriculumBOList!![position].let { curriculumBO ->
                            MyCurriculumAction.handleItemClick(view.context, curriculumBO = curriculumBO)
                        }
                    }
                }
            }
        })

        val onLiveEntryClickListener = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                v?.let { view ->
                    if (position >= 0 && position < mCurriculumBOList!!.size) {
                        mCurriculumBOList!![position].let { curriculumBO ->
                            when (curriculumBO.classType) {
                                1 -> {
                                    MyCurriculumAction.handleOOLiveEntryClick(view.context, curriculumBO)
                                }
                                2 -> {
                                    UpdateInAppStoreHelper.showDialog(view.context)
                                }
                                3 -> {
                                    UpdateInAppStoreHelper.showDialog(view.context)
                                }
                                4, 5, 7, 8 -> { // the entry depends on the next course's teaching type
                                    when(curriculumBO.nextCourse.teachingType) {
                                        1 -> {
                                            UpdateInAppStoreHelper.showDialog(view.context)
                                        }
                                        2 -> {
                                            MyCurriculumAction.handleTenMiniLiveEntryClick(view.context, curriculumBO)
                                        }
                                        3 -> {
                                            MyCurriculumAction.handleTenRecordEntryClick(view.context, curriculumBO)
                                        }
                                        else -> UpdateInAppStoreHelper.showDialog(view.context)
                                    }
                                }
                                6 -> {
                                    MyCurriculumAction.handleLiveEntryClick(view.context, curriculumBO)
                                }
                                9 -> {
                                    MyCurriculumAction.handleOOLiveEntryClick(view.context, curriculumBO)
                                }
                                else -> UpdateInAppStoreHelper.showDialog(view.context)
                            }
                        }
                    }
                }
            }
        }
        view.findLiveEntryTv().setOnClickListener(onLiveEntryClickListener)
    }

    /**
     * Display model for one row. Text fields default to empty, which updateView reads as "hide
     * this section".
     */
    data class MyCurriculumVO(
        val mNextTime: String,
        val mTag: String,
        val mCurriculumName: String,
        val mIsClosed: Boolean,
        @DrawableRes val mContent1DrawableResId: Int,
        @DrawableRes val mContent2DrawableResId: Int,
        @DrawableRes val mContent3DrawableResId: Int,
        val mContent1Text: String = "",
        val mContent2Text: String = "",
        val mContent3Text: String = "",
        val mUnCloseCourseProgress: String = "",
        val mUnCloseTotalCourse: String = "",
        val mShowLiveEntry: Boolean = false) {

        companion object {
            const val LIVE_PLAYING = "课程开始"
            const val LIVE_MAIN_TEACHER = "授课老师："
            const val LIVE_TUTOR_TEACHER = "辅导老师："
            const val LIVE_NO_TEACHER = "授课老师：暂无安排"
            const val TEN_MINI_LIVE_PLAYING = "正在上课"
            const val OO_NO_NEXT_TIME = "下次课程：暂无安排"
            const val LIVE_NO_NEXT_TIME = "下次课程：暂无"
            const val TT_AND_TEN_AND_LIVE_NO_LOCATION = "上课地点：暂未安排"
            const val TT_AND_TEN_AND_LIVE_NO_CURRICULUM_DATE = "课程时间：暂无安排"
            const val UNSUPPORT_CURRICULUM = "当前版本不支持该课程"
            const val UNSUPPORT_UPDATE = "请更新至最新版本"

            @JvmStatic
            fun create(curriculumBO: MyCurriculum): MyCurriculumVO {
                var tag: String = ""
                var curriculumName: String = ""
                var isClosed: Boolean = false
                var content1DrawableResId: Int
                var content2DrawableResId: Int
                var content3DrawableResId: Int = -1
                var content1Text: String = ""
                var content2Text: String = ""
                var content3Text: String = ""
                var nextTime = ""
                var unCloseCourseProgress: String = ""
                var unCloseTotalCourse: String = ""
                var showLiveEntry = false

                tag = curriculumBO.subjectName ?: ""
                val classTypeName = curriculumBO.classTypeName ?: ""
                curriculumName = curriculumBO.className ?: ""
                isClosed = curriculumBO.isClose
                content1DrawableResId = R.drawable.learn_icon_positioning
                content2DrawableResId = R.drawable.learn_icon_time
                when (curriculumBO.classType) {
                    // Types 1 and 9 ignore isClosed. They show only the next course's address, or
                    // a fallback text, plus the live-start label while the live entry is on.
                    1, 9 -> {
                        showLiveEntry = curriculumBO.nextCourse?.showLiveEntry ?: false
                        nextTime = if (showLiveEntry) LIVE_PLAYING else ""
                        content1Text = if (curriculumBO.nextCourse?.address.isNullOrEmpty()) TT_AND_TEN_AND_LIVE_NO_LOCATION else curriculumBO.nextCourse.address
                        content2Text = ""
                        content3Text = ""
                        unCloseTotalCourse = ""
                        content3DrawableResId = -1
                    }
                    2, 3, 4, 8, 10 -> {
                        if (curriculumBO.classType == 4 || curriculumBO.classType == 8) {
                            if (tag.isEmpty()) {
                                tag = classTypeName
                            } else {
                                tag += "·${classTypeName}"
                            }
                        }
                        // An open class shows location, a start–end date range and "No.n / total"
                        // progress. A closed class moves the date range to the first line with the
                        // time icon, and the second line shows lessons done out of the total.
                        if (!isClosed) {
                            nextTime = if (curriculumBO.nextCourse?.showLiveEntry ?: false) TEN_MINI_LIVE_PLAYING else ""
                            showLiveEntry = curriculumBO.nextCourse?.showLiveEntry ?: false
                            content1Text = if (curriculumBO.nextCourse?.address.isNullOrEmpty()) TT_AND_TEN_AND_LIVE_NO_LOCATION else curriculumBO.nextCourse.address
                            content2Text = if (!TextUtils.isEmpty(curriculumBO.classStartTime) && !TextUtils.isEmpty(curriculumBO.classEndTime)) "${curriculumBO.classStartTime}-${curriculumBO.classEndTime}" else TT_AND_TEN_AND_LIVE_NO_CURRICULUM_DATE
                            // Example: finished 3 of 12 gives "No.3" and " / 共12节". Finished 0
                            // leaves the total text empty, so the progress group is hidden.
                            if (curriculumBO.finishCourseNum != 0 && curriculumBO.totalCourseNum != 0) {
                                unCloseCourseProgress = "No.${curriculumBO.finishCourseNum}"
                                unCloseTotalCourse = " / 共${curriculumBO.totalCourseNum}节"
                            } else {
                                unCloseTotalCourse = ""
                            }
                            content3Text = ""
                            content3DrawableResId = -1
                        } else {
                            showLiveEntry = false
                            nextTime = ""
                            content1DrawableResId = R.drawable.learn_icon_time
                            content1Text =
                                if (!TextUtils.isEmpty(curriculumBO.classStartTime) && !TextUtils.isEmpty(curriculumBO.classEndTime)) "${curriculumBO.classStartTime}-${curriculumBO.classEndTime}" else TT_AND_TEN_AND_LIVE_NO_CURRICULUM_DATE
                            content2DrawableResId = R.drawable.learn_icon_text
                            content2Text = if (curriculumBO.finishCourseNum != 0 && curriculumBO.totalCourseNum != 0) "已上${curriculumBO.finishCourseNum}节课 | 共${curriculumBO.totalCourseNum}节" else TT_AND_TEN_AND_LIVE_NO_CURRICULUM_DATE
                            content3Text = ""
                            content3DrawableResId = -1
                        }
                    }
                    5, 7 -> {
                        if (tag.isEmpty()) {
                            tag = classTypeName
                        } else {
                            tag += "·${classTypeName}"
                        }
                        // Types 5 and 7 show the main teacher on the first line instead of the
                        // address, whether the class is open or closed.
                        content1DrawableResId = R.drawable.learn_icon_teacher
                        if (!isClosed) {
                            nextTime = if (curriculumBO.nextCourse?.showLiveEntry ?: false) TEN_MINI_LIVE_PLAYING else ""
                            showLiveEntry = curriculumBO.nextCourse?.showLiveEntry ?: false
                            content1Text =
                                if (curriculumBO.mainTeacherName.isNullOrEmpty()) LIVE_NO_TEACHER else LIVE_MAIN_TEACHER + curriculumBO.mainTeacherName
                            content2Text = if (!TextUtils.isEmpty(curriculumBO.classStartTime) && !TextUtils.isEmpty(curriculumBO.classEndTime)) "${curriculumBO.classStartTime}-${curriculumBO.classEndTime}" else TT_AND_TEN_AND_LIVE_NO_CURRICULUM_DATE
                            if (curriculumBO.finishCourseNum != 0 && curriculumBO.totalCourseNum != 0) {
                                unCloseCourseProgress = "No.${curriculumBO.finishCourseNum}"
                                unCloseTotalCourse = " / 共${curriculumBO.totalCourseNum}节"
                            } else {
                                unCloseTotalCourse = ""
                            }
                            content3Text = ""
                            content3DrawableResId = -1
                        } else {
                            showLiveEntry = false
                            content1Text =
                                if (curriculumBO.mainTeacherName.isNullOrEmpty()) LIVE_NO_TEACHER else LIVE_MAIN_TEACHER + curriculumBO.mainTeacherName
                            content2DrawableResId = R.drawable.learn_icon_text
                            content2Text = if (curriculumBO.finishCourseNum != 0 && curriculumBO.totalCourseNum != 0) "已上${curriculumBO.finishCourseNum}节课 | 共${curriculumBO.totalCourseNum}节" else TT_AND_TEN_AND_LIVE_NO_CURRICULUM_DATE
                            nextTime = ""
                            content3Text = ""
                            unCloseTotalCourse = ""
                            content3DrawableResId = -1
                        }
                    }
                    6 -> {
                        if (tag.isEmpty()) {
                            tag = classTypeName
                        } else {
                            tag += "·${classTypeName}"
                        }
                        content1DrawableResId = R.drawable.learn_icon_teacher
                        content2DrawableResId = R.drawable.learn_icon_time
                        content3DrawableResId = R.drawable.learn_icon_text
                        // teacher names longer than 4 characters are shortened with "..."
                        content1Text = if (curriculumBO.mainTeacherName.isNullOrEmpty()) "" else LIVE_MAIN_TEACHER + if (curriculumBO.mainTeacherName.length > 4) "${curriculumBO.mainTeacherName.subSequence(0, 4)}..." else curriculumBO.mainTeacherName
                        // The tutor part is added after three spaces when a main-teacher part
                        // exists. Example: main teacher "ABCDEF" and tutor "GH" give "授课老师：ABCD...
                        // 辅导老师：GH".
                        content1Text += if (curriculumBO.teacherName.isNullOrEmpty()) "" else (if (content1Text.isNotEmpty()) "   " else "") + LIVE_TUTOR_TEACHER + if (curriculumBO.teacherName.length > 4) "${curriculumBO.teacherName.subSequence(0, 4)}..." else curriculumBO.teacherName
                        content2Text = if (!TextUtils.isEmpty(curriculumBO.classStartTime) && !TextUtils.isEmpty(curriculumBO.classEndTime)) "${curriculumBO.classStartTime}-${curriculumBO.classEndTime}" else TT_AND_TEN_AND_LIVE_NO_CURRICULUM_DATE
                        if (!isClosed) {
                            nextTime = if (curriculumBO.nextCourse?.showLiveEntry ?: false) LIVE_PLAYING else ""
                            showLiveEntry = curriculumBO.nextCourse?.showLiveEntry ?: false
                            if (curriculumBO.finishCourseNum != 0 && curriculumBO.totalCourseNum != 0) {
                                unCloseCourseProgress = "No.${curriculumBO.finishCourseNum}"
                                unCloseTotalCourse = " / 共${curriculumBO.totalCourseNum}节"
                            } else {
                                unCloseTotalCourse = ""
                            }
                            content3Text = ""
                        } else {
                            showLiveEntry = false
                            nextTime = ""
                            // A closed type-6 class shows completed progress on the third line,
                            // and hides that line when either count is zero.
                            content3Text = if (curriculumBO.finishCourseNum != 0 && curriculumBO.totalCourseNum != 0) "已上${curriculumBO.finishCourseNum}节课 | 共${curriculumBO.totalCourseNum}节" else ""
                            unCloseTotalCourse = ""
                        }
                    }
                    else -> {
                        // Unknown types show a warning and an update prompt. The tag and name
                        // still come from the record, and no live entry appears.
                        nextTime = ""
                        content1DrawableResId = R.drawable.my_curriculum_ic_warning
                        content2DrawableResId = R.drawable.my_curriculum_ic_update
                        content1Text = UNSUPPORT_CURRICULUM
                        content2Text = UNSUPPORT_UPDATE
                    }
                }

                return MyCurriculumVO(
                    nextTime,
                    tag,
                    curriculumName,
                    isClosed,
                    content1DrawableResId,
                    content2DrawableResId,
                    content3DrawableResId,
                    content1Text,
                    content2Text,
                    content3Text,
                    unCloseCourseProgress,
                    unCloseTotalCourse,
                    showLiveEntry,
                )
            }

            @JvmStatic
            fun createList(curriculumBOList: ArrayList<MyCurriculum>?): ArrayList<MyCurriculumVO> {
                // A null input gives an empty list. Output order matches input order, which the
                // position-based click lookups rely on.
                val myCurriculumVOList: ArrayList<MyCurriculumVO> = ArrayList()

                curriculumBOList?.let {
                    for (bo in it) {
                        myCurriculumVOList.add(create(bo))
                    }
                }

                return myCurriculumVOList
            }
        }
    }

    fun setData(curriculumBOList: ArrayList<MyCurriculum>?) {
        // The raw list and the display rows are replaced together so position lookups in the click
        // handlers stay in step with the shown rows.
        this.mCurriculumBOList = curriculumBOList
        updateData(MyCurriculumVO.createList(curriculumBOList))
    }
}

/**
 * Each helper searches the row's views by id on every bind.
 */
fun View.findCurriculumCl(): androidx.constraintlayout.widget.ConstraintLayout = findViewById(R.id.mCurriculumCl)

fun View.findSubjectNameAndCurriculumNameView(): MyCurriculumTitleView = findViewById(R.id.mSubjectNameAndCurriculumNameView)

fun View.findContent1Iv(): ImageView = findViewById(R.id.mContent1Iv)

fun View.findContent1Tv(): TextView = findViewById(R.id.mContent1Tv)

fun View.findContent2Iv(): ImageView = findViewById(R.id.mContent2Iv)

fun View.findContent2Tv(): TextView = findViewById(R.id.mContent2Tv)

fun View.findContent3Iv(): ImageView = findViewById(R.id.mContent3Iv)

fun View.findContent3Tv(): TextView = findViewById(R.id.mContent3Tv)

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
