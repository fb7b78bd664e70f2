/*
 * Shows a PDF whose address comes from one of four backend requests, picked from the launch
 * extras. initData reads the extras of either start overload. initializeViews shows the loading
 * panel and chooses the source: the online course endpoint when isOnline is set, otherwise the
 * textbook, mini-class or preview-detail endpoint by tabType. Each source passes its URL to
 * loadPdfStream, which starts PdfStreamTask; that task then calls back into showSuccessView,
 * showOpenFailedView and showPageNumberTemporarily. The preview-detail path also stores
 * textbookContentResourceId, which onPause uses to report preview completion, while onResume and
 * onPause toggle FLAG_SECURE.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq;
import com.synolor.common.network.bean.response.gf.FileUrlResp;
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp;
import com.synolor.common.network.bean.response.gf.PreviewDetailResp;
import com.synolor.common.network.bean.response.gf.PreviewStatusReq;
import com.synolor.common.network.retrofit.BaseGfSubscriber;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.network.retrofit.gf.ErrorObserver;
import com.synolor.common.network.retrofit.gf.RxHttpReponseCompat;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.CommonUtils;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfPreviewActivity extends CommonActivity {
    /**
     * These three views are package-private so that PdfStreamTask, in the same package, can change
     * them directly from its callbacks.
     */
    FrameLayout contentLayout;
    PDFView pdfView;

    TextView pageNumberTextView;

    private LImageRImageTitle titleBar;
    private String title;
    /**
     * Read only when isOnline is false: "tab_text_book" selects the textbook request,
     * "tab_min_class" the mini-class request, and any other value the preview-detail request.
     */
    private String tabType;
    private String miniClassCourseId;
    /**
     * Set only by loadPreviewDetail on success; while it is empty, reportPreviewComplete sends
     * nothing.
     */
    private String textbookContentResourceId;
    private String resourceId;

    private LinearLayout openFailedLayout;

    private View loadingLayout;
    private TextView loadingDocumentName;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;
    private TextView progressText;

    private BaseDownloadTask downloadTask;
    private String localFilePath;


    private String courseId;
    private String eventId;
    private String contractProductId;
    /**
     * When true, the online course endpoint is used and tabType is not read.
     */
    private boolean isOnline = false;

    /**
     * The pending fade-out for the page number, kept so a newer call or onDestroy can cancel it
     * before it runs.
     */
    private Runnable hideRunnable;
    /**
     * Sent in the OpenPDFEvent that PdfStreamTask posts once the document loads.
     */
    String pdfResourceId;

    /**
     * Entry for offline materials; the isOnline extra is not put, so initData reads its default of
     * false and dispatches on tabType.
     */
    public static void start(Context context, String title,String tabType, String miniClassCourseId,String resourceId) {
        Intent intent = new Intent(context, PdfPreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tabType", tabType);
        intent.putExtra("miniClassCourseId", miniClassCourseId);
        intent.putExtra("resourceId", resourceId);
        context.startActivity(intent);
    }

    /**
     * Entry for online course resources; courseId and eventId are the arguments of the
     * resource-URL request made when isOnline is true.
     */
    public static void start(Context context, String title, String courseId,String eventId,String contractProductId,boolean isOnline) {
        Intent intent = new Intent(context, PdfPreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("courseId", courseId);
        intent.putExtra("eventId", eventId);
        intent.putExtra("contractProductId", contractProductId);
        intent.putExtra("isOnline", isOnline);
        context.startActivity(intent);
    }

    @Override
    protected String getStatisticTag() {
        return "PdfPreviewActivity";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * Reads every extra whatever overload started the activity; a string extra that was not put
     * comes back as null.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        tabType = getIntent().getStringExtra("tabType");
        miniClassCourseId = getIntent().getStringExtra("miniClassCourseId");
        resourceId = getIntent().getStringExtra("resourceId");

        courseId = getIntent().getStringExtra("courseId");
        eventId = getIntent().getStringExtra("eventId");
        contractProductId = getIntent().getStringExtra("contractProductId");

        isOnline = getIntent().getBooleanExtra("isOnline",false);

    }

    @Override
    protected void initializeViews() {
        titleBar = findViewById(R.id.title_view);
        contentLayout = findViewById(R.id.content_layout);
        openFailedLayout = findViewById(R.id.open_failed_layout);
        pdfView = findViewById(R.id.pdfView);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingDocumentName = findViewById(R.id.loading_document_name);
        progressBar = findViewById(R.id.loading_progress_bar);
        progressText = findViewById(R.id.loading_progress_text);
        pageNumberTextView = findViewById(R.id.page_current_num_textview);
        progressLayout = findViewById(R.id.progress_layout);

        titleBar.setTitle(title);
        loadingDocumentName.setText(title);

        // 显示加载页
        showLoadingView();

        if (progressLayout.getVisibility() == View.GONE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        progressText.setText("正在加载...");
        // The order matters: initData has already filled isOnline and tabType before
        // initializeViews runs this dispatch.
        if(isOnline){
            loadCourseResourceFile();
        }else{
            if(tabType.equals("tab_text_book")){
                loadTextBookFile();
            }else if (tabType.equals("tab_min_class")){
                loadMiniClassFile();
            }else{
                loadPreviewDetail();
            }
        }



    }

    /**
     * Sends the login token, the course id and resourceId as the mini-class resource id; a null
     * response or empty URL shows a toast and the load-failed view.
     */
    private void loadMiniClassFile() {
        MaterialFileUrlReq req = new MaterialFileUrlReq();
        req.setAppToken(LoginPreferences.getLoginToken(this));
        req.setMiniClassCourseId(miniClassCourseId);
        req.setMiniClassCourseResourceId(resourceId);
        KRetrofitGf.getInstance().getGfXiaoHttpsService().getOfflineCourseApi().getMiniClassFileUrl(req)
                .compose(RxHttpReponseCompat.applySchedulersT())
                .subscribe(new ErrorObserver<MaterialFileUrlResp>() {
                    @Override
                    public void onSuccess(MaterialFileUrlResp materialFileUrlResp) {
                        if (materialFileUrlResp == null||TextUtils.isEmpty(materialFileUrlResp.getUrl())){
                            XToast.show(PdfPreviewActivity.this, "PDF文件地址为空",null);
                            showLoadFailedView();
                            return;
                        }
                        loadPdfStream(materialFileUrlResp.getUrl());
                    }
                    @Override
                    public void onFailed(int code, String message) {
                        showLoadFailedView();
                    }
                });
    }

    /**
     * The response carries an encrypted payload that CommonUtils.decrypt turns into JSON text; the
     * URL is read from its data.url path, for example {"data":{"url":"…"}}. A JSONException, a
     * null response or a null payload ends in the load-failed view.
     */
    private void loadCourseResourceFile() {
        KRetrofitGf.subscriber(KRetrofitGf.getInstance()
                .getGfXiaoHttpsService()
                .getCourseApi()
                .getResourcesFileUrl(courseId,eventId), new BaseSubscriber<FileUrlResp>() {
            @Override
            public void onSuccess(FileUrlResp fileUrlResp) {
                if (fileUrlResp == null || fileUrlResp.getEncryption() == null) {
                    XToast.show(PdfPreviewActivity.this, "PDF文件地址为空",null);
                    showLoadFailedView();
                    return;
                }
                String url = null;
                try {
                    String data = CommonUtils.decrypt(fileUrlResp.getEncryption());
                    url = new JSONObject(data).getJSONObject("data").getString("url");
                    loadPdfStream(url);
                } catch (JSONException e) {
                    showLoadFailedView();
                }

            }

            @Override
            public void onFailed(int code, String message, String data, boolean threadChange) {
                showLoadFailedView();
            }
        });
    }

    /**
     * Besides the URL, this response supplies the textbookContentResourceId that enables the
     * completion report in onPause.
     */
    private void loadPreviewDetail() {
        KRetrofitGf.subscriberGf(KRetrofitGf.getInstance()
                .getGfXiaoHttpsService().getWordBankApi()
                .getPreviewDetailAPI(resourceId,miniClassCourseId), new BaseGfSubscriber<PreviewDetailResp>() {
            @Override
            public void onNewSuccess(PreviewDetailResp previewDetailResp) {
                if(previewDetailResp == null||TextUtils.isEmpty(previewDetailResp.getUrl())){
                    XToast.show(PdfPreviewActivity.this, "PDF文件地址为空",null);
                    showLoadFailedView();
                    return;
                }
                textbookContentResourceId = previewDetailResp.getTextbookContentResourceId();
                loadPdfStream(previewDetailResp.getUrl());

            }

            @Override
            public void onNewFailed(int code, String message, PreviewDetailResp previewDetailResp, boolean threadChange) {
                showLoadFailedView();
            }
        });

    }

    /**
     * Same flow as loadMiniClassFile, except that resourceId is sent as the textbook content
     * resource id.
     */
    private void loadTextBookFile(){
        MaterialFileUrlReq req = new MaterialFileUrlReq();
        req.setAppToken(LoginPreferences.getLoginToken(this));
        req.setMiniClassCourseId(miniClassCourseId);
        req.setTextbookContentResourceId(resourceId);
        KRetrofitGf.getInstance().getGfXiaoHttpsService().getOfflineCourseApi().getTextBookFileUrl(req)
                .compose(RxHttpReponseCompat.applySchedulersT())
                .subscribe(new ErrorObserver<MaterialFileUrlResp>() {
                    @Override
                    public void onSuccess(MaterialFileUrlResp materialFileUrlResp) {
                        if(materialFileUrlResp==null||TextUtils.isEmpty(materialFileUrlResp.getUrl())){
                            XToast.show(PdfPreviewActivity.this, "PDF文件地址为空",null);
                            showLoadFailedView();
                            return;
                        }
                        loadPdfStream(materialFileUrlResp.getUrl());

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        showLoadFailedView();
                    }
                });

    }


    /**
     * Keeps the loading panel and turns its progress bar and text into an error state, unlike
     * showOpenFailedView. The view changes are skipped once the activity is destroyed, since
     * network callbacks can arrive later; the task release and the file delete still run.
     */
    private void showLoadFailedView() {
        if (!isDestroyed()) {
            loadingLayout.setVisibility(View.VISIBLE);
            openFailedLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.downloaderr_progress_bar));
            progressText.setText("加载失败");
            progressText.setTextColor(Color.parseColor("#FD6363"));
        }
        releasedownloadtask();
        FileUtil.deleteFile(localFilePath);
    }

    /**
     * A URL without a suffix from FileUtil.getSuffix fails at once. The one-element array is a
     * holder shared with PdfStreamTask, which fills slot 0 on its background thread.
     */
    private void loadPdfStream(String url) {
        String suffix = FileUtil.getSuffix(url);
        if (TextUtils.isEmpty(suffix)) {
            showLoadFailedView();
            return;
        }
        final InputStream[] streams =  new InputStream[1];
        new PdfStreamTask(PdfPreviewActivity.this,streams,url).execute();
    }

    /**
     * Called from PdfStreamTask when the PDF viewer reports an error while opening the stream, as
     * opposed to a failed URL request.
     */
    final void showOpenFailedView() {
        FileUtil.deleteFile(localFilePath);
        if (!isDestroyed()) {
            loadingLayout.setVisibility(View.GONE);
            openFailedLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fades the page number in, cancels any pending hide and posts a new one 2000 ms later, so
     * each call restarts the timer: calls at 0 ms and 1500 ms hide it at 3500 ms.
     */
    final void showPageNumberTemporarily() {
        AnimationUtil.fadeIn(this, pageNumberTextView);
        if (hideRunnable != null) {
            pageNumberTextView.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }

        hideRunnable = new Runnable() {
            @Override
            public void run() {
                AnimationUtil.fadeOut(PdfPreviewActivity.this, pageNumberTextView);
                // Clearing the field lets the next call and onDestroy see that nothing is pending.
                pageNumberTextView.removeCallbacks(hideRunnable);
                hideRunnable = null;
            }
        };
        pageNumberTextView.postDelayed(hideRunnable, 2000);

    }

    /**
     * Shows the loading panel with its progress row and hides both the failure panel and the PDF
     * content.
     */
    private void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        openFailedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every page change from PdfStreamTask; repeated calls only set the same visibilities
     * again.
     */
    final void showSuccessView() {
        releasedownloadtask();
        if (!isDestroyed()) {
            loadingLayout.setVisibility(View.GONE);
            openFailedLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the pending fade-out so it cannot run on the page-number view after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        releasedownloadtask();
        if (hideRunnable != null) {
            pageNumberTextView.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on every pause, not only when finishing, so the completion report may be sent more than
     * once in a session.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        /**
         *  离开activity 时，上报预习完成
         */
        reportPreviewComplete();
    }

    /**
     * FLAG_SECURE stops screenshots and display on non-secure screens while the PDF is in the
     * foreground; onPause clears it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    }

    /**
     * Does nothing when no task is held; a running task is paused and its local file removed
     * before the reference is dropped.
     */
    public  void releasedownloadtask() {
        if (downloadTask != null) {
            if (downloadTask.isRunning()) {
                downloadTask.pause();// 如果正在下载，先暂停
                FileUtil.deleteFile(localFilePath);
            }
            downloadTask = null;
        }
    }

    @Override
    protected void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(clickListener);
    }

    /**
     * Sends resourceId, textbookContentResourceId and miniClassCourseId; the success and failure
     * callbacks are empty, so the result does not change the screen.
     */
    private void reportPreviewComplete(){
        if(TextUtils.isEmpty(textbookContentResourceId)){
            return;
        }
        PreviewStatusReq req = new PreviewStatusReq(resourceId, textbookContentResourceId, miniClassCourseId);
        KRetrofitGf.subscriberGf(KRetrofitGf.getInstance()
                .getGfXiaoHttpsService().getWordBankApi().addPreviewComplete(req), new BaseGfSubscriber<Boolean>() {
            @Override
            public void onNewSuccess(Boolean aBoolean) {

            }

            @Override
            public void onNewFailed(int i, String s, Boolean aBoolean, boolean b) {

            }
        });

    }

    private void closeActivity(){
        finish();
    }

    /**
     * Records the click with the tracking library, then finishes the activity when the title bar's
     * left image was tapped.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(),view);
            if(view == titleBar.getLeftImageView()){
                closeActivity();
            }
        }
    };
}
