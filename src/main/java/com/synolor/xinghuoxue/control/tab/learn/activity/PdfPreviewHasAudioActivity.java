/*
 * Displays a remote PDF on a page that blocks screen capture, with an optional audio track and a
 * save-to-device action. The static starters pack intent extras that initializeViews reads.
 * initializeViews requests an audio URL for the preview and extra types, and then either loads a
 * pdfUrl extra directly or asks PdfViewModel for a response, chosen by fileType, that yields the
 * PDF URL. loadPdf passes that URL, a local output path and the masked login phone to the view
 * model. The view model's preview result is rendered by PDFView, and its download result opens a
 * dialog. The downloading flag and localFilePath are shared with the download click listeners, so
 * saving only works after the preview file arrives. For the preview type, reaching the last page
 * reports completion and may offer the next task.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.ft.sdk.FTAutoTrack;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.gf.ExtraMaterialListDetailInfoResp;
import com.synolor.common.network.bean.response.gf.FileUrlResp;
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp;
import com.synolor.common.network.bean.response.gf.PreviewDetailResp;
import com.synolor.common.player.MediaPlayerProxy;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.util.CommonUtils;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.base.view.activity.BaseActivity;
import com.synolor.framework.network.bean.IGsonBean;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.MD5Util;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator;
import com.synolor.xinghuoxue.control.tab.learn.viewModel.PdfViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 预览带语音的 pdf文件
 */
public class PdfPreviewHasAudioActivity extends CommonActivity {

    private RelativeLayout titleBarLayout;
    private TextView titleText;
    private ImageView backImage;
    private ImageView playImage;
    private GifImageView playingGifView;
    private ImageView rotateImage;
    private ImageView downloadImage;
    private TextView pageNumText;
    private FrameLayout contentLayout;
    private LinearLayout openFailedLayout;
    private View loadingLayout;
    private ProgressBar loadingProgressBar;
    private TextView loadingProgressText;
    private LinearLayout progressLayout;
    private PDFView pdfView;
    private String localFilePath;//本地pdf文件路径
    private String pdfFileName;//下载pdf带".pdf"文件名
    /**
     * Chooses which lookup getPdfUrl performs, which response type the URL observer casts to,
     * whether audio is requested and whether finish tips run. It defaults to 0 when the extra is
     * absent.
     */
    private int fileType;
    /**
     * Set only by the audio observer when the lookup returns a non-empty URL. The play click
     * guards on mediaPlayer, which is created in that same step.
     */
    private String audioUrl;
    private ConstraintLayout finishNextLayout;
    private TextView stayTipText;
    private TextView nextTipText;
    private ImageView closeTipsImage;

    private MediaPlayerProxy mediaPlayer;
    /**
     * Follows the player callbacks in MeidaListener, not the clicks, so it turns true only once
     * the player reports onStarted.
     */
    private boolean audioPlaying = false;
    /**
     * Pending fade-out of the page label, kept so that a newer flash or onDestroy can cancel it.
     */
    private Runnable hidePageNumTask;

    /**
     * Cached result of getStatusBarHeight, reused as the title bar's top margin when rotating back
     * to portrait. It stays 0 if the system dimen is not found.
     */
    private int statusBarHeight = 0;

    private PdfViewModel viewModel;
    /**
     * Read from the downloadableFlag extra. It only decides whether the download icon becomes
     * visible once a PDF URL is known.
     */
    private boolean downloadable = false;
    /**
     * Read from the isComplete extra. When true, the finish tips show as soon as rendering starts
     * and the completion report is skipped.
     */
    private boolean complete;
    /**
     * Preview id, used as the key for the PREVIEW audio lookup.
     */
    private String eventId;
    /**
     * Login phone with its middle digits masked, handed to the view model with each PDF fetch.
     */
    private String maskedPhone = "";
    /**
     * Package-visible so the download click listeners can read it. It is true from loadPdf until
     * the preview result arrives, whether that result succeeds or fails.
     */
    boolean downloading;
    private ImageView finishGifView;
    /**
     * Set before each call to showFinishTips and never reset, so the tips show at most once,
     * whether triggered by complete or by reaching the last page.
     */
    private boolean finishTipsShown = false;

