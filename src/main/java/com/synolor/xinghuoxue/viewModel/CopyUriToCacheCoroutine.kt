/*
 * Reads an image from a content Uri and writes a compressed copy into the tempImg folder in the
 * app cache. It reports the output path, or a null path with an error message, through
 * compressExamImageLiveData.
 */
package com.synolor.xinghuoxue.viewModel

import android.net.Uri
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.util.BitmapUtil
import java.io.File

// 复制 URI 图片到私有缓存目录
internal suspend fun MainActivityViewModel.CopyUriToCacheCoroutine(uri: Uri) {
    val context = BaseApplication.getApplication()
    val cacheRoot = File(context.cacheDir, "tempImg")
    if (!cacheRoot.exists()) {
        cacheRoot.mkdirs()
    }

    val destPath = "${cacheRoot.absolutePath}/copied_image_${System.currentTimeMillis()}.webp"
    
    // 执行复制和压缩操作
    val isSuccess = BitmapUtil.copyContentUriToFileAndCompress(uri, destPath)
    
    // 更新结果到LiveData
    if (isSuccess) {
        // setValue needs the main thread, so this coroutine must resume on the main dispatcher
        // before it sets the value.
        compressExamImageLiveData.value = Pair(destPath, "")
    } else {
        compressExamImageLiveData.value = Pair(null, "照片转换压缩失败")
    }

}
