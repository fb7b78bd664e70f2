package com.synolor.xinghuoxue.control.tab.learn.activity

import com.synolor.common.network.bean.response.gf.QbMistakeNotebookSwitchResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copies the first picture picked from the album to [targetPath] and shows it as the answer photo
 * of the current mistake. A failed copy leaves the question as it was.
 */
internal suspend fun copyAlbumImage(
    selectPathList: List<String>,
    targetPath: String,
    detail: QbMistakeNotebookSwitchResp?,
    activity: ErrorNotebookExercisesActivity
) {
    copyPhotoImage(selectPathList.firstOrNull(), targetPath, detail, activity)
}

/**
 * Copies the photo at [photoPath] to [targetPath] and shows it as the answer photo of the current
 * mistake. A missing photo or a failed copy leaves the question as it was.
 */
internal suspend fun copyPhotoImage(
    photoPath: String?,
    targetPath: String,
    detail: QbMistakeNotebookSwitchResp?,
    activity: ErrorNotebookExercisesActivity
) {
    val isCopied = withContext(Dispatchers.IO) {
        runCatching { File(photoPath ?: "").copyTo(File(targetPath), true) }.isSuccess
    }
    if (isCopied) {
        detail?.questionInfo?.picPath = targetPath
        activity.getCurrentExerciseView()?.handleTakePhotoResult(detail?.questionInfo)
    }
}
