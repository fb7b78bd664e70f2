/*
 * Decodes a Base64 PDF string, saves it as a file in a folder under the public Documents
 * directory, and reports the result to the view model's outputPdfLiveData. run() does the decoding
 * and writing on the IO dispatcher, then switches to Main to post the outcome. Any exception from
 * either step is caught and posted on Main as well. On success the pair holds the path and an
 * empty message; on failure it holds null and the exception text.
 */
package com.synolor.xinghuoxue.viewModel

import com.ft.sdk.garble.utils.TrackLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class ExportPdfCoroutine(private val base64: String,private val model: ErrorNotebookViewModel) {
    @Suppress("INACCESSIBLE_TYPE")
    suspend fun run() {

        try {

            TrackLog.d("ErrorNotebookViewModel","Base64 length: ${base64.length}")
            // Keeping decoding and file writing on IO keeps the main thread free. Any throw here
            // skips the success branch.
            val saveResult = withContext(Dispatchers.IO) {
                SavePdfToFileCoroutine(base64).save()
            }
            // Setting LiveData.value must happen on the main thread, so both deliveries switch to
            // Main.
            withContext(Dispatchers.Main) {
                NotifyPdfSuccessCoroutine(model).deliver(saveResult)
            }
        }catch (e: Exception){
            withContext(Dispatchers.Main) {
                NotifyPdfErrorCoroutine(model).deliver(e)
            }
        }
    }

    class SavePdfToFileCoroutine(private val base64: String) {
        fun save(): String?{
            val pdfBytes = android.util.Base64.decode(base64, android.util.Base64.NO_WRAP)
            // Adding the current millis after the date keeps two exports on the same day from
            // overwriting each other.
            val fileName = "错题本_" +
                java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date()) +
                "_" + System.currentTimeMillis() + ".pdf"

            val downloadDir = File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOCUMENTS), "SynoLorXuePDF")
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            val file = File(downloadDir, fileName)
            // use() closes the stream even if write throws; the exception then reaches run's
            // catch.
            FileOutputStream(file).use { output ->
                output.write(pdfBytes)
                output.flush()
            }
            return file.absolutePath
        }
    }

    class NotifyPdfSuccessCoroutine(private val model: ErrorNotebookViewModel) {
        fun deliver(saveResult: String?) {
            // An empty message string marks success.
            model.outputPdfLiveData.value = Pair(saveResult,"")
        }
    }

    class NotifyPdfErrorCoroutine(private val model: ErrorNotebookViewModel) {
        fun deliver(e: Exception) {
            model.outputPdfLiveData.value = Pair(null,"导出pdf错误：${e.toString()}")
        }
    }

}
