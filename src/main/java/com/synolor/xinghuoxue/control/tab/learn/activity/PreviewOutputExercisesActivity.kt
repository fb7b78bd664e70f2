/*
 * Shows a printable preview of exported error-notebook questions in an in-app web page and exports
 * that page to PDF through a JavaScript bridge. initializeViews loads an HTML asset and registers
 * JsBridge under the name AndroidInterface. When the page finishes loading, the activity asks the
 * view model for the export list. The initData observer turns that list into question and answer
 * beans and pushes them as JSON to the page's onDataLoaded function. The export button asks the
 * page to build the PDF; the page reports progress and the base64 result back through the bridge,
 * and outputPdfLiveData then reports where the file went.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.GsonBuilder
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.AnswerExercisesBean
import com.synolor.common.network.bean.response.gf.QuestionStemBean
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.util.LogUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.interactClassroom.controller.WebViewController
import com.synolor.xinghuoxue.viewModel.ErrorNotebookViewModel
import java.io.ByteArrayInputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * 导出预览
 */
class PreviewOutputExercisesActivity : CommonActivity() {
    /**
     * Created on first use; both LiveData observers in initData and the web client's delayed
     * getOutputList call share this one instance.
     */
    private val viewModel by lazy { ErrorNotebookViewModel() }
    private val webViewController = WebViewController(this)
    /**
     * Set in initializeViews and used by both observers and the bridge callbacks, so those must
     * not fire before initializeViews has assigned it.
     */
    private lateinit var ivGif: ImageView
    private lateinit var tvLoadingText: TextView
    /**
     * Stays null until initializeViews builds it; every call goes through a safe call, so data
     * sent before then is dropped.
     */
    private var jsBridge: JsBridge? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    class JsBridge : Serializable {
        private val handler: Handler = Handler(Looper.getMainLooper())

        var onJsCallBackListener: OnJsCallBackListener? = null
        var webView: WebView? = null

        /**
         * js回调
         * @param jsFunc  函数名
         * @param jsonOrString  json字符串
         */
        fun callBackToJs(jsFunc: String, jsonOrString: Any?) {
            // Posting keeps loadUrl on the main looper, so this may be called from any thread.
            handler.post(object : Runnable {
                override fun run() {
                    // Only a JSONObject or a String is sent; any other value, including null,
                    // returns from run() and nothing is loaded.
                    val json = when (jsonOrString) {
                        is JSONObject -> jsonOrString.toString()
                        is String -> jsonOrString
                        else -> return
                    }
                    // For example, jsFunc "onDataLoaded" and json "{...}" load
                    // javascript:onDataLoaded({...}); the JSON is inserted as a literal argument,
                    // not as a quoted string.
                    webView?.let { FTAutoTrack.loadUrl(it, String.format("javascript:%s(%s)", jsFunc, json)) }
                }
            })
        }


        // Calls the page's clearItems(), if a webView is attached.
        fun clearWebViewItems() {
            handler.post {
                webView?.let { FTAutoTrack.loadUrl(it, "javascript:clearItems()") }
            }
        }

        // Starts PDF generation in the page; the outcome comes back later through
        // onExportPdfProgress and onExportPdfComplete, not as a return value.
        fun exportToPdfFile() {
            handler.post {
                webView?.let { FTAutoTrack.loadUrl(it, "javascript:exportToPdfFile()") }
            }

        }

        /**
         * 导出PDF完成回调
         * @param base64Data PDF文件的base64编码
         */
        @JavascriptInterface
        fun onExportPdfComplete(base64Data: String?) {
            // The base64 text is handed on unchanged, null or empty included; the listener decides
            // whether it counts as a failure.
            handler.post {
                onJsCallBackListener?.onExportPdf(base64Data)
            }
        }

        // Page scripts call this once the sent data has been rendered; the activity then hides its
        // loading indicator.
        @JavascriptInterface
        fun onInitComplete() {
            handler.post {
                onJsCallBackListener?.onInitComplete()
            }
        }

        /**
         * 导出PDF返回进度
         *  @param  progress  PDF生成进度
         */
        @JavascriptInterface
        fun onExportPdfProgress(progress: Int) {
            // Progress is forwarded as the page reports it; the activity shows it as a percentage.
            handler.post {
                onJsCallBackListener?.onExportPdfProgress(progress)

            }
        }
    }

