/*
 * Displays a course timetable as a RecyclerView: each row is one inner list of dataList and shows
 * up to four course slots side by side. MyViewHolder builds parallel lists of four views per slot
 * kind. onBindViewHolder fills slot i of each list from course i of the row, setting the live
 * icon, selection highlight, date and time, change notice, content name, completion tag and status
 * background. Selection is stored on the course objects' isSelected flags: a slot tap writes them
 * through setSelected, and getCheckedPosition and getSelected read them back. A tap also notifies
 * the registered listener and opens LiveCourseActivity when that slot's live icon is showing.
 */
package com.synolor.xinghuoxue.control.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.CourseMaterialCompletion
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.util.ext.isVisible
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.live.LiveCourseActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 识字课程表adapter
 */
class LiteracyCourseListAdapter(private val activity: Activity?,private val dataList: List<List<OfflineCourseMaterialsResp>>)  :RecyclerView.Adapter<LiteracyCourseListAdapter.MyViewHolder>(){
    /**
     * 课程选择item点击事件
     */
    interface OnCourseItemClickListener{
        /**
         * Called with the tapped course after setSelected has already updated every course's
         * isSelected flag, and before any live course screen is started.
         */
        fun onCourseItemClick(offlineCourseMaterialsResp: OfflineCourseMaterialsResp)
    }
    /**
     * When null, a tap still updates selection and can still open the live course.
     */
    private var onCourseItemClickListener : OnCourseItemClickListener? = null

    /**
     * Parses the string built in isWithin30MinutesBeforeStart: the course date and start time
     * joined by one space.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Output pattern for formatCourseDate; M and d drop leading zeros, so month 03 day 05 becomes
     * 3月5日.
     */
    private val monthDayFormat = SimpleDateFormat("M月d日", Locale.CHINA)

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    fun setOnCourseItemClickListener(listener: OnCourseItemClickListener?) {
        this.onCourseItemClickListener = listener
    }

    // 获取当前对象的数据
    fun getData(): List<List<OfflineCourseMaterialsResp>> = dataList

    // 获取选中项的位置
    fun getCheckedPosition():Pair<Int,Int>{
        // Scans rows in order, then slots within each row, and returns (row, slot) of the first
        // course whose isSelected is true.
        var index = 0
        for (list in dataList){
            var zeroIndex = 0
            for (e in list){
                if (e.isSelected){
                    return Pair(index,zeroIndex)
                }
                zeroIndex++
            }
            index++
        }
        // Returned both when nothing is selected and when the first slot of the first row is
        // selected, so callers cannot tell those cases apart.
        return Pair(0, 0)
    }

    // 返回可横向滚动的大小
    fun getMaxScrollX(): Int {
        // Counts full screen widths for all rows except the first and last, then adds a share of a
        // screen for the last row, at a quarter screen per course. Example: 3 rows, last row with
        // 2 courses, width 1080 gives 1 × 1080 + 2/4 × 1080 = 1620. Fewer than 2 rows gives 0.
        val screenWidth = DisplayUtil.getRealDisplayWidth(activity)
        val extraWidth = dataList[itemCount - 1].size.toFloat() / 4 * screenWidth
        return if (dataList.size >= 2) {
            ((dataList.size - 2) * screenWidth + extraWidth.toInt())
        }else 0
    }

    //获取选中状态的bean
    fun getSelected(): OfflineCourseMaterialsResp? {
        // Searches every row in order; returns null when no course is selected.
        return dataList.flatten().firstOrNull{ it.isSelected }
    }

    //ui展示
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each row must hold at most four courses, because every per-slot list in the holder has
        // exactly four entries and is indexed by the course's position.
        val dataChild: List<OfflineCourseMaterialsResp> = dataList[position]

        // Runs before the loop because views are recycled: slots beyond this row's size are
        // hidden, and every wait label is reset, so a previous row's state does not remain.
        setNumListVisibility(dataChild.size,holder)

