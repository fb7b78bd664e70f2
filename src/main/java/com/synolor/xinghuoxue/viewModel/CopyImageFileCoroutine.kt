/*
 * Copies and compresses an image file from a local path into the tempImg folder in the app cache.
 * It then reports the result through compressExamImageLiveData as a pair of output path and error
 * message.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.util.BitmapUtil
import java.io.File

// 复制并压缩图片文件并更新LiveData
internal suspend fun MainActivityViewModel.CopyImageFileCoroutine(sourcePath: String) {
    val context = BaseApplication.getApplication()
    val cacheRoot = File(context.cacheDir, "tempImg")
    if (!cacheRoot.exists()) {
        cacheRoot.mkdirs()
    }
    
    // The name is made unique by the current time in milliseconds.
    val destPath = "${cacheRoot.absolutePath}/copied_image_${System.currentTimeMillis()}.webp"
    
    // 执行复制和压缩操作
    val isSuccess = BitmapUtil.copyFileToFileAndCompress(sourcePath, destPath)
    
    // 更新结果到LiveData
    if (isSuccess) {
        // setValue is used, so this must run on the main thread; on success the message is empty,
        // and on failure the path is null.
        compressExamImageLiveData.value = Pair(destPath, "")
    } else {
        compressExamImageLiveData.value = Pair(null, "照片转换压缩失败")
    }

}
