package com.synolor.common.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.synolor.common.R
import com.synolor.common.util.KDialog
import com.synolor.common.util.KLog

/**
 * Tells the user that a feature needs a newer app version, and offers the app's page in the app
 * store.
 */
object UpdateInAppStoreHelper {

    @JvmStatic
    fun showDialog(context: Context) {
        KDialog.Builder(context)
            .setTitle(R.string.tips)
            .setMessage(R.string.common_update_in_app_store_message)
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.common_update_in_app_store_go)
            .setButtonCallback(object : KDialog.ButtonCallback() {
                override fun onPositive(dialog: DialogInterface) {
                    // The package name comes from the passed context, so the store page is always
                    // this app's own, and NEW_TASK lets the intent start even when the context is
                    // not an Activity.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        KLog.e("UpdateInAppStoreHelper", "no app store: " + e.message)
                    }
                }
            })
            .build()
            .show()
    }
}
