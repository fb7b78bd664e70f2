/*
 * Opens an input stream to the PDF URL on a background thread and, back on the main thread, loads
 * it into the activity's PDFView. The callbacks it registers drive the activity's views: page
 * changes show the content and page number, scrolling shows the number, loading posts an event and
 * errors show the open-failed panel.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity;

import android.os.AsyncTask;
import android.view.View;

import com.synolor.common.event.RxEvents;
import com.synolor.framework.rxbus.RxBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class PdfStreamTask extends AsyncTask<Void,Void,Void>{
    final PdfPreviewActivity activity;
    final InputStream[] streams;
    final  String url;

    PdfStreamTask(PdfPreviewActivity activity, InputStream[] streams, String url) {
        this.activity = activity;
        this.streams = streams;
        this.url = url;
    }
    /**
     * An IOException leaves streams[0] null and is only printed; onPostExecute runs either way.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        try {
            streams[0] =  new URL(url).openStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // The content stays invisible until the first page-change callback calls showSuccessView.
        activity.contentLayout.setVisibility(View.INVISIBLE);
        // Page indexes start at 0, so the label adds 1: page 0 of 12 shows "1/12".
        activity.pdfView.fromStream(streams[0]).onPageChange((page, pageCount) -> {
            // 显示页码
            if (activity.pageNumberTextView.getVisibility() == View.GONE) {
                activity.showPageNumberTemporarily();
            }
            // 显示内容
            activity.showSuccessView();
            activity.pageNumberTextView.setText((page + 1) + "/" + pageCount);
        }).onPageScroll((page, positionOffset) -> {
            if (activity.pageNumberTextView.getVisibility() == View.INVISIBLE) {
                activity.showPageNumberTemporarily();
            }
        }).onLoad(pages -> {
            RxBus.getInstance().post(new RxEvents.OpenPDFEvent(activity.pdfResourceId));
        }).onError(t -> {
            activity.showOpenFailedView();
        }).enableDoubletap(true).spacing(8).load();

    }
}
