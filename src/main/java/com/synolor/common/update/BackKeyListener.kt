/*
 * Consumes the back key on any dialog it is set on, so back neither dismisses nor cancels it, and
 * lets every other key through.
 */
package com.synolor.common.update

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
