/*
 * Drives a score-lookup screen: it queries a student's scores by name and phone, fetches
 * score-file details, downloads one or two PDF documents for preview, and copies a watermarked PDF
 * into the public Documents folder. Network requests go through Retrofit subscribers handed to the
 * base view model. Downloads and file copies run in a private coroutine scope that is cancelled in
 * onCleared. Each operation posts to its own LiveData a Pair of a result, null on failure, and a
 * message that is empty on success, so callers observe through a getter and then call the matching
 * action.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.gf.QueryScorFilePathInfo
import com.synolor.common.network.bean.response.gf.QueryScorFileReq
import com.synolor.common.network.bean.response.gf.QueryScorFileResp
import com.synolor.common.network.bean.response.gf.QueryScorReq
import com.synolor.common.network.bean.response.gf.QueryScorResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.StoragePathUtil
import com.synolor.xinghuoxue.common.appupdate.DownloadFileCallback
import com.synolor.xinghuoxue.common.appupdate.DownloadUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ScoreQueryViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the Main dispatcher
     * lets the coroutines set LiveData values directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val scoreQueryResultList =   MutableLiveData<Pair<List<QueryScorResp>?, String>>()
    private val fileUrl =   MutableLiveData<Pair<QueryScorFileResp?, String>>()
    private val pdfPreview =   MutableLiveData<Pair<QueryScorFilePathInfo?, String>>()
    private val pdfDownload =   MutableLiveData<Pair<String?, String>>()

    /**
     * Turns the callback-based DownloadUtils call into a suspend function that returns the
     * downloaded file or throws the callback's exception; files go into a download folder specific
     * to the logged-in student.
     */
    private  suspend fun  downloadFile( documentUrl:String, uniqueName:String):File{
        val  path: String =  StoragePathUtil.getDownloadDocumentPath3(
            BaseApplication.getApplication(),
            AccountManager.getInstance().getLoginStudentId()
        )
        return suspendCancellableCoroutine { continuation ->
            DownloadUtils.downloadFile(
                documentUrl,  path, uniqueName, object : DownloadFileCallback {
                    // Progress is ignored; only completion or failure resumes the coroutine.
                    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {

                    }
                    override fun onSuccess(file: File) {
                        continuation.resume(file) // 成功时返回文件
                    }
                    override fun onError(e: Exception) {
                        continuation.resumeWithException(e) // 失败时抛出异常
                    }
                })
        }
    }

//    pdf 下 载
    fun   downLoadPdf(uniqueName:String,  mTempWaterMarkFilePath:String){
            // Copies the temporary watermarked file to a fixed subfolder of the public Documents
            // directory under the name "watermarked_" plus uniqueName; for uniqueName "a.pdf" the
            // target is watermarked_a.pdf. If that target already exists, its path is reported
            // without copying again.
            scope.launch{
                try {
                    var    saveSuccess:Boolean = false
                    var    saveFilePath :String? = null
                    withContext(Dispatchers.IO) {
                        val   pdfPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS ),  "成绩查询PDF" )
                        if(!pdfPath.exists()){
                            pdfPath.mkdirs()
                        }
                        val  saveFile = File(pdfPath,  "watermarked_${uniqueName}")
                        if(saveFile.exists()){
                            saveSuccess = true
                            saveFilePath= saveFile.absolutePath
                        }else{
                            var   status = false
                            // Copy exceptions are swallowed, so a failed copy leaves status false
                            // and saveFilePath null, and observers then receive Pair(null, "")
                            // with no error text.
                            try {
                                status = FileUtil.copyFile(mTempWaterMarkFilePath, saveFile.absolutePath)
                            }catch ( ignored:Exception){
                            }
                            if(status){
                                saveSuccess = true
                                saveFilePath= saveFile.absolutePath
                            }else{
                                saveSuccess = false
                            }
                        }
                        File(mTempWaterMarkFilePath)
                    }
                    // Posted only after the IO block finishes, so saveFilePath already holds the
                    // copied path or is still null.
                    withContext(Dispatchers.Main){
                        pdfDownload.value = Pair(saveFilePath,  "")
                    }
                }catch ( e :Exception){
                    withContext(Dispatchers.Main){
                        pdfDownload.value = Pair(null,  "下载错误：${e.toString()}")
                    }
                }
            }
    }
    fun  getFileUrlLiveData(): MutableLiveData<Pair<QueryScorFileResp?, String>>{
        return fileUrl
    }
