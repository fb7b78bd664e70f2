/*
 * Decodes, merges, splits, scales and writes Android bitmaps, doing the file work on
 * Dispatchers.IO. The public save paths (content URI copy, file copy, merge-and-save) get a bitmap
 * and hand it to saveBitmapToFile or compressToFile. compressToFile writes the bitmap, WEBP at
 * quality 80 by default, and rewrites it at 60% size when the file exceeds 500 KB. Failures are
 * logged through AliyunLogHelper under "exercisesMsg" and returned as false rather than thrown.
 * Bitmaps passed to the save paths are recycled there, while the synchronous merge and split
 * return new bitmaps that the caller owns.
 */
package com.synolor.xinghuoxue.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtil {

    /**
     * 合并两个Bitmap到一个新的Bitmap中
     * @param outputPath 最终合并的图片路径
     */
    suspend fun mergeBitmaps(
        background: Bitmap,
        foreground: Bitmap,
        outputPath: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP
    ): Boolean = withContext(Dispatchers.IO) {
        // The output takes the background's size and the foreground is drawn at the origin on top.
        // Any part of the foreground outside that area is clipped: a 200x100 foreground over a
        // 100x100 background keeps only its left half.
        try {
            // 创建合并后的 bitmap
            val resultBitmap = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(resultBitmap)
            // 绘制背景图和前景图
            canvas.drawBitmap(background, 0f, 0f, null)
            canvas.drawBitmap(foreground, 0f, 0f, null)
            // 存储合并结果
            val res = saveBitmapToFile(resultBitmap, outputPath, format)
            // On the normal path both inputs are recycled even if the save returned false, so
            // callers must not reuse them.
            background.recycle()
            foreground.recycle()
            resultBitmap.recycle()
            res
        } catch (e: Exception) {
            e.printStackTrace()
            AliyunLogHelper.addLog("exercisesMsg", "mergeBitmaps ${e.toString()}")
            false
        }
    }


    /**
     * 合并两个bitmap为一个bitmap
     */
    fun mergeBitmaps(leftBitmap: Bitmap?, rightBitmap: Bitmap?): Bitmap? {
        // If one side is null or recycled, the other is returned as the same instance rather than
        // a copy. If both are missing, the result is null.
        if (leftBitmap == null || leftBitmap.isRecycled) return rightBitmap
        if (rightBitmap == null || rightBitmap.isRecycled) return leftBitmap
        // 计算合并后的 bitmap 的宽度和高度
        val width = leftBitmap.width + rightBitmap.width
        val height = max(leftBitmap.height, rightBitmap.height)
        // 创建一个新的 bitmap 用于保存合并结果
        val config: Bitmap.Config? = if (leftBitmap.config != null) leftBitmap.config else Bitmap.Config.ARGB_8888
        val newBitmap = if (config != null) Bitmap.createBitmap(width, height, config) else null
        // 创建一个画布
        val canvas = newBitmap?.let { Canvas(it) }
        // 绘制原始 bitmap 到新的 bitmap 中
        canvas?.drawBitmap(leftBitmap, 0f, 0f, null)
        // The right image starts at x equal to the left width, so the two touch without overlap.
        canvas?.drawBitmap(rightBitmap, leftBitmap.width.toFloat(), 0f, null)
        return newBitmap
    }


    /**
     * bitmap压缩到文件，超过500K进行缩放
     */
    private suspend fun compressToFile(
        bitmap: Bitmap,
        file: File,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
        quality: Int = 80,
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            file.outputStream().use {
                bitmap.compress(compressFormat, quality, it)
            }
            // The limit is 500*1024 = 512000 bytes. The 60% rewrite, for example 1000x800 becoming
            // 600x480, is written without another size check.
            if (file.length() > 500 * 1024) {
                val scaledBitmap = scaleBitmap(bitmap, 0.6f)
                file.delete()
                file.outputStream().use {
                    scaledBitmap.compress(compressFormat, quality, it)
                }
                // Only the scaled copy is recycled here, and the input bitmap is left to the
                // caller.
                scaledBitmap.recycle()
            }
            return@withContext true
        } catch (e: Exception) {
            e.printStackTrace()
            AliyunLogHelper.addLog("exercisesMsg", "compressBitmapToFile $e")
            return@withContext false
        }
    }

    /**
     * 系统默认为content开头的uri，拷贝到指定文件，图片文件压缩
     * @param outputPath 压缩后的图片路径
     */
    suspend fun copyContentUriToFileAndCompress(
        uri: Uri,
        outputPath: String
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // A null stream from the resolver or an undecodable stream becomes false, and use
            // closes the stream in both cases.
            val ok = BaseApplication.getApplication().contentResolver.openInputStream(uri)?.use {
                val b = BitmapFactory.decodeStream(it)
                if (b != null) {
                    val res = compressToFile(b, File(outputPath), Bitmap.CompressFormat.WEBP)
                    b.recycle()
                    res
                } else {
                    false
                }
            } ?: false
            if (!ok) return@withContext false
        } catch (e: Exception) {
            e.printStackTrace()
            AliyunLogHelper.addLog("exercisesMsg", "UriToFileAndCompress $e")
            return@withContext false
        }
        // True is returned only when the stream was opened, decoded and written.
        return@withContext true
    }


    /**
     * 文件图片拷贝到指定目录并压缩
     * @param outputPath: 压缩后的图片路径
     */
    suspend fun copyFileToFileAndCompress(
        sourcePath: String, outputPath: String
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val f = File(outputPath)
            // Parent directories are created before writing, which only this copy path does.
            if (f.parentFile?.exists() == false) {
                f.parentFile?.mkdirs()
            }
            val b = BitmapFactory.decodeFile(sourcePath)
            if (b == null) return@withContext false
            // saveBitmapToFile recycles b itself.
            val ok = saveBitmapToFile(b, outputPath)
            b.recycle()
            if (!ok) return@withContext false
        } catch (e: Exception) {
            e.printStackTrace()
            AliyunLogHelper.addLog("exercisesMsg", "FileToFileAndCompress $e")
            return@withContext false
        }
        return@withContext true
    }


    /**
     * 存储bitmap到指定路径，完成后回收bitmap
     */
    suspend fun saveBitmapToFile(
        bitmap: Bitmap,
        outputPath: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val file = File(outputPath)
            // compressToFile catches its own exceptions and reports them as false.
            val res = compressToFile(bitmap, file, format)
            // The bitmap is recycled whatever the result, so it cannot be reused by the caller.
            bitmap.recycle()
            return@withContext res
        } catch (e: IOException) {
            e.printStackTrace()
            AliyunLogHelper.addLog("exercisesMsg", "saveBitmapToFile $e")
            return@withContext false
        }
    }

    /**
     * 按比例缩放bitmap，比例不小于1时返回原图
     */
    private suspend fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap = withContext(Dispatchers.IO) {
        // A scale of 1 or more returns the same instance, so recycling the result would also
        // recycle the input.
        if (scale >= 1.0f) {
            bitmap
        } else {
            // Sizes are truncated toward zero: 1001 * 0.6 = 600.6 becomes 600.
            val scaledWidth = (bitmap.width * scale).toInt()
            val scaledHeight = (bitmap.height * scale).toInt()
            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        }
    }


    /**
     * 拆分bitmap
     */
    fun splitBitmapInMiddle(srcBitmap: Bitmap?): Array<Bitmap?>? {
        // Returns null for a null or recycled source, and the source itself is never recycled
        // here.
        if (srcBitmap == null || srcBitmap.isRecycled) return null
        val halves = arrayOfNulls<Bitmap>(2)
        // 原始 Bitmap 的宽度和高度
        val w = srcBitmap.width
        val h = srcBitmap.height
        // 计算分割点的 x 坐标
        val splitX = w / 2
        // 创建左侧图片
        halves[0] = Bitmap.createBitmap(srcBitmap, 0, 0, splitX, h)
        // 创建右侧图片
        halves[1] = Bitmap.createBitmap(srcBitmap, splitX, 0, w - splitX, h)
        return halves
    }

}
