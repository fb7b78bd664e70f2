/*
 * Shows the mistake notebook for one subject as a list rendered in a WebView, with native filter
 * tabs, search, time and knowledge filters, and batch selection around it. Native code builds a
 * query from the filter tab, search mode and text, time range and checked knowledge points, asks
 * ErrorNotebookViewModel for one page, and pushes that page's records as JSON into the page
 * through JsBridge. The page calls back through the same bridge to request the next page, open an
 * item or toggle its checkbox. The records list mirrors what the page has received and holds the
 * selection state used when adding mistakes to the output list. Loading starts only after the page
 * finishes; the loading and reloadPending flags keep one list request in flight and let a newer
 * reload replace a stale response.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.GsonBuilder
import com.tencent.smtt.sdk.WebView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.request.gf.ExportMistake
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookKnowledgeBean
import com.synolor.common.network.bean.response.gf.Record
import com.synolor.common.util.ext.isVisible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.CoursePickerDialog
import com.synolor.xinghuoxue.control.interactClassroom.controller.WebViewController
import com.synolor.xinghuoxue.dialog.KnowledgeStatListDialog
import com.synolor.xinghuoxue.viewModel.ErrorNotebookViewModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject

/**
 * 错题本页面 - 使用 WebView 展示
 */
class ErrorNotebookActivity : CommonActivity() {
    
    /**
     * Filter codes stored in filterType and sent to the list query, the knowledge dialog and the
     * exercises screen; each filter tab assigns one of them.
     */
    companion object {
        const val FILTER_ALL = "0"
        const val FILTER_NOT_MASTERED = "1"
        const val FILTER_MASTERED = "2"
        const val FILTER_HIGH_FREQUENCY = "3"

        /**
         * Opens the notebook for the given subject, which initData reads back from the "subject"
         * extra, using an empty string when the extra is absent.
         */
        fun startActivity(context: Context, subject: String) {
            val intent = Intent(context, ErrorNotebookActivity::class.java)
            // A context that is not an Activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start the screen from it.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("subject", subject)
            context.startActivity(intent)
        }
    }
    
    private val viewModel: ErrorNotebookViewModel by lazy { createViewModel() }
    private val webViewController = WebViewController(this)
    /**
     * Created in initializeViews and null until then, so every safe call through it does nothing
     * before the WebView is set up.
     */
    private var jsBridge: JsBridge? = null
    
    private lateinit var editSearchContent: EditText
    private lateinit var emptyMaterialLayout: View
    private lateinit var tvAllErrors: TextView
    private lateinit var tvNotMastered: TextView
    private lateinit var tvMastered: TextView
    private lateinit var tvHighFrequency: TextView
    private lateinit var btnAddOutput: View
    private lateinit var layoutBottomSelect: View
    private lateinit var ivSelectAll: ImageView
    private lateinit var tvSearchTime:TextView


    /**
     * Runs the delayed first load after the page finishes; its queue is cleared before the
     * page-finish listener is installed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Every record received since the last reload, in page order, carrying the selected and
     * selectTime values used for batch output; reloadList clears it.
     */
    private val records = mutableListOf<Record>()
    /**
     * Knowledge points picked in the knowledge dialog; only entries with isChecked set go into
     * list queries.
     */
    private val selectedKnowledge = mutableListOf<QbMistakeNotebookKnowledgeBean>()
    
    private var filterType = FILTER_ALL
    /**
     * Page index starting at 1; reloadList resets it to 1 and loadMoreData advances it.
     */
    private var pageNumber = 1
    private val pageSize = 50
    /**
     * Server total for the current query; it is zero before the first response, which makes
     * reloadList skip clearing the page.
     */
    private var totalCount = 0
    /**
     * True while a list request is in flight; loadData ignores calls while it is set, and the list
     * observer clears it.
     */
    private var loading = false
    /**
     * Set when reloadList runs during a request, so the stale response is dropped and a fresh
     * page-1 request is sent.
     */
    private var reloadPending = false
    private var subject: String = ""
    /**
     * When true the search text is sent as keyword; when false the same text is sent as quoteName
     * instead.
     */
    private var searchByContent = true
    /**
     * Formats only the date part; getDayStartTime and getDayEndTime append the time as fixed text.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Index into courseOptions of the chosen time range; it is only used to preselect the picker.
     */
    private var selectedCourseIndex: Int = 0

