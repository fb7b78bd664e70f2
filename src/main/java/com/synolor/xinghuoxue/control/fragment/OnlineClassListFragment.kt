/*
 * Shows the logged-in student's online courses as a four-column grid, with a subject list and a
 * year picker, and handles redeeming course codes. Course data comes from the MainActivity view
 * model's onlineCourseListLiveData. It is filtered to the current student and passed to
 * OnlineClassViewModel, which answers with subjects and courses. Those fill courseList and
 * subjectList, the subject list and grid are rebuilt, and completion status is then requested. The
 * text of dateTextView is the shared year filter read by every rebuild. The redeem button loads
 * students, and a successful redemption for the current student reloads the course list through
 * the main view model.
 */
package com.synolor.xinghuoxue.control.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.gf.BossDataDictListVo
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.CoursePickerDialog
import com.synolor.xinghuoxue.control.adapter.OnlineClassListAdapter
import com.synolor.xinghuoxue.control.adapter.OnlineSubjectAdapter
import com.synolor.xinghuoxue.control.tab.learn.activity.ErrorCourseListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseDetailActivity
import com.synolor.xinghuoxue.dialog.ExchangeCourseDialog
import com.synolor.xinghuoxue.dialog.ExchangeCourseWithBandDialog
import com.synolor.xinghuoxue.viewModel.MainActivityViewModel
import com.synolor.xinghuoxue.viewModel.OnlineClassViewModel

/**
 * 在线课程列表
 */
class OnlineClassListFragment : CommonFragment(), View.OnClickListener {

    /**
     * Kept in the companion object, so once the tips are closed they stay hidden in every later
     * instance for the life of the process.
     */
    companion object {
        var isCloseExchangeTips = false

        @JvmStatic
        fun newInstance(isShowBack: Boolean = false): OnlineClassListFragment {
            // showBack must be set here, before initializeViews reads it to decide on the back
            // button.
            return OnlineClassListFragment().apply {
                showBack = isShowBack
            }
        }
    }

    /**
     * Both dialogs are created on first use and then reused for later redeem clicks.
     */
    private var exchangeCourseDialog: ExchangeCourseDialog? = null
    var exchangeCourseWithBandDialog: ExchangeCourseWithBandDialog? = null

    // 是否显示返回按钮
    private var showBack = false

    private var courseList: MutableList<NewOnlineCourseRespItem>? = null
    private var subjectList: MutableList<BossDataDictListVo>? = null
    /**
     * Cached from unExchangeCodeListLiveData and handed to either dialog; an empty list is passed
     * if it has not arrived yet.
     */
    private var exchangeCodeList: List<Any>? = null
    private var exchangeTipsView: View? = null
    private var closeExchangeTipsView: View? = null
    /**
     * Its text is the year filter that refreshSubjectsAndCourses, requestCourseCompletion and the
     * year picker all depend on.
     */
    var dateTextView: TextView? = null
    private var courseRecyclerView: RecyclerView? = null
    private var subjectRecyclerView: RecyclerView? = null
    private var layoutDate: View? = null
    private var courseListLayout: View? = null
    private var emptyMaterialLayout: View? = null

    private var courseAdapter: OnlineClassListAdapter? = null

    private var subjectAdapter: OnlineSubjectAdapter? = null
    private val mainViewModelLazy = lazy { createMainViewModel() }
    /**
     * Null when no MainActivity is found, so every use is null-safe and those updates are skipped.
     */
    private val mainViewModel: MainActivityViewModel? by mainViewModelLazy

    private val onlineClassViewModelLazy = lazy { createOnlineClassViewModel() }
    /**
     * Built with a plain constructor rather than through a ViewModel provider, so it lives only as
     * long as this fragment object.
     */
    val onlineClassViewModel: OnlineClassViewModel by onlineClassViewModelLazy

    override fun getRootViewResId(): Int {
        return R.layout.fragment_online_class_list
    }

    /**
     * Views must be looked up before observeViewModel, because its observers write to these
     * fields.
     */
    override fun initializeViews() {
        val rootView = view
        val viewBack: View? = rootView?.findViewById(R.id.iv_back)
        layoutDate = rootView?.findViewById(R.id.layout_date)
        layoutDate?.setOnClickListener(this)
        if (showBack) {
            viewBack?.visibility = View.VISIBLE
            viewBack?.setOnClickListener(this)
            // With the back arrow shown, the date selector is pushed further right (80dp instead
            // of 50dp) to make room for it.
            setLayoutDateMarginStart(80)
        } else {
            viewBack?.visibility = View.INVISIBLE
            setLayoutDateMarginStart(50)
        }
        emptyMaterialLayout = rootView?.findViewById(R.id.empty_material_layout)

        exchangeTipsView = rootView?.findViewById(R.id.iv_exchange_tips)
        closeExchangeTipsView = rootView?.findViewById(R.id.iv_close_exchange_tips)
        closeExchangeTipsView?.setOnClickListener { view -> onCloseExchangeTipsClick(view) }

        courseListLayout = rootView?.findViewById(R.id.layout_course_list)
        dateTextView = rootView?.findViewById(R.id.date_textview)
        rootView?.findViewById<View>(R.id.btn_exchange_course)?.setOnClickListener(this)
        rootView?.findViewById<View>(R.id.btn_err_notebook)?.setOnClickListener(this)

        initRecyclerViews()
        observeViewModel()
    }