    /**
     * Leaves out pdfUrl, so initializeViews fetches the URL through getPdfUrl, with textbookId as
     * the course id and textbookContentResourceId as the resource id.
     */
    public static void start(Context content, String pdfFileName, String textbookContentResourceId,
                             String textbookId, int fileType, boolean downloadable) {
        Intent intent = new Intent(content, PdfPreviewHasAudioActivity.class);
        intent.putExtra("pdfName", pdfFileName);
        intent.putExtra("resourceId", textbookContentResourceId);
        intent.putExtra("miniClassCourseId", textbookId);
        intent.putExtra("fileType", fileType);
        intent.putExtra("downloadableFlag", downloadable);
        content.startActivity(intent);
    }

    /**
     * Extras are keyed by what initializeViews reads, not by parameter name: eventId goes to
     * resourceId, textbookContentResourceId goes to miniClassCourseId, and
     * textbookContentPreviewId goes to eventId, which keys the PREVIEW audio lookup.
     */
    public static void startPreviewPdf(Context content, String pdfFileName, String eventId,
                             String textbookContentResourceId,int fileType, String textbookContentPreviewId,
                                       boolean isComplete, boolean downloadable) {
        Intent intent = new Intent(content, PdfPreviewHasAudioActivity.class);
        intent.putExtra("pdfName", pdfFileName);
        intent.putExtra("resourceId", eventId);
        intent.putExtra("miniClassCourseId", textbookContentResourceId);
        intent.putExtra("fileType", fileType);
        intent.putExtra("eventId", textbookContentPreviewId);
            intent.putExtra("isComplete",isComplete);
        intent.putExtra("downloadableFlag", downloadable);
        content.startActivity(intent);
    }

    /**
     * Supplies pdfUrl, so the PDF loads right away and getPdfUrl is never called. No course id or
     * eventId is sent.
     */
    public static void startNewOnlineCourse(Context content, String title, String resourceId,
                                            String pdfUrl, int type, boolean downloadableFlag) {
        Intent intent = new Intent(content, PdfPreviewHasAudioActivity.class);
        intent.putExtra("pdfName", title);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("fileType", type);
        intent.putExtra("downloadableFlag", downloadableFlag);
        content.startActivity(intent);
    }

