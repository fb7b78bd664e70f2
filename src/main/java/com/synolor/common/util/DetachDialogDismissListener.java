package com.synolor.common.util;

import android.content.DialogInterface;

/**
 * Dismiss listener handed to a dialog in place of the caller's own, which it passes each dismissal
 * on to.
 */
public final class DetachDialogDismissListener implements DialogInterface.OnDismissListener {
    private final DialogInterface.OnDismissListener delegate;

    private DetachDialogDismissListener(DialogInterface.OnDismissListener delegate) {
        this.delegate = delegate;
    }

    public static DetachDialogDismissListener wrap(DialogInterface.OnDismissListener delegate) {
        return new DetachDialogDismissListener(delegate);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (delegate != null) {
            delegate.onDismiss(dialog);
        }
    }
}
