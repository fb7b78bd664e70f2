package com.synolor.xinghuoxue.viewModel

import android.text.TextUtils
import com.synolor.common.network.bean.request.gf.ExamScoreAddOrUpdateParam
import com.synolor.common.network.bean.request.gf.FileUploadDto
import com.synolor.common.network.bean.response.gf.ExamListByActivityItem
import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.bean.response.gf.GfUserResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import com.synolor.xinghuoxue.util.AliYunOssManager
import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MainActivityViewModel {

    /**
     * 回调：每日练习列表
     */
    class ExamListByActivityIdCallback(
        private val c: CancellableContinuation<List<ExamListByActivityItem>?>
    ) : BaseGfSubscriber<List<ExamListByActivityItem>>() {
        
        override fun onNewSuccess(data: List<ExamListByActivityItem>?) {
            c.resume(data)
        }
        
        override fun onNewFailed(errCode: Int, msg: String, data: List<ExamListByActivityItem>?, hasShowToast: Boolean) {
            // Unlike most callbacks here, failure throws into the awaiting coroutine instead of
            // resuming with null.
            c.resumeWithException(Exception("$msg $errCode"))
        }
    }

    /**
     * 回调：在线课程列表
     */
    class OnlineCourseListCallback(
        private val c: CancellableContinuation<List<NewOnlineCourseRespItem>?>
    ) : BaseGfSubscriber<List<NewOnlineCourseRespItem>>() {
        
        override fun onNewSuccess(data: List<NewOnlineCourseRespItem>?) {
            c.resume(data)
        }
        
        override fun onNewFailed(errCode: Int, msg: String, data: List<NewOnlineCourseRespItem>?, hasShowToast: Boolean) {
            c.resume(null)
        }
    }

    /**
     * 回调：用户 accessToken
     */
    class GfTokenCallback(private val c: CancellableContinuation<String?>) : BaseSubscriber<GfUserResp>() {
        override fun onSuccess(bean: GfUserResp?) {
            // Ids and tokens are saved only when accessToken is present. A null userId is stored
            // as "".
            if (bean?.accessToken != null) {
                // 保存 gfUserId
                LoginPreferences.setGfUserId(BaseApplication.getApplication(), bean.userId ?: "")
                // 保存 gfToken 和 gfRefreshToken
                LoginPreferences.setGfToken(BaseApplication.getApplication(), bean.accessToken, bean.refreshToken)
                c.resume(bean.accessToken)
            } else {
                // 即使没有 token，也返回成功，但 token 为 null
                c.resume(null)
            }
        }

        override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
            // 即使失败，也返回成功，但 token 为 null
            c.resume(null)
        }
    }

    class StudentClassListCallback(
        private val c: CancellableContinuation<List<OfflineCourseResp>?>,
            private val model: MainActivityViewModel
    ) : BaseGfSubscriber<List<OfflineCourseResp>>() {
        override fun onNewSuccess(dataList: List<OfflineCourseResp>?) {
            // 缓存学生列表
            EnCacheManager.getInstance().studentList = dataList
            if (dataList != null && dataList.isNotEmpty()) {
                // 排序后返回
                val processedData = model.sortOfflineCourses(dataList)
                c.resume(processedData)
            } else {
                c.resume(null)
            }
        }

        override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseResp>?, hasShowToast: Boolean) {
            // 即使失败，也返回成功（null）
            c.resume(null)
        }
    }

    /**
     * 回调：获取报读城市列表
     */
    class ListCityCallback(private val c: CancellableContinuation<String?>) : BaseSubscriber<ResponseBody>() {
        override fun onSuccess(responseBody: ResponseBody?) {
            if (responseBody != null) {
                try {
                    // string() reads the whole body. It can be consumed only once.
                    val str = responseBody.string()
                    val jsonObj = JSONObject(str)
                    // optInt returns 0 when "code" is absent, so a missing code counts as failure.
                    // optString returns "" for a missing "data", which isEmpty rejects.
                    val code = jsonObj.optInt("code")
                    val data = jsonObj.optString("data")
                    if (code == 200 && !TextUtils.isEmpty(data)) {
                        c.resume(data)
                    } else {
                        c.resumeWith(Result.failure(Exception("获取报读城市列表失败")))
                    }
                } catch (e: Exception) {
                    c.resumeWith(Result.failure(Exception("获取报读城市列表失败")))
                }
            }
        }

        override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
            c.resumeWith(Result.failure(Exception("获取报读城市列表失败")))
        }
    }
    /**
     * 回调：获取H5 Token
     */
    class H5TokenCallback(
        private val c: CancellableContinuation<com.synolor.common.network.bean.response.chooseCourse.H5Token?>
    ) : BaseNewSubscriber<com.synolor.common.network.bean.response.chooseCourse.H5Token>() {
        override fun onNewSuccess(data: com.synolor.common.network.bean.response.chooseCourse.H5Token?) {
            c.resume(data)
        }

        override fun onNewFailed(errCode: Int, msg: String, data: com.synolor.common.network.bean.response.chooseCourse.H5Token?, hasShowToast: Boolean) {
            c.resume(null)
        }
    }

    /**
     * 回调：获取外网 STS 信息（阿里云 OSS）
     */
    class ExternalStsCallback(
        private val c: CancellableContinuation<ExternalStsResp?>
    ) : BaseGfSubscriber<ExternalStsResp>() {
        override fun onNewSuccess(data: ExternalStsResp?) {
            c.resume(data)
        }
        
        override fun onNewFailed(errCode: Int, msg: String, data: ExternalStsResp?, hasShowToast: Boolean) {
            // Failure throws here too. The caller of getExternalSts2 must catch it, or it reaches
            // the catch in the upload block.
            c.resumeWithException(Exception("$msg $errCode"))
        }
    }

}

