/*
 * Drives a PDF viewing screen. It fetches a document's address from one of several backend
 * endpoints, downloads the PDF, stamps a text watermark on every page, and saves a copy to public
 * storage. getPdfUrl picks the request by fileType and posts the response bean to pdfUrlLiveData;
 * getPdf chains downloadFile into watermarkPdf and posts the file to pdfPreviewLiveData;
 * downLoadPdf copies the watermarked temp file and posts its new path to pdfDownloadLiveData.
 * Every LiveData pair carries a result and a message, which is empty on success. Coroutine work
 * runs in a private scope that onCleared cancels.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.ft.sdk.garble.utils.TrackLog
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Element
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq
import com.synolor.common.network.bean.response.gf.ExtraMaterialListDetailInfoResp
import com.synolor.common.network.bean.response.gf.FileUrlResp
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp
import com.synolor.common.network.bean.response.gf.PreviewDetailResp
import com.synolor.common.network.bean.response.gf.PreviewPdfAudioReq
import com.synolor.common.network.bean.response.gf.PreviewPdfAudioResp
import com.synolor.common.network.bean.response.gf.PreviewStatusReq
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.BaseApplication
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.StoragePathUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.common.appupdate.DownloadFileCallback
import com.synolor.xinghuoxue.common.appupdate.DownloadUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class PdfViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the Main dispatcher
     * lets launched blocks assign LiveData.value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The first element is the file to show, or null on error. When watermarking fails it holds
     * the unmarked download instead, still with an empty message.
     */
    val pdfPreviewLiveData = MutableLiveData<Pair<File?, String>>()
    /**
     * Holds the absolute path of the saved copy, or null. The message is empty when the copy
     * simply failed and carries the exception text when one was thrown.
     */
    val pdfDownloadLiveData = MutableLiveData<Pair<String?, String>>()
    /**
     * The endpoints chosen by getPdfUrl return different bean types, so observers must check the
     * concrete type of the first element.
     */
    val pdfUrlLiveData = MutableLiveData<Pair<IGsonBean?, String>>()
    val pdfAudioLiveData = MutableLiveData<Pair<PreviewPdfAudioResp?, String>>()

    /**
     * 给PDF每页添加水印，失败时返回null
     */
    suspend fun watermarkPdf(file: File?, pdfWaterPath: String, watermarkText: String): File? =
        suspendCancellableCoroutine { continuation ->
            var openReader: PdfReader? = null
            // Each resource is recorded as soon as it is opened, so the catch block can close
            // exactly the ones that exist.
            var openStamper: PdfStamper? = null
            var openStream: FileOutputStream? = null
            try {
                // A null input resumes with an exception, not null, so getPdf skips to its error
                // path instead of previewing.
                if (file == null) {
                    continuation.resumeWithException(Exception("file is null"))
                } else {
                    // The output file is deleted and recreated so the stamper always writes into
                    // an empty file.
                    val watermarkedFile = File(pdfWaterPath)
                    if (watermarkedFile.exists()) {
                        watermarkedFile.delete()
                    }
                    watermarkedFile.createNewFile()
                    val reader = PdfReader(file.absolutePath)
                    openReader = reader
                    val outputStream = FileOutputStream(watermarkedFile)
                    openStream = outputStream
                    // The stamper copies the reader's pages into outputStream; the result is only
                    // complete once the stamper is closed.
                    val stamper = PdfStamper(reader, outputStream)
                    openStamper = stamper

                    // 每页添加水印
                    val numberOfPages = reader.numberOfPages
                    val displayMetrics = BaseApplication.getApplication().resources.displayMetrics
                    // Screen width in inches decides the font. For example, 1600 px at 160 dpi
                    // gives 10 inches, which is above 8, so 16 is used; 1080 px at 480 dpi gives
                    // 2.25, so 14 is used.
                    val widthInch = displayMetrics.widthPixels.toFloat() / displayMetrics.densityDpi
                    val fontSize = if (widthInch > 8f) 16f else 14f // 平板16sp，手机14sp
                    // iText numbers pages from 1, so the range runs to numberOfPages inclusive.
                    for (pageNum in 1..numberOfPages) {
                        val pageSize = reader.getPageSize(pageNum)
                        val pageWidth = pageSize.width
                        val pageHeight = pageSize.height

                        // 获取页面内容
                        val content = stamper.getOverContent(pageNum)

                        // 准备水印文本
                        content.beginText()
                        content.setFontAndSize(
                            BaseFont.createFont(
                                BaseFont.HELVETICA_BOLD,
                                BaseFont.CP1252,
                                BaseFont.EMBEDDED
                            ), fontSize
                        )
                        // The fill colour set here applies to every watermark drawn for this page
                        // until endText.
                        content.setColorFill(BaseColor(0.8863f, 0.8863f, 0.8863f, 1.0f))

                        // 左上角和右上角水印
                        content.showTextAligned(
                            Element.ALIGN_CENTER,
                            watermarkText,
                            ViewUtil.dp2px(BaseApplication.getApplication(), 35f).toFloat(),
                            (pageHeight - ViewUtil.dp2px(BaseApplication.getApplication(), 35f)),
                            45f
                        )
                        // The two corner marks sit 35 dp in from the left and right edges and 35
                        // dp below the top, because PDF y grows upward from the bottom. Both are
                        // centred and rotated 45 degrees.
                        content.showTextAligned(
                            Element.ALIGN_CENTER,
                            watermarkText,
                            pageWidth - ViewUtil.dp2px(BaseApplication.getApplication(), 35f),
                            pageHeight - ViewUtil.dp2px(BaseApplication.getApplication(), 35f),
                            45f
                        )

                        // 左右两侧向下重复水印
                        val stepY = ViewUtil.dp2px(BaseApplication.getApplication(), 150f).toFloat() // Y轴步长
                        // The first side mark is one step below the corner marks. For example, on
                        // an 842-high page where dp2px gives 105 for 35 and 450 for 150, y starts
                        // at 287; one pair is drawn there, then y becomes -163 and the loop stops.
                        var y = pageHeight - ViewUtil.dp2px(BaseApplication.getApplication(), 35f) - stepY
                        // A page shorter than one step below the corners gets only the two corner
                        // marks.
                        while (y > 0) {
                            content.showTextAligned(
                                Element.ALIGN_CENTER,
                                watermarkText,
                                ViewUtil.dp2px(BaseApplication.getApplication(), 35f).toFloat(),
                                y,
                                45f
                            )
                            content.showTextAligned(
                                Element.ALIGN_CENTER,
                                watermarkText,
                                pageWidth - ViewUtil.dp2px(BaseApplication.getApplication(), 35f),
                                y,
                                45f
                            )
                            y -= stepY
                        }

                        // Closes the text block opened by beginText for this page; every page must
                        // open and close its own block.
                        content.endText()
                    }

                    // The stamper is closed before the reader because closing it writes the
                    // stamped pages out and closes outputStream.
                    stamper.close()
                    reader.close()
                    continuation.resume(watermarkedFile)
                }
            } catch (e: Exception) {
                // On any failure, each opened resource is closed with its own close errors
                // ignored. The call then resumes with null, so the caller falls back to the
                // unmarked file.
                runCatching { openStamper?.close() }
                runCatching { openReader?.close() }
                runCatching { openStream?.close() }
                continuation.resume(null)
            }
        }

    /**
     * 下载文件
     */
    suspend fun downloadFile(
        documentUrl: String ,
        uniqueName: String
    ): File? {
        // The download folder depends on the logged-in student's id, so different students get
        // separate folders.
        val downloadFile = StoragePathUtil.getDownloadDocumentPath3(
            BaseApplication.getApplication(),
            AccountManager.getInstance().getLoginStudentId()
        )
        // Turns the callback API into a suspend call that resumes once, with either the file or
        // the error.
        return suspendCancellableCoroutine { continuation ->
            DownloadUtils.downloadFile(
                documentUrl,
                downloadFile,
                uniqueName,
                object : DownloadFileCallback {
                    // Progress is ignored; only the final success or failure resumes the
                    // coroutine.
                    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                    }

                    override fun onSuccess(file: File) {
                        continuation.resume(file)
                    }

                    override fun onError(e: Exception) {
                        // The error is rethrown at the await point, which lands in getPdf's catch
                        // block.
                        continuation.resumeWithException(e)
                    }
                })
        }
    }

    /**
     * 下载PDF并添加水印后预览
     */
    fun getPdf(documentUrl: String,uniqueName: String,pdfWaterPath: String ,watermarkText: String) {
        scope.launch {
            try {
                // A download failure throws here, so the watermark step and the success branches
                // below are skipped.
                val file = withContext(Dispatchers.Main) {
                    downloadFile(documentUrl, uniqueName)
                }
                // Reading and rewriting the PDF is blocking file work, so it runs on the IO
                // dispatcher.
                val watermarkFile = withContext(Dispatchers.IO) {
                    watermarkPdf(file,pdfWaterPath,watermarkText)
                }
                // Null means watermarking failed but the download succeeded, so the unmarked file
                // is shown with no error text.
                if (watermarkFile == null) {
                    withContext(Dispatchers.Main) {
                        pdfPreviewLiveData.value= Pair(file,"")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // The original is deleted only after a watermarked copy exists, so exactly
                        // one copy stays on disk.
                        file?.let {
                            if (file.exists()) {
                                file.delete() // 删除原文件
                            }
                        }
                        pdfPreviewLiveData.value= Pair(watermarkFile,"")
                    }
                }
            } catch (e: Exception) {
                // Rebuilds a path from the same folder downloadFile uses plus uniqueName, and
                // removes any file left there before the error is reported.
                val deleteFile = File(
                    StoragePathUtil.getDownloadDocumentPath3(
                        BaseApplication.getApplication(),
                        AccountManager.getInstance().getLoginStudentId()
                    ),
                    uniqueName
                )
                withContext(Dispatchers.Main) {
                    if (deleteFile.exists()){
                        deleteFile.delete() // 删除原文件
                    }
                    // The message embeds the exception's toString, including its class name.
                    pdfPreviewLiveData.value= Pair(null,"加载错误 $e")
                }
            }
        }
    }

    /**
     * 将带水印的PDF保存到文档目录
     */
    fun downLoadPdf(
        uniqueName: String,
        mTempWaterMarkFilePath: String
    ) {
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // The copy goes to a fixed subfolder of the public Documents directory, which
                    // is created on first use.
                    val downloadsDir = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                        "SynoLorXuePDF"
                    )
                    if (!downloadsDir.exists()) {
                        downloadsDir.mkdirs()
                    }
                    // For example, "lesson.pdf" becomes "lesson_watermarked.pdf". replace removes
                    // every ".pdf", so "a.pdf.pdf" also becomes "a_watermarked.pdf".
                    val destinationFile = File(
                        downloadsDir,
                        uniqueName.replace(".pdf", "") + "_watermarked.pdf"
                    )
                    // An existing destination counts as success without copying, so saving the
                    // same name again keeps the earlier copy and still removes the temp file.
                    val success = if (destinationFile.exists()) {
                        true
                    } else {
                        FileUtil.copyFile(mTempWaterMarkFilePath, destinationFile.absolutePath)
                    }
                    // The temp file is removed only after a successful save, so a failed save can
                    // be retried from it.
                    val tempFile = File(mTempWaterMarkFilePath)
                    if (success && tempFile.exists()) {
                        tempFile.delete()
                    }
                    // 返回结果
                    return@withContext if (success) {
                        destinationFile.absolutePath
                    } else {
                        null
                    }
                }
                // 在主线程处理结果
                withContext(Dispatchers.Main) {
                    // A null result means the copy reported failure; it is posted with an empty
                    // message, unlike the exception path below.
                    if (result != null) {
                        pdfDownloadLiveData.value= Pair(result,"")
                    } else {
                        pdfDownloadLiveData.value= Pair(null,"")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    pdfDownloadLiveData.value= Pair(null,"下载错误："+e.toString())
                }
            }
        }
    }


    /**
     * 获取预览PDF URL
     */
    fun getPdfUrl(
        loginToken: String?,
        courseId: String?,
        resourceId: String?,
        fileType: Int
    ) {
        TrackLog.e("material","getPdfUrl fileType=$fileType")
        // Only values 1 to 5 have a branch. Any other fileType, including the companion's 6, 7 and
        // 8, sends no request and posts nothing.
        when (fileType) {
            EXTRA_FILE_TYPE -> {
                requestExtraResourceInfo(courseId,resourceId)
            }
            // 在线课预览
            ONLINE_FILE_TYPE -> {
                    requestResourcesFileUrl(courseId,resourceId)
            }
            // 教材链接
            COURSE_TEXTBOOK_FILE_TYPE -> {
                requestTextbookFileUrl(loginToken,courseId,resourceId)
            }
            // 小班课文件预览
            MINI_CLASS_FILE_TYPE -> {
                requestMiniClassFileUrl(loginToken,courseId,resourceId)
            }
            // 课程预览
            PREVIEW_FILE_TYPE -> {
                requestPreviewDetail(courseId,resourceId)
            }
        }
    }
    // 在线课预览
    private fun requestResourcesFileUrl(
        courseId: String?,
        resourceId: String?,
    ) {
        // Null ids are sent as empty strings, not omitted.
        val bean = KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.getResourcesFileUrl(
            courseId?:"",resourceId?:""
        )
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                bean,
                object : BaseSubscriber<FileUrlResp>() {
                    // This endpoint uses BaseSubscriber's onSuccess/onFailed pair, while the other
                    // requests use BaseGfSubscriber's onNewSuccess/onNewFailed.
                    override fun onSuccess(data: FileUrlResp?) {
                        pdfUrlLiveData.value= Pair(data,"")
                    }

                    override fun onFailed(
                        code: Int,
                        errTipsMsg: String,
                        data: String?,
                        isShowToast: Boolean
                    ) {
                        // The error text is the message followed by the code, for example "timeout
                        // 500"; the same format is used by every request below.
                        pdfUrlLiveData.value= Pair(null,"$errTipsMsg $code")
                    }
                }
            )
        )
    }


    /**
     * 小班课文件预览
     */
    private fun requestMiniClassFileUrl(
        token: String?,
        courseId: String?,
        resourceId: String?,
    ) {
        // Token and ids are passed through unchanged, nulls included, whereas
        // requestTextbookFileUrl replaces nulls with empty strings.
        val bizRequest = MaterialFileUrlReq()
        bizRequest.setAppToken(token)
        bizRequest.setMiniClassCourseId(courseId)
        bizRequest.setMiniClassCourseResourceId(resourceId)
        val bean =
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getMiniClassFileUrl(
                bizRequest
            )
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                bean,
                object : BaseGfSubscriber<MaterialFileUrlResp>() {
                    override fun onNewSuccess(data: MaterialFileUrlResp?) {
                        pdfUrlLiveData.value= Pair(data,"")
                    }


                    override fun onNewFailed(
                        statusCode: Int,
                        msg: String,
                        data: MaterialFileUrlResp?,
                        isShowToast: Boolean
                    ) {
                        pdfUrlLiveData.value= Pair(null,"$msg $statusCode")
                    }
                }
            )
        )
    }

    private fun requestTextbookFileUrl(
        token: String?,
        courseId: String?,
        resourceId: String?
    ) {
        val bizRequest = MaterialFileUrlReq()
        bizRequest.setAppToken(token ?: "")
        bizRequest.setMiniClassCourseId(courseId ?: "")
        // The textbook request reuses the mini-class course id field but sets the textbook content
        // resource id in place of the mini-class resource id.
        bizRequest.setTextbookContentResourceId(resourceId ?: "")

        val bean =
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getTextBookFileUrl(
                bizRequest
            )
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(bean, object : BaseGfSubscriber<MaterialFileUrlResp>() {
                override fun onNewSuccess(data: MaterialFileUrlResp?) {
                    pdfUrlLiveData.value= Pair(data,"")
                }

                override fun onNewFailed(
                    statusCode: Int,
                    msg: String,
                    data: MaterialFileUrlResp?,
                    isShowToast: Boolean
                ) {
                    pdfUrlLiveData.value= Pair(null,"$msg $statusCode")
                }
            })
        )
    }

    /**
     * 请求课程预览接口
     */
    private fun requestPreviewDetail(
        courseId: String?,
        resourceId: String?
    ) {
        // This API takes resourceId first and courseId second, the reverse of this method's
        // parameter order.
        val bean = KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi
            .getPreviewDetailAPI(resourceId?:"", courseId?:"")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(bean, object : BaseGfSubscriber<PreviewDetailResp>() {
                override fun onNewSuccess(data: PreviewDetailResp?) {
                    pdfUrlLiveData.value= Pair(data,"")
                }

                override fun onNewFailed(
                    statusCode: Int,
                    msg: String,
                    data: PreviewDetailResp?,
                    isShowToast: Boolean
                ) {
                    pdfUrlLiveData.value= Pair(null,"$msg $statusCode")
                }
            })
        )
    }

    /**
     * 练习资源
     */
    private fun requestExtraResourceInfo(
        courseId: String?,
        resoursesId: String?,
    ) {
        // Like the preview request, the resource id comes before the course id in this call.
        val bean = KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi
            .getTextbookExtraResourceInfoAPI(resoursesId?:"", courseId?:"")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                bean,
                object : BaseGfSubscriber<ExtraMaterialListDetailInfoResp>() {
                    override fun onNewSuccess(data: ExtraMaterialListDetailInfoResp?) {
                        pdfUrlLiveData.value= Pair(data,"")
                    }

                    override fun onNewFailed(
                        statusCode: Int,
                        msg: String,
                        data: ExtraMaterialListDetailInfoResp?,
                        isShowToast: Boolean
                    ) {
                        pdfUrlLiveData.value= Pair(null,"$msg $statusCode")
                    }
                })
        )
    }

    /**
     * 课程预览 添加看完回调
     */
    fun addPreviewComplete (textbookPreviewId: String?, courseId: String?, resourceId: String?){
        // Null ids are sent as empty strings, inside a single request object.
        val bean = KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.addPreviewComplete(
            PreviewStatusReq(textbookPreviewId?:"", resourceId?:"", courseId?:"")
        )
        // The outcome is ignored: both callbacks are empty, and nothing is posted to any LiveData.
        KRetrofitGf.subscriberGf(bean,object : BaseGfSubscriber<Boolean>(){
            override fun onNewSuccess(data: Boolean?) {

            }

            override fun onNewFailed(
                statusCode: Int,
                msg: String,
                data: Boolean?,
                isShowToast: Boolean
            ) {

            }
        })
    }

    /**
     * 单页音频接口
     */
    fun getPreviewPdfAudioUrl(eventType: String, eventId: String){
        // Looks up the audio for a single event, identified by eventType and eventId.
        val params = PreviewPdfAudioReq(eventType,eventId)
        val httpCall = KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getPreviewPdfAudioInfoAPI(params)
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(httpCall,object : BaseGfSubscriber<PreviewPdfAudioResp>() {
            override fun onNewSuccess(data: PreviewPdfAudioResp?) {
                // Audio results have their own LiveData, so they never overwrite the document
                // response in pdfUrlLiveData.
                pdfAudioLiveData.value= Pair(data,"")
            }

            override fun onNewFailed(
                statusCode: Int,
                msg: String,
                data: PreviewPdfAudioResp?,
                isShowToast: Boolean
            ) {
                pdfAudioLiveData.value= Pair(null,"$msg $statusCode")
            }
        }))
    }
    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still running from getPdf and downLoadPdf, so they stop before
        // posting to LiveData after the ViewModel is gone.
        scope.cancel()
    }


    /**
     * fileType codes accepted by getPdfUrl; only the first five are matched by its branches.
     */
    companion object {
        const val EXTRA_FILE_TYPE = 1 //课后辅导
        const val ONLINE_FILE_TYPE = 2 //在线课预览
        const val COURSE_TEXTBOOK_FILE_TYPE = 3 //课程教材
        const val MINI_CLASS_FILE_TYPE = 4 //小班课资料
        const val PREVIEW_FILE_TYPE = 5 //课程预览
        const val MINI_CLASS_FILE_TYPE2 = 6 // 练习
        const val NEW_ONLINE_FILE_TYPE = 7 //在线课预览
        const val NEW_MATERIAL_EXERCISES_TYPE = 8 // 小班课练习
    }
}
