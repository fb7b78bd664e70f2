/*
 * Shows exercise questions in WebViews built from HTML templates in assets, and collects the
 * answers the pages report. Each load method packs its question into one JSON object and hands it
 * to load. load creates a JavaScript-enabled WebView with a bridge and loads the template; when
 * the page finishes, it calls renderQuestion with that object and then setCanToggle. The page
 * reports answers through the bridge's onResult, which moves to the main thread and stores the
 * value in results under the question id. Every WebView made here is kept, so setCanToggleOption
 * can update all of them and destroy can tear them down.
 */
package com.synolor.xinghuoxue.util

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.synolor.common.network.bean.response.gf.BlankBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 用网页模板（assets 里的 exercises_*_template_style.html）显示练习题，并收集作答结果。
 * 作答时网页通过 QuestionBridge.onResult 回传结果，按题目 id 保存：
 * 单选、判断为选项下标（Int）；多选为下标数组的 JSON（如 "[0,2]"）；
 * 填空为 空位 id -> 填写内容 的 Map；连线为 [左下标, 右下标] 数组的 JSON。
 */
class QuestionWebViewManager(private val activity: Activity) {

    /**
     * Bridge calls arrive on a WebView thread rather than the main thread, so result writes are
     * posted through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Every WebView created here, kept for setCanToggleOption and destroy.
     */
    private val webViews = mutableListOf<WebView>()
    /**
     * Keyed by question id; a newer report for the same id replaces the older value.
     */
    private val results = mutableMapOf<String, Any>()
    /**
     * Read each time a page finishes loading, so views created after a change start with the
     * current value.
     */
    private var canToggleOption = true

    /** 题目作答结果，没作答时为 null */
    fun getResultByQuestionId(questionId: String): Any? = results[questionId]

    /**
     * 选择题（单选、多选、判断）
     * @param correctAnswer 正确答案，如 "AC"，判断题为 "对"/"错"
     * @param studentAnswer 学生已提交的答案，格式同 correctAnswer
     */
    fun loadQuestionWithOptions(
        questionId: String,
        templateName: String,
        questionStem: String,
        options: List<String>,
        multiSelect: Boolean,
        showWhiteBoard: Boolean,
        correctAnswer: String?,
        answerExplain: String,
        studentAnswer: String?,
        correctRatio: Int,
        enableToggle: Boolean
    ): View = load(
        templateName, JSONObject()
            .put("kind", if (multiSelect) "multi" else "choice")
            .put("questionId", questionId)
            .put("stem", questionStem)
            .put("options", JSONArray(options))
            .put("showAnswer", showWhiteBoard)
            .put("correctAnswer", correctAnswer ?: "")
            .put("studentAnswer", studentAnswer ?: "")
            .put("analysis", answerExplain)
            .put("correctRatio", correctRatio)
            .put("enableToggle", enableToggle)
    )

    /**
     * 填空题
     * @param fillInputResultList 空位 id -> 已填内容
     * @param correctList 空位 id -> 正确率（-1 为未批改）
     */
    fun loadFillInputQuestion(
        questionId: String,
        templateName: String,
        questionStem: String,
        blankAnswerList: List<BlankBean>?,
        showWhiteBoard: Boolean,
        answerExplain: String,
        fillInputFileList: List<String>,
        fillInputResultList: MutableMap<String, List<String>>,
        correctList: MutableMap<String, Int>,
        showImageList: Boolean,
        enableToggle: Boolean
    ): View {
        val blanks = JSONArray()
        // Blanks go out in blankSort order and each blank's answers in sort order, whatever the
        // input order. A null list sends no blanks, and a blank with no saved input sends an empty
        // values array and a correctRatio of -1.
        blankAnswerList.orEmpty().sortedBy { it.blankSort }.forEach { blank ->
            blanks.put(
                JSONObject()
                    .put("id", blank.blankAnswerId)
                    .put("answers", JSONArray(blank.contentList.orEmpty().sortedBy { it.sort }.map { it.content }))
                    .put("values", JSONArray(fillInputResultList[blank.blankAnswerId].orEmpty()))
                    .put("correctRatio", correctList[blank.blankAnswerId] ?: -1)
            )
        }
        // This payload has no top-level correctAnswer or studentAnswer; each blank carries its own
        // answers and values instead.
        return load(
            templateName, JSONObject()
                .put("kind", "fill")
                .put("questionId", questionId)
                .put("stem", questionStem)
                .put("blanks", blanks)
                .put("showAnswer", showWhiteBoard)
                .put("analysis", answerExplain)
                .put("files", JSONArray(fillInputFileList))
                .put("showImages", showImageList)
                .put("enableToggle", enableToggle)
        )
    }

