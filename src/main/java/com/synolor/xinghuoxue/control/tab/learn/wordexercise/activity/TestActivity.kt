/*
 * Loads an HTML page from assets into a WebView, adds a script that renders math between dollar
 * delimiters, and feeds the page generated question items one page at a time. The page calls
 * AndroidInterface.loadMoreData, and JsBridge reposts that call to the main thread. The listener
 * built in initializeViews then makes the next page with buildPage and appends it to dataItems.
 * callBackToJs runs onDataLoaded in the page with that page as a JSON array. pageNumber is the
 * only paging state, and it stops growing after five pages.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.smtt.sdk.WebView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.interactClassroom.controller.WebViewController
import com.synolor.xinghuoxue.databinding.ActivityTestBinding
import org.json.JSONObject
import java.io.BufferedReader
import java.io.Serializable

class TestActivity : CommonDataBindingActivity<ActivityTestBinding>() {
    private val webController = WebViewController(this)

    /**
     * Keeps every page sent so far, though each call serializes only the newest page.
     */
    private val dataItems: MutableList<DataItem> = ArrayList<DataItem>()
    /**
     * Next page to build, starting at 1; after page 5 it is 6, so later requests are ignored and
     * the list holds at most 100 items.
     */
    private var pageNumber = 1
    private val pageSize = 20

    override fun initializeViews() {
        webController.initWeb(mDataBinding.webview)

        assets.open("err_notebook_index.html").use { inputStream ->
            var htmlContent: String? = inputStream.bufferedReader().use(BufferedReader::readText)
            // Puts a script before </body> that, once DOMContentLoaded fires, calls
            // renderMathInElement on the body with $$ for display math and $ for inline math; if
            // the asset has no </body>, nothing is added.
            htmlContent =
                htmlContent!!.replace(
                    "</body>", "<script>" +
                            "document.addEventListener('DOMContentLoaded', function() {\n" +
                            "    renderMathInElement(document.body, {\n" +
                            "        delimiters: [\n" +
                            "           {left: \"\$\$\", right: \"\$\$\", display: true},\n" +
                            "           {left: \"$\", right: \"$\", display: false}\n" +
                            "        ]\n" +
                            "    });\n" +
                            "});" +
                            "</script></body>"
                )

            val jsBridge = JsBridge()
            jsBridge.webView = mDataBinding.webview
            // Runs on the main thread, because JsBridge posts notifyLoadMore to its main-looper
            // handler.
            jsBridge.onJsCallBackListener = object : OnJsCallBackListener {
                override fun loadMoreData() {
                    if (pageNumber > 5) {
                        TrackLog.d("DEBUG", "没有更多数据")
                        return
                    }

                    // 1. 生成新一页的数据
                    val newDataItems: MutableList<DataItem> = buildPage(pageNumber, pageSize)
                    dataItems.addAll(newDataItems)
                    // The counter moves on only after the page is stored, so the next request
                    // builds the following page.
                    pageNumber++


                    // 3. 调用 JS 函数 "onDataLoaded" 并传递 JSON 字符串
                    val jsMethod = "onDataLoaded"
                    // 使用关闭 HTML 转义的 Gson 生成 JSON，避免 < > & 等字符被转义为 \u003c 等
                    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
                    val jsonStringParam: String =
                        gson.toJson(newDataItems) // 将待发送的这一页数据（newDataItems）直接传给 JS

                    TrackLog.d("DEBUG", "Sending JSON: $jsonStringParam")
                    // 4. 调用 callBackToJs 传递字符串
                    jsBridge.callBackToJs(jsMethod, jsonStringParam)
                }
            }
            // Registered before loadData, so the loaded page can call the @JavascriptInterface
            // methods through this name.
            mDataBinding.webview.addJavascriptInterface(jsBridge, "AndroidInterface")

            webController.loadData(mDataBinding.webview, htmlContent)
        }
    }


    override fun setViewListeners() {
    }

    override fun getStatisticTag(): String {
        return "TestActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_test
    }

    interface OnJsCallBackListener {
        fun loadMoreData()
    }

    /**
     * Calls from JavaScript and calls back into it both go through handler, so listener code and
     * loadUrl run on the main looper whatever thread the call came from.
     */
    class JsBridge : Serializable {
        var webView: WebView? = null

        var onJsCallBackListener: OnJsCallBackListener? = null

        private val handler = Handler(Looper.getMainLooper()) // 异步回调，确保线程安全

        /**
         * 原生调用JS
         *
         * @param jsFunc     Js方法
         * @param jsonOrString 要传递的数据，可以是 JSONObject 或 String。
         * **注意：**如果传递的是 String，请确保它已经是一个完整的 JSON 字符串。
         */
        fun callBackToJs(jsFunc: String, jsonOrString: Any?) {
            handler.post(object : Runnable {
                override fun run() {
                    val jsonContent: String?

                    // 根据类型决定 JSON 内容的生成方式
                    if (jsonOrString is JSONObject) {
                        jsonContent = jsonOrString.toString()
                    } else if (jsonOrString is String) {
                        jsonContent = jsonOrString
                    } else {
                        // Any other type, null included, sends nothing.
                        return
                    }
                    // JSON 字符串不加引号，直接作为参数传递
                    val url = String.format("javascript:%s(%s)", jsFunc, jsonContent)
                    val view = webView
                    if (view != null) {
                        FTAutoTrack.loadUrl(view, url)
                    }
                }
            })
        }

        /**
         * JS调用原生
         *
         * @param id 被点击项的id
         */
        @JavascriptInterface
        fun onItemClicked(id: String?) {
            handler.post(object : Runnable {
                override fun run() {
                }
            })
        }

        /**
         * 触发加载更多的回调。
         */
        @JavascriptInterface
        fun loadMoreData() {
            // 在主线程中执行后续操作（加载数据/调用JS）
            handler.post(object : Runnable {
                override fun run() {
                    notifyLoadMore()
                }
            })
        }

        private fun notifyLoadMore() {
            // With no listener set, the request is dropped.
            if (onJsCallBackListener != null) {
                onJsCallBackListener!!.loadMoreData()
            }
        }
    }

    private fun buildPage(page: Int, size: Int): MutableList<DataItem> {
        // Ids continue from page to page: page 3 with size 20 gives start 41 and ids 41 to 60.
        val start: Int = (page - 1) * size + 1 // startId for the first item
        val items: MutableList<DataItem> = ArrayList<DataItem>()
        for (i in 0..<size) {
            val id = start + i
            // Position 1 gets the short title and position 2 a medium one with an image, and every
            // other position gets the long title; with start 41, ids 42 and 43 are the shorter
            // ones.
            when (i) {
                1 -> items.add(
                    DataItem(
                        id,
                        "<p>改革开放总设计师，推动中国经济发展&nbsp;</p>",
                        "单选题", 3, "录播课 语法必刷1001题讲解  第1讲"
                    )
                )

                2 -> items.add(
                    DataItem(
                        id,
                        "<p>改革开放总设计师，推动中国经济发展&nbsp;，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;</p><p><img src=\"https://assets.example/questionbank/question/picture/202512/24/ACDA67DA87DF942880F1FD562FD8407D.png\" height=\"100px\" data-type=\"ql-image\" data-id=\"9029_ql-image\">n</p>",
                        "单选题", 3, "录播课 语法必刷1001题讲解  第1讲"
                    )
                )

                else -> items.add(
                    DataItem(
                        id,
                        "<p>改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;改革开放总设计师，推动中国经济发展&nbsp;</p><p><img src=\"https://assets.example/questionbank/question/picture/202512/24/ACDA67DA87DF942880F1FD562FD8407D.png\" height=\"100px\" data-type=\"ql-image\" data-id=\"9029_ql-image\">n</p>",
                        "单选题", 3, "录播课 语法必刷1001题讲解  第1讲"
                    )
                )
            }
        }
        return items
    }

    /**
     * Gson writes these properties under their own names, so id, title, type, difficulty and
     * courseName are the keys onDataLoaded receives.
     */
    class DataItem(
        var id: Int,
        var title: String?,
        var type: String?,
        var difficulty: Int,
        var courseName: String?
    )
}