    /**
     * Becomes true once the first load is started; onResume reloads only after that, so returning
     * to the screen before the page has finished sends no query.
     */
    private var pageLoaded = false

    /**
     * Time range labels; getTimeRange matches the shown label text against these exact strings, so
     * the two must stay in sync.
     */
    private val courseOptions = arrayListOf("全部","3日内","7日内","30日内")
    
    override fun getContentViewId(): Int {
        return R.layout.activity_error_notebook
    }
    
    override fun getStatisticTag(): String {
        return "ErrorNotebookActivity"
    }
    
    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Reads the subject and registers three ViewModel observers; no request is made here, because
     * loading starts from initializeViews and from user actions.
     */
    override fun initData(savedInstanceState: Bundle?) {
        subject = intent.getStringExtra("subject") ?: ""
        
        // Handles one page of the list. The page receives the JSON through its onDataLoaded
        // function, and "[]" is sent whenever no rows are delivered.
        viewModel.mistakeNotebookListLiveData.observe(this) { result ->
            loading = false
            // A reload started while this request was running: the response belongs to the old
            // filters, so it is dropped and page 1 is requested with the current ones. loading is
            // already false at this point, so loadData goes ahead.
            if (reloadPending) {
                reloadPending = false
                loadData()
                return@observe
            }
            val data = result.first
            // On a null result the error text is shown and an empty array is still sent, so the
            // page gets an answer to its request.
            if (data == null) {
                Toast.makeText(this, "获取数据为空: ${result.second}", Toast.LENGTH_SHORT).show()
                jsBridge?.callBackToJs("onDataLoaded", "[]")
                return@observe
            }
            val recordList = data.records
            totalCount = data.total
            // The empty view follows the server total, not the size of this page.
            if (totalCount == 0) {
                emptyMaterialLayout.visibility = View.VISIBLE
            }else{
                emptyMaterialLayout.visibility = View.GONE
            }

            // records grows by one page at a time, so selection and select-all cover every row
            // loaded so far.
            recordList?.let {
                records.addAll(it)
                // HTML escaping is turned off so that characters such as < and = stay literal in
                // the JSON handed to the page.
                val gson = GsonBuilder().disableHtmlEscaping().create()
                val json = gson.toJson(it)
                TrackLog.d("DEBUG", "Sending JSON: $json")
                jsBridge?.callBackToJs("onDataLoaded", json)
            }
        }

        // The counts on the four filter tabs come from the entry whose subject matches this
        // screen; an empty list or no matching entry shows zeros, and a null result shows the
        // error text.
        viewModel.mistakeNotebookStatsLiveData.observe(this) { result ->
            result.first?.let { statsVo ->
                val list = statsVo.subjectStatsList?.toMutableList()?: mutableListOf()
                if(list.isEmpty()){
                    tvAllErrors.text = "总错题：0"
                    tvNotMastered.text = "未掌握:0"
                    tvMastered.text = "已掌握:0"
                    tvHighFrequency.text = "高频错题:0"
                }else{
                    val item = list.find { it.subject == subject }
                    tvAllErrors.text = "总错题：${item?.mistakeCount ?: 0}"
                    tvNotMastered.text = "未掌握:${item?.notMasteredCount ?: 0}"
                    tvMastered.text = "已掌握:${item?.masteredCount ?: 0}"
                    tvHighFrequency.text = "高频错题:${item?.stubbornCount ?: 0}"
                }
            } ?: run {
                Toast.makeText(this, "获取错题本数据失败：${result.second}", Toast.LENGTH_SHORT).show()
            }
        }

        // On success, selection mode ends: the bottom bar is hidden, the page's checkboxes are
        // hidden and every record's selection is cleared; otherwise the message from the result is
        // shown.
        viewModel.addBatchOutputLiveData.observe(this){result->
            if(result.first==true){
                layoutBottomSelect.visibility=View.GONE
                btnAddOutput.visibility=View.VISIBLE
                jsBridge?.setShowCheckbox(false)
                records.forEach { it.selected=false;it.selectTime=0 }
                Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this,result.second,Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    /**
     * Binds all native controls, then builds the WebView page and the bridge. The views that the
     * observers and reloadList use are assigned here, and loading begins only from onPageFinished,
     * after this has run.
     */
    override fun initializeViews() {
        val tvSearchType = findViewById<TextView>(R.id.tv_search_type)
        val layoutPopType = findViewById<View>(R.id.layout_pop_type)
        // The popup offers two search modes: 题目 sets searchByContent to true and 来源 sets it to
        // false; the mode takes effect on the next reload.
        val tvSearchQuestion = findViewById<TextView>(R.id.tv_pop_type_questionStem)
        tvSearchQuestion.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            searchByContent = true
            tvSearchType.text = "题目"
            layoutPopType.visibility = View.GONE
        }
        val tvSearchQuote = findViewById<TextView>(R.id.tv_pop_type_quoteName)
        tvSearchQuote.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            searchByContent = false
            tvSearchType.text = "来源"
            layoutPopType.visibility = View.GONE
        }
        // The initial popup styling matches the default mode, question search.
        tvSearchQuestion.setTextColor(Color.parseColor("#ffa35eff"))
        tvSearchQuestion.setBackgroundResource(R.drawable.shape_f0e6ff_radius_5)
        tvSearchQuote.setTextColor(Color.parseColor("#33364B"))
        tvSearchQuote.setBackgroundResource(R.color.white)
        // Toggles the popup; when it opens, the row for the current mode is highlighted.
        tvSearchType.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if(layoutPopType.isVisible()){
                layoutPopType.visibility = View.GONE
            }else{
                layoutPopType.visibility = View.VISIBLE
                if(searchByContent){
                    tvSearchQuestion.setTextColor(Color.parseColor("#ffa35eff"))
                    tvSearchQuestion.setBackgroundResource(R.drawable.shape_f0e6ff_radius_5)
                    tvSearchQuote.setTextColor(Color.parseColor("#33364B"))
                    tvSearchQuote.setBackgroundResource(R.color.white)
                }else{
                    tvSearchQuote.setTextColor(Color.parseColor("#ffa35eff"))
                    tvSearchQuote.setBackgroundResource(R.drawable.shape_f0e6ff_radius_5)
                    tvSearchQuestion.setTextColor(Color.parseColor("#33364B"))
                    tvSearchQuestion.setBackgroundResource(R.color.white)
                }
            }
        }

        // Always opens the popup, with the same highlighting the type label applies.
        findViewById<View>(R.id.iv_search_mark).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            layoutPopType.visibility = View.VISIBLE
            if(searchByContent){
                tvSearchQuestion.setTextColor(Color.parseColor("#ffa35eff"))
                tvSearchQuestion.setBackgroundResource(R.drawable.shape_f0e6ff_radius_5)
                tvSearchQuote.setTextColor(Color.parseColor("#33364B"))
                tvSearchQuote.setBackgroundResource(R.color.white)
            }else{
                tvSearchQuote.setTextColor(Color.parseColor("#ffa35eff"))
                tvSearchQuote.setBackgroundResource(R.drawable.shape_f0e6ff_radius_5)
                tvSearchQuestion.setTextColor(Color.parseColor("#33364B"))
                tvSearchQuestion.setBackgroundResource(R.color.white)
            }
        }