    /**
     * 设置日期选择框的左边距
     */
    private fun setLayoutDateMarginStart(marginDp: Int) {
        layoutDate?.let { view ->
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                it.marginStart = ViewUtil.dp2px(activity, marginDp.toFloat())
                view.layoutParams = it
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // nothing to do
    }

    override fun setViewListeners() {
        // nothing to do
    }

    private fun initRecyclerViews() {
        // 12dp spacing, converted to pixels once and shared by both lists.
        val spacing = ViewUtil.dp2px(activity, 12f)
        courseRecyclerView = view?.findViewById<RecyclerView>(R.id.class_recycleView)?.apply {
            layoutManager = GridLayoutManager(activity, 4)
        }
        courseRecyclerView?.addItemDecoration(GridSpacingDecoration(spacing))

        subjectRecyclerView = view?.findViewById<RecyclerView>(R.id.subjectRecycle)?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        subjectRecyclerView?.addItemDecoration(LinearSpacingDecoration(spacing))
    }

    private fun onCloseExchangeTipsClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        exchangeTipsView?.visibility = View.GONE
        closeExchangeTipsView?.visibility = View.GONE
        // Records the choice globally so later unredeemed-code results keep the tips hidden.
        isCloseExchangeTips = true
    }

    private fun createMainViewModel(): MainActivityViewModel? {
        // MainActivity 可能不存在，此时返回 null
        val mainActivity =
            ActivityManager.getInstance().findActivity(MainActivity::class.java) ?: return null
        // Scoped to MainActivity, so this fragment observes the same course-list data that the
        // activity loads.
        return ViewModelProviders.of(mainActivity as MainActivity).get(MainActivityViewModel::class.java)
    }