/**
 * 上传文件和提交成绩梭哈
 */
 class UploadAndSubmitExamScoreBlock(
    val path: String?,
    val model: MainActivityViewModel,
    val examId: String?,
    val userTakeExamId: String?,
    val questionId: String?,
    val teacherStar: String?,
    val teacherComment: String?,
    val catalogId: String?
) {
    suspend fun invoke() {
        try {
            // A null or empty path, or a missing file, skips the upload. The score is still
            // submitted, with a null fileDto.
            val file = if (path.isNullOrEmpty()) null else File(path)
            
            var fileDto: FileUploadDto? = null
            if (file != null && file.exists()) {
                // 获取 STS 信息
                val sts = if (AliYunOssManager.isOssExpired("thExamApp")) {
                    model.getExternalSts2("thExamApp")?.also {
                        AliYunOssManager.initOss(it, "thExamApp")
                    }
                } else {
                    AliYunOssManager.getSts("thExamApp")
                }
                
                // Without STS the score is not submitted at all. The block reports failure and
                // stops.
                if (sts == null) {
                    model.submitExamScoreLiveData.value = Pair(false, "获取上传token失败")
                    return
                }

                val fileName = file.name
                // The extension keeps its dot and starts at the last one. For example,
                // "photo.v2.jpg" gives ".jpg", and a name with no dot gives "".
                val ext = if (fileName.contains("."))
                    fileName.substring(fileName.lastIndexOf(".")) else ""
                
                val uuid = UUID.randomUUID().toString()
                // A random UUID becomes the object name, so two uploads with the same file name
                // never share a key. Only the extension is taken from the local name.
                val key = "$uuid$ext"
                val filePath = "${sts.path}$key"

                // fileDto is built only after this returns. If the upload throws, the catch below
                // reports failure and nothing is submitted.
                model.uploadFileToOss(file, sts.bucketName ?: "", filePath)

                // 构建 fileDto
                fileDto = FileUploadDto(
                    filedomain = "0",
                    filetype = "10",
                    filepath = filePath,
                    filename = file.name,
                    filesize = file.length().toInt(),
                    availabilityStatus = "1",
                    isfv = 0,
                    filedescribetype = null,
                    ossBucket = "",
                    fileRecId = "",
                    enable = false
                )
            }

            val param = ExamScoreAddOrUpdateParam(
                examId = examId ?: "",
                userTakeExamId = userTakeExamId,
                questionId = questionId,
                teacherStar = teacherStar,
                teacherComment = teacherComment,
                catalogId = catalogId,
                fileDto = fileDto
            )

            val data = model.submitExamScoreRequest(param)
            // A null result or a null point is still reported as success, with "" as the text.
            model.submitExamScoreLiveData.value = Pair(true, data?.point ?: "")
        } catch (e: Exception) {
            model.submitExamScoreLiveData.value = Pair(false, "提交失败：${e.message}")
        }
    }
}


class SubmitExamScoreBlock(
    val examId: String?,
    val point: String,
    val model: MainActivityViewModel,
) {
    suspend fun invoke() {
        try {
            // 纯文本提交：不传图片，只传 examId、"30" 和 point
            val param = ExamScoreAddOrUpdateParam(
                examId ?: "",
                null,
                null,
                null,
                "30",
                point,
                null
            )
            // 调用提交方法（不包含图片上传）
            model.submitExamScoreRequest(param)
        } catch (e: Exception) {
            // 忽略异常
        }
    }
}
