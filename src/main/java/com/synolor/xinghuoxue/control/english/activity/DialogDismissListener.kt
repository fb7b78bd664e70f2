/*
 * Stops the chat screen's report polling whenever the dialog it listens to is dismissed, by
 * disposing the activity's reportPollDisposable.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.DialogInterface

import com.synolor.common.base.view.fragment.BaseDialogFragment

class DialogDismissListener(activity: AiOralPracticeChatActivity): BaseDialogFragment.OnDismissListener {
    private val activity = activity
    override fun onDismiss(dialog: DialogInterface) {
        activity.reportPollDisposable?.dispose()
    }
}
