/*
 * Builds Tencent oral-evaluation controllers, Alibaba OSS upload requests, upload records and STS
 * credentials, and turns speech-evaluation result JSON into colored Android text. Both controller
 * builders fill a sorted parameter map with the shared eval-mode constants and SCORE_COEFF, then
 * wrap it in a TAIConfig. The phonetic and word span helpers parse a JSON list of MatchingTextBean
 * with Gson and color character ranges through setSpan, using the shared color getters.
 * formatEvaluationText instead reads raw JSON through addWordsFromJson and matches scored words to
 * the whitespace-separated tokens of the shown text. The top-level functions after the object
 * forward to its members unchanged.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.cloud.soe.TAIOralController
import com.tencent.cloud.soe.audio.data.TAIDataSource
import com.tencent.cloud.soe.entity.TAIConfig
import com.synolor.common.network.bean.gf.AudioDtoInfo
import com.synolor.common.network.bean.gf.MatchingPhoneInfos
import com.synolor.common.network.bean.gf.MatchingTextBean
import com.synolor.common.network.bean.response.gf.OssStsToken
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.CommonUtils
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.util.SpDurationUtils
import java.io.File
import java.util.ArrayList
import java.util.TreeMap
import java.util.UUID
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateless holder: every member is a constant or works only on its arguments, except getDomain,
 * which reads login preferences, and the size and speed getters, which read stored settings.
 */
object FollowKtUtils {

    /**
     * Sent as the score_coeff parameter by both controller builders.
     */
    val SCORE_COEFF = 1.0
    /**
     单词评测，支持句子或短文多个单词评测
     */
    val EVAL_MODE_WORD = 0

    /**
     句子评测，支持一个句子的评测
     */
    val EVAL_MODE_SENTENCE = 1

    /**
     段落评测，支持一个文章片段评测
     */
    val EVAL_MODE_PARAGRAPH = 2

    /**
     自由说评测，开放域的评测
     */
    val EVAL_MODE_LIBERTY = 3

    /**
     错音检测评测，支持句子或短文多个单词评测
     */
    val EVAL_MODE_ERROR_CORRECTION = 4

    //格式化分数
    @JvmStatic
    fun formatScore(suggestedScore: Double, isChange: Boolean): Int {
        // With isChange the input is treated as a fraction and scaled to a percentage, e.g. 0.876
        // gives 88. Without it the value is only rounded, e.g. 87.6 gives 88.
        return if (isChange) {
            (suggestedScore * 100.0).roundToInt()
        } else suggestedScore.roundToInt()
    }

    //获取自由说评测
    @JvmStatic
    fun getAiReadTAIOralController(appId: String, tmpSecretId: String, tmpSecretKey: String, token: String): TAIOralController {
        val mTAIOralController: TAIOralController
        // A TreeMap keeps the parameter keys in sorted order.
        val params: MutableMap<String, Any> = TreeMap()
        params["server_engine_type"] = "16k_en"
        params["eval_mode"] = EVAL_MODE_LIBERTY
        params["text_mode"] = 0
        params["score_coeff"] = SCORE_COEFF
        params["sentence_info_enabled"] = 1
        // The reference text carries only a command marker and no words, so the reading is
        // evaluated in the open-ended liberty mode.
        params["ref_text"] = "{::cmd{F_PUNC=true}}"
        // appId.toInt() throws NumberFormatException when the app id is not a decimal integer.
        val config = TAIConfig.Builder()
                .appID(appId.toInt())
                .secretID(tmpSecretId)
                .secretKey(tmpSecretKey)
                .token(token)
                .apiParams(params)
                .enableVAD(false)
                .vadInterval(3000)
                .vadDBThreshold(0)
                .stopOnVadDetected(true)
                .dataSource(TAIDataSource(true))
                .build()
        mTAIOralController = TAIOralController(config)
        return mTAIOralController
    }