//    下载pdf
    fun  getPdf(  documentUrl:String?,
                  uniqueName:String,
                  documentUrl2:String?,
                  uniqueName2:String
    ){
        // Chooses which documents to download from which URLs are non-empty; the three branches
        // exclude each other, and if both URLs are empty nothing is posted.
        scope.launch{
            // Shared holder that the branches fill with downloaded files before posting it.
            val  paths:QueryScorFilePathInfo  = QueryScorFilePathInfo(null, null)
            try {
//                1. 预览试卷
                if(  !documentUrl.isNullOrEmpty() && !documentUrl2.isNullOrEmpty()){
                    // Each download suspends until it completes, so the second download starts
                    // only after the first has finished.
                    val  scoreFile  =  withContext(Dispatchers.Main){
                            downloadFile(documentUrl,  uniqueName)
                    }
                    paths.scoreDocumentPath = scoreFile
                    // 2 预览学生试卷
                    val  studentFile = withContext(Dispatchers.Main){
                        downloadFile(documentUrl2,  uniqueName2)
                    }
                    paths.studentAnswerpath = studentFile
                    pdfPreview.value = Pair(paths,  "")
                }
//                3.预览学生试卷
                if( documentUrl.isNullOrEmpty() && !documentUrl2.isNullOrEmpty()){
                    val  studentFile = withContext(Dispatchers.Main){
                        downloadFile(documentUrl2,  uniqueName2)
                    }
                    paths.studentAnswerpath = studentFile
                    pdfPreview.value = Pair(paths,  "")
                }
//                4. 预览学生成绩
                if(  !documentUrl.isNullOrEmpty() && documentUrl2.isNullOrEmpty()){
                    val  studentFile     =  withContext(Dispatchers.Main){
                            downloadFile(documentUrl,  uniqueName)
                    }
                    paths.scoreDocumentPath = studentFile
                    pdfPreview.value = Pair(paths,  "")
                }
            }catch (e:Exception){
                // Deleting by both names also removes a file that did download. For example, if
                // the first download succeeds and the second throws, the first file is deleted and
                // observers get Pair(null, ""), never a half-filled result.
                withContext(Dispatchers.Main){
                    // Either download may be the one that failed, so both names are cleaned up.
                    val dir = StoragePathUtil.getDownloadDocumentPath3(
                        BaseApplication.getApplication(),
                        AccountManager.getInstance().getLoginStudentId()
                    )
                    listOf(uniqueName, uniqueName2).forEach { name ->
                        val path = File(dir, name)
                        if(path.exists()){
                            path.delete()
                        }
                    }
                    pdfPreview.value=Pair(null,"")
                }
            }
        }
    }
    fun   getPdfDownloadLiveData(): MutableLiveData<Pair<String?, String>>{
        return pdfDownload
    }
    fun   getPdfPreviewLiveData():   MutableLiveData<Pair<QueryScorFilePathInfo?, String>>{
        return pdfPreview
    }
    /**
     * Requests score-file details. A null body is mapped to a fixed "no exam available" message,
     * so observers treat it like a failure.
     */
    fun  getScoreFile( parmas:QueryScorFileReq
    ){
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordReviewApi().getScoreQueryFileAPI(parmas),
            object : BaseGfSubscriber<QueryScorFileResp>() {
                override fun onNewSuccess(data: QueryScorFileResp?) {
                    if(data   == null){
                        fileUrl.setValue(Pair(null,  "暂无可查询的考试"))
                    }else{
                        fileUrl.setValue(Pair(data,  ""))
                    }
                }
                // Failures pass the server's message through unchanged with a null result.
                override fun onNewFailed(errCode: Int, msg: String, data: QueryScorFileResp?, hasShowToast: Boolean) {
                    fileUrl.setValue(Pair(null,  msg))
                }
            }
        )
        // Hands the subscriber to the base view model rather than keeping it here.
        addRetrofitSubscriber(subscriber)
    }

//    获取查询结果
    fun  getScoreQueryResultListLiveData(): MutableLiveData<Pair<List<QueryScorResp>?, String>>{
        return scoreQueryResultList
    }
    /**
     * Looks up a student's exam scores by name and phone number and posts the result to
     * scoreQueryResultList.
     */
    fun  getScoreQueryResult(  studentName:String, phone:String){
        val  params   = QueryScorReq( studentName, phone)
        val  subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordReviewApi().getScoreQueryResultAPI(params),
            object : BaseGfSubscriber<List<QueryScorResp>>() {
                override fun onNewSuccess(data: List<QueryScorResp>?) {
                    // A null list and an empty list are both turned into the "no results, check
                    // name and phone" message, so observers never receive an empty list.
                    if(data==null   || data.isEmpty()){
                        scoreQueryResultList.setValue(Pair(null,  "未查询到学生的考试成绩，请检查姓名和手机号"))
                    }else{
                        scoreQueryResultList.setValue(Pair(data,  ""))
                    }
                }
                // Failures pass the server's message through unchanged with a null result.
                override fun onNewFailed(errCode: Int, msg: String, data: List<QueryScorResp>?, hasShowToast: Boolean) {
                    scoreQueryResultList.setValue(Pair(null,  msg))
                }
            }
        )
        addRetrofitSubscriber(subscriber)
    }

// 取消协程作用域
    override fun onCleared() {
        super.onCleared()
        // Cancels pending downloads and copies so their coroutines stop instead of later posting
        // to LiveData of a cleared view model.
        scope.cancel()
    }
}