        dataChild.forEachIndexed{ index , course ->
            val layoutNum = holder.layoutNumList[index]
            val textNum = holder.textNumList[index]
            val ivSelectCourse = holder.ivSelectCourseList[index]
            val textDay = holder.textDayList[index]
            val textTime = holder.textTimeList[index]
            val textNumWaitStatus = holder.waitStatusList[index]
            val ivChangeStatus = holder.changeStatusList[index]
            val textContentName = holder.contentNameList[index]
            val textAddress = holder.addressList[index]
            val ivLive = holder.liveStatusList[index]
            val ivCompleteTag = holder.completeStatusNumList[index]
            //直播中和待上课逻辑判断
            val liveCourseStatus:Int? = course.liveCourseStatus
            var courseStatus:String? = course.courseStudentStatus //学生课程状态
            if((courseStatus == "IN_CLASS" && liveCourseStatus == 20)||(courseStatus == "WAIT_FOR_CLASS" && liveCourseStatus == 30 && isWithin30MinutesBeforeStart(course.courseDate,course.courseTime))){
                // The number text is cleared so the animated live GIF shows in its place.
                textNum.text = ""
                ivLive.visibility = View.VISIBLE
                //实现动图加载
                GlideLoader.get(activity).displayImage(activity,R.mipmap.gif_live_white,ivLive,DisplayImageOptions().setIsGif(true))
            }else{
                // Both branches set the number and the icon, so a recycled slot that was live
                // earlier shows its number again.
                textNum.text = course.courseNum
                ivLive.visibility = View.GONE
            }

            // Only selected courses get the number background and the check image; the others have
            // both cleared.
            if (course.isSelected) {
                layoutNum.setBackgroundResource(R.drawable.shape_course_literacy_num_bg)
                ivSelectCourse.visibility = View.VISIBLE
            } else {
                layoutNum.background = null
                ivSelectCourse.visibility = View.GONE
            }

            val noFinishTask = holder.noFinishTaskList[index] //课程未完成任务标识
            val studentTextbookContentCompletionInfo = course.studentTextbookContentCompletionInfo //上课内容完成进度信息
            // A null date becomes an empty string, which fails to parse in formatCourseDate and is
            // shown unchanged.
            val dateString = course.courseDate ?: ""
            textDay.text = formatCourseDate(dateString)
            textTime.text = "${course.courseTime}-${course.courseEndTime}"
            // Reset on every bind; it is made visible again only for the next waiting course,
            // further down.
            textNumWaitStatus.visibility = View.INVISIBLE

            //课程变动展示
            val isChangeText = course.isChange
            // Only the exact string "1" marks a changed course; then the mini class name is shown
            // in the address line.
            if(isChangeText == "1"){
                ivChangeStatus.visibility = View.VISIBLE
                textAddress.visibility = View.VISIBLE
                val miniClassName = course.miniClassName ?: ""
                textAddress.text = miniClassName
            }else{
                ivChangeStatus.visibility = View.GONE
                textAddress.visibility = View.GONE
            }

            //课程内容展示
            val textbookContentName = course.textbookContentName
            if(textbookContentName.isNullOrEmpty()){
                textContentName.visibility = View.GONE
            }else{
                textContentName.visibility = View.VISIBLE
                textContentName.text = course.textbookContentName ?: ""
            }

            //课程完成状态标志展示，只统计以下环节类型
            val textbookContentResourceList = mutableListOf<ContentResourceListBean>()
            course.textbookContentResourceList?.forEach{
                if(it.eventType == "PREVIEW"||it.eventType == "SENTENCE_READ"||it.eventType == "WORDS"||it.eventType == "AI_READ"||it.eventType == "TEST_AFTER_CLASS_EXPLAIN"){
                    textbookContentResourceList.add(it)
                }
            }
            val resourceListSize = textbookContentResourceList.size
            if(resourceListSize == 0){
                ivCompleteTag.visibility = View.GONE
            }else{
                // Hidden first, and shown again only when completion data exists.
                ivCompleteTag.visibility = View.GONE
                val courseMaterialCompletion: CourseMaterialCompletion? = course.courseMaterialCompletion
                if (courseMaterialCompletion != null) {
                    // Counts finished stages, at most five. Each stage counts only if the course
                    // has that stage and all of its parts are complete.
                    var currentCompleteNum = 0
                    //预习环节检测
                    if (courseMaterialCompletion.havePreview && courseMaterialCompletion.previewCount == courseMaterialCompletion.previewCompleteCount) {
                        currentCompleteNum++
                    }
                    //课后解析环节检测
                    if (courseMaterialCompletion.haveAfterClassExplain && courseMaterialCompletion.afterClassExplainCount == courseMaterialCompletion.afterClassExplainCompleteCount) {
                        currentCompleteNum++
                    }
                    //生字词环节检测
                    if (courseMaterialCompletion.haveWordReview && listOf(courseMaterialCompletion.isWordCardComplete,courseMaterialCompletion.isWordReadComplete,courseMaterialCompletion.isWordTestComplete,courseMaterialCompletion.isWordLearningComplete).count { it == true } == 4) {
                        currentCompleteNum++
                    }
                    //课文句展示
                    if (courseMaterialCompletion.haveSentenceReview && courseMaterialCompletion.isSentenceReviewComplete) {
                        currentCompleteNum++
                    }
                    //课文诵读
                    if (courseMaterialCompletion.haveAiRead && listOf(courseMaterialCompletion.isAiReadComplete,courseMaterialCompletion.isPreAiReadComplete).count { it == true } ==2) {
                        currentCompleteNum++
                    }
                    ivCompleteTag.visibility = View.VISIBLE
                    // Picks the tag image: count equal to the resource size gives status4, zero
                    // gives status1, one gives status2 (or status4 when the size is at most 1),
                    // and more gives status3 until the count reaches the size. Example: 3 matching
                    // resources and 2 finished stages reach the last branch, and 3 > 2 gives
                    // status3. The size counts resources and the count counts stages, so two
                    // PREVIEW entries raise the size by 2 but the count by at most 1.
                    when {
                        resourceListSize == currentCompleteNum -> {
                            ivCompleteTag.setImageResource(R.drawable.couser_literacy_task_complete_status4)
                        }
                        currentCompleteNum == 0 -> {
                            ivCompleteTag.setImageResource(R.drawable.couser_literacy_task_complete_status1)
                        }
                        currentCompleteNum == 1 -> {
                            if(resourceListSize <= 1){
                                ivCompleteTag.setImageResource(R.drawable.couser_literacy_task_complete_status4) //做最后的处理，料想不应该小于2和0
                            }else{
                                ivCompleteTag.setImageResource(R.drawable.couser_literacy_task_complete_status2)
                            }
                        }
                        else -> {
                            if ( resourceListSize <= currentCompleteNum ){
                                ivCompleteTag.setImageResource(R.drawable.couser_literacy_task_complete_status4)
                            }else{
                                ivCompleteTag.setImageResource(R.drawable.couser_literacy_task_complete_status3)
                            }
                        }
                    }
                }
            }
            when {
                // Finished courses get the green number background; in this branch the
                // unfinished-task marker ends up hidden.
                courseStatus == "FINISH" -> {
                    textNum.setBackgroundResource(R.mipmap.icon_literacy_course_list_green_item)
                    studentTextbookContentCompletionInfo?.let {
                        listOf(
                            "PREVIEW" to it.isIsPreviewCompletion,
                            "SENTENCE_READ" to it.isIsSentenceReadCompletion,
                            "WORDS" to it.isIsWordReadCompletion
                        )
                            .filter { (eventType, _) -> isExistTask(course, eventType) }.map { (_, state) -> state }.all { it }
                        noFinishTask.visibility = View.GONE
                    } ?: run {
                        noFinishTask.visibility = View.GONE
                    }
                }
                // Of the open courses, only the one flagged isNextIng gets the orange background,
                // and it also shows the wait label if it has not started. All others get gray.
                // Statuses other than these three leave the background as it was.
                courseStatus == "IN_CLASS" || courseStatus == "WAIT_FOR_CLASS" -> {
                    if(course.isNextIng){
                        if (course.courseStudentStatus == "WAIT_FOR_CLASS") {
                            textNumWaitStatus.visibility = View.VISIBLE
                        }
                        textNum.setBackgroundResource(R.mipmap.icon_literacy_course_list_orange_item)
                    }else{
                        textNum.setBackgroundResource(R.mipmap.icon_literacy_course_list_gray_item)
                    }

                    // Every path through this block hides the unfinished-task marker.
                    studentTextbookContentCompletionInfo?.let {
                        isExistTask(course, "PREVIEW").let { isExist ->
                            if (isExist) {
                                if (it.isIsPreviewCompletion) {
                                    noFinishTask.visibility = View.GONE
                                } else {
                                    noFinishTask.visibility = View.GONE
                                }
                            } else {
                                noFinishTask.visibility = View.GONE
                            }
                        }
                    } ?: run {
                        noFinishTask.visibility = View.GONE
                    }
                }
            }

            // The listener is set again on every bind so that it captures this slot's course and
            // live icon. The order is tracking, then the selection flags, then the callback, then
            // the live launch.
            layoutNum.setOnClickListener(){
                FTAutoTrack.trackViewOnClick(it)
                setSelected(course.courseNum)
                onCourseItemClickListener?.onCourseItemClick(course)
                // Reads the visibility decided at bind time. The title passed on is the mini class
                // name, a space, and 第N讲 built from the course number.
                if(ivLive.isVisible()){
                    activity?.let {
                        LiveCourseActivity.start(it,course.miniClassId,course.miniClassCourseId,course.miniClassName + " " + "第" + course.courseNum + "讲")
                    }
                }
            }

        }

    }

    //初始化获取layout、textview对象返回值
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.literacy_list_item_one_type, parent, false))

    /**
     * One item per row of courses, not per course.
     */
    override fun getItemCount(): Int  = dataList.size

    /**
     * Holds twelve lists, one per slot view kind. Index 0 to 3 maps to the layout ids with suffix
     * 1 to 4.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val layoutNumList = mutableListOf<View>()
        val textNumList = mutableListOf<TextView>()
        val ivSelectCourseList = mutableListOf<ImageView>()
        val noFinishTaskList = mutableListOf<ImageView>()
        val textDayList = mutableListOf<TextView>()
        val textTimeList = mutableListOf<TextView>()
        val waitStatusList = mutableListOf<TextView>()
        val changeStatusList = mutableListOf<ImageView>()
        val contentNameList = mutableListOf<TextView>()
        val addressList = mutableListOf<TextView>()
        val liveStatusList = mutableListOf<ImageView>()
        val completeStatusNumList = mutableListOf<ImageView>()

        init {
            // Registers the item view for click auto-tracking once per holder.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java,itemView)
            // The ids are looked up by name at runtime, so literacy_list_item_one_type must define
            // every listed id with each suffix 1 to 4. Otherwise findViewById returns null for a
            // non-null view and creation fails.
            for (i in 1..4  ) {
                val cLayoutNumId: Int = itemView.resources.getIdentifier("layout_num_$i","id",itemView.context.packageName )
                val layoutNum: View = itemView.findViewById(cLayoutNumId)
                layoutNumList.add(layoutNum)

                val cTextNumId: Int = itemView.resources.getIdentifier("text_num_$i","id",itemView.context.packageName )
                val textNum: TextView = itemView.findViewById(cTextNumId)
                textNumList.add(textNum)

                val cIvSelectCourseId: Int = itemView.resources.getIdentifier("iv_select_course_$i","id",itemView.context.packageName )
                val ivSelectCourse: ImageView = itemView.findViewById(cIvSelectCourseId)
                ivSelectCourseList.add(ivSelectCourse)

                val cIvNoFinishTaskId: Int = itemView.resources.getIdentifier("iv_no_finish_task_$i","id",itemView.context.packageName )
                val ivNoFinishTask: ImageView = itemView.findViewById(cIvNoFinishTaskId)
                noFinishTaskList.add(ivNoFinishTask)

                val cTextDayId: Int = itemView.resources.getIdentifier("text_day_$i","id",itemView.context.packageName )
                val textDay: TextView = itemView.findViewById(cTextDayId)
                textDayList.add(textDay)

                val cTextTimeId: Int = itemView.resources.getIdentifier("text_time_$i","id",itemView.context.packageName )
                val textTime: TextView = itemView.findViewById(cTextTimeId)
                textTimeList.add(textTime)

                val cTextNumWaitStatusId: Int = itemView.resources.getIdentifier("text_num_wait_status_$i","id",itemView.context.packageName )
                val textNumWaitStatus: TextView = itemView.findViewById(cTextNumWaitStatusId)
                waitStatusList.add(textNumWaitStatus)

                val cIvChangeStatusId: Int = itemView.resources.getIdentifier("iv_change_status_$i","id",itemView.context.packageName )
                val ivChangeStatus: ImageView = itemView.findViewById(cIvChangeStatusId)
                changeStatusList.add(ivChangeStatus)

                val cTextContentNameId: Int = itemView.resources.getIdentifier("text_content_name_$i","id",itemView.context.packageName )
                val textContentName: TextView = itemView.findViewById(cTextContentNameId)
                contentNameList.add(textContentName)

                val cTextAddressId: Int = itemView.resources.getIdentifier("text_address_$i","id",itemView.context.packageName )
                val textAddress: TextView = itemView.findViewById(cTextAddressId)
                addressList.add(textAddress)

                val cIvLiveId: Int = itemView.resources.getIdentifier("iv_live_$i","id",itemView.context.packageName)
                val ivLive: ImageView = itemView.findViewById(cIvLiveId)
                liveStatusList.add(ivLive)

                val cIvCompleteStatusNumId: Int = itemView.resources.getIdentifier("iv_complete_status_tag_$i","id",itemView.context.packageName)
                val ivCompleteStatusNum: ImageView = itemView.findViewById(cIvCompleteStatusNumId)
                completeStatusNumList.add(ivCompleteStatusNum)
            }
        }
    }

    // 转换时间格式(yyyy-MM-dd => x月y日)，解析失败时返回原字符串
    private fun formatCourseDate(dateString: String): String {
        return try {
            // Uses a new parser each call; any failure, including an empty or malformed date,
            // returns the input text instead.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)
            monthDayFormat.format(date)
        } catch (e: Exception) {
            dateString
        }
    }

    //隐藏num_list不展示区域
    private fun setNumListVisibility(size: Int, holder: MyViewHolder) {
        // Walks all four slots: the first size stay visible and the rest are GONE, so a row with 2
        // courses hides slots 3 and 4.
        for (i in 0 until holder.layoutNumList.size) {
            // 设置visibility（不显示的设置隐藏）
            holder.layoutNumList[i].visibility = if (i < size) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE, so the label still keeps its space in the layout.
            holder.waitStatusList[i].visibility = View.INVISIBLE
        }
    }

    //判断该课程是否存在此类型任务( eventType类型： PREVIEW-预习环节,WORDS-生字词,SENTENCE_READ-课文句读)
    fun isExistTask(courseMaterialsResp: OfflineCourseMaterialsResp, eventType: String): Boolean {
        // A course has the task type if it appears in either the textbook resource list or the
        // mini class resource list. A null list counts as not having it.
        if (courseMaterialsResp.textbookContentResourceList?.any { it.eventType == eventType } == true) {
            return true
        }
        if (courseMaterialsResp.miniClassCourseResourceList?.any { it.eventType == eventType } == true) {
            return true
        }
        return false
    }

    // 判断当前时间是否在课程开始前30分钟内
    fun isWithin30MinutesBeforeStart(courseDate: String?, courseTime: String?): Boolean {
        try {
            // A null date or time becomes the text "null", which fails to parse and leads to
            // false.
            val courseDateTimeString = "$courseDate $courseTime"
            val courseDateTime = dateTimeFormat.parse(courseDateTimeString)
            courseDateTime?.let {
                val currentDateTime = Date()
                val calendar = Calendar.getInstance().apply {
                    time = it
                    // Start of the window, 30 minutes before the course begins.
                    add(Calendar.MINUTE, -30) // 在课程开始时间前30分钟
                }
                // Both bounds are strict. Example: a course at 10:00 gives true at 09:45, but
                // false at exactly 09:30, at 10:00 and later.
                return currentDateTime.after(calendar.time) && currentDateTime.before(it)
            }
        } catch (e: Exception) {
            // Parse failures are printed, and the method then returns false.
            e.printStackTrace()
        }
        return false
    }


    //选中状态标记，遍历and匹配
    fun setSelected(courseNum: String) {
        // Rewrites the flag of every course in every row, so exactly the courses whose courseNum
        // matches become selected, including matches in several rows. Only the data changes here;
        // the views show it when they are next bound.
        dataList.flatten().forEach { course ->
            course.isSelected = course.courseNum == courseNum
        }
    }

}