    /**
     * 只显示题目的题型（手写题）：题干、参考答案、解析和学生上传的图片
     */
    fun loadQuestionOnly(
        templateName: String,
        questionStem: String,
        showWhiteBoard: Boolean,
        correctContent: String,
        answerExplain: String,
        answerFiles: List<String>,
        isShowUserAnswerImg: Boolean,
        correctRatio: Int
    ): View = load(
        templateName, JSONObject()
            .put("kind", "only")
            .put("stem", questionStem)
            .put("showAnswer", showWhiteBoard)
            .put("correctAnswer", correctContent)
            .put("analysis", answerExplain)
            .put("files", JSONArray(answerFiles))
            .put("showImages", isShowUserAnswerImg)
            .put("correctRatio", correctRatio)
    )

    /**
     * 连线题：userConnectForm[i] 连到 userConnectTo[i]，resultForm/resultTo 为正确连线
     */
    fun loadConnectionQuestion(
        questionId: String,
        templateName: String,
        questionStem: String,
        lineLeft: List<String>,
        lineRight: List<String>,
        userConnectForm: List<Int>,
        userConnectTo: List<Int>,
        isShowWith: Boolean,
        answerExplain: String,
        resultForm: List<Int>,
        resultTo: List<Int>,
        correctRatio: Int,
        enableToggle: Boolean
    ): View = load(
        templateName, JSONObject()
            .put("kind", "connect")
            .put("questionId", questionId)
            .put("stem", questionStem)
            .put("left", JSONArray(lineLeft))
            .put("right", JSONArray(lineRight))
            .put("userFrom", JSONArray(userConnectForm))
            .put("userTo", JSONArray(userConnectTo))
            .put("showAnswer", isShowWith)
            .put("analysis", answerExplain)
            .put("resultFrom", JSONArray(resultForm))
            .put("resultTo", JSONArray(resultTo))
            .put("correctRatio", correctRatio)
            .put("enableToggle", enableToggle)
    )

    /** 是否允许修改作答 */
    fun setCanToggleOption(enable: Boolean) {
        // Stored first so that pages which finish loading later apply this value in
        // onPageFinished.
        canToggleOption = enable
        // Pages already rendered get the change right away.
        webViews.forEach { it.evaluateJavascript("setCanToggle($enable)", null) }
    }

    fun destroy() {
        // Each view loses its bridge, is detached from any parent and is then destroyed.
        webViews.forEach {
            it.removeJavascriptInterface(BRIDGE_NAME)
            (it.parent as? android.view.ViewGroup)?.removeView(it)
            it.destroy()
        }
        webViews.clear()
        // Results are dropped too, so answers collected before this call can no longer be read.
        results.clear()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun load(templateName: String, data: JSONObject): View {
        val webView = WebView(activity)
        webView.settings.javaScriptEnabled = true
        // Each view gets its own Bridge, but all of them write into the same results map.
        webView.addJavascriptInterface(Bridge(), BRIDGE_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // The JSONObject goes in as its JSON text, which JavaScript reads as an object
                // literal. This runs on every page finish, so a reload renders the same data again
                // with the toggle value current at that moment.
                view.evaluateJavascript("renderQuestion($data);setCanToggle($canToggleOption)", null)
            }
        }
        // The template name is a path inside the app's assets folder.
        webView.loadUrl("file:///android_asset/$templateName")
        webViews.add(webView)
        return webView
    }

    private inner class Bridge {
        /**
         * @param kind choice / judge 传下标；multi、connect 传 JSON 数组；fill 传 {空位 id: [内容]}
         */
        @JavascriptInterface
        fun onResult(questionId: String, kind: String, value: String) {
            // Moves the write onto the main thread.
            handler.post {
                // Only choice is parsed to an Int and only fill to a map; every other kind keeps
                // the raw string, so multi with "[0,2]" stores that text.
                results[questionId] = when (kind) {
                    "choice" -> value.toInt()
                    "fill" -> {
                        val json = JSONObject(value)
                        val map = mutableMapOf<String, List<String>>()
                        // A fill value such as {"b1":["x","y"]} becomes b1 mapped to the list [x,
                        // y].
                        json.keys().forEach { key ->
                            val values = json.getJSONArray(key)
                            map[key] = (0 until values.length()).map { values.getString(it) }
                        }
                        map
                    }
                    else -> value
                }
            }
        }
    }

    companion object {
        /**
         * The JavaScript name the templates call; load adds it and destroy removes it.
         */
        private const val BRIDGE_NAME = "QuestionBridge"
    }
}