        val tvKnowledge = findViewById<TextView>(R.id.tv_knowledge)
        tvSearchTime = findViewById(R.id.tv_search_time)
        // Picking a time range updates the label that getTimeRange reads, clears the knowledge
        // selection and its label, and reloads from page 1.
        findViewById<View>(R.id.layout_search_time).setOnClickListener { view->
            FTAutoTrack.trackViewOnClick(view)
            val dialog = CoursePickerDialog(this)
            dialog.setCourseList(courseOptions)
            dialog.setDefaultSelect(selectedCourseIndex)
            dialog.setOnCourseSelectedListener(object : CoursePickerDialog.OnCourseSelectedListener {
                override fun onCourseSelected(index: Int, name: String?) {
                    selectedCourseIndex = index
                    tvSearchTime.text = courseOptions[index]
                    selectedKnowledge.clear()
                    tvKnowledge.text = "知识点"
                    reloadList()
                }

                override fun onCancel() {

                }
            })
            dialog.show()
        }
        // The knowledge dialog receives the current filter, the time range and the ids already
        // chosen. Its result replaces the selection, sets the label (picking 3 points shows
        // 知识点（3）) and triggers a reload.
        findViewById<View>(R.id.layout_search_knowledge).setOnClickListener { view->
            FTAutoTrack.trackViewOnClick(view)
            val timeRange = getTimeRange()
            val knowledgeDialog = KnowledgeStatListDialog(this,subject,filterType,timeRange.first,timeRange.second,selectedKnowledge.map { it.knowledgeTreeItemId }.toMutableList())
            knowledgeDialog.setOnSelectItemListener(object : KnowledgeStatListDialog.OnSelectItemListener{
                override fun onSelectItem(knowItems: MutableList<QbMistakeNotebookKnowledgeBean>) {
                    selectedKnowledge.clear()
                    selectedKnowledge.addAll(knowItems)
                    tvKnowledge.text = "知识点（${selectedKnowledge.size}）"
                    reloadList()
                }
            })
            knowledgeDialog.showDialogStyle(supportFragmentManager)
        }
        
