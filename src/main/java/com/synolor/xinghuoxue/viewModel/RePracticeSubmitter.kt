/*
 * Submits one re-practice answer for the error notebook: it keeps only image paths that exist,
 * renews upload credentials when they have expired, uploads each file under a random name, then
 * sends the answers and file records through the view model. The outcome, including a missing
 * token or a thrown error, is published to rePracticeLiveData, while a failed single upload only
 * shows a toast and drops that file.
 */
package com.synolor.xinghuoxue.viewModel

import android.widget.Toast
import com.synolor.common.network.bean.request.gf.AnsweringRecordDto
import com.synolor.common.network.bean.request.gf.Files
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.util.AliYunOssManager
import java.io.File
import java.util.UUID

class RePracticeSubmitter(
    private val filePaths: List<String>?,
    private val viewModel: ErrorNotebookViewModel,
    private val index: Int,
    private val questionId: Long,
    private val answers: List<AnsweringRecordDto>,
    private val text: String
) {

    // 提交再一次练习
    suspend fun submit() {
        try {
            val files: MutableList<File> = mutableListOf()
            // A null path list or paths to missing files simply yield fewer files, not an error.
            filePaths?.forEach {
                File(it).apply {
                    if (exists()) {
                        files.add(this)
                    }
                }
            }

            // 如果OSS 过期，获取新的OSS token
            if (AliYunOssManager.isOssExpired("qb-mistake-notebook")) {
                val ossToken = viewModel.fetchExternalSts("qb-mistake-notebook")
                if (ossToken == null) {
                    viewModel.rePracticeLiveData.value = Pair(null, "获取上传token失败")
                    return
                }

                // The upload loop reads path and bucket from viewModel.ossToken, so the new token
                // must be stored before any upload starts.
                viewModel.ossToken = ossToken // 更新 ViewModel 中的 Token
                AliYunOssManager.initOss(ossToken, "qb-mistake-notebook")
            }

            // 上传所有文件到云存储并收集文件信息
            val uploadedFiles = mutableListOf<Files>()
            // Inside this loop index is the file's position, written into the record as its sort
            // value; it shadows the constructor's index, which is used again for the submission.
            files.forEachIndexed { index, file ->
                try {
                    // 生成新的文件名：UUID + 原文件后缀
                    val originalFileName = file.name
                    // The extension starts at the last dot: "a.b.png" gives ".png", and a name
                    // without a dot gives an empty extension.
                    val fileExtension = if (originalFileName.contains(".")) {
                        originalFileName.substring(originalFileName.lastIndexOf("."))
                    } else {
                        ""
                    }
                    val newFileName = "${UUID.randomUUID()}${fileExtension}"

                    // 上传文件，使用新生成的文件名
                    val filePath = viewModel.ossToken?.path + newFileName
                    val files = Files(
                        "0",
                        "1",
                        "",
                        null,
                        0,
                        false,
                        filePath,
                        file.length().toInt(),
                        "",
                        file.name,
                        "10",
                        index
                    )
                    val bucket = viewModel.ossToken?.bucketName ?: ""
                    viewModel.uploadFile(file, bucket, filePath)
                    // A record is added only after uploadFile returns without throwing, so failed
                    // files are left out of the submission.
                    uploadedFiles.add(files)
                } catch (e: Exception) {
                    // 单个文件上传失败时提示，继续处理其余文件
                    Toast.makeText(
                        BaseApplication.getApplication(),
                        "上传文件失败：$e",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // An empty list only shows a notice; the submission below still goes ahead without
            // files.
            if (uploadedFiles.isEmpty()) {
                Toast.makeText(
                    BaseApplication.getApplication(),
                    "没有可提交的图片",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // 提交信息
            val resp = viewModel.rePracticeSuspend(index, questionId, answers, uploadedFiles, text)
            viewModel.rePracticeLiveData.value = resp
        } catch (e: Exception) {
            viewModel.rePracticeLiveData.value = Pair(null, "提交失败：$e")
        }
    }

}
