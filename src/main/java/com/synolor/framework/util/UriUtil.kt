package com.synolor.framework.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Tells a content or file URI string from a plain file path, and whether a URI can be opened.
 */
class UriUtil {
    companion object {

        /**
         * True for a string with the content:// or file:// scheme; a plain path gives false.
         */
        @JvmStatic
        fun isUri(path: String?): Boolean {
            if (path.isNullOrEmpty()) return false
            val scheme = Uri.parse(path).scheme
            return ContentResolver.SCHEME_CONTENT == scheme || ContentResolver.SCHEME_FILE == scheme
        }

        @JvmStatic
        fun isUriValid(context: Context, uri: String?): Boolean {
            if (uri.isNullOrEmpty()) return false
            return isUriValid(context, Uri.parse(uri))
        }

        /**
         * True when the content behind the URI can be opened for reading now.
         */
        @JvmStatic
        fun isUriValid(context: Context, uri: Uri?): Boolean {
            if (uri == null) return false
            return try {
                context.contentResolver.openInputStream(uri)?.use { true } ?: false
            } catch (e: Exception) {
                false
            }
        }
    }
}
