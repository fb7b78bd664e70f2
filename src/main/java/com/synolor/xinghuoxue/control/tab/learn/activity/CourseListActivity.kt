/*
 * Lists the student's classes, split by status into three tabs. loadCourses fetches them once and
 * keeps those of the requested subject in allCourses. showTab then copies the current tab's share
 * into shownCourses and builds a fresh adapter from it. In select mode, a touch listener turns a
 * tap on a row into a result carrying that course's contractProductId and closes the page. The
 * intent extras read in initData decide the mode and the subject filter.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.gf.EmptyReq
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.adapter.TabLearnCouseListRvAdapter
import com.synolor.xinghuoxue.control.tab.learn.widget.CourseTypeTabView

/**
 * 所有课程: the student's classes under the tabs 学习中, 待学习 and 已完成. Opened to pick a course
 * (isSelect), a tap hands the course's contractProductId back; otherwise it opens the course.
 */
class CourseListActivity : CommonActivity() {

    companion object {
        const val REQUEST_CODE_SELECT_COURSE = 1000
        /**
         * Indexed by tab position: tabs 0, 1 and 2 show the courses whose status equals entry 0, 1
         * or 2.
         */
        private val TAB_STATUS = arrayOf("STARTED", "PENDDING_START", "CONPELETE")

        /**
         * With [isSelect] the list is opened for a result (request code 1000) and limited to the
         * courses of [subjectId] when one is given.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(fragment: Fragment, isSelect: Boolean, subjectId: String? = null) {
            // A fragment with no context starts nothing.
            val context = fragment.context ?: return
            val intent = Intent(context, CourseListActivity::class.java)
            intent.putExtra("isSelect", isSelect)
            intent.putExtra("subjectId", subjectId)
            if (isSelect) {
                // The result reaches the fragment's onActivityResult under this request code.
                fragment.startActivityForResult(intent, REQUEST_CODE_SELECT_COURSE)
            } else {
                fragment.startActivity(intent)
            }
        }
    }

    private var isSelect = false
    private var subjectId: String? = null
    /**
     * Courses of the requested subject from the last load; empty until the load answers, and empty
     * again after it fails.
     */
    private var allCourses: List<OfflineCourseResp> = emptyList()
    /**
     * The current tab's rows in adapter order; the select-mode touch listener reads courses from
     * it by adapter position.
     */
    private val shownCourses = mutableListOf<OfflineCourseResp>()
    /**
     * Remembered so a load answer redraws the tab the user is on.
     */
    private var tabPosition = 0

    private lateinit var recyclerView: RecyclerView
    private lateinit var courseTypeTabView: CourseTypeTabView
    private lateinit var tipsView: CommonTipsView

    override fun getContentViewId(): Int = R.layout.activity_course_list

    override fun getStatisticTag(): String = "CourseListActivity"

    override fun hasFragment(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        isSelect = intent.getBooleanExtra("isSelect", false)
        subjectId = intent.getStringExtra("subjectId")
    }

    override fun initializeViews() {
        recyclerView = findViewById(R.id.recycler_view)
        courseTypeTabView = findViewById(R.id.course_type_tab_view)
        tipsView = findViewById(R.id.mCommonTipsView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Tab 0 shows right away, empty and with its no-course tips, until the load answers.
        showTab(0)
        loadCourses()
    }

    override fun setViewListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        courseTypeTabView.setOnLearnTabChangeListener(object : CourseTypeTabView.OnCourseTypeTabChangeListener {
            override fun onTabChange(tabPosition: Int) {
                showTab(tabPosition)
            }
        })
        if (isSelect) {
            // Picking a course takes the tap before the row's own click opens the course page.
            val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                // Only a tap's up event returns true; down and move events return false, so
                // scrolls pass on to the list.
                override fun onSingleTapUp(e: MotionEvent): Boolean = true
            })
            recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Intercepting the tap's up event takes it away from the row, so the row's own
                    // click does not fire.
                    if (!detector.onTouchEvent(e)) return false
                    val child = rv.findChildViewUnder(e.x, e.y) ?: return false
                    // A touch with no adapter position maps to -1 and is let through.
                    val course = shownCourses.getOrNull(rv.getChildAdapterPosition(child)) ?: return false
                    setResult(Activity.RESULT_OK, Intent().putExtra("contractProductId", course.contractProductId))
                    finish()
                    return true
                }
            })
        }
    }

    private fun loadCourses() {
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getListStudentClass2(EmptyReq()),
            object : BaseGfSubscriber<List<OfflineCourseResp>>() {
                override fun onNewSuccess(data: List<OfflineCourseResp>?) {
                    val subject = subjectId
                    // An empty or null subjectId keeps all courses; otherwise only exact subjectId
                    // matches are kept.
                    allCourses = data.orEmpty().filter { TextUtils.isEmpty(subject) || it.subjectId == subject }
                    // Redraws the current tab rather than tab 0.
                    showTab(tabPosition)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseResp>?, hasShowToast: Boolean) {
                    allCourses = emptyList()
                    showTab(tabPosition)
                    // Runs after showTab so the network tips and message replace the no-course
                    // tips showTab has just set.
                    tipsView.setData(R.drawable.tips_not_net, msg, "")
                }
            })
        addRetrofitSubscriber(subscriber)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTab(position: Int) {
        tabPosition = position
        shownCourses.clear()
        // position must be 0, 1 or 2 to index TAB_STATUS.
        shownCourses.addAll(allCourses.filter { it.status == TAB_STATUS[position] })
        // A new adapter is built on a copy of the rows each time, so the adapter never sees later
        // changes to shownCourses.
        recyclerView.adapter = TabLearnCouseListRvAdapter(this, shownCourses.toMutableList(), false, position)
        if (shownCourses.isEmpty()) {
            recyclerView.visibility = View.GONE
            tipsView.visibility = View.VISIBLE
            tipsView.setData(R.drawable.tips_not_search, getString(R.string.tab_no_course), "")
        } else {
            recyclerView.visibility = View.VISIBLE
            tipsView.visibility = View.GONE
        }
    }
}
