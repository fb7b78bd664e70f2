/*
 * Uploads the certificate file of each exam score item to OSS, sends all items in one batch
 * request and posts the outcome to submitExamScoreLiveData. STS credentials are fetched only when
 * at least one item has an existing file. Cached credentials are reused unless they have expired;
 * otherwise new ones are fetched and initialise the manager. uploadDtos is built in list order, so
 * index i pairs with item i in the batch parameter. Any exception, including one from an upload,
 * posts false with its message.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.request.gf.ExamScoreAddOrUpdateParam
import com.synolor.common.network.bean.request.gf.ExamScoreSubmitItem
import com.synolor.common.network.bean.request.gf.FileUploadDto
import com.synolor.common.network.bean.request.gf.ListExamScoreAddOrUpdateParam
import com.synolor.xinghuoxue.util.AliYunOssManager
import java.io.File
import java.util.UUID

// 提交成绩并更新LiveData
internal suspend fun MainActivityViewModel.SubmitExamScoreCoroutine(list: List<ExamScoreSubmitItem>) {
    try {
        // 0) 预取 OSS STS（用于上传）
        var stsPath = ""
        var bucketName = ""
        // This uses the same existence test as the upload loop. An item with no path, or a missing
        // file, is still submitted, with a null fileUploadDto.
        val hasFile = list.any { !it.certificatePath.isNullOrEmpty() && File(it.certificatePath!!).exists() }
        if (hasFile) {
            val sts = if (!AliYunOssManager.isOssExpired("thExamApp")) {
                AliYunOssManager.getSts("thExamApp")
            } else {
                getExternalSts2("thExamApp")?.also {
                    AliYunOssManager.initOss(it, "thExamApp")
                }
            }
            // Without credentials the whole submission stops before any upload.
            if (sts == null) {
                submitExamScoreLiveData.postValue(Pair(false, "获取上传token失败"))
                return
            }
            stsPath = sts.path ?: ""
            bucketName = sts.bucketName ?: ""
        }

        // 1) 依次上传凭证并生成 FileUploadDto
        val uploadDtos = list.map { item ->
            if (item.certificatePath.isNullOrEmpty()) return@map null
            val file = File(item.certificatePath!!)
            if (!file.exists()) return@map null

            // The extension keeps its dot, so cert.jpg gives .jpg; a name with no dot gives an
            // empty suffix.
            val ext = file.name.let { if (it.contains(".")) it.substring(it.lastIndexOf(".")) else "" }
            // A random UUID keeps keys distinct even when file names repeat.
            val key = stsPath + UUID.randomUUID().toString() + ext
            uploadFileToOss(file, bucketName, key)
            
            FileUploadDto(
                channel = "0",
                type = "10",
                fileName = key,
                original = file.name,
                fileSize = file.length().toInt(),
                control = "1",
                duration = 0,
                decode = null,
                coverImage = "",
                mqTag = "",
                encryptFlag = false
            )
        }

        val param = ListExamScoreAddOrUpdateParam(
            itemList = list.mapIndexed { index, it ->
                ExamScoreAddOrUpdateParam(
                    examId = it.examId ?: "",
                    examForm = it.examForm,
                    examScore = it.examScore,
                    awardLevel = it.awardLevel,
                    winAwardFlag = it.winAwardFlag,
                    grade = it.grade,
                    fileUploadDto = uploadDtos[index]
                )
            }
        )
        val resp = submitExamScoreBatchRequest(param)
        // postValue is used, so any thread works here; point falls back to an empty string when
        // the response or the field is null.
        submitExamScoreLiveData.postValue(Pair(true, resp?.point ?: ""))
    } catch (e: Exception) {
        submitExamScoreLiveData.postValue(Pair(false, "提交失败：${e.message}"))
    }
}