    private fun observeViewModel() {
        // Requested up front so exchangeCodeList is usually filled before a redeem dialog opens.
        onlineClassViewModel.getExchangeCodeList()
        mainViewModel?.onlineCourseListLiveData?.observe(this) { result ->
            val studentId = AccountManager.getInstance().getLoginStudentId()
            // Keeps only courses whose appStudentId matches the logged-in student; for example,
            // three courses with one belonging to another student leave two. A null list becomes
            // null, and the empty view is shown.
            val filteredCourses = result.first?.filter { it.appStudentId == studentId }?.toMutableList()
            if (filteredCourses.isNullOrEmpty()) {
                showEmptyView()
            } else {
                onlineClassViewModel.getCourseSubjectAndGrade(filteredCourses)
            }
        }

        onlineClassViewModel.onlineCourseSubjectAndGradeLiveData.observe(this) { result ->
            val data = result.first
            // On failure, a toast shows the message and the previous lists and views stay as they
            // were.
            if (data == null) {
                Toast.makeText(activity, "获取课程和年级失败：${result.second}", Toast.LENGTH_SHORT).show()
                return@observe
            }
            val (subjects, courses) = data
            subjectList = subjects?.toMutableList()
            courseList = courses?.toMutableList()
            // Refresh runs before the completion request; both read the same year filter, so the
            // grid and the completion query cover the same courses.
            hideEmptyView()
            refreshSubjectsAndCourses()
            requestCourseCompletion()
        }

        onlineClassViewModel.unExchangeCodeListLiveData.observe(this) { result ->
            exchangeCodeList = result.first
            // The tips appear only when unredeemed codes exist and the user has not closed them.
            if (!result.first.isNullOrEmpty()) {
                if (!isCloseExchangeTips) {
                    exchangeTipsView?.visibility = View.VISIBLE
                    closeExchangeTipsView?.visibility = View.VISIBLE
                } else {
                    exchangeTipsView?.visibility = View.GONE
                    closeExchangeTipsView?.visibility = View.GONE
                }
            } else {
                exchangeTipsView?.visibility = View.GONE
                closeExchangeTipsView?.visibility = View.GONE
            }
        }

        onlineClassViewModel.onlineCourseCompletionLiveData.observe(this) { result ->
            if (result.first == null) return@observe
            // The completion payload is not read here; any non-null result just redraws the whole
            // grid.
            courseAdapter?.notifyDataSetChanged()
        }

        onlineClassViewModel.fixTopLiveData.observe(this) { result ->
            if (result.first == true) {
                // A successful pin change reloads the list from the main view model, which flows
                // back through the first observer above.
                mainViewModel?.refreshOnlineCourseList()
            } else {
                Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show()
            }
        }

        onlineClassViewModel.studentListLiveData.observe(this) { result ->
            if (result.first?.studentList.isNullOrEmpty()) {
                Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show()
            } else {
                // Exactly one student opens the simple redeem dialog; two or more open the dialog
                // that binds a code to a chosen student.
                if (result.first?.studentList?.size == 1) {
                    if (exchangeCourseDialog == null) {
                        exchangeCourseDialog = ExchangeCourseDialog()
                        exchangeCourseDialog!!.isCancelable = false
                        exchangeCourseDialog!!.setOnClickExchangeCodeListener(ExchangeCodeClickListener(this@OnlineClassListFragment))
                    }
                    activity?.supportFragmentManager?.let { exchangeCourseDialog?.showDialogStyle(it, exchangeCodeList ?: emptyList()) }
                } else {
                    if (exchangeCourseWithBandDialog == null) {
                        exchangeCourseWithBandDialog = ExchangeCourseWithBandDialog()
                        exchangeCourseWithBandDialog!!.isCancelable = false
                        exchangeCourseWithBandDialog!!.setOnExchangeWithBandListener(ExchangeWithBandListener(this@OnlineClassListFragment))
                    }
                    activity?.supportFragmentManager?.let { exchangeCourseWithBandDialog?.showDialogStyle(it, exchangeCodeList ?: emptyList()) }
                }
            }
        }

        onlineClassViewModel.exchangeStudentListLiveData.observe(this) { result ->
            if (result.first == null) {
                Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show()
            } else {
                // Only the bind dialog receives the list; if it was never created, nothing
                // happens.
                exchangeCourseWithBandDialog?.showStudentBindList(result.second, result.first ?: emptyList())
            }
        }

        onlineClassViewModel.exchangeCurrentLiveData.observe(this) { result ->
            Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show()
            if (result.first == null) return@observe
            // Reloads only when the code was redeemed for the logged-in student. With no courses
            // yet, a full tab load is used, otherwise a list refresh. Exchange codes are then
            // fetched again so the tips reflect the remaining codes.
            if (result.first == AccountManager.getInstance().getLoginStudentId()) {
                if (courseList.isNullOrEmpty()) {
                    mainViewModel?.getMainTabData()
                } else {
                    mainViewModel?.refreshOnlineCourseList()
                }
                onlineClassViewModel.getExchangeCodeList()
            }
        }
    }

    private fun createOnlineClassViewModel(): OnlineClassViewModel {
        return OnlineClassViewModel()
    }

    fun bindCourseList(courseList: List<NewOnlineCourseRespItem>, subject: String) {
        // Clears each item's selection flag before showing it, so no stale selection carries over.
        courseList.forEach { it.isCheck = false }
        val currentAdapter = courseAdapter
        if (currentAdapter == null) {
            val onlineCourseListAdapter = OnlineClassListAdapter(activity, courseList.toMutableList())
            courseAdapter = onlineCourseListAdapter
            onlineCourseListAdapter.currentSubject = subject
            courseRecyclerView?.adapter = onlineCourseListAdapter
        } else {
            currentAdapter.currentSubject = subject
            currentAdapter.updateList(courseList.toMutableList())
        }

        // The listener is set again on every bind, on both a new and a reused adapter.
        courseAdapter?.setOnItemClickListener(object : OnlineClassListAdapter.OnItemClickListener {

            override fun onFixTopClick(view: View, itemBean: NewOnlineCourseRespItem) {
                // A positive topFlag means the course is pinned, so a click unpins it; null counts
                // as 0 and pins it. For example, topFlag 3 calls setTopCourse(id, false), and a
                // null courseUserId is sent as an empty string.
                if ((itemBean.topFlag ?: 0L) > 0L) {
                    onlineClassViewModel.setTopCourse(itemBean.courseUserId ?: "", false)
                } else {
                    onlineClassViewModel.setTopCourse(itemBean.courseUserId ?: "", true)
                }
            }

            override fun onItemClick(view: View, itemBean: NewOnlineCourseRespItem) {
                activity?.let { OnlineCourseDetailActivity.startActivity(it, itemBean) }
            }

        })
    }

