/*
 * Dialog with a transparent style that shows a GIF loading indicator from dialog_loading_xhr,
 * centered in its window. Back cancels it, while touches outside it do not.
 */
package com.synolor.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.synolor.common.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingXhrDialog extends Dialog
{
    private String message = null;
    private GifImageView loadingView;

    public LoadingXhrDialog(Context context) {
        super(context, R.style.dialog_full_transparent);
        message = null;
    }

    public LoadingXhrDialog(Context context, String message) {
        super(context, R.style.dialog_full_transparent);
        this.message = message;
    }

    @Override
    public void dismiss() {
        // Drops the GIF view reference before the dialog is dismissed.
        if(loadingView!=null){
            loadingView=null;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_xhr);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        lParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lParams);
        // A ColorDrawable with no color is transparent, so only the layout's own content shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        loadingView = (GifImageView) findViewById(R.id.gifTipsView);
    }
}
