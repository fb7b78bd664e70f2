/*
 * Uploads a student's local answer images to OSS, then creates or updates the answer record and
 * reports the outcome as a status pair. It runs inside the ExercisesViewModel via with, reading
 * and possibly replacing the model's shared ossToken, whose path and bucket name are used for
 * every object. The steps are: filter paths to existing files, refresh the token if expired,
 * upload each file, then build the params and submit or update. isCreate chooses which live data
 * gets each result, with 0 for success and -1 for failure.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.request.gf.AddStudentAnswerParam
import com.synolor.common.network.bean.request.gf.AnsweringRecordDto
import com.synolor.common.network.bean.request.gf.Files
import com.synolor.xinghuoxue.util.AliYunOssManager
import java.io.File
import java.util.UUID

internal suspend fun SubmitFilesCoroutine(
    imagePaths: List<String?>?,
    model: ExercisesViewModel,
    isCreate: Boolean,
    answerTime: Int,
    answeringRecordDto: List<AnsweringRecordDto>,
    examAnswerId: String,
    questionId: String,
    type: String,
    studentAnswerId: String,
    answerFileIds: List<String>?
) {
    with(model) {
    try {

        // Null paths, paths to missing files and a null list all drop out, so the list may be
        // empty here.
        val files = imagePaths?.mapNotNull { path ->
            val file = File(path ?: return@mapNotNull null)
            if (file.exists()) file else null
        } ?: emptyList()

        // 获取OSS Token
        if (AliYunOssManager.isOssExpired("teach-app-exam-answer")) {
            // The token is refreshed only when expired; otherwise the ossToken the model already
            // holds is reused.
            val newToken = getExternalSts("teach-app-exam-answer")
            if (newToken == null) {
                if (isCreate) {
                    submitCurrentAnswerLiveData.value = Pair(-1, "获取上传token失败")
                } else {
                    updateCurrentAnswerLiveData.value = Pair(-1, "获取上传token失败")
                }
                return
            } else {
                ossToken = newToken
                AliYunOssManager.initOss(newToken, "teach-app-exam-answer")
            }
        }

        // 依次上传文件到阿里云OSS
        val uploadedFiles = files.mapIndexed { index, file ->
            try {
                // The object name is a random UUID plus the text from the last dot, so "IMG_1.jpg"
                // gets ".jpg" and a name with no dot gets no extension.
                val originalFileName = file.name
                val fileExtension = if (originalFileName.contains(".")) {
                    originalFileName.substring(originalFileName.lastIndexOf("."))
                } else {
                    ""
                }

                val uuid = UUID.randomUUID().toString()
                val objFileName = uuid + fileExtension
                val filePath = ossToken?.path + objFileName

                val fileInfo = Files(
                    channel = "0",
                    control = "1",
                    coverImage = "",
                    decode = null,
                    duration = 0,
                    encryptFlag = false,
                    fileName = filePath,
                    fileSize = file.length().toInt(),
                    mqTag = "",
                    original = originalFileName,
                    type = "10",
                    sort = index
                )

                val bucketName = ossToken?.bucketName ?: ""

                // Uploads run one at a time in list order, and sort records the position in the
                // filtered list, not in imagePaths.
                uploadFile(file, bucketName, filePath)
                fileInfo

            } catch (e: Exception) {
                if (isCreate) {
                    submitCurrentAnswerLiveData.value = Pair(-1, "上传文件失败：${e}")
                } else {
                    updateCurrentAnswerLiveData.value = Pair(-1, "上传文件失败：${e}")
                }
                // mapIndexed is inline, so this return leaves the whole function: the first failed
                // upload stops the rest and the answer is not sent.
                return
            }
        }

        // 检查是否有可提交的文件
        if (uploadedFiles.isEmpty()) {
            if (isCreate) {
                submitCurrentAnswerLiveData.value = Pair(-1, "没有可提交的图片")
            } else {
                updateCurrentAnswerLiveData.value = Pair(-1, "没有可提交的图片")
            }
            return
        }

        val params = AddStudentAnswerParam(
            answerTime = answerTime,
            answeringRecordDto = answeringRecordDto,
            examAnswerId = examAnswerId,
            questionId = questionId,
            type = type,
            files = uploadedFiles,
            studentAnswerId = studentAnswerId,
            answerFileIds = answerFileIds
        )

        if (isCreate) {
            submitCurrentExercises(params)
            // Success is posted only after the request call returns; if it throws, the outer catch
            // posts a failure instead.
            submitCurrentAnswerLiveData.value = Pair(0, "提交成功")
        } else {
            updateCurrentExercises(params)
            updateCurrentAnswerLiveData.value = Pair(0, "修改成功")
        }

    } catch (e: Exception) {
        // Upload errors are handled inside the loop, so this catch gets exceptions from the token
        // request, the OSS setup, or the submit and update calls.
        if (isCreate) {
            submitCurrentAnswerLiveData.value = Pair(-1, "提交失败：${e}")
        } else {
            updateCurrentAnswerLiveData.value = Pair(-1, "修改失败：${e}")
        }
    }
}
}