    /**
     * 根据当前年份筛选课程，请求这些课程的完成情况
     */
    private fun requestCourseCompletion() {
        val year = dateTextView?.text.toString()
        // An empty text, the placeholder or "全部" means no filtering; any other text keeps courses
        // whose year equals it exactly. For example, "2023" keeps only courses with year "2023".
        val filterCourseList = when (year) {
            "", "请选择年份", "全部" -> courseList
            else -> courseList?.filter { it.year == year }
        }
        // Sends the filtered course ids with null ids dropped, together with the full unfiltered
        // list.
        onlineClassViewModel.getCourseCompletion(filterCourseList?.mapNotNull { it.courseId } ?: emptyList(), courseList)
    }

    /**
     * 刷新科目和课程列表（根据当前年份筛选课程，然后将这些课程下的科目也筛出来，所以每年显示的科目有区别）
     */
    fun refreshSubjectsAndCourses() {
        val year = dateTextView?.text.toString()
        val filterCourseList = when (year) {
            "", "请选择年份", "全部" -> courseList
            else -> courseList?.filter { it.year == year }
        }
        // If the year leaves no courses, it returns without touching either adapter.
        if (filterCourseList.isNullOrEmpty()) return
        filterCourseList.forEach { course -> course.isCheck = false }
        val subjects = onlineClassViewModel.filteredSubjectList(filterCourseList.toMutableList(), subjectList)
        val subjectNames = subjects?.mapNotNull { it.name }?.toMutableList() ?: mutableListOf()
        // "全部" is always placed first; for example, subjects [math, english] become ["全部", math,
        // english].
        subjectNames.add(0, "全部")
        // 更新科目列表
        val sub = subjectAdapter
        if (sub == null) {
            val onlineSubjectAdapter = OnlineSubjectAdapter(activity, subjectNames)
            subjectAdapter = onlineSubjectAdapter
            subjectRecyclerView?.adapter = onlineSubjectAdapter
        } else {
            sub.updateList(subjectNames)
        }
        // Replaced on each refresh so subject clicks use the current year's names and courses.
        subjectAdapter?.setOnItemClickListener(SubjectItemClickListener(subjectNames, filterCourseList, this))
        // 更新用课程信息直接绑定列表
        bindCourseList(filterCourseList, "全部")
    }

    /**
     * 显示空页面
     */
    fun showEmptyView() {
        courseRecyclerView?.visibility = View.INVISIBLE
        layoutDate?.visibility = View.INVISIBLE
        courseListLayout?.visibility = View.INVISIBLE
        // The empty layout is made VISIBLE here but GONE in hideEmptyView, so it takes no space
        // when hidden.
        emptyMaterialLayout?.visibility = View.VISIBLE
    }

    /**
     * 隐藏空页面
     */
    fun hideEmptyView() {
        courseRecyclerView?.visibility = View.VISIBLE
        layoutDate?.visibility = View.VISIBLE
        courseListLayout?.visibility = View.VISIBLE
        emptyMaterialLayout?.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        FTAutoTrack.trackViewOnClick(view)
        when (view?.id) {
            R.id.layout_date -> {
                // Years are stripped of null and empty values, deduplicated and sorted descending
                // as strings. For example, ["2022", "2024", "2022", ""] becomes ["2024", "2022"],
                // and the picker then lists ["全部", "2024", "2022"] with index 0 selected.
                val years = courseList?.mapNotNull { it.year }?.filter { it.isNotEmpty() }?.distinct()?.sortedDescending()
                if (years.isNullOrEmpty()) {
                    Toast.makeText(context, "暂无年份数据", Toast.LENGTH_SHORT).show()
                    return
                }
                val courseTypes = mutableListOf("全部")
                courseTypes.addAll(years)
                val coursePickerDialog = CoursePickerDialog(context)
                coursePickerDialog.setCourseList(courseTypes)
                coursePickerDialog.setDefaultSelect(0)
                coursePickerDialog.setOnCourseSelectedListener(CourseSelectedListener(courseTypes, this))
                coursePickerDialog.show()
            }
            R.id.iv_back -> {
                activity?.finish()
            }
            R.id.btn_exchange_course -> {
                // The result arrives in studentListLiveData, whose observer picks which dialog to
                // open.
                onlineClassViewModel.getStudentList()
            }
            R.id.btn_err_notebook -> {
                activity?.let { ErrorCourseListActivity.startActivity(it) }
            }
        }
    }

    /**
     * 页面显示时，若已有课程数据则重新请求课程完成情况
     */
    override fun onShow() {
        super.onShow()
        // Skipped until the first course list has loaded; otherwise completion is requested again
        // with the current year filter.
        if (courseList.isNullOrEmpty()) return
        requestCourseCompletion()
    }

    override fun getStatisticTag(): String? {
        return "OnlineClassListFragment"
    }

}