    /**
     * Implemented once, in initializeViews. Each method is reached only through JsBridge's
     * main-thread posts.
     */
    interface OnJsCallBackListener {
        fun onExportPdf(base64Data: String?)
        fun onExportPdfProgress(progress: Int)
        fun onInitComplete()
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_preview_output_exercises
    }

    /**
     * The three flags come from startActivity's extras and default to false when absent. They are
     * passed straight into the JSON and also decide whether analysis markers carry a number.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val isQuestionStemSelected = intent.getBooleanExtra("isQuestionStemSelected", false);
        val isAnswerSelected = intent.getBooleanExtra("isAnswerSelected", false);
        val isAnalysisSelected = intent.getBooleanExtra("isAnalysisSelected", false);
        // These lists are captured by both observers: the list observer refills them, and the PDF
        // observer reads the question ids from them to delete the exported records.
        var outputQuestions: MutableList<QuestionStemBean> = ArrayList()
        var outputAnswers: MutableList<AnswerExercisesBean> = ArrayList()
        // pair.first is the record list and pair.second a message. Each emission clears and
        // rebuilds both lists, so repeated emissions never pile up duplicates.
        viewModel.outputListLiveData.observe(this) { pair ->
            outputQuestions.clear()
            outputAnswers.clear()
            pair.first?.takeIf { it.isNotEmpty() }?.apply {
                forEachIndexed { index, record ->
                    val tempRecordId = record.mistakeNotebookExportQuestionId
                    val kindId = record.mistakeNotebookId
                    val questionInfo = record.questionInfo

                    // optionPosition 为 "0" 的选项记录ID与内容，其余选项记录序号与内容
                    val leftOptionIds = mutableListOf<String>()
                    val rightOptionSeqs = mutableListOf<Int>()
                    val original = mutableListOf<String>()
                    val correctOriginalValues =mutableListOf<String>()
                    val hasCorrectMapping = mutableListOf<Int>()
                    val hasCorrectModelIndex = mutableListOf<Int>()

                    // Options with optionPosition "0" form the left column of a matching question;
                    // all others form the right column. The contents of both columns go into both
                    // beans as the same list objects.
                    questionInfo?.questionOptionList?.forEach { option ->
                        if (option.optionPosition == "0") {
                            leftOptionIds.add(option.questionOptionId ?: "")
                            original.add(option.content ?: "")
                        } else {
                            rightOptionSeqs.add(option.seq)
                            correctOriginalValues.add(option.content ?: "")
                        }
                    }

                    // The stem gets a numbered marker such as "1、【单选题】" built from its position
                    // and the type name.
                    val stem = formatStem(record.questionStem, index, record.typeName)
                    // submitAnswer is filled with the type name, not with any answer.
                    val submitAnswer = record.typeName
                    // True/false questions always get the fixed pair 对/错. Other types use the
                    // non-null option contents in list order, and a missing questionInfo gives no
                    // options.
                    val options = when {
                        // 判断题：直接生成"对/错"选项
                        record.typeName == "判断题" -> {
                            listOf("对", "错")
                        }
                        // 其他题型：从 questionInfo 提取选项
                        questionInfo != null -> {
                            questionInfo.questionOptionList?.mapNotNull { it.content } ?: emptyList()
                        }
                        // 默认返回空列表
                        else -> {
                            emptyList()
                        }
                    }
                    // Argument order must follow QuestionStemBean's constructor, since the fields
                    // are passed by position.
                    val questionStemBean = QuestionStemBean(
                        tempRecordId,
                        kindId,
                        stem,
                        submitAnswer,
                        options,
                        questionInfo?.blankAnswerList,
                        original,
                        correctOriginalValues
                    )
                    //答案
                    val filler = ""

                    // Builds the plain answer text for each type. Types not listed here get the
                    // empty filler, which formatStem later turns into "".
                    val answer = when (record.typeName) {
                        "判断题" -> {
                            // Maps each option id to 对 or 错 from its content. The correct option's
                            // id is then looked up; with no correct option the lookup key is ""
                            // and the answer normally ends up null.
                            val answer1 = questionInfo?.questionOptionList?.associate {
                                it.questionOptionId to (
                                        when {
                                            it.content?.contains("正确") == true -> "对"
                                            it.content?.contains("错误") == true -> "错"
                                            else -> ""
                                        })
                            }
                            val correctOption = questionInfo?.questionOptionList?.find { it.isCorrect == "1" }
                            answer1?.get(correctOption?.questionOptionId ?: "")
                        }
                        "单选题", "多选题" -> {
                            // 1. 构建题目选项 ID 到字母的映射 (A, B, C...)
                            fun indexToLetter(index: Int): String {
                                // Letters follow spreadsheet-column style. Index 2 gives "C".
                                // Index 26 appends 'A' and then 'A', giving "AA". Index 27 appends
                                // 'B' and then 'A', which reverses to "AB".
                                if (index < 26) return ('A' + index).toString()
                                val sb = StringBuilder()
                                var i = index
                                while (i >= 0) {
                                    sb.append(('A' + i % 26))
                                    i = i / 26 - 1
                                }
                                return sb.toString().reversed()
                            }

                            // Letters come from an option's position in questionOptionList, so
                            // reordering that list changes every letter.
                            val idToLetterMap = questionInfo?.questionOptionList?.mapIndexed { idx, option ->
                                option.questionOptionId to indexToLetter(idx)
                            }?.toMap()

                            // 2. 筛选并映射正确答案选项的选项字母
                            val correctAnswers = questionInfo?.questionOptionList
                                ?.filter { it.isCorrect == "1" }
                                ?.mapNotNull { idToLetterMap?.get(it.questionOptionId) }

                            // 3. 字母按升序排序后拼接 (A, B, C)

                            correctAnswers?.sorted()?.joinToString("")
                        }
                        "解答题" -> {
                            questionInfo?.questionOptionList?.firstOrNull()?.correctContent ?: filler
                        }

                        else -> {
                            filler
                        }
                    }

                    // 提取连线的正确对应关系
                    record.questionInfo?.questionOptionList
                        ?.filter { it.optionPosition == "0" }
                        ?.forEach { option ->
                            val correctContent = option.correctContent

                            // Only matching-question left options with a non-empty, non-"[]"
                            // correctContent add mapping pairs.
                            if (!correctContent.isNullOrEmpty() && correctContent != "[]") {
                                // 移除方括号并分割成数字数组，格式不正确时视为空
                                val values = try {
                                    // "[2, 3]" becomes [2, 3]. Any part that is not an integer,
                                    // such as "[2,x]", empties the whole list, so that option adds
                                    // no pairs.
                                    correctContent
                                        .removeSurrounding("[", "]")
                                        .split(",")
                                        .map { it.trim().toInt() }
                                } catch (e: NumberFormatException) {
                                    emptyList()
                                }

                                // 对每个正确答案值，记录两侧选项各自的下标
                                values.forEach { value ->
                                    hasCorrectMapping.add(leftOptionIds.indexOf(option.questionOptionId ?: ""))
                                    // The two lists grow in step, one entry per correct value.
                                    // With left option index 1, right seqs [1, 2, 3] and values
                                    // [2, 3], they gain [1, 1] and [1, 2]. A seq or id that is not
                                    // found adds -1.
                                    hasCorrectModelIndex.add(rightOptionSeqs.indexOf(value))
                                }
                            }
                        }
                    // The answer text gets an "答案" marker. The analysis gets a "解析" marker,
                    // numbered only when answers are not shown. An empty answer or analysis comes
                    // out as "".
                    val answerExercisesBean = AnswerExercisesBean(
                        record.mistakeNotebookExportQuestionId,
                        record.mistakeNotebookId,
                        record.typeName,
                        formatStem(answer, index, "答案"),
                        questionInfo?.blankAnswerList?.toMutableList(),
                        original,
                        correctOriginalValues,
                        hasCorrectMapping,
                        hasCorrectModelIndex,
                        formatStem(questionInfo?.analysis ?: "",index,"解析",!isAnswerSelected)
                    )
                    outputQuestions.add(questionStemBean)
                    outputAnswers.add(answerExercisesBean)
                }
                val gson = GsonBuilder()
                    .disableHtmlEscaping() // 禁止 HTML 转义
                    .create()
                val phone = AccountManager.getInstance().loginPhone
                // The phone is masked by keeping its first three characters and everything from
                // index 7 onward. An 11-character number keeps 3 + 4 characters around "****"; an
                // empty or null phone sends "".
                val s = if(phone.isNullOrEmpty()) "" else phone?.substring(0,3) + "****" + phone?.substring(7)
                // The object is assembled by string templates. The lists are Gson output, the
                // three flags become bare true/false, and only phone is quoted.
                val formattedJson = """
                {
                    "questions": ${gson.toJson(outputQuestions)},
                    "answers": ${gson.toJson(outputAnswers)},
                    "showQuestion": ${isQuestionStemSelected},
                    "showAnswer": ${isAnswerSelected},
                    "showAnalysis": ${isAnalysisSelected},
                    "phone": "${s}"               }
            """.trimIndent()
                TrackLog.d("DEBUG", "Sending JSON: $formattedJson")
                // Hands the JSON to the page's onDataLoaded; the page answers through
                // onInitComplete.
                jsBridge?.callBackToJs("onDataLoaded",  formattedJson)
            } ?: run {
                // Reached when pair.first is null or empty; shows pair.second as the reason.
                Toast.makeText(this@PreviewOutputExercisesActivity,"获取数据为空: ${pair.second}",Toast.LENGTH_SHORT).show()

            }
        }

        // Each result hides the loading indicator first, whether the export succeeded or failed.
        viewModel.outputPdfLiveData.observe(this) { pair ->
            ivGif.visibility = View.GONE
            tvLoadingText.visibility = View.GONE
            tvLoadingText.text = ""

            // A non-empty pair.first counts as success and is shown as the export destination.
            if (!pair.first.isNullOrEmpty()) {
                // Ids come from the last list emission; a null id is sent as "".
                val outputIds = outputQuestions.map { it.mistakeNotebookExportQuestionId ?: "" }
                viewModel.deleteOutput(outputIds)
                // The dialog only informs; dismissing it does not close the activity.
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("导出到：${pair.first}")
                    .setPositiveButton("知道了") { dialog, which ->
                        FTAutoTrack.trackDialog(dialog, which)
                        dialog.dismiss()
                    }
                    .show()
            } else {
                // On failure pair.second is shown as the message.
                Toast.makeText(this@PreviewOutputExercisesActivity, pair.second, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Prefixes the marker "n、【content】" (or "【content】" when isShowIndex is false) while keeping
     * HTML well placed. An empty or null stem returns "" without any marker.
     */
    private fun formatStem(stem: String?,index: Int,content: String?,isShowIndex: Boolean = true): String {
        // 检查 stem 是否为空
        if (stem.isNullOrEmpty()) {
            return ""
        }

        // 标记的完整格式
        val marker = if (isShowIndex) {
            "${index + 1}、【${content ?: ""}】"
        } else {
            "【${content ?: ""}】"
        }

        // 情况1：判断是否包含 HTML 标签（通过检测 < 和 > 来简单判断）
        val containsHtml = stem.contains("<") && stem.contains(">")

        // Any text holding both '<' and '>' is treated as HTML, even when they are not tags.
        if (containsHtml) {
            // 提取 HTML 标签内容
            val trimmedStem = stem.trim()

            // 检查常见的块级标签
            val blockTags = listOf(
                "<p>", "<div>", "<h1>", "<h2>", "<h3>", "<h4>", "<h5>", "<h6>",
                "<section>", "<article>", "<header>", "<footer>", "<blockquote>",
                "<pre>", "<ul>", "<ol>", "<li>", "<dl>", "<dt>", "<dd>"
            )

            // 如果开头匹配常见的块级标签
            for (tag in blockTags) {
                // Only a bare opening tag matches, so "<p class=...>" does not. For example,
                // "<p>1+1=?</p>" at index 0 with "单选题" becomes "1、【单选题】1+1=?</p>"; only the
                // opening tag is removed.
                if (trimmedStem.startsWith(tag, ignoreCase = true)) {
                    // 去掉开头的标签，标记直接接在内容前
                    val tagEndIndex = tag.length
                    // The marker replaces the removed tag, so it lands inside the block content
                    // that remains.
                    return marker + trimmedStem.substring(tagEndIndex)
                }
            }

            // 如果不是常见的块级标签，检查是否是自闭合标签
            if (trimmedStem.startsWith("<br", ignoreCase = true) ||
                trimmedStem.startsWith("<hr", ignoreCase = true)) {
                // 这些是自闭合标签，直接在开头添加
                return marker + trimmedStem
            }

            // 其他情况，在开头添加标签包裹
            return "<span>" + marker + "</span>" + trimmedStem
        } else {
            // 情况2：不是 HTML 文本，直接在开头添加标记
            return marker + stem
        }
    }