        editSearchContent = findViewById(R.id.edit_search_content)
        // Clearing reloads only when there was text, so clearing an empty box sends no request.
        findViewById<View>(R.id.iv_clear_search).setOnClickListener{
            FTAutoTrack.trackViewOnClick(it)
            if(editSearchContent.text.toString().isNotEmpty()) {
                editSearchContent.setText("")
                reloadList()
            }
        }
        editSearchContent.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editSearchContent.inputType = InputType.TYPE_CLASS_TEXT
        // A search runs on the IME search action or on a hardware Enter key-down; it hides the
        // keyboard, drops focus and reloads. Any other action returns false so the default
        // handling continues.
        editSearchContent.setOnEditorActionListener { v, actionId, event ->
            val isEnterKey = (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnterKey) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editSearchContent.windowToken, 0)
                editSearchContent.clearFocus()
                reloadList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        emptyMaterialLayout = findViewById(R.id.empty_material_layout)

        findViewById<View>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        tvAllErrors = findViewById(R.id.tv_all_err)
        tvNotMastered = findViewById(R.id.tv_not_mastered)
        tvMastered = findViewById(R.id.tv_mastered)
        tvHighFrequency = findViewById(R.id.tv_high_frequency)

        // Each tab resets all four tab styles, highlights itself, sets filterType and reloads the
        // list; the stats on the tabs are not fetched again.
        tvAllErrors.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            resetFilterStyles()
            tvAllErrors.setBackgroundResource(R.mipmap.icon_purple_mid_btn_bg)
            tvAllErrors.setTextColor(Color.WHITE)
            filterType = FILTER_ALL
            reloadList()
        }

        tvNotMastered.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            resetFilterStyles()
            tvNotMastered.setBackgroundResource(R.mipmap.icon_purple_mid_btn_bg)
            tvNotMastered.setTextColor(Color.WHITE)
            filterType = FILTER_NOT_MASTERED
            reloadList()
        }
        
        tvMastered.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            resetFilterStyles()
            tvMastered.setBackgroundResource(R.mipmap.icon_purple_mid_btn_bg)
            tvMastered.setTextColor(Color.WHITE)
            filterType = FILTER_MASTERED
            reloadList()
        }
        
        tvHighFrequency.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            resetFilterStyles()
            tvHighFrequency.setBackgroundResource(R.mipmap.icon_purple_mid_btn_bg)
            tvHighFrequency.setTextColor(Color.WHITE)
            filterType = FILTER_HIGH_FREQUENCY
            reloadList()
        }

        layoutBottomSelect = findViewById(R.id.layout_bottom_select)
        // Giving the bar a click listener makes it clickable, so taps on it are consumed instead
        // of reaching views beneath it.
        layoutBottomSelect.setOnClickListener {  FTAutoTrack.trackViewOnClick(it)    }
        btnAddOutput = findViewById(R.id.btn_add_output)
        // Enters selection mode, but only while the bottom bar is hidden: it shows the bar, shows
        // unticked checkboxes in the page and clears all native selection, so the page and records
        // start out matching.
        btnAddOutput.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if(layoutBottomSelect.visibility != View.VISIBLE) {
                btnAddOutput.visibility = View.GONE
                layoutBottomSelect.visibility = View.VISIBLE
                ivSelectAll.setBackgroundResource(R.mipmap.icon_purple_uncheck)
                jsBridge?.setShowCheckbox(true)
                jsBridge?.selectAll(false)
                records.forEach {
                    it.selected = false
                    it.selectTime = 0L
                }
            }
        }
        // Exports the selected records in list order, each with its selectTime; with nothing
        // selected it stops and shows a prompt.
        findViewById<View>(R.id.tv_add).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val exportList = records.filter { w->w.selected }.map { ExportMistake(it.mistakeNotebookId, it.selectTime) }
            if(exportList.isEmpty()){
                Toast.makeText(this,"请选择要加入的错题",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.addBatchOutput(exportList)
        }
        // Leaves selection mode without exporting and clears every record's selection.
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            btnAddOutput.visibility = View.VISIBLE
            layoutBottomSelect.visibility = View.GONE
            jsBridge?.setShowCheckbox(false)
            records.forEach {
                it.selected = false
                it.selectTime = 0L
            }
        }

        ivSelectAll = findViewById(R.id.iv_select_all)
        // Select-all toggle: when any records are selected it clears all of them, otherwise it
        // selects every loaded record. For example, 2 of 5 selected clears all, and 0 of 5 selects
        // all. With no records loaded, all{} is true, so the clear branch runs.
        findViewById<View>(R.id.layout_select_all).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val isSelectAll = records.all { it.selected }
            val isEmpty = records.none { it.selected }
            if (isSelectAll||!isEmpty) {
                ivSelectAll.setBackgroundResource(R.mipmap.icon_purple_uncheck)
                jsBridge?.selectAll(false)
                records.forEach {
                    it.selected = false
                    it.selectTime = 0L
                }
            } else {
                // One timestamp plus the index gives each record a distinct, increasing selectTime
                // (base, base+1 and base+2 for three rows), which keeps list order in the export.
                val selectTime = System.currentTimeMillis()
                ivSelectAll.setBackgroundResource(R.mipmap.icon_purple_check)
                jsBridge?.selectAll(true)
                records.forEachIndexed { index, record ->
                    record.selected = true
                    record.selectTime = selectTime+index
                }
            }
        }
        findViewById<View>(R.id.tv_out_put_de).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            OutputErrorNotebookActivity.startActivity(this)
        }

        // WebView setup
        val webViewContainer = findViewById<WebView>(R.id.webView)
        webViewController.initWeb(webViewContainer)
        // Reads the page template from assets and inserts, in place of each </body>, a script that
        // calls renderMathInElement on the body after the DOM loads, with $$…$$ as display math
        // and $…$ as inline math.
        val htmlTemplate = assets.open("err_notebook_index.html").bufferedReader().use { it.readText() }
        val html = htmlTemplate.replace("</body>", "<script>document.addEventListener('DOMContentLoaded', function() {\n" +
                "    renderMathInElement(document.body, {\n" +
                "        delimiters: [\n" +
                "           {left: \"$$\", right: \"$$\", display: true},\n" +
                "           {left: \"$\", right: \"$\", display: false}\n" +
                "        ]\n" +
                "    });\n" +
                "});</script></body>")
        // The bridge gets the WebView for native-to-page calls and a listener for page-to-native
        // calls before it is exposed to the page.
        jsBridge = JsBridge()
        jsBridge?.webView = webViewContainer
        jsBridge?.onJsCallBackListener = object : OnJsCallBackListener {
            override fun loadMoreData() {
                // Stops once the requested pages cover the total. With a total of 120 and a page
                // size of 50, page 2 covers 100, so page 3 is requested; on page 3, 150 ≥ 120, so
                // "[]" is sent.
                if (pageNumber*pageSize >= totalCount) {
                    jsBridge?.callBackToJs("onDataLoaded", "[]")
                } else {
                    pageNumber++
                    loadData()
                }
            }

            // Opens the exercises screen at the tapped position, passing the same query values
            // that loadData sends plus totalCount.
            override fun onItemClicked(mistakeNotebookId: String?, position: Int) {
                val searchContent = if (searchByContent) {
                    editSearchContent.text.toString().trim() to ""
                } else {
                    "" to editSearchContent.text.toString().trim()
                }
                val keyword = searchContent.first
                val quoteName = searchContent.second
                val (startTime, endTime) = getTimeRange()
                val filterKnowledgePoints = selectedKnowledge.filter { it.isChecked }.map { it.knowledgeTreeItemId }
                ErrorNotebookExercisesActivity.startActivity(this@ErrorNotebookActivity,mistakeNotebookId?:"",totalCount,filterType,startTime,endTime,subject,position,ArrayList(filterKnowledgePoints),quoteName,keyword)
            }

            // Copies a page checkbox into records, stamping selectTime on select and zero on
            // unselect. It then sets the select-all icon to checked, half or unchecked based on
            // the whole list.
            override fun onItemSelected(mistakeNotebookId: String?, selected: Boolean) {
                TrackLog.e("onItemSelected","mistakeNotebookId: $mistakeNotebookId, selected: $selected")
                records.find { it.mistakeNotebookId == mistakeNotebookId}?.run {
                    this.selected = selected
                    this.selectTime =if(selected) System.currentTimeMillis() else 0
                }
                val isAllSelected = records.all { it.selected }
                val isPartSelected = records.any { it.selected }
                if (isAllSelected) {
                    ivSelectAll.setBackgroundResource(R.mipmap.icon_purple_check)
                } else if (isPartSelected) {
                    ivSelectAll.setBackgroundResource(R.mipmap.icon_purple_half_uncheck)
                } else {
                    ivSelectAll.setBackgroundResource(R.mipmap.icon_purple_uncheck)
                }
            }
        }

        // Exposed as AndroidInterface before the page loads, so the page's scripts can reach it
        // from the start.
        webViewContainer.addJavascriptInterface(jsBridge, "AndroidInterface")
        webViewController.loadData(webViewContainer, html)
        // Drops any pending delayed load before the finish listener is set.
        mainHandler.removeCallbacksAndMessages(null)
        webViewController.setOnWebViewListener(object : WebViewController.OnWebViewListener {
            override fun onPageFinished() {
                // 300 ms after the page finishes, the page is marked loaded, page 1 is requested
                // and the tab stats are fetched for the current time range; this is the only place
                // stats are requested.
                mainHandler.postDelayed({
                    pageLoaded = true
                    reloadList()
                    getTimeRange().also { viewModel.getMistakeNotebookStats(it.first,it.second) }
                }, 300L)
            }
            override fun onPageStarted() {}
        })
    }
    
    override fun setViewListeners() {
    }
    
    override fun hasFragment(): Boolean {
        return false
    }

    private fun createViewModel(): ErrorNotebookViewModel {
        return ErrorNotebookViewModel()
    }

    /**
     * Returns the start of the day that lies `days` before today as "yyyy-MM-dd 00:00:00"; the
     * date comes from the calendar and the time is fixed text. On the 10th of a month, days 3
     * gives the 7th.
     */
    private fun getDayStartTime(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -days)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return dateFormat.format(calendar.time) + " 00:00:00"
    }

    /**
     * Returns the end of today as "yyyy-MM-dd 23:59:59".
     */
    private fun getDayEndTime(): String {
        return dateFormat.format(Calendar.getInstance().time)+ " 23:59:59"
    }

    /**
     * Maps the shown time label to a start and an end string. Any other text, including 全部, gives
     * two empty strings, which loadData and the dialogs pass on unchanged.
     */
    private fun getTimeRange(): Pair<String, String> {
        val selectTimeStr = tvSearchTime.text.toString()
        return when (selectTimeStr) {
            "3日内" -> {
                getDayStartTime(3) to getDayEndTime()
            }
            "7日内" -> {
                getDayStartTime(7) to getDayEndTime()
            }
            "30日内" -> {
                getDayStartTime(30) to getDayEndTime()
            }
            else -> {
                "" to ""
            }
        }
    }

    /**
     * Returns all four filter tabs to the unselected look before one of them is highlighted.
     */
    private fun resetFilterStyles() {
        tvAllErrors.setBackgroundResource(R.color.white)
        tvAllErrors.setTextColor(Color.parseColor("#5C5F6B"))
        tvNotMastered.setBackgroundResource(R.color.white)
        tvNotMastered.setTextColor(Color.parseColor("#5C5F6B"))
        tvMastered.setBackgroundResource(R.color.white)
        tvMastered.setTextColor(Color.parseColor("#5C5F6B"))
        tvHighFrequency.setBackgroundResource(R.color.white)
        tvHighFrequency.setTextColor(Color.parseColor("#5C5F6B"))
    }

    /**
     * Builds the query from the current UI state and requests page pageNumber; the search text
     * goes to keyword or quoteName depending on the mode, and the other one is left empty.
     */
    private fun loadData() {
        // Allows one request at a time; the list observer clears loading.
        if(loading) return
        loading = true

        val searchContent = if (searchByContent) {
            editSearchContent.text.toString().trim() to ""
        } else {
            "" to editSearchContent.text.toString().trim()
        }
        val keyword = searchContent.first
        val quoteName = searchContent.second
        val (startTime, endTime) = getTimeRange()
        val filterKnowledgePoints = selectedKnowledge.filter { it.isChecked }.map { it.knowledgeTreeItemId }
        viewModel.getMistakeNotebookList(pageNumber,pageSize,keyword,subject,filterType,startTime,endTime,filterKnowledgePoints,quoteName)
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return 0
    }
    
    override fun getNavigationBarColor(): Int {
        return 0
    }

    /**
     * Starts the list over from page 1. It clears the page's rows (only if something had been
     * loaded), the native records and selection mode. If a request is running, reloadPending makes
     * its observer discard that response and call loadData, and the guard in loadData makes this
     * call do nothing.
     */
    fun reloadList() {
        if(totalCount!=0) jsBridge?.clearWebViewItems()
        records.clear()
        layoutBottomSelect.visibility = View.GONE
        btnAddOutput.visibility = View.VISIBLE
        jsBridge?.setShowCheckbox(false)
        pageNumber = 1
        totalCount = 0
        if (loading) reloadPending = true
        loadData()
    }

    /**
     * Reloads when the screen returns, for example from the exercises screen, but only after the
     * first load has begun.
     */
    override fun onResume() {
        super.onResume()
        if(pageLoaded)reloadList()
    }

    /**
     * Events from the page to native code, delivered on the main thread by JsBridge.
     */
    interface OnJsCallBackListener{
        fun loadMoreData()
        fun onItemClicked(mistakeNotebookId:String?,position:Int)
        fun onItemSelected(mistakeNotebookId:String?,selected:Boolean)
    }

    class JsBridge : Serializable {
        var webView: WebView? = null
        var onJsCallBackListener: OnJsCallBackListener? = null
        private val mainHandler = Handler(Looper.getMainLooper())
        
        /**
         * Calls jsFunc with the value inserted unquoted as a literal argument, so a JSON array
         * string arrives as an array; values that are neither JSONObject nor String are dropped.
         * For example, ("onDataLoaded", "[]") runs javascript:onDataLoaded([]).
         */
        fun callBackToJs(jsFunc:String,jsonOrString:Any?){
            mainHandler.post{
                val jsonStr = when (jsonOrString) {
                    is JSONObject -> jsonOrString.toString()
                    is String -> jsonOrString
                    else -> return@post
                }
                val js = String.format ("javascript:%s(%s)", jsFunc, jsonStr)
                webView?.let { FTAutoTrack.loadUrl(it, js) }

            }
        }

        /**
         * Calls the page's clearItems function to remove the rows it shows.
         */
        fun clearWebViewItems(){
            mainHandler.post {
                webView?.let { FTAutoTrack.loadUrl(it, "javascript:clearItems()") }
            }
        }

        /**
         * Shows or hides the item checkboxes by calling setShowCheckbox(true) or
         * setShowCheckbox(false) in the page.
         */
        fun setShowCheckbox(isShow: Boolean) {
            mainHandler.post {
                webView?.let { FTAutoTrack.loadUrl(it, "javascript:setShowCheckbox($isShow)") }
            }
        }

        /**
         * Ticks or unticks every checkbox in the page; the caller updates records separately.
         */
        fun selectAll(selected: Boolean) {
            mainHandler.post {
                webView?.let { FTAutoTrack.loadUrl(it, "javascript:selectAll($selected)") }
            }
        }

        /**
         * Called by page script when an item is tapped; forwarded to the listener on the main
         * thread.
         */
        @JavascriptInterface
        fun onItemClicked(mistakeNotebookId: String?, position: Int) {
            mainHandler.post {
                onJsCallBackListener?.onItemClicked(mistakeNotebookId, position)
            }
        }

        /**
         * Called by page script when an item's checkbox changes; forwarded so that records and the
         * select-all icon follow it.
         */
        @JavascriptInterface
        fun onItemSelected(mistakeNotebookId: String?, selected: Boolean) {
            mainHandler.post {
                onJsCallBackListener?.onItemSelected(mistakeNotebookId, selected)
            }
        }

        /**
         * Called when the page wants the next page; the listener decides whether to fetch it or to
         * answer with an empty array.
         */
        @JavascriptInterface
        fun loadMoreData() {
            mainHandler.post {
                onJsCallBackListener?.loadMoreData()
            }
        }
    }
}
