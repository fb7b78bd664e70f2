/*
 * Download-button handler attached by the activity's EXTRA file-type branch. After recording the
 * click, it shows a wait toast while the activity's downloading flag is set; otherwise it calls
 * startDownload, which checks for the preview file and for storage permissions.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.util.XToast;
import com.synolor.framework.widget.OnSingleClickListener;

class ExtraMaterialDownloadClickListener extends OnSingleClickListener {

    final PdfPreviewHasAudioActivity activity;

    ExtraMaterialDownloadClickListener(PdfPreviewHasAudioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        FTAutoTrack.trackViewOnClick(getClass(), view);
        // 检查是否正在下载
        if (activity.downloading) {
            XToast.show(activity, "正在下载，请稍等...", null);
            return;
        }
        activity.startDownload();
    }
}