    /**
     * Takes the same direct-URL path as startNewOnlineCourse. resourceId is still used in the
     * local file name.
     */
    public static void startClassMaterial(Context content, String pdfUrl, String pdfFileName, String resourceId,
                                          int fileType, boolean downloadable) {
        Intent intent = new Intent(content, PdfPreviewHasAudioActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("pdfName", pdfFileName);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("fileType", fileType);
        intent.putExtra("downloadableFlag", downloadable);
        content.startActivity(intent);
    }

    @Override
    protected String getStatisticTag() {
        return "PdfPreviewActivity";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pdf_preview_study_material_new;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. When it is not found (resId 0),
     * the previously cached value, initially 0, is returned unchanged.
     */
    public int getStatusBarHeight() {
        int resId;
        int height;
        resId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resId > 0) {
            height =  getResources().getDimensionPixelSize(resId);
            statusBarHeight = height;
        }
        return statusBarHeight;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // initializeViews and setViewListeners both use viewModel, so it is obtained here.
        // ViewModelProviders scopes it to this activity, so it and its LiveData survive
        // configuration changes such as rotation.
        viewModel = ViewModelProviders.of(this).get(PdfViewModel.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开页面时取消防截屏标志
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Audio is only paused when leaving the screen; the player is released in onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 禁止截屏录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onDestroy() {

        // 删除本地文件
        if (localFilePath != null) {
            // localFilePath is set only when a preview file arrives, so nothing is deleted if
            // loading never finished. Because the file is removed with the screen, startDownload
            // has to run while the screen is still alive.
            File file = new File(localFilePath);
            if (file.exists()) {
                file.delete();
            }
        }

        // 清理定时任务
        if (hidePageNumTask != null) {
            // Cancels a pending fade-out so it cannot run against pageNumText after the screen is
            // gone.
            pageNumText.removeCallbacks(hidePageNumTask);
            hidePageNumTask = null;
        }

        // 释放音频播放器资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer.stop();
        }

        super.onDestroy();
    }


    @Override
    protected void initializeViews() {
        statusBarHeight = getStatusBarHeight();
        String pdfName = this.getIntent().getStringExtra("pdfName");
        String resourceId = this.getIntent().getStringExtra("resourceId");
        String miniClassCourseId = this.getIntent().getStringExtra("miniClassCourseId");
        if (pdfName != null) {
            // Builds the name of the local copy. A missing .pdf is appended, every .pdf occurrence
            // is stripped, and then _, the encoded resourceId and .pdf are added. For example,
            // Lesson becomes Lesson_<encoded id>.pdf, and a.pdf.b, which already contains .pdf,
            // becomes a.b_<encoded id>.pdf. A null pdfName leaves pdfFileName null.
            if (!pdfName.contains(".pdf")) {
                pdfName += ".pdf";
            }
            //本地下载文件名加上 md5（原始资源id）
            pdfFileName = pdfName.replace(".pdf", "") + "_" + MD5Util.encode(resourceId) + ".pdf";
        }
        eventId = this.getIntent().getStringExtra("eventId");
        fileType = this.getIntent().getIntExtra("fileType", 0);
        downloadable = this.getIntent().getBooleanExtra("downloadableFlag", false);
        complete = this.getIntent().getBooleanExtra("isComplete", false);
        // Masked once here and reused for every loadPdf call.
        maskedPhone = maskPhone(AccountManager.getInstance().getLoginPhone());

        titleBarLayout = findViewById(R.id.title_bar_layout);
        titleText = findViewById(R.id.title_title_text);
        backImage = findViewById(R.id.title_back_image);
        playImage = findViewById(R.id.iv_no_play);
        // Hidden until the audio observer finds a non-empty URL.
        playImage.setVisibility(View.GONE);
        playingGifView = findViewById(R.id.iv_play);
        rotateImage = findViewById(R.id.iv_rote_sp);
        downloadImage = findViewById(R.id.iv_download);
        // Hidden until a PDF URL is known and downloadable is true.
        downloadImage.setVisibility(View.GONE);
        contentLayout = findViewById(R.id.content_layout);
        openFailedLayout = findViewById(R.id.open_failed_layout);
        pdfView = findViewById(R.id.pdfView);
        loadingLayout =  findViewById(R.id.loading_layout);
        loadingProgressBar = findViewById(R.id.loading_progress_bar);
        loadingProgressText =  findViewById(R.id.loading_progress_text);
        pageNumText =  findViewById(R.id.page_current_num_textview);
        progressLayout = findViewById(R.id.progress_layout);
        finishGifView = findViewById(R.id.iv_finish_recourse_gif);
        finishNextLayout = findViewById(R.id.layout_finish_next);
        stayTipText = findViewById(R.id.text_tips_stay);
        nextTipText = findViewById(R.id.text_tips_next);
        closeTipsImage = findViewById(R.id.iv_close_tips);

        titleText.setText(pdfName);

        // 显示加载中
        showLoadingView();

        if (progressLayout.getVisibility() == View.GONE) {
            progressLayout.setVisibility(View.VISIBLE);
        }

        loadingProgressText.setText("正在加载...");

        // Audio is requested only for the preview type, keyed by eventId, and the extra type,
        // keyed by resourceId. No audio lookup is made for other types, so their play icon stays
        // hidden.
        if (fileType == PdfViewModel.PREVIEW_FILE_TYPE) {
            viewModel.getPreviewPdfAudioUrl("PREVIEW", eventId);
        }else if (fileType == PdfViewModel.EXTRA_FILE_TYPE) {
            viewModel.getPreviewPdfAudioUrl("EXTRA_V2", resourceId);
        }

        // The player and its listener are created only for a non-empty URL, which is why the play
        // and stop clicks check mediaPlayer for null.
        viewModel.getPdfAudioLiveData().observe(this, pair -> {
            if (pair.getFirst() != null && !TextUtils.isEmpty(pair.getFirst().getFileUrl())) {
                audioUrl = pair.getFirst().getFileUrl();
                playImage.setVisibility(View.VISIBLE);
                mediaPlayer =  MediaPlayerProxy.newInstance();
                mediaPlayer.setListener(new MeidaListener());
            }
        });

        String pdfUrl = this.getIntent().getStringExtra("pdfUrl");
        // A non-empty pdfUrl extra bypasses the server lookup. The download button here gets an
        // inline listener with the same downloading check as the listener classes.
        if (pdfUrl != null && !pdfUrl.isEmpty()) {
            loadPdf(pdfUrl);
            if (downloadable) {
                downloadImage.setVisibility(View.VISIBLE);
            } else {
                downloadImage.setVisibility(View.GONE);
            }
            downloadImage.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    FTAutoTrack.trackViewOnClick(getClass(), view);
                    // 检查是否正在下载
                    if (downloading) {
                        XToast.show(PdfPreviewHasAudioActivity.this, "正在下载，请稍等...", null);
                        return;
                    }
                    startDownload();
                }
            });
            // Returning here means the URL observer and the getPdfUrl request below are never set
            // up on this path.
            return;
        }
        viewModel.getPdfUrlLiveData().observe(this, pair -> {
            if (pair.getFirst() == null) {
                // A null response shows the pair's second value as the reason, and the loading
                // view is left as it is.
                XToast.show(PdfPreviewHasAudioActivity.this, "地址为空: " + pair.getSecond(), null);
            } else {
                IGsonBean url = pair.getFirst();
                // Each case casts to the response type the view model produces for that fileType,
                // so the two must stay in step or the cast throws ClassCastException. An unmatched
                // fileType does nothing and the loading view stays.
                switch (fileType) {
                    case PdfViewModel.EXTRA_FILE_TYPE: {
                        ExtraMaterialListDetailInfoResp resp = (ExtraMaterialListDetailInfoResp)url;
                        if (!TextUtils.isEmpty(resp.getUrl())) {
                            loadPdf(resp.getUrl());
                            if (downloadable) {
                                downloadImage.setVisibility(View.VISIBLE);
                            } else {
                                downloadImage.setVisibility(View.GONE);
                            }
                            downloadImage.setOnClickListener(new ExtraMaterialDownloadClickListener(PdfPreviewHasAudioActivity.this));
                        }  else {
                            XToast.show(PdfPreviewHasAudioActivity.this, "图片地址为空", null);
                        }
                        break;
                    }
                    case PdfViewModel.ONLINE_FILE_TYPE: {
                        FileUrlResp resp = (FileUrlResp)url;
                        // The ONLINE response carries an encrypted payload instead of a plain URL,
                        // and no download button is shown or attached in this case.
                        if (TextUtils.isEmpty(resp.getEncryption())) {
                            XToast.show(PdfPreviewHasAudioActivity.this, "PDF文件地址为空", null);
                            showLoadFailedView();
                            return;
                        }
                        // 解密返回的加密信息
                        String decrypt = CommonUtils.decrypt(resp.getEncryption());
                        // The decrypted text must be a JSON object whose data object holds a url
                        // string. A missing key or malformed text raises JSONException and shows
                        // the load-failed view.
                        try {
                            JSONObject object = new JSONObject(decrypt);
                            JSONObject data =  object.getJSONObject("data");
                            String urlNew = data.getString("url");
                            loadPdf(urlNew);
                        } catch (JSONException e) {
                            showLoadFailedView();
                        }
                        break;
                    }
                    case PdfViewModel.COURSE_TEXTBOOK_FILE_TYPE:
                    // Course textbook and mini class share MaterialFileUrlResp and the same
                    // handling.
                    case PdfViewModel.MINI_CLASS_FILE_TYPE: {
                        MaterialFileUrlResp resp = (MaterialFileUrlResp)url;
                        if (!TextUtils.isEmpty(resp.getUrl())) {
                            loadPdf(resp.getUrl());
                            if (downloadable) {
                                downloadImage.setVisibility(View.VISIBLE);
                            } else {
                                downloadImage.setVisibility(View.GONE);
                            }
                            downloadImage.setOnClickListener(new MaterialDownloadClickListener(PdfPreviewHasAudioActivity.this));
                        } else {
                            XToast.show(PdfPreviewHasAudioActivity.this, "PDF文件地址为空", null);
                            showLoadFailedView();
                            return;
                        }
                        break;
                    }
                    case PdfViewModel.PREVIEW_FILE_TYPE: {
                        // showFinishTips reads this response again from the LiveData's current
                        // value to get the preview ids.
                        PreviewDetailResp resp = (PreviewDetailResp)url;
                        if (!TextUtils.isEmpty(resp.getUrl())) {
                            loadPdf(resp.getUrl());
                            if (downloadable) {
                                downloadImage.setVisibility(View.VISIBLE);
                            } else {
                                downloadImage.setVisibility(View.GONE);
                            }
                            downloadImage.setOnClickListener(new PreviewDownloadClickListener(PdfPreviewHasAudioActivity.this));
                        } else {
                            XToast.show(PdfPreviewHasAudioActivity.this, "PDF文件地址为空", null);
                            showLoadFailedView();
                            return;
                        }
                        break;
                    }
                }
            }
        });

