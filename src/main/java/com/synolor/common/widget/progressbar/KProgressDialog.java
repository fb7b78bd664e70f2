/*
 * A ProgressDialog subclass whose static show sets the title, message, indeterminate mode,
 * cancelability and cancel listener, then shows the dialog and returns it so the caller can update
 * or dismiss it.
 */
package com.synolor.common.widget.progressbar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Progress dialog (spinner or bar, with a title and a message) made and shown in one call.
 */
public class KProgressDialog extends ProgressDialog {

    public KProgressDialog(Context context) {
        super(context);
    }

    public static KProgressDialog show(Context context, CharSequence title, CharSequence message,
                                       boolean indeterminate, boolean cancelable,
                                       DialogInterface.OnCancelListener cancelListener) {
        KProgressDialog dialog = new KProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        // The listener runs only when the dialog is cancelled, as by the back key when cancelable
        // is true, and not on a plain dismiss.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
