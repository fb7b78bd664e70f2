package com.synolor.xinghuoxue.control.tab.learn.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import com.synolor.xinghuoxue.util.BoardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileOutputStream

/**
 * Result of a whiteboard snapshot taken for a redone mistake: the board image at [boardPath] is
 * drawn over the question's content [bitmap] and the result saved to [mergedPath]. The callback
 * gets (true, mergedPath), or (false, the snapshot's message) when the snapshot failed or the
 * merged image could not be written.
 */
class SnapshotCallback(
    private val boardPath: String,
    private val bitmap: Bitmap,
    private val activity: ErrorNotebookExercisesActivity,
    private val callback: ((Boolean, String?) -> Unit)?,
    private val mergedPath: String
) : BoardManager.OnTEduBoardCallback {

    override fun onTEBSnapshot(path: String?, code: Int, msg: String?) {
        activity.lifecycleScope.launch {
            val isMerged = code == 0 && withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(path ?: boardPath)?.let { boardBitmap ->
                    Canvas(bitmap).drawBitmap(boardBitmap, null, Rect(0, 0, bitmap.width, bitmap.height), null)
                }
                runCatching {
                    FileOutputStream(mergedPath).use { bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it) }
                }.getOrDefault(false)
            }
            callback?.invoke(isMerged, if (isMerged) mergedPath else msg)
        }
    }
}