        // fileType is sent along with the token and ids so the view model can choose the lookup.
        // The observer above is already attached by this point.
        String token = LoginPreferences.getLoginToken(this);
        viewModel.getPdfUrl(token, miniClassCourseId, resourceId, fileType);
    }

    @Override
    protected void setViewListeners() {

        backImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                finish();
            }
        });

        // Starts playback only when not already playing. The icon swap happens later in
        // MeidaListener.onStarted, not here.
        playImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                if (!audioPlaying) {
                    if (mediaPlayer != null) {
                       mediaPlayer.playUrl(audioUrl);
                    }
                }
            }
        });

        playingGifView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                // Stops only while playing; onStopped then restores the play icon.
                if (audioPlaying) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                }
            }
        });

        rotateImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                // Toggles based on the requested orientation. Any value other than landscape or
                // portrait makes the click do nothing.
                int newOrientation = getRequestedOrientation();

                if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rotateImage.setImageResource(R.mipmap.icon_screen_por);
                    // 竖屏时标题栏下移状态栏高度
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleBarLayout.getLayoutParams();
                    lp.topMargin = statusBarHeight;
                } else if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rotateImage.setImageResource(R.mipmap.icon_screen_lan);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleBarLayout.getLayoutParams();
                    lp.topMargin = 0;
                }
            }
        });
        // Fires when the view model finishes fetching the PDF. downloading is cleared here on both
        // success and failure, which lets the download buttons work again.
        viewModel.getPdfPreviewLiveData().observe(this, pair -> {
            File pdfFile = pair.getFirst();
            downloading = false;
            // Content stays invisible until PDFView's first onPageChange calls showSuccessView.
            contentLayout.setVisibility(View.INVISIBLE);
            if (pdfFile == null) {
                showLoadFailedView();
            } else {
                // Recording the path is what lets startDownload proceed and lets onDestroy delete
                // the file.
                localFilePath = pdfFile.getAbsolutePath();
                renderPdfFile(pdfFile);
            }
        });
        viewModel.getPdfDownloadLiveData().observe(this, pair -> {
            // An empty file name means the save failed, and the second value is shown as the
            // message. Otherwise the name is shown in the success dialog.
            String fileName = pair.getFirst();
            if (TextUtils.isEmpty(fileName)) {
                Toast.makeText(this, pair.getSecond(), Toast.LENGTH_SHORT).show();
                return;
            }
            showDownloadSuccessDialog(fileName);
        });
    }

    /**
     * Sets downloading before the request so download taps are refused until the preview result
     * clears it.
     */
    private void loadPdf(String pdfUrl) {
        downloading = true;
        // The output directory is derived from the logged-in student id.
        String cacheDir = StoragePathUtil.getDownloadDocumentPath3(BaseApplication.getApplication(), AccountManager.getInstance().getLoginStudentId());
        // Joined by plain concatenation, so cacheDir has to end with a separator. For example,
        // pdfFileName Lesson_<encoded id>.pdf gives <cacheDir>Lesson_<encoded id>_watermarked.pdf.
        String outputFilePath = cacheDir + pdfFileName.replace(".pdf", "") + "_watermarked.pdf";
        // 加载服务器文件，添加水印
        viewModel.getPdf(pdfUrl, pdfFileName, outputFilePath, maskedPhone);
    }

    // 手机号码中间4位用*代替
    private String maskPhone(String originalPhone) {
        // Input shorter than 11 characters is returned as is. Otherwise the characters at indexes
        // 3 to 6 are replaced, so 12345678901 becomes 123****8901, and longer input keeps
        // everything after index 6.
        if (originalPhone.length() < 11) {
            return originalPhone;
        }
        return originalPhone.substring(0, 3) + "****" + originalPhone.substring(7);
    }

    /**
     * Mirrors player events onto the icons. onStarted shows the animated icon and sets
     * audioPlaying, while pause, stop, completion and error each restore the play icon. The
     * remaining three callbacks do nothing.
     */
    public class MeidaListener implements MediaPlayerProxy.IMediaPlayerProxyListener {

        @Override
        public void onStarted() {
            audioPlaying = true;
            playImage.setVisibility(View.GONE);
            playingGifView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onPaused() {
            audioPlaying = false;
            playImage.setVisibility(View.VISIBLE);
            playingGifView.setVisibility(View.GONE);
        }

        @Override
        public void onStopped() {
            audioPlaying = false;
            playImage.setVisibility(View.VISIBLE);
            playingGifView.setVisibility(View.GONE);
        }

        @Override
        public void onCompleted() {
            audioPlaying = false;
            playImage.setVisibility(View.VISIBLE);
            playingGifView.setVisibility(View.GONE);
        }

        @Override
        public void onMediaFormatError() {

        }

        @Override
        public void onError() {
            audioPlaying = false;
            playImage.setVisibility(View.VISIBLE);
            playingGifView.setVisibility(View.GONE);
        }

        @Override
        public void onSeekCompleted() {

        }
    }

    /**
     * Only the PREVIEW type has finish behaviour. It reports completion unless complete was passed
     * in, then offers the next task when the navigator has one and this preview id was not saved
     * by an earlier close.
     */
    private void showFinishTips() {
        String miniClassCourseId = this.getIntent().getStringExtra("miniClassCourseId");
        if (fileType == PdfViewModel.PREVIEW_FILE_TYPE) {
            // The preview response comes from the LiveData's current value, so the method returns
            // quietly if the URL lookup has not produced one.
            Pair<IGsonBean, String> pair = viewModel.getPdfUrlLiveData().getValue();
            if (pair == null || pair.getFirst() == null) {
                return;
            }
            PreviewDetailResp previewDetailResp = (PreviewDetailResp) pair.getFirst();
            if (!complete) {
                viewModel.addPreviewComplete(previewDetailResp.getTextbookPreviewId(), miniClassCourseId, previewDetailResp.getTextbookContentResourceId());
            }
            if (CourseMaterialTaskNavigator.INSTANCE.hasNextTask() && !CourseMaterialTaskNavigator.INSTANCE.isTaskIdHasSaved(previewDetailResp.getTextbookPreviewId())) {
                finishNextLayout.setVisibility(View.VISIBLE);
                finishGifView.setVisibility(View.VISIBLE);
                GlideLoader.get(getApplicationContext()).displayImage(getApplicationContext(), R.mipmap.gif_finish_online_course_resource, finishGifView, GlideLoader.DEFAULT_OPTIONS_GIF);
                // Closing stores this preview id, so the prompt is not offered again for it;
                // tapping stay only hides the prompt for now.
                closeTipsImage.setOnClickListener(v -> {
                    FTAutoTrack.trackViewOnClick(v);
                    finishNextLayout.setVisibility(View.GONE);
                    finishGifView.setVisibility(View.GONE);
                    CourseMaterialTaskNavigator.INSTANCE.saveCurrentTaskIdToSp(previewDetailResp.getTextbookPreviewId());
                });
                stayTipText.setOnClickListener(v -> {
                    FTAutoTrack.trackViewOnClick(v);
                    finishNextLayout.setVisibility(View.GONE);
                    finishGifView.setVisibility(View.GONE);
                });
                // Navigation is left to the navigator, and the prompt is not hidden here.
                nextTipText.setOnClickListener(v -> {
                    FTAutoTrack.trackViewOnClick(v);
                    CourseMaterialTaskNavigator.INSTANCE.navigateToNext(PdfPreviewHasAudioActivity.this);
                });
            }
        }
    }

    /**
     * 下载成功弹窗
     */
    private void showDownloadSuccessDialog(String downloadPath) {
        // downloadPath is the first value supplied by the download LiveData.
        new AlertDialog.Builder(this)
                .setTitle("下载成功")
                .setMessage("PDF已保存到: " + downloadPath)
                .setNegativeButton("关闭", (dialog, which) -> {
                    FTAutoTrack.trackDialog(dialog, which);
                    dialog.dismiss();
                })
                .show();
    }

    @SuppressLint("SetTextI18n")
    private void showLoadFailedView() {
        // Called from LiveData and load callbacks, so it checks isDestroyed before touching views.
        if (isDestroyed()) {
            return;
        }
        // Failure keeps the loading layout visible and switches its progress bar to an error
        // drawable with recoloured text, instead of showing openFailedLayout.
        loadingLayout.setVisibility(View.VISIBLE);
        openFailedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        loadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.downloaderr_progress_bar));
        loadingProgressText.setText("加载失败");
        loadingProgressText.setTextColor(Color.parseColor("#FD6363"));
    }

    /**
     * Used when PDFView cannot open a file that was fetched, unlike showLoadFailedView, which
     * covers a failed fetch.
     */
    private void showOpenFailedView() {
        if (this.isDestroyed()) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        openFailedLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Fades the page label in and restarts a 2000 ms timer. Each call cancels the older timer, so
     * the label hides two seconds after the last call.
     */
    private void flashPageNumber() {
        AnimationUtil.fadeIn(this, pageNumText);
        if (hidePageNumTask != null) {
            pageNumText.removeCallbacks(hidePageNumTask);
            hidePageNumTask = null;
        }
        hidePageNumTask = new Runnable() {
            @Override
            public void run() {
                AnimationUtil.fadeOut(PdfPreviewHasAudioActivity.this, pageNumText);
                pageNumText.removeCallbacks(hidePageNumTask);
                hidePageNumTask = null;
            }
        };
        pageNumText.postDelayed(hidePageNumTask, 2000);
    }

    private void renderPdfFile(File pdfFile) {
        // When complete is already set, the finish tips show before the first page draws, and
        // finishTipsShown stops the last-page check from showing them again.
        if (complete) {
            finishTipsShown = true;
            showFinishTips();
        }
        pdfView.fromFile(pdfFile)
                .onPageChange((page, pageCount) -> {
                    // A page change flashes the label only when it is GONE, while scrolling below
                    // flashes it only when it is INVISIBLE.
                    if (pageNumText.getVisibility() == View.GONE) {
                        flashPageNumber();
                    }
                    // Every page change shows the content view again; the first one ends the
                    // loading state.
                    showSuccessView();
                    // page is zero-based, so page 0 of 12 shows 1/12.
                    pageNumText.setText((page + 1) + "/" + pageCount);
                    // Reaching the last page, for example page 11 of 12, shows the tips once
                    // unless complete already showed them.
                    if (page == pageCount - 1 && !finishTipsShown) {
                        finishTipsShown = true;
                        showFinishTips();
                    }
                })
                .onPageScroll((page, positionOffset) -> {
                    if (pageNumText.getVisibility() == View.INVISIBLE) {
                        flashPageNumber();
                    }
                })
                .onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // Rendering errors use the open-failed layout.
                        showOpenFailedView();
                    }
                })
                .enableDoubletap(true)
                .spacing(8)
                .defaultPage(0)
                .swipeHorizontal(false)
                .autoSpacing(true)
                .fitEachPage(true)
                .load();
    }


    /**
     * 开始下载
     */
    final void startDownload() {
        // Refuses until a preview file exists, since that file's path is what downLoadPdf
        // receives.
        if (TextUtils.isEmpty(localFilePath)) {
            XToast.show(this, "文件正在加载，请稍后再试", null);
            return;
        }
        // 检查权限
        List<String> permissions = new ArrayList<>();
        // Both storage permissions are requested together under the storage request code.
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        getPermissions(permissions, RequestCode.PERMISSION_CODE_STORAGE, new BaseActivity.PermissionResultListener() {
            @Override
            public void onFailed(List strings, List alwaysDenied) {
                // Only permanently denied permissions produce a toast; an ordinary refusal ends
                // without feedback.
                if (alwaysDenied != null && !alwaysDenied.isEmpty()) {
                    Toast.makeText(PdfPreviewHasAudioActivity.this, "请允许相关权限，否则无法下载", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(List strings) {
                // Checked again because this callback arrives later, after the permission prompt.
                if (TextUtils.isEmpty(localFilePath)) {
                    return;
                }

                // The result comes back through getPdfDownloadLiveData, which is observed in
                // setViewListeners.
                viewModel.downLoadPdf(pdfFileName, localFilePath);
            }
        });
    }

    /**
     * Unlike the failure and success views, this has no isDestroyed check. It is called only from
     * initializeViews.
     */
    private void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        openFailedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called on every page change.
     */
    private void showSuccessView() {
        if (isDestroyed()) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        openFailedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }
}
