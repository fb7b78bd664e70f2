/*
 * Shows a report PDF named by the flag in the launching intent. The file is opened from a
 * per-student download path when it already exists, or fetched with FileDownloader first, then
 * handed to PDFView. initializeViews relies on initData having filled documentUrl and
 * documentName, because it sets the title and starts loading from them. The show*View methods
 * switch between the loading, failure and content layouts. A failed download or an unreadable file
 * deletes the local copy, so the next open downloads it again. For flags other than FLAG_XHOO_XSJA
 * the screen may also send a mark-as-read request, and it posts statistics events at launch and on
 * view.
 */
package com.synolor.xinghuoxue.control.curriculum.detail.kczl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.statistics.GrowingIOSource;
import com.synolor.common.statistics.ServiceStatisticsApi;
import com.synolor.common.statistics.XiaoTrackingSdk;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.FileTypeUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.util.ViewUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DocumentViewActivity extends CommonActivity {

    public static final String READ_TYPE_KTFK = "NoticeKTFK";
    public static final String READ_TYPE_GFFA = "NoticeFDFA";//个辅方案
    public static final String READ_TYPE_JCFX = "NoticeCSFX";//阶段评估
    /**
     * Flag values carried in the intent; each one picks the title, the statistics report_type and
     * the read type, and 6 is the default when the extra is missing.
     */
    public static final int FLAG_XHOO_GFFA = 4;
    public static final int FLAG_XHOO_JCFX = 5;
    public static final int FLAG_XHOO_XSJA = 6;

    /**
     * Comes from the need_set_has_read extra; reportRead calls the server only when this is true.
     */
    private boolean needSetHasRead;

    private PDFView pdfView;

    private TextView loadingDocumentName;
    private View loadingLayout;
    private LinearLayout progressLayout;
    private ProgressBar loadingProgressBar;
    private TextView loadingProgressText;
    private LinearLayout openFailedLayout;
    private FrameLayout contentLayout;
    private TextView pageNumText;

    private LImageRImageTitle titleBar;

    private String documentUrl;
    private String documentName;

    /**
     * Both are built in loadDocument; localFilePath is the file that is deleted when a download
     * fails or is cancelled, or when the file can't be opened.
     */
    private String fileName;
    private String localFilePath;
    /**
     * Pending fade-out of the page counter, kept so that a newer page event or onDestroy can
     * cancel it.
     */
    private Runnable hidePageNumTask;
    /**
     * Non-null only from the start of a download in loadDocument until releasedownloadtask drops
     * it.
     */
    private BaseDownloadTask downloadTask;

    private int flag;
    private String reportId;



    /**
     * Launches the viewer, and for the three report flags also sends a "report" click event whose
     * report_type depends on the flag; any other flag opens the viewer without the event.
     */
    public static void start(Context context, String url, int flag, String reportId, boolean needSetHasRead) {
        Intent intent = new Intent(context, DocumentViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("flag", flag);
        intent.putExtra("reportID",reportId);
        intent.putExtra("need_set_has_read", needSetHasRead);
        context.startActivity(intent);

        if(flag == FLAG_XHOO_GFFA || flag == FLAG_XHOO_JCFX || flag == FLAG_XHOO_XSJA){
            HashMap<String, String> params = new HashMap<>();
            params.put("report_id", reportId);

            if(flag == FLAG_XHOO_GFFA){
                params.put("report_type", "xhOneOnOneGFFA");
            }
            else if(flag == FLAG_XHOO_JCFX){
                params.put("report_type", "xhOneOnOneJCFX");
            }
            else{
                params.put("report_type", "xhOneOnOneXSJA");
            }

            // 点击pdf报告
            ServiceStatisticsApi.getInstance().onEvent("report",params);
        }
    }

    /**
     * Read once when the activity object is constructed, so every tracking call on this screen
     * uses these values.
     */
    private String source = GrowingIOSource.INSTANCE.getSOURCE();
    private String subject = GrowingIOSource.INSTANCE.getSUBJECT();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_pdfview;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        documentUrl = getIntent().getStringExtra("url");
        // A missing flag falls back to FLAG_XHOO_XSJA, so initializeViews returns before
        // reportRead.
        flag = getIntent().getIntExtra("flag",FLAG_XHOO_XSJA);
        reportId = getIntent().getStringExtra("reportID");
        needSetHasRead = getIntent().getBooleanExtra("need_set_has_read",false);



        // Default title for flag 6 and for any unrecognised flag; only 4 and 5 replace it.
        documentName = "学生教案";

        if(flag == FLAG_XHOO_GFFA){
            documentName = "个辅方案";
        }else if(flag == FLAG_XHOO_JCFX){
            documentName = "阶段评估";
        }
    }

    @Override
    public void initializeViews() {
        titleBar = findViewById(R.id.title_view);
        contentLayout = findViewById(R.id.content_layout);

        openFailedLayout = findViewById(R.id.open_failed_layout);
        pdfView = findViewById(R.id.pdfView);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingDocumentName = findViewById(R.id.loading_document_name);
        loadingProgressBar = findViewById(R.id.loading_progress_bar);
        loadingProgressText = findViewById(R.id.loading_progress_text);
        pageNumText = findViewById(R.id.page_current_num_textview);
        progressLayout = findViewById(R.id.progress_layout);

        if (! TextUtils.isEmpty(documentName)) {
            titleBar.setTitle(documentName);

            // Titles of up to 16 characters use the big dimension, and longer ones use the small
            // one; for example, a 4-character report title gets the big size.
            if(titleBar.getTitle().length() <= 16){
                titleBar.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.curriculum_detail_second_title_text_size_big));
            }else{
                titleBar.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.curriculum_detail_second_title_text_size_small));
            }

            // The loading screen always shows a .pdf suffix, whatever extension the URL has.
            loadingDocumentName.setText(documentName + ".pdf");
        }

        showLoadingView();

        loadDocument(documentUrl);

        // Student lesson plans are never marked read; the other flags go on to reportRead, which
        // still checks needSetHasRead.
        if(flag == FLAG_XHOO_XSJA){
            return;
        }

        reportRead();
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected void onCutOutSafeInsetsGot(int left, int top, int right, int bottom) {
        super.onCutOutSafeInsetsGot(left, top, right, bottom);
        View statushBarView = findViewById(R.id.status_bar);
        LayoutParams layoutParams = statushBarView.getLayoutParams();
        // A zero top inset falls back to the system status bar height, so the placeholder still
        // reserves space when content fills the status bar.
        layoutParams.height = top > 0 ? top : ViewUtil.getStatusBarHeight(this);
        statushBarView.requestLayout();
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected String getStatisticTag() {
        return "DocumentViewActivity";
    }

    @Override
    public void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(leftClickListener);
    }

    private OnSingleClickListener leftClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(this.getClass(),v);
            // Only a click on the title bar's left image closes the screen.
            if (v == titleBar.getLeftImageView()) {
                closeActivity();
            }
        }
    };

    private void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackReportView();
    }

    /**
     * Sends a Report_view event that names the report by flag, with the same default to 学生教案 as
     * initData.
     */
    private void trackReportView() {
        Map<String, String> properties = new HashMap<>();

        // 根据flag设置文档名称
        String reportName = "学生教案"; // 默认为学生教案
        if (flag == FLAG_XHOO_GFFA) {
            reportName = "个辅方案";
        } else if (flag == FLAG_XHOO_JCFX) {
            reportName = "阶段评估";
        }
        properties.put("ReportName", reportName);

        properties.put("Report_view_SourcePage", source);

        properties.put("CourseBussiness", "晨光辅导");
        properties.put("CourseSubject", subject);


        XiaoTrackingSdk.INSTANCE.track("Report_view", properties);
    }



    @Override
    protected void onDestroy() {
        // Cancelling here deletes a partly downloaded file before the activity goes away.
        releasedownloadtask();
        if (flag == FLAG_XHOO_GFFA || flag == FLAG_XHOO_JCFX) {
            trackReportDuration();
        }
        // Removes the pending fade-out so it doesn't run against this destroyed activity's view.
        if(hidePageNumTask != null){
            pageNumText.removeCallbacks(hidePageNumTask);
            hidePageNumTask = null;
        }
        super.onDestroy();
    }




    private void trackReportDuration() {
        Map<String, String> properties = new HashMap<>();

        // 根据flag设置文档名称
        if (flag == FLAG_XHOO_GFFA){
            properties.put("MessageName","个辅方案");
        }else if (flag == FLAG_XHOO_JCFX){
            properties.put("MessageName","阶段评估");
        }

        properties.put("MessageCategory","报告类型");
        properties.put("Message_view_SourcePage", source);
        properties.put("Message_view_Duration", Integer.toString(getDurationTime()));
        properties.put("CourseBussiness", "晨光辅导");
        properties.put("CourseSubject", subject);
    }




    /**
     * The local name is the title plus the URL's suffix, and StoragePathUtil builds the full path
     * from the logged-in student id, the URL and that name. A file already at that path is opened
     * without downloading.
     */
    private void loadDocument(String url) {
        String extension = FileUtil.getSuffix(url);
        // A URL without a suffix gives no usable local name, so it goes straight to the failure
        // view.
        if (TextUtils.isEmpty(extension)) {
            showDownloadFailedView();
            return;
        }

        fileName = documentName + "." + extension;
        localFilePath = StoragePathUtil.getDownloadDocumentPath(BaseApplication.getApplication(), AccountManager.getInstance().getLoginStudentId(), url, fileName);
        File localFile = new File(localFilePath);
        if (localFile.exists()) {
            loadPdf(localFilePath);
            return;
        }
        //需要进行下载
        downloadTask = FileDownloader.getImpl().create(url)
                .setPath(localFilePath, false)
                .setCallbackProgressMinInterval(60)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (progressLayout.getVisibility() == View.GONE) {
                            progressLayout.setVisibility(View.VISIBLE);
                        }

                        // A zero total gives 0 rather than dividing by zero; for example,
                        // 1,500,000 of 3,000,000 bytes gives 50 and shows "正在下载 50%".
                        int progress = totalBytes == 0 ? 0 : (int) (soFarBytes * 1.0 / totalBytes * 100);
                        loadingProgressBar.setProgress(progress);
                        loadingProgressText.setText("正在下载 " + progress + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // loadPdf validates the finished file before displaying it.
                        loadPdf(localFilePath);
                    }

                    // Pause, error and warn all end in the failure view, which also releases the
                    // task and deletes the partial file.
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        showDownloadFailedView();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        showDownloadFailedView();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        showDownloadFailedView();
                    }
                });
        downloadTask.start();
    }

    private void reportRead() {
        if (needSetHasRead) {

            // Any flag other than 5 is reported with the 个辅方案 read type.
            String type = flag == FLAG_XHOO_JCFX?READ_TYPE_JCFX:READ_TYPE_GFFA;

            addRetrofitSubscriber(KRetrofit.subscriberNew(
                    KRetrofit.getInstance().getNewXiaoHttpsService().getReportApi().setMsgReaded("xhOneOnOne",type,reportId,null),
                    new BaseNewSubscriber<Boolean>() {
                        @Override
                        public void onNewSuccess(Boolean response) {
                            // On success, broadcasts a ReportReadEvent for xhOneOnOne on RxBus; a
                            // failure is ignored and nothing is shown to the user.
                            RxBus.getInstance().post(new RxEvents.ReportReadEvent("xhOneOnOne"));
                        }

                        @Override
                        public void onNewFailed(int errcode, String msg, Boolean response, boolean isjson) {

                        }
                    }
            ));
        }
    }
    /**
     * Only a running task is paused and has its file deleted. A finished task is just dropped, so
     * its completed file stays and loadDocument opens it directly next time.
     */
    public void releasedownloadtask(){
        if(downloadTask != null){
            if(downloadTask.isRunning()){
                downloadTask.pause();
                FileUtil.deleteFile(localFilePath);
            }
            downloadTask = null;
        }
    }

    private void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        openFailedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void showOpenFailedView() {
        // Deletes the file before the destroyed check, so a corrupt or non-PDF file is fetched
        // again on the next open even if the screen has already closed.
        FileUtil.deleteFile(localFilePath);

        if (isDestroyed())
            return;

        loadingLayout.setVisibility(View.GONE);
        openFailedLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    private void showDownloadFailedView() {
        // Keeps the loading layout but switches the bar to the error drawable and red "下载失败" text.
        // Releasing the task and deleting the file happen even after destruction.
        if (!isDestroyed()) {
            loadingLayout.setVisibility(View.VISIBLE);
            openFailedLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            loadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.downloaderr_progress_bar));
            loadingProgressText.setText("下载失败");
            loadingProgressText.setTextColor(Color.parseColor("#FD6363"));
        }
        releasedownloadtask();
        FileUtil.deleteFile(localFilePath);
    }

    private void showSuccessView() {
        // After a completed download the task is no longer running, so this only clears the
        // reference.
        releasedownloadtask();

        if (isDestroyed())
            return;

        loadingLayout.setVisibility(View.GONE);
        openFailedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void loadPdf(String filePath) {
        contentLayout.setVisibility(View.INVISIBLE);
        // The success view is shown before the file is checked; an invalid file then replaces it
        // with the failure view.
        showSuccessView();

        File localFile = new File(filePath);
        // Both a missing file and a file that FileTypeUtil doesn't recognise as PDF count as
        // failures.
        if (! localFile.exists()
                || ! FileTypeUtil.isPDF(this, filePath)) {
            showOpenFailedView();
            return;
        }

        try {
            pdfView.fromFile(localFile)
                    .onPageChange((page, pageCount) -> {
                        // The page-change callback reacts only to GONE, and the scroll callback
                        // below reacts to INVISIBLE; each one restarts the counter's timer.
                        if (pageNumText.getVisibility() == View.GONE) {
                            showPageNumberTemporarily();
                        }

                        // Pages are zero-based, so page 0 of 12 shows "1/12".
                        pageNumText.setText((page + 1) + "/" + pageCount);
                    })
                    .onPageScroll((page, positionOffset) -> {
                        if (pageNumText.getVisibility() == View.INVISIBLE) {
                            showPageNumberTemporarily();
                        }
                    })
                    .onLoad(nbPages -> RxBus.getInstance().post(new RxEvents.OpenPDFEvent(documentUrl)))
                    .onError(throwable -> {
                        showOpenFailedView();
                    })
                    .enableDoubletap(true)
                    .swipeHorizontal(false) // set true: 横向滚动 ；false: 纵向滚动
                    .autoSpacing(true)
                    .fitEachPage(true)  // fit each page to the view, else smaller pages are scaled relative to largest page.
                    .spacing(8)
                    .load();
        } catch (Exception e) {
            showOpenFailedView();
        }
    }

    /**
     * Each call fades the counter in and restarts a two-second timer, so the counter stays visible
     * while pages keep changing and fades 2000 ms after the last call.
     */
    private void showPageNumberTemporarily() {
        AnimationUtil.fadeIn(this, pageNumText);

        if (hidePageNumTask != null) {
            pageNumText.removeCallbacks(hidePageNumTask);
            hidePageNumTask = null;
        }

        hidePageNumTask = new Runnable() {
            @Override
            public void run() {
                AnimationUtil.fadeOut(DocumentViewActivity.this, pageNumText);
                // Clearing the field after the fade lets the next page event start a fresh timer.
                pageNumText.removeCallbacks(hidePageNumTask);
                hidePageNumTask = null;
            }
        };
        pageNumText.postDelayed(hidePageNumTask, 2000);
    }
}