    //获取跟读评测
    @JvmStatic
    fun getFollowReadTAIOralController(isWordFollowRead: Boolean, content: String, appId: String, tmpSecretId: String, tmpSecretKey: String, token: String): TAIOralController {
        // The content parameter is shadowed so that the punctuation stripping below can reassign
        // it.
        var content = content
        val mTAIOralController: TAIOralController
        val params: MutableMap<String, Any> = TreeMap()
        params["server_engine_type"] = "16k_en"
        // Single words use error-correction mode and anything else uses paragraph mode; the
        // ref_text built below follows the same split.
        params["eval_mode"] = if (isWordFollowRead) EVAL_MODE_ERROR_CORRECTION else EVAL_MODE_PARAGRAPH
        params["text_mode"] = 0
        params["score_coeff"] = SCORE_COEFF
        params["sentence_info_enabled"] = 1
        // In word mode, spaces and the listed punctuation are removed one symbol at a time. For
        // example, "well-known (adj.)" becomes "wellknownadj". A contains check that finds nothing
        // leaves the text unchanged.
        if (isWordFollowRead) {
            if (content.contains(" ")) {
                content = content.replace(" ", "")
            }
            if (content.contains("-")) {
                content = content.replace("-", "")
            }
            if (content.contains("/")) {
                content = content.replace("/", "")
            }
            if (content.contains("(")) {
                content = content.replace("(", "")
            }
            if (content.contains(")")) {
                content = content.replace(")", "")
            }
            if (content.contains(".")) {
                content = content.replace(".", "")
            }
            if (content.contains("…")) {
                content = content.replace("…", "")
            }
            if (content.contains("?")) {
                content = content.replace("?", "")
            }
            if (content.contains("!")) {
                content = content.replace("!", "")
            }
            if (content.contains(",")) {
                content = content.replace(",", "")
            }
            if (content.contains(":")) {
                content = content.replace(":", "")
            }
            if (content.contains(";")) {
                content = content.replace(";", "")
            }
            if (content.contains("[")) {
                content = content.replace("[", "")
            }
            if (content.contains("]")) {
                content = content.replace("]", "")
            }
            if (content.contains("{")) {
                content = content.replace("{", "")
            }
            if (content.contains("}")) {
                content = content.replace("}", "")
            }
            // The command marker is prefixed directly to the stripped word, with no separator.
            params["ref_text"] = "{::cmd{F_IPA=true}}$content"
        } else {
            // Paragraph mode sends the content exactly as given, punctuation included.
            params["ref_text"] = content
        }
        // Apart from the parameter map, this builder uses the same settings as
        // getAiReadTAIOralController.
        val taiConfig = TAIConfig.Builder()
                .appID(appId.toInt())
                .secretID(tmpSecretId)
                .secretKey(tmpSecretKey)
                .token(token)
                .apiParams(params)
                .enableVAD(false) //是否开启VAD（Voice Active Detection）
                .vadInterval(3000) //静音检测长度
                .vadDBThreshold(0) // 静音声音阈值
                .stopOnVadDetected(true) //是否启用静音检测
                .dataSource(TAIDataSource(true))
                .build()
        mTAIOralController = TAIOralController(taiConfig)
        return mTAIOralController
    }