    /**
     * Sets up the loading indicator, the back and export buttons, and the web view. It also
     * creates jsBridge, which everything else reaches through.
     */
    override fun initializeViews() {
        ivGif = findViewById<ImageView>(R.id.iv_loading_gif)
        // 使用 GlideLoader 加载 GIF
        GlideLoader.get(applicationContext).displayImage(
            applicationContext,
            R.mipmap.code_login_loaing,
            ivGif,
            GlideLoader.DEFAULT_OPTIONS_GIF
        )
        tvLoadingText = findViewById<TextView>(R.id.tv_loading_text)
        // The indicator stays visible until onInitComplete, a failed export or a PDF result hides
        // it.
        ivGif.visibility = View.VISIBLE
        tvLoadingText.visibility = View.VISIBLE
        tvLoadingText.text="正在加载..."
        // The back button closes the preview.
        findViewById<View>(R.id.title_back_image).setOnClickListener { v: View? ->
            FTAutoTrack.trackViewOnClick(v)
            finish()
        }
        // Export needs storage read and write permission; the PDF is requested from the page only
        // after the grant.
        findViewById<View>(R.id.ll_right_btn).setOnClickListener { v: View? ->
            FTAutoTrack.trackViewOnClick(v)
            val permissionStrList = ArrayList<String>()
            permissionStrList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionStrList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            // The result comes back through the listener. Only onSuccess starts the export.
            getPermissions(permissionStrList, RequestCode.PERMISSION_CODE_STORAGE, object : BaseActivity.PermissionResultListener {
                override fun onSuccess(permissions: MutableList<String?>?) {
                    // Shows the loading indicator again; progress text replaces its label while
                    // the page builds the PDF.
                    ivGif.visibility = View.VISIBLE
                    tvLoadingText.visibility = View.VISIBLE
                    jsBridge?.exportToPdfFile()
                }

                override fun onFailed(
                    successPermissions: MutableList<String?>?,
                    failPermissions: MutableList<String?>?
                ) {
                    // An empty or null failPermissions list gives no toast.
                    if (failPermissions != null && failPermissions.isNotEmpty()) {
                        Toast.makeText(this@PreviewOutputExercisesActivity, "请允许相关存储权限，否则无法导出", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
        // 以下为Web渲染模式
        val webView = findViewById<WebView>(R.id.webView)
        webViewController.initWeb(webView)
        // Keyed by full URL and kept only for this activity's life. It lets repeated image
        // requests skip the network.
        val imageCache = ConcurrentHashMap<String, ByteArray>()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtil.logInfo("WebViewController", "onPageFinished==")
                // The list request is delayed 300 ms after page load, and it runs again on every
                // later page-finished event.
                mainHandler.postDelayed(Runnable {
                    viewModel.getOutputList()
                },300)
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtil.logInfo("WebViewController", "onPageStarted==")
            }

            // Serves some images natively so the page gets them with an
            // Access-Control-Allow-Origin: * header. Anything not handled here goes to the default
            // loading.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // 检查请求和 URL 是否有效
                if (request != null) {
                    // Only URLs containing "aliyuncs.com" and ending in one of the listed
                    // extensions are handled. A URL with a query string after the extension is not
                    // matched.
                    val url = request.url.toString()
                        // 检查是否是图片请求
                        if (url.contains("aliyuncs.com") && (url.endsWith(".png") ||
                                    url.endsWith(".jpg") ||
                                    url.endsWith(".jpeg") ||
                                    url.endsWith(".gif") ||
                                    url.endsWith(".webp"))) {

                            // 检查缓存
                            val cachedImage = imageCache[url]
                            // A cache hit always answers 200 "OK", whatever the first download's
                            // status was.
                            if (cachedImage != null) {
                                TrackLog.d("PreviewOutputActivity", "使用缓存图片: $url (${cachedImage.size} bytes)")

                                val mimeType = when {
                                    url.endsWith(".png") -> "image/png"
                                    url.endsWith(".jpg") || url.endsWith(".jpeg") -> "image/jpeg"
                                    url.endsWith(".gif") -> "image/gif"
                                    url.endsWith(".webp") -> "image/webp"
                                    else -> "image/png"
                                }

                                return WebResourceResponse(
                                    mimeType,
                                    "UTF-8",
                                    200,
                                    "OK",
                                    mutableMapOf<String, String>("Access-Control-Allow-Origin" to "*"),
                                    ByteArrayInputStream(cachedImage)
                                )
                            }

                            // Any exception in the download, error HTTP statuses included, is
                            // logged and falls through to the default loading below.
                            try {
                                TrackLog.d("PreviewOutputActivity", "拦截图片请求: $url")

                                // 使用 HttpURLConnection 下载图片
                                val connection = URL(url).openConnection() as HttpURLConnection
                                connection.apply {
                                    requestMethod = "GET"
                                    // Connect and read each time out after 10 seconds.
                                    connectTimeout = 10000
                                    readTimeout = 10000
                                    // 添加请求头，模拟浏览器
                                    setRequestProperty("User-Agent", "Mozilla/5.0")
                                }

                                val imageBytes: ByteArray
                                val responseCode: Int
                                val responseMessage: String?
                                val contentType: String?
                                try {
                                    // The body is read before the status; for an error status
                                    // HttpURLConnection throws here, so nothing is cached.
                                    // disconnect runs either way.
                                    imageBytes = connection.inputStream.use { it.readBytes() }
                                    responseCode = connection.responseCode
                                    responseMessage = connection.responseMessage
                                    contentType = connection.contentType
                                } finally {
                                    connection.disconnect()
                                }

                                // 确定 MIME 类型
                                val mimeType = when {
                                    url.endsWith(".png") -> "image/png"
                                    url.endsWith(".jpg") || url.endsWith(".jpeg") -> "image/jpeg"
                                    url.endsWith(".gif") -> "image/gif"
                                    url.endsWith(".webp") -> "image/webp"
                                    else -> contentType ?: "image/png"
                                }

                                TrackLog.d("PreviewOutputActivity", "成功加载图片: ${imageBytes.size} bytes")

                                // Only fully read downloads are stored; a later request for the
                                // same URL is served from memory.
                                imageCache[url] = imageBytes

                                // The response passes on the server's status code and message with
                                // the image bytes.
                                return WebResourceResponse(
                                    mimeType,  // MIME类型
                                    "UTF-8",   // 编码
                                    responseCode,       // HTTP状态码
                                    responseMessage,      // 状态描述
                                    mutableMapOf<String, String>("Access-Control-Allow-Origin" to "*"),
                                    ByteArrayInputStream(imageBytes)
                                )

                            } catch (e: Exception) {
                                TrackLog.e("PreviewOutputActivity", "拦截图片请求失败: $url $e")
                                e.printStackTrace()
                            }
                        }
                }

                // 对于 request 为 null 的情况，或非图片请求，调用 super.shouldInterceptRequest
                // 注意：super.shouldInterceptRequest() 可能会返回 null，表示不拦截，继续正常加载
                return super.shouldInterceptRequest(view, request)
            }


        }

            // 从assets读取
            assets.open("err_notebook_output_print_index.html").use { inputStream ->
                val htmlContent = inputStream.bufferedReader().use { it.readText() }
                    .replace("</body>","<script>" +
                            "document.addEventListener('DOMContentLoaded', function() {\n" +
                            "    renderMathInElement(document.body, {\n" +
                            "        delimiters: [\n" +
                            "           {left: \"$\$\", right: \"$\$\", display: true},\n" +
                            "           {left: \"$\", right: \"$\", display: false}\n" +
                            "        ]\n" +
                            "    });\n" +
                            "});" +

                            "</script>" +
                            "</body>")


                // 创建带回调的JS桥接器
                jsBridge = JsBridge().apply {
                    // The bridge drives the page through this web view. The listener below is the
                    // only place the page's callbacks reach the activity.
                    this.webView = webView
                    onJsCallBackListener = object : OnJsCallBackListener {
                        // A non-empty base64 string goes to the view model, whose result arrives
                        // on outputPdfLiveData. An empty or null one ends the export here and
                        // hides the loading indicator.
                        override fun onExportPdf(base64Data: String?) {
                            runOnUiThread {
                                if (!base64Data.isNullOrEmpty()) {
                                    viewModel.downLoadPdf(base64Data)
                                } else {
                                    Toast.makeText(this@PreviewOutputExercisesActivity, "导出失败 base64Data is null", Toast.LENGTH_SHORT).show()
                                    ivGif.visibility = View.GONE
                                    tvLoadingText.visibility = View.GONE
                                    tvLoadingText.text = ""
                                }
                            }
                        }

                        // Only the label text changes; visibility was set when the export started.
                        override fun onExportPdfProgress(progress: Int) {
                            TrackLog.d("PreviewOutputActivity", "PDF生成进度: $progress%")

                            runOnUiThread {
                               // 更新UI显示进度
                                tvLoadingText.text="PDF生成进度: ${progress}%"
                            }
                        }

                        // Hides the loading indicator once the page reports that the sent data is
                        // rendered.
                        override fun onInitComplete() {
                            runOnUiThread {
                                ivGif.visibility = View.GONE
                                tvLoadingText.visibility = View.GONE
                                tvLoadingText.text = ""
                                // 初始化完成
                            }
                        }
                    }
                }

                // 添加JavaScript接口
                webView.addJavascriptInterface(jsBridge!!, "AndroidInterface")


            // Loads the asset HTML with a script inserted before </body>. The script calls the
            // page's renderMathInElement on DOMContentLoaded, treating $$…$$ as display math and
            // $…$ as inline math.
            webViewController.loadData(webView, htmlContent)
            // Clears anything already queued on mainHandler, which includes any earlier delayed
            // list request.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Screen name used for statistics.
     */
    override fun getStatisticTag(): String = "PreviewOutputActivity"

    override fun isCutoutEnable(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    /**
     * Together with the cutout and status-bar settings, these make the preview draw under the
     * system bars, with both bar colours set to 0.
     */
    override fun isFullScreen(): Boolean = true

    override fun getNavigationBarColor(): Int = 0

    override fun getStatusBarColor(): Int = 0

    override fun hasFragment(): Boolean {
        return false
    }

    override fun setViewListeners() {
    }

    companion object {
        /**
         * Starts the preview with the three display choices that initData reads back.
         */
        fun startActivity(
            context: Context,
            isQuestionStemSelected: Boolean,
            isAnswerSelected: Boolean,
            isAnalysisSelected: Boolean
        ) {
            val intent = Intent(context, PreviewOutputExercisesActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // These keys must match the names read in initData; a mismatched key silently reads as
            // false.
            intent.putExtra("isQuestionStemSelected", isQuestionStemSelected)
            intent.putExtra("isAnswerSelected", isAnswerSelected)
            intent.putExtra("isAnalysisSelected", isAnalysisSelected)
            context.startActivity(intent)
        }
    }
}
