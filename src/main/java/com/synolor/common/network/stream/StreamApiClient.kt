/*
 * Streams server-sent events from a POST endpoint and turns each complete event into callbacks on
 * the Android main thread. The public starters send the request through enqueueStreamCall and
 * return the OkHttp Call so the caller can cancel it. On the OkHttp thread, processLine gathers
 * data fields until a blank line, and flushEventData passes the joined JSON to an event handler.
 * parseReplyEvent keeps only reply events not sent by self, and the dispatch methods post the
 * content, the final data and any errors through mainHandler.
 */
package com.synolor.common.network.stream

import android.os.Handler
import android.os.Looper
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.synolor.common.bean.ChatStreamReq
import com.synolor.common.bean.ChatStreamResp
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.GenerateAiSpeechReq
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.network.retrofit.interceptor.Level
import com.synolor.common.network.retrofit.interceptor.LoggingInterceptor
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication
import com.synolor.framework.network.bean.IGsonBean
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Each response gets its own local event buffer, so several streams started from one instance do
 * not share parse state.
 */
class StreamApiClient {
    private val gson = Gson()
    /**
     * Every callback is posted through this handler, so callers receive results on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val okHttpClient: OkHttpClient

    companion object {
        /**
         * Every reply's text goes to onContent, and onFinish receives the parsed object only when
         * the event is flagged final, right after that event's onContent.
         */
        private fun <T> deliverReply(
            onContent: (String) -> Unit,
            reply: ReplyEvent,
            onFinish: (T) -> Unit,
            data: T
        ) {
            onContent(reply.content)
            if (reply.isFinal) {
                onFinish(data)
            }
        }

        /**
         * Hands over the text and final flag together, and leaves end-of-stream handling to the
         * caller.
         */
        private fun deliverContent(
            onContent: (String, Boolean) -> Unit,
            reply: ReplyEvent
        ) {
            onContent(reply.content, reply.isFinal)
        }