    //获取上传对象Request
    @JvmStatic
    fun getOosPutRequest(bucketName: String?, objectName: String?, uploadFilePath: String?): PutObjectRequest? {
        // The object is made publicly readable and placed in the Standard storage class through
        // OSS request headers. Nulls are passed straight to the SDK constructor.
        val put = PutObjectRequest(bucketName, objectName, uploadFilePath)
        val metadata = ObjectMetadata()
        metadata.setHeader("x-oss-object-acl", "public-read")
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata
        // Each progress event is forwarded to onUploadProgress.
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize -> onUploadProgress(request, currentSize, totalSize) }
        return put
    }

    // 上传进度不做处理
    private fun onUploadProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {

    }

    @JvmStatic
    fun getAudioDtoInfo(objectName: String, file: File): AudioDtoInfo {
        // The record pairs the remote object name with the local file name and size. File.length()
        // returns 0 when the file does not exist.
        val audioDtoInfo = AudioDtoInfo()
        audioDtoInfo.channel = "0"
        audioDtoInfo.type = "40"
        audioDtoInfo.fileName = objectName
        audioDtoInfo.original = file.name
        audioDtoInfo.fileSize = file.length()
        audioDtoInfo.control = "1"
        return audioDtoInfo
    }

    @JvmStatic
    fun getDomain(): String {
        // If reading the stored domain throws, the fixed domain from RootUrls is used instead.
        return try {
            LoginPreferences.getGfDomain(BaseApplication.getContext())
        } catch (e: Exception) {
            RootUrls.getDomain()
        }
    }

    @JvmStatic
    fun paraseStsJson(encryption: String): OssStsToken? {
        // The input is decrypted first, and only the decrypted text is parsed as JSON.
        val original = CommonUtils.decrypt(encryption)
        // All four fields must be present under "data". A missing field or malformed JSON raises
        // JSONException, which makes the method return null. Only JSONException is caught here.
        try {
            val jsonObject = JSONObject(original)
            val `object` = jsonObject.getJSONObject("data")
            val token = `object`.getString("securityToken")
            val secret = `object`.getString("accessKeySecret")
            val id = `object`.getString("accessKeyId")
            val bucket = `object`.getString("bucketName")
            return OssStsToken(token, secret, id, bucket)
        } catch (e: JSONException) {
        }
        return null
    }

    @JvmStatic
    fun getCorrectPhonetic(phonetic: String?): String {
        // Null or empty input returns an empty string with no label.
        if (phonetic == null || phonetic.length == 0) return ""
        val gson = Gson()
        val mPhones = gson.fromJson<List<MatchingTextBean>>(phonetic, object : TypeToken<List<MatchingTextBean?>?>() {}.type)
        var refPhone = "标准发音：/"
        if (!mPhones.isEmpty()) {
            // Only the first MatchingTextBean is read, and its referencePhone values are
            // concatenated while "*" entries are skipped. For example, k, *, æ, t gives
            // "标准发音：/kæt/". An empty list gives "标准发音：//".
            for (phoneInfosBean in mPhones[0].phoneInfos) {
                if (phoneInfosBean.referencePhone != "*") refPhone += phoneInfosBean.referencePhone
            }
        }
        refPhone += "/"
        return refPhone
    }

    @JvmStatic
    fun getCorrectPhonetic2(phonetic: String): String {
        // Same result as getCorrectPhonetic, but there is no null or empty guard, so the input
        // goes straight to Gson.
        val gson = Gson()
        val mPhones = gson.fromJson<List<MatchingTextBean>>(phonetic, object : TypeToken<List<MatchingTextBean?>?>() {}.type)
        var refPhone = "标准发音：/"
        if (mPhones.isNotEmpty()) for (phoneInfosBean in mPhones[0].phoneInfos) {
            if (phoneInfosBean.referencePhone != "*") refPhone += phoneInfosBean.referencePhone
        }
        refPhone += "/"
        return refPhone
    }


    @JvmStatic
    fun getRedColor(): Int {
        return Color.parseColor("#F04C36")
    }

    @JvmStatic
    fun getGreenColor(): Int {
        return Color.parseColor("#13CE71")
    }

    @JvmStatic
    fun getBlackColor(): Int {
        return Color.parseColor("#000000")
    }

    @JvmStatic
    fun getGrayColor(): Int {
        return Color.parseColor("#7c7f8d")
    }

    /**
     * The setting key and the default depend on the mode. On a pad the defaults are 20 for speech
     * and 30 otherwise; on other devices they are 17 and 22.
     */
    fun getSpeechTextSize(content: Context, isSpeech: Boolean = false) = content.let {
        val key = if (isSpeech) "en_size2" else "en_size"
        val defaultSize = when {
            DisplayUtil.isPad(content) -> if (isSpeech) 20 else 30
            isSpeech -> 17
            else -> 22
        }
        SpDurationUtils.getInt(it, key, defaultSize)
    }

    /**
     * Speech and normal playback keep separate speed keys, and both default to 1.0.
     */
    fun getSpeechAudioSpeed(content: Context, isSpeech: Boolean = false) = content.let {
        val key = if (isSpeech) "speed2" else "speed"
        val defaultSpeed = 1.0f
        SpDurationUtils.getFloat(it, key, defaultSpeed)
    }


    @JvmStatic
    fun getGrayColor2(): Int {
        return Color.parseColor("#ff232533")
    }

    @JvmStatic
    fun getPhoneticSpannableString(phonetic: String?): SpannableString? {
        // Returns null on empty input, on unparseable JSON (the exception is swallowed), on an
        // empty list, and when the first entry has no phones.
        if (phonetic == null || phonetic.length == 0) return null
        val gson = Gson()
        var mPhones: List<MatchingTextBean>? = null
        try {
            mPhones = gson.fromJson<List<MatchingTextBean>>(phonetic, object : TypeToken<List<MatchingTextBean?>?>() {}.type)
        } catch (e: Exception) {
        }
        if (mPhones == null || mPhones.isEmpty()) return null
        var refPhone = "你的发音：/"
        val phoneInfosList = mPhones[0].phoneInfos
        if (phoneInfosList.isNullOrEmpty()) return null
        // The recognized phone values are concatenated with no separator, so each phone's span
        // starts where the previous one ended.
        for (phoneInfo in phoneInfosList) refPhone += phoneInfo.phone
        refPhone += "/"
        val greenColor = getGreenColor()
        val redColor = getRedColor()
        val grayColor = getGrayColor2()
        var wordStart = 0
        var wordEnd = 0
        val stringBuilder = SpannableString(refPhone)
        // "你的发音：/" is 6 characters long, so the label and the opening slash are gray. Changing the
        // label text requires changing both 6s.
        stringBuilder.setSpan(ForegroundColorSpan(grayColor), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordStart = 6
        // Example: phones h then ə give "你的发音：/hə/". h covers 6..7 and ə covers 7..8, each green
        // when its matchTag equals MATCHTAG_CORRECT and red otherwise.
        for (bean in phoneInfosList) {
            wordEnd = wordStart + bean.phone.length
            if (bean.matchTag == FollowReadConstants.MATCHTAG_CORRECT) setSpan(stringBuilder, greenColor, wordStart, wordEnd) else setSpan(stringBuilder, redColor, wordStart, wordEnd)
            wordStart = wordEnd
        }
        // After the loop wordStart points at the closing slash, which is colored gray.
        setSpan(stringBuilder, grayColor, wordStart, refPhone.length)
        return stringBuilder
    }

    @JvmStatic
    fun getPhoneticSpannableString2(phonetic: String): SpannableString? {
        // Variant with a two-space label and no colon. Unlike getPhoneticSpannableString, a Gson
        // parse failure here is not caught.
        if (phonetic.length == 0) return null
        val gson = Gson()
        val mPhones = gson.fromJson<List<MatchingTextBean>>(phonetic, object : TypeToken<List<MatchingTextBean?>?>() {}.type)
        if (mPhones.isEmpty()) return null
        var refPhone = "你的发音  /"
        val phoneInfosList = mPhones[0].phoneInfos
        if (phoneInfosList.isNullOrEmpty()) return null
        for (phoneInfo in phoneInfosList) refPhone += phoneInfo.phone
        refPhone += "/"
        val greenColor = getGreenColor()
        val redColor = getRedColor()
        val grayColor = getGrayColor2()
        var wordStart = 0
        var wordEnd = 0
        val stringBuilder = SpannableString(refPhone)
        // "你的发音  /" is 7 characters long, so the phones start at index 7.
        stringBuilder.setSpan(ForegroundColorSpan(grayColor), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordStart = 7
        for (bean in phoneInfosList) {
            wordEnd = wordStart + bean.phone.length
            if (bean.matchTag == FollowReadConstants.MATCHTAG_CORRECT) setSpan(stringBuilder, greenColor, wordStart, wordEnd) else setSpan(stringBuilder, redColor, wordStart, wordEnd)
            wordStart = wordEnd
        }
        setSpan(stringBuilder, grayColor, wordStart, refPhone.length)
        return stringBuilder
    }

    /**
     * 给指定范围的文字设置前景色
     */
    @JvmStatic
    fun setSpan(spannableString: SpannableString, color: Int, startLength: Int, endLength: Int) {
        // Exclusive-exclusive spans do not grow when text is inserted at either edge. An end
        // beyond the text length makes setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(ForegroundColorSpan(color), startLength, endLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun getTextFollowSpannableString(matchingJson: String?, name: String, position: Int): SpannableString? {
        if (matchingJson == null || matchingJson.length == 0) return null
        val gson = Gson()
        val list = gson.fromJson<List<MatchingTextBean>>(matchingJson, object : TypeToken<List<MatchingTextBean?>?>() {}.type)
        if (list.isEmpty()) return null
        val data: MutableList<MatchingTextBean> = ArrayList()
        for (bean in list) {
            // Entries whose word is "*" and whose tag is MATCHTAG_ADD are dropped, so that the
            // remaining entries line up one-to-one with the words of name.
            if (bean.word == "*" && bean.matchTag == FollowReadConstants.MATCHTAG_ADD) continue
            data.add(bean)
        }
        if (data.isEmpty()) return null
        // Besides this -1 check, position has no effect on the result.
        if (position == -1) return null
        val greenColor = getGreenColor()
        val redColor = getRedColor()
        val blackColor = getBlackColor()
        var wordStart = 0
        var wordEnd: Int
        val stringBuilder = SpannableString(name)

        try {
            var index = 0
            for (bean in data) {
                wordEnd = wordStart + bean.word.length + 1
                if (index == data.size - 1) wordEnd = name.length
                if (wordEnd > name.length) wordEnd = name.length
                // The tag checks take priority over accuracy: LACK is black and ERROR is red.
                // Otherwise accuracy decides: 80 or more is green, 20 up to 80 is black, and below
                // 20 is red.
                if (bean.matchTag == FollowReadConstants.MATCHTAG_LACK) {
                    setSpan(stringBuilder, blackColor, wordStart, wordEnd)
                } else if (bean.matchTag == FollowReadConstants.MATCHTAG_ERROR) {
                    setSpan(stringBuilder, redColor, wordStart, wordEnd)
                } else if (bean.pronAccuracy >= 80) {
                    setSpan(stringBuilder, greenColor, wordStart, wordEnd)
                } else if (bean.pronAccuracy >= 20) {
                    setSpan(stringBuilder, blackColor, wordStart, wordEnd)
                } else {
                    setSpan(stringBuilder, redColor, wordStart, wordEnd)
                }
                index++
                wordStart = wordEnd
            }
        } catch (e: JSONException) {
            setSpan(stringBuilder, greenColor, 0, name.length)
        }
        return stringBuilder
    }

    private fun addWordsFromJson(wordList: MutableList<JSONObject>, json: String?) {
        // Handles three input shapes: a JSON array, an object with a "Words" array, or either of
        // those encoded as a JSON string. Parse errors propagate to the caller.
        if (json.isNullOrEmpty()) return

        var cleanJson = json
        // A quoted input is a JSON string literal. Wrapping it as the value of "d" and reading it
        // back with getString unescapes it into the inner JSON text.
        if (cleanJson.startsWith("\"")) {
            val wrapper = JSONObject("{\"d\":$cleanJson}")
            cleanJson = wrapper.getString("d")
        }

        val trimmed = cleanJson.trim()
        // Only the array check looks at the trimmed text; the parse that follows still uses the
        // untrimmed text.
        if (trimmed.startsWith("[")) {
            // 纯数组格式
            val array = JSONArray(cleanJson)
            for (i in 0 until array.length()) {
                wordList.add(array.getJSONObject(i))
            }
        } else {
            // 包含 Words 字段的对象格式
            val rootObj = JSONObject(cleanJson)
            // An object without a "Words" array adds nothing.
            val words = rootObj.optJSONArray("Words")
            if (words != null) {
                for (i in 0 until words.length()) {
                    wordList.add(words.getJSONObject(i))
                }
            }
        }
    }

    @JvmStatic
    fun getAudioFileName(): String {
        // Each call returns a new random 36-character UUID string.
        val randomUUID = UUID.randomUUID()
        return randomUUID.toString()
    }

    fun formatEvaluationText(
        fullText: String,
        matchingJson: String?,
        allMatchingWords: List<String>?
    ): SpannableStringBuilder {
        // These colors are parsed locally and differ from the shared getters in the red and the
        // black.
        val spannableBuilder = SpannableStringBuilder(fullText)
        val greenColor = Color.parseColor("#13CE71")
        val redColor = Color.parseColor("#FF6352")
        val blackColor = Color.parseColor("#33364B")

        // When there is no word data at all, the whole text is black.
        if ((allMatchingWords == null || allMatchingWords.isEmpty()) &&
            (matchingJson == null || matchingJson.isEmpty())
        ) {
            spannableBuilder.setSpan(ForegroundColorSpan(blackColor), 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableBuilder
        }

        try {
            val flatWordList = mutableListOf<JSONObject>()

            // A non-empty allMatchingWords takes precedence, and matchingJson is then ignored.
            // Each element's words are appended in order, giving one flat list across all
            // segments.
            if (!allMatchingWords.isNullOrEmpty()) {
                for (json in allMatchingWords) {
                    addWordsFromJson(flatWordList, json)
                }
            } else {
                addWordsFromJson(flatWordList, matchingJson)
            }

            // Entries with MatchTag 1 are dropped. A missing tag reads as -1, so such entries are
            // kept.
            val wordList = flatWordList.filter { it.optInt("MatchTag", -1) != 1 }

            // The pattern alternates runs of non-whitespace and runs of whitespace. Together the
            // matches cover every character of fullText, so each character receives exactly one
            // span.
            val wordMatcher = Pattern.compile("(\\S+)|(\\s+)").matcher(fullText)
            var wordIndex = 0

            while (wordMatcher.find()) {
                val word = wordMatcher.group() ?: ""
                val start = wordMatcher.start()
                val end = wordMatcher.end()

                if (word.trim().isNotEmpty()) {
                    // Each non-whitespace token takes the next word object in order. Tokens beyond
                    // the end of the list are black. For example, "Hi there!" with a single entry
                    // colors "Hi" from that entry and leaves "there!" black.
                    val color = if (wordIndex < wordList.size) {
                        val wordObj = wordList[wordIndex]
                        val matchTag = wordObj.optInt("MatchTag", -1)
                        val pronAccuracy = wordObj.optDouble("PronAccuracy", 0.0)
                        wordIndex++
                        when {
                            // Lack and error tags are red regardless of accuracy. Otherwise
                            // accuracy decides: 70 or more is green, 50 up to 70 is black, and
                            // below 50 is red.
                            matchTag == FollowReadConstants.MATCHTAG_LACK || matchTag == FollowReadConstants.MATCHTAG_ERROR -> redColor
                            pronAccuracy >= 70 -> greenColor
                            pronAccuracy >= 50 -> blackColor
                            else -> redColor
                        }
                    } else {
                        blackColor
                    }
                    spannableBuilder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spannableBuilder.setSpan(ForegroundColorSpan(blackColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            return spannableBuilder

        } catch (e: Exception) {
            // Any failure, including a parse error from addWordsFromJson, makes the whole text
            // black. Spans set before the failure stay in place underneath the new one.
            e.printStackTrace()
            spannableBuilder.setSpan(
                ForegroundColorSpan(blackColor),
                0,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableBuilder
        }
    }

}

// Top-level forms of the FollowKtUtils members, as the adapters and screens import them.
fun Double.formatScore(isChange: Boolean): Int = FollowKtUtils.formatScore(this, isChange)

/**
 * Same controller as FollowKtUtils.getAiReadTAIOralController.
 */
fun getAiReadTAIOralController(appId: String, tmpSecretId: String, tmpSecretKey: String, token: String): TAIOralController =
    FollowKtUtils.getAiReadTAIOralController(appId, tmpSecretId, tmpSecretKey, token)

fun getOosPutRequest(bucketName: String?, objectName: String?, uploadFilePath: String?): PutObjectRequest? =
    FollowKtUtils.getOosPutRequest(bucketName, objectName, uploadFilePath)

fun paraseStsJson(encryption: String): OssStsToken? = FollowKtUtils.paraseStsJson(encryption)

fun getBlackColor(): Int = FollowKtUtils.getBlackColor()

fun getCorrectPhonetic(phonetic: String?): String = FollowKtUtils.getCorrectPhonetic(phonetic)

/**
 * Without a JVM name, this nullable-receiver extension compiles to the same static signature as
 * the top-level getCorrectPhonetic(String?), so the two would clash.
 */
@JvmName("correctPhoneticOf")
fun String?.getCorrectPhonetic(): String = FollowKtUtils.getCorrectPhonetic(this)

fun getPhoneticSpannableString(phonetic: String?): SpannableString? = FollowKtUtils.getPhoneticSpannableString(phonetic)

/**
 * A distinct JVM name is needed for the same signature clash with the top-level
 * getPhoneticSpannableString(String?).
 */
@JvmName("phoneticSpannableStringOf")
fun String?.getPhoneticSpannableString(): SpannableString? = FollowKtUtils.getPhoneticSpannableString(this)

/**
 * Passes position through unchanged, so -1 still yields null.
 */
fun getTextFollowSpannableString(matchingJson: String?, name: String, position: Int): SpannableString? =
    FollowKtUtils.getTextFollowSpannableString(matchingJson, name, position)