        private fun deliverError(
            onError: (String) -> Unit,
            msg: String
        ) {
            onError(msg)
        }
    }

    init {
        // The read timeout applies between reads while the body streams, so a pause longer than 20
        // seconds ends reading with an exception that onResponse's catch reports.
        okHttpClient = FTAutoTrack.trackOkHttpBuilder(
            OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(
                    LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .log(4)
                        .request("httprequest")
                        .response("httpresponse")
                        .build()
                )
        )
    }

    /**
     * Returns the Call so the caller can cancel the stream. Content, finish and error callbacks
     * all run on the main thread.
     */
    fun startStreamRequest(
        url: String,
        parmas: ChatStreamReq,
        onNewContent: (String) -> Unit,
        onFinish: (ChatStreamResp) -> Unit,
        onError: (String) -> Unit
    ): Call {
        return startRequest(
            url,
            parmas,
            ChatStreamResp::class.java,
            onNewContent,
            onFinish,
            onError,
        )
    }

    /**
     * Same flow as the overload above, for the request and response types of the gf package.
     */
    fun startStreamRequest(
        url: String,
        parmas: com.synolor.common.network.bean.response.gf.ChatStreamReq,
        onNewContent: (String) -> Unit,
        onFinish: (com.synolor.common.network.bean.response.gf.ChatStreamResp) -> Unit,
        onError: (String) -> Unit
    ): Call {
        return startRequest(
            url,
            parmas,
            com.synolor.common.network.bean.response.gf.ChatStreamResp::class.java,
            onNewContent,
            onFinish,
            onError,
        )
    }

    private fun <T> dispatchReply(
        json: String,
        responseClass: Class<T>,
        onNewContent: (String) -> Unit,
        onFinish: (T) -> Unit,
    ) {
        // Empty content is kept here, so a final event carrying no text still triggers onFinish.
        val reply = parseReplyEvent(json, skipEmptyContent = false) ?: return
        // The whole event object, not only its payload, is mapped to responseClass, and this runs
        // on the network thread before posting.
        val data = gson.fromJson(reply.jsonObject, responseClass)
        // Handler messages run in the order they are posted, so callbacks keep the order of the
        // stream.
        mainHandler.post {
            deliverReply(onNewContent, reply, onFinish, data)
        }
    }

    private fun dispatchContentEvent(json: String, onNewContent: (String, Boolean) -> Unit) {
        // Empty-content events are dropped, including a final one with no text, so isFinal=true
        // reaches the caller only on an event that carries text.
        val reply = parseReplyEvent(json, skipEmptyContent = true) ?: return
        mainHandler.post {
            deliverContent(onNewContent, reply)
        }
    }

    private data class ReplyEvent(
        val jsonObject: JsonObject,
        val content: String,
        val isFinal: Boolean,
    ) : IGsonBean

    /**
     * Joins one event's data lines with newlines, then clears the buffer so the next event starts
     * empty. For example, the data lines {"a":1, and "b":2} become one JSON string with a newline
     * between them.
     */
    private fun flushEventData(eventDataLines: MutableList<String>, onEvent: (String) -> Unit) {
        if (eventDataLines.isEmpty()) return
        val data = eventDataLines.joinToString("\n").trim()
        eventDataLines.clear()
        // A blank event or the [DONE] marker produces no callback.
        if (data.isEmpty() || data == "[DONE]") return
        onEvent(data)
    }

    /**
     * A missing or JSON-null member reads as false instead of throwing.
     */
    private fun optBoolean(jsonObject: JsonObject, memberName: String): Boolean {
        val element = jsonObject.get(memberName)
        return element != null && !element.isJsonNull && element.asBoolean
    }

    /**
     * Returns null for a missing or JSON-null member instead of throwing.
     */
    private fun optString(jsonObject: JsonObject, memberName: String): String? {
        val element = jsonObject.get(memberName)
        return if (element == null || element.isJsonNull) {
            null
        } else {
            element.asString
        }
    }

    /**
     * Handles one stream line. A blank line closes the current event, and a line starting with a
     * colon is a comment. Any other line splits into a field name and value, and only data values
     * are kept.
     */
    private fun processLine(
        rawLine: String,
        eventDataLines: MutableList<String>,
        onEvent: (String) -> Unit
    ) {
        TrackLog.e("StreamApiClient", "rawLine: " + rawLine)
        if (rawLine.isEmpty()) {
            flushEventData(eventDataLines, onEvent)
            return
        }
        if (rawLine.startsWith(":")) return
        // Splits at the first colon only, so colons inside JSON stay in the value. A line with no
        // colon is a field with an empty value. For example, data: {"x":1} gives the field data
        // and the value {"x":1}.
        val separatorIndex = rawLine.indexOf(':')
        val fieldName = if (separatorIndex >= 0) rawLine.substring(0, separatorIndex) else rawLine
        var fieldValue = if (separatorIndex >= 0) rawLine.substring(separatorIndex + 1) else ""
        // Exactly one leading space is removed, as the event-stream format specifies.
        if (fieldValue.startsWith(" ")) {
            fieldValue = fieldValue.substring(1)
        }
        // event, id, retry and unknown fields are all ignored.
        when (fieldName) {
            "data" -> eventDataLines.add(fieldValue)
            "event", "id", "retry" -> Unit
        }
    }

    /**
     * Returns null when the event has no payload object, when its type is not reply, or when
     * payload.is_from_self is true. With skipEmptyContent set, it also returns null for missing or
     * empty content. Missing content otherwise becomes an empty string.
     */
    private fun parseReplyEvent(
        json: String,
        skipEmptyContent: Boolean
    ): ReplyEvent? {
        // Data that is not a JSON object throws here, and the exception travels up to onResponse's
        // catch, ending the stream with a parse error.
        val response = JsonParser().parse(json).asJsonObject
        val payload = response.getAsJsonObject("payload") ?: return null
        val type = optString(response, "type")
        val isFromSelf = optBoolean(payload, "is_from_self")

        if (type != "reply" || isFromSelf) return null

        val content = optString(payload, "content").orEmpty()
        val isFinal = optBoolean(payload, "is_final")
        if (skipEmptyContent && content.isEmpty()) return null

        return ReplyEvent(response, content, isFinal)
    }

    /**
     * Posting makes onError run on the main thread as well.
     */
    private fun postError(
        onError: (String) -> Unit,
        msg: String
    ) {
        mainHandler.post {
            deliverError(onError, msg)
        }
    }

    /**
     * Builds the POST from the root URL plus the given path, with auth tokens and an event-stream
     * Accept header. It then enqueues the request and returns the Call at once. onEvent runs on
     * the OkHttp thread once for each complete event.
     */
    private fun enqueueStreamCall(
        url: String,
        parmas: Any,
        logTag: String,
        onEvent: (String) -> Unit,
        onError: (String) -> Unit
    ): Call {
        val requestBody = gson.toJson(parmas)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = FTAutoTrack.trackRequestBuilder(
            Request.Builder()
                .url(RootUrls.getXiaoKetangRootUrl() + url)
                .addHeader("CLIENT-TOC", "Y")
                .addHeader(
                    "Authorization",
                    "Bearer " + LoginPreferences.getGfToken(BaseApplication.getContext())
                )
                .addHeader("appToken", AccountManager.getInstance().loginToken)
                .addHeader("Accept", "text/event-stream")
                .post(requestBody)
        )
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A failure caused by cancelling the call is not reported.
                if (!call.isCanceled()) {
                    postError(onError, "请求失败：${e.message.orEmpty()}")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response, and the inner use closes the reader, on every exit,
                    // including the early returns and exceptions.
                    response.use {
                        if (!response.isSuccessful) {
                            postError(onError, "请求失败：${response.code}")
                            return
                        }

                        val body = response.body
                        if (body == null) {
                            postError(onError, "响应为空")
                            return
                        }

                        body.byteStream().bufferedReader().use { reader ->
                            val eventDataLines = mutableListOf<String>()
                            // Cancellation is checked before each line, and readLine returning
                            // null means the server closed the stream.
                            while (!call.isCanceled()) {
                                val line = reader.readLine() ?: break
                                processLine(line, eventDataLines, onEvent)
                            }
                            // Emits a last event whose data lines were not followed by a blank
                            // line when the loop ended.
                            flushEventData(eventDataLines, onEvent)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from reading or from the event handlers, such as invalid JSON,
                    // are reported as parse errors unless the call was cancelled.
                    if (!call.isCanceled()) {
                        postError(onError, "解析失败：${e.message.orEmpty()}")
                    }
                }
            }
        })
        return call
    }

    /**
     * Shared by both startStreamRequest overloads. Each event's JSON is parsed into responseClass
     * and routed through dispatchReply.
     */
    private fun <T> startRequest(
        url: String,
        parmas: Any,
        responseClass: Class<T>,
        onNewContent: (String) -> Unit,
        onFinish: (T) -> Unit,
        onError: (String) -> Unit
    ): Call {
        return enqueueStreamCall(
            url = url,
            parmas = parmas,
            logTag = "startStreamRequest",
            onEvent = { json ->
                dispatchReply(
                    json = json,
                    responseClass = responseClass,
                    onNewContent = onNewContent,
                    onFinish = onFinish,
                )
            },
            onError = onError,
        )
    }

    /**
     * Builds no typed object. onNewContent receives each non-empty reply text with its final flag,
     * and there is no separate finish callback.
     */
    fun startContentStreamRequest(
        url: String,
        parmas: GenerateAiSpeechReq,
        onNewContent: (String, Boolean) -> Unit,
        onError: (String) -> Unit
    ): Call {
        return enqueueStreamCall(
            url = url,
            parmas = parmas,
            logTag = "startContentStreamRequest",
            onEvent = { json ->
                dispatchContentEvent(json, onNewContent)
            },
            onError = onError,
        )
    }
}
