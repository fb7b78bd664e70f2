/*
 * Hosts an H5 word game in a WebView and acts as its native side. The page calls JsBridge to play
 * audio, start and stop recording, store points, and close or move on, and the activity answers by
 * running JavaScript in the page. For each word, handleStartRecord resets per-word state and can
 * play a prompt first. startOralEvaluation then fetches or reuses temporary credentials and starts
 * an evaluation whose record callback begins a local MP3 recording. When the recorder completes,
 * handleEvaluateResult builds one of the result beans, and sendResultToGame delivers it once the
 * game has asked to stop. Shared flags (recording, evalFinished, clickedToStop, autoStopPending)
 * let the stop request and the evaluation finish arrive in either order.
 */
package com.synolor.xinghuoxue.control.english.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.czt.mp3recorder.DataEncodeThread;
import com.czt.mp3recorder.MP3Recorder;
import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.tencent.cloud.soe.TAIOralController;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.web.CommonWebViewActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.gf.MatchingPhoneInfos;
import com.synolor.common.network.bean.gf.MatchingTextBean;
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts;
import com.synolor.common.network.bean.gf.SpellActivityType;
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq;
import com.synolor.common.network.bean.gf.UpdateWordReadGameInfoReq;
import com.synolor.common.network.bean.gf.soe.SoeResult;
import com.synolor.common.network.bean.gf.soe.TAIOralEvaluationPhoneInfo;
import com.synolor.common.network.bean.gf.soe.TAIOralEvaluationSentenceInfo;
import com.synolor.common.network.bean.gf.soe.TAIOralEvaluationWord;
import com.synolor.common.network.bean.response.gf.GameBean;
import com.synolor.common.network.retrofit.BaseGfSubscriber;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.oss.gf.OssHelper;
import com.synolor.common.player.MediaPlayerProxy;
import com.synolor.common.util.AppInfoUtil;
import com.synolor.common.util.FileUrlUtils;
import com.synolor.common.util.KLog;
import com.synolor.common.util.VoiceUtil;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.spell.SpellRankingDialog;
import com.synolor.xinghuoxue.control.english.spell.SpellSharePosterDialog;
import com.synolor.xinghuoxue.control.english.util.OssDirUtils;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏页面抽象类：加载 H5 游戏，并为游戏提供跟读评测、录音及音频播放能力。
 */

public abstract class PreviewGameCommonActivity extends CommonActivity {


    // 标识页面是否加载错误
    private boolean pageError;
    // 是否第一次执行onResume方法
    private boolean firstResume = true;
    // 存储的是停止回调时的 js 回调方法名称，用于在返回时调用
    private String backJsFunction;
    /**
     * Shared by starPlayAudio and handleStartRecord. MeidaListener checks playAfterEval to decide
     * whether a finished or failed playback should go on to start an evaluation.
     */
    private MediaPlayerProxy mediaPlayer;
    /**
     * Point event built by setPointToApp from the game's payload. It stays null until a payload
     * with code 0 arrives, and either closeGame overload posts it on the RxBus before finishing.
     */
    public RxEvents.SentencePointEvent mEvent;
    /**
     * Fallback score that setEmptyResult gives to the suggested, accuracy and fluency scores. It
     * is also the lowest score for which setSuccessResult uploads the recording: a formatted score
     * of 19 skips the upload and 20 uploads.
     */
    public static final int DEFAULT_SCORE = 20;

    // 评测 sts 信息
    private OralEvaluationFollowReadSts oralSts;
    // STS 获取时间
    private long stsFetchTime = 0;
    // STS 有效期（3300 秒）
    private long stsValidMillis = 3300 * 1000;
    // 先播放单词音频，音频播放完毕后自动开始评测并录音
    private boolean playAfterEval = false;

    /**
     * 是否正在录音
     */
    private boolean recording = false;
    /**
     * 标记是否单词为空
     */
    private boolean emptyWord = false;
    /**
     * Raw string from the evaluation listener's onFinish or onError, parsed later by
     * handleEvaluateResult as a SoeResult. Null or empty means no result arrived, and the outcome
     * then depends on evalFailed.
     */
    private String evaluateResult;
    /***
     * 评测录音文件夹路径
     */
    private String recordDirPath;

    // 评测结束 解析评测语音结果
    private boolean evalFinished = false;

    /***
     * 评测录音文件名称
     */
    private String recordFileName;
    /**
     * Per-word id passed in by the game. It goes into the success and default result beans, the
     * recording file name and the follow-read submission, and resetData clears it at the start of
     * each word.
     */
    private String detailId;

    /**
     * 当前单词
     */
    private String currentWord;

    /**
     * 返回给游戏的评测结果 json
     */
    private String resultJson;

    /**
     * 评测分数
     */
    private int score;

    /**
     * 评测失败
     */
    private boolean evalFailed = false;

    // 评测停止请求发出的时间
    private long stopRequestTime = 0;
    // 标记用户是否已点击“停止”
    private boolean clickedToStop = false;

    // 单词的音素信息
    private String phonetic = "";
    // 评测服务
    private TAIOralController oralController;
    // 录音工具类
    private MP3Recorder recorder;
    // 标记是否收到积分
    private boolean pointReceived = false;

    /**
     * Receives playback events from mediaPlayer. Only completion and error act, and only when the
     * audio was played as the prompt before an evaluation.
     */
    public class MeidaListener implements MediaPlayerProxy.IMediaPlayerProxyListener {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onCompleted() {
            // Only handleStartRecord sets playAfterEval, when the game gave a prompt URL.
            // starPlayAudio clears it, so audio the game plays on its own never starts an
            // evaluation.
            if (playAfterEval) {
                //  播放结束 开始评测
                TrackLog.e("game", "MeidaListener 播放完成 开始评测");
                startOralEvaluation();
            }
        }

        @Override
        public void onError() {
            // A failed prompt playback still starts the evaluation, so a bad audio URL does not
            // leave the word stuck before recording.
            if (playAfterEval) {
                //  播放失败 开始评测
                TrackLog.e("game", "MeidaListener 播放错误 开始评测");
                startOralEvaluation();
            }
        }

        @Override
        public void onSeekCompleted() {

        }

        @Override
        public void onMediaFormatError() {

        }
    }

    private class JsBridge {

        @JavascriptInterface
        public void navigateToPreviewReport(String textbookPreviewId, String miniClassCourseId, String textbookWordExerciseId) {
            TrackLog.e("game", "navigateToPreviewReport textbookPreviewId: " + textbookPreviewId + ", miniClassCourseId: " + miniClassCourseId + ", textbookWordExerciseId: " + textbookWordExerciseId);
            // The subclass picks the report screen, and this activity then finishes through the
            // overridden finish, which hides the keyboard.
            navigateToPreviewGameReportActivity(textbookPreviewId, miniClassCourseId, textbookWordExerciseId);
            finish();

        }

        @JavascriptInterface
        public void navigateToPreviewTest(String textbookPreviewId, String miniClassCourseId, String textbookWordExerciseId) {
            TrackLog.e("game", "navigateToPreviewReport textbookPreviewId: " + textbookPreviewId + ", miniClassCourseId: " + miniClassCourseId + ", textbookWordExerciseId: " + textbookWordExerciseId);
            // Same pattern as navigateToPreviewReport, but hands off to the subclass's word test
            // screen.
            navigateToPreviewWordTestActivity(textbookPreviewId, miniClassCourseId, textbookWordExerciseId);
            finish();

        }

        @JavascriptInterface
        public void closeGame() {
            // Points reach the app only when the game closes, and only if setPointToApp stored an
            // event first. Closing without one just finishes.
            if (mEvent != null) {
                // 发送积分事件
                RxBus.getInstance().post(mEvent);
            }
            finish();
        }

        @JavascriptInterface
        public void closeGame(final String result) {
            // The result string is only logged; otherwise this behaves exactly like the
            // no-argument overload.
            TrackLog.e("game", "closeGame result: " + result);
            if (mEvent != null) {
                // 发送积分事件
                RxBus.getInstance().post(mEvent);
            }
            finish();
        }

        @JavascriptInterface
        public void handleRankingList(final String result) {
            // Whatever string the game passes, the ranking dialog opens for the letter practice
            // type. handleShare below does the same for the share poster.
            SpellRankingDialog dialog = SpellRankingDialog.Companion.newInstance(SpellActivityType.LETTER_PRACTICE.getValue());
            dialog.show(getSupportFragmentManager(), "SpellRankingDialog");
        }

        @JavascriptInterface
        public void handleShare(final String result) {
            SpellSharePosterDialog dialog = SpellSharePosterDialog.Companion.newInstance(SpellActivityType.LETTER_PRACTICE.getValue());
            dialog.show(getSupportFragmentManager(), "SpellSharePosterDialog");
        }

        /**
         * 设置积分到 APP
         */
        @JavascriptInterface
        public void setPointToApp(String result) {
            TrackLog.e("jifendialog", "setPointToApp result: " + result);
            // The first successful payload wins: once pointReceived is true, later calls are
            // ignored. Payloads with a non-zero code leave it false, so a later call can still set
            // the points.
            if (TextUtils.isEmpty(result) || pointReceived) {
                // 如果已经收到积分，就不再处理
                return;
            }

            try {
                // Expects an object with an integer code and, for code 0, a data object. The
                // optInt, optBoolean and optString calls give 0, false or an empty string for
                // missing keys instead of throwing.
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");

                if (code == 0) {
                    // 积分设置成功，更新结果字段
                    JSONObject data = jsonObject.optJSONObject("data");
                    int point = data.optInt("point");
                    int totalPoint = data.optInt("totalPoint");
                    boolean pointStatus = data.optBoolean("pointStatus");
                    String errMsg = data.optString("errMsg");
                    int errCode = data.optInt("errCode");
                    boolean originalStatus = data.optBoolean("originalStatus");

                    int continuousDays = data.optInt("continuousDays");
                    boolean continuousPointStatus = data.optBoolean("continuousPointStatus");

                    RxEvents.SentencePointEvent sentencePointEvent = new RxEvents.SentencePointEvent(
                            point,
                            totalPoint,
                            pointStatus,
                            errMsg,
                            errCode, originalStatus,
                            continuousDays, continuousPointStatus
                    );
                    mEvent = sentencePointEvent;
                    pointReceived = true;
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed. No event is stored and pointReceived stays
                // false.
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void starPlayAudio(String audioUrl) {
            TrackLog.e("game", "starPlayAudio url: " + audioUrl);
            if (!TextUtils.isEmpty(audioUrl)) {
                // Clearing playAfterEval means neither completion nor failure of this audio
                // triggers startOralEvaluation in MeidaListener.
                playAfterEval = false;
                //播放接口
                mediaPlayer.playUrl(FileUrlUtils.getFileUrl(audioUrl));
            } else {
                XToast.show(PreviewGameCommonActivity.this, "暂无音频", null);
            }
        }


        /***
         * 来自游戏的开始录音命令。
         *
         * @param word
         */
        @JavascriptInterface
        public void startRecordFromGame(final String word, String url, String detailId) {
            TrackLog.e("game", "startRecordFromGame word：" + word + ",url=" + url + ",isRecording=" + recording+",detailId="+detailId);
            // All per-word setup happens in handleStartRecord, which drops the call while a
            // recording is running.
            handleStartRecord(word, url, detailId);
        }

        /***
         * 来自游戏： 1.点击停止 2.自动录音结束（15s后）
         * 停止录音
         */
        @JavascriptInterface
        public void stopRecordFromGame() {
            TrackLog.e("game", "stopRecordFromGame 游戏点击停止或者录音15s后会调用该方法");
            // Set first, so that any result builder running later (setEmptyResult, setErrorResult
            // or setSuccessResult) sends the result to the game itself instead of holding it.
            clickedToStop = true;
            // Evaluation has already reported, so either send the ready resultJson, or stop the
            // running recorder so its completion builds and sends the result, or build the result
            // now if no recording was ever started for this word. If recording has stopped but the
            // recorder has not completed, nothing happens here; its completion sends the result
            // because clickedToStop is set.
            if (evalFinished) {
                TrackLog.e("game", "stopRecordFromGame 调用前已经结束评测 返回分数给游戏");
                if (resultJson != null) {
                    sendResultToGame();
                } else if (recording) {
                    // 结束录制，录制完成后处理评测结果并返回
                    stopRecord();
                } else if (recordFileName == null) {
                    // 本单词未开始录制，直接处理评测结果
                    handleEvaluateResult();
                }
            } else {
                // Evaluation is still running. If onStartRecord has fired, stop it now. Otherwise,
                // for example while the prompt plays or credentials load, remember the request in
                // autoStopPending so startRecord stops the evaluation one second after recording
                // begins.
                if (recording) {
                    TrackLog.e("game", "stopRecordFromGame isRecording 已经开始评测录制 ");
                    handleStopRecord();
                } else {
                    // 录音尚未开始，标记成等待状态，开始录音后再停止
                    TrackLog.e("game", "stopRecordFromGame isRecording 还没有开始评测录制 ");
                    autoStopPending = true;
                }
            }
        }

    }

    /**
     * Main-looper handler for the delayed stop posted by startRecord. resetData and onDestroy
     * clear its queue, so a stop queued for an earlier word, or for a controller that has been
     * released, does not run.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the game asks to stop before recording has started. startRecord reads it, and
     * resetData clears it for each new word.
     */
    private boolean autoStopPending = false;

    /***
     * 处理来自游戏的开始录音命令。
     *
     * @param word
     */
    private void handleStartRecord(String word, String url, String inDetailId) {
        TrackLog.e("game", "handleClicStartRecord 开始录音 isRecording：" + recording);

        // A start request during a recording is dropped with no reply to the game. Only stopRecord
        // clears the recording flag.
        if (recording) {
            // 正在录音时忽略
            return;
        }
        // Clears the per-word state, including any delayed stop, before the new word is set up. It
        // does not touch recording, pointReceived or the cached credentials.
        resetData();
        // An empty word never reaches evaluation. The error bean with score 0 is prepared and
        // evalFinished is set, so the game's next stopRecordFromGame finds resultJson ready and
        // sends it at once.
        if (TextUtils.isEmpty(word)) {
            //单词为空 返回最终分数给游戏
            XToast.show(this, "单词为空", null);

            GameBean gameBean = buildErrorBean("单词为空");
            emptyWord = true;
            score = 0;
            phonetic = "[]";
            resultJson = new Gson().toJson(gameBean);
            // 标记错误
            evalFinished = true;
        } else {
            // currentWord feeds the controller built in startOralEvaluation. detailId names the
            // recording file and goes into the results and the upload request.
            currentWord = word;
            detailId = inDetailId;
            // Without a prompt URL, evaluation starts right away. With one, the audio plays first
            // and MeidaListener starts evaluation on completion or error.
            if (TextUtils.isEmpty(url)) {
                TrackLog.e("game", "startRecordFromGame 开始评测");
                startOralEvaluation();
            } else {
                //播完后开始评测
                playAfterEval = true;
                mediaPlayer.playUrl(FileUrlUtils.getFileUrl(url), 1.0f);
                TrackLog.e("game", "startRecordFromGame 播放音频");
            }
        }
    }

    /***
     * 游戏里选择停止
     * 1. 游戏录音15s自动停止
     * 2. 手动按下 停止录音
     */
    private void handleStopRecord() {
        TrackLog.e("game", "handleClicStopRecord 停止录音：");
        if (emptyWord) {
            // 更新标志位，表明录音已停止
            recording = false;
            //如果单词为空
            TrackLog.e("game", "handleClicStopRecord 发生错误：如没有单词");
            sendResultToGame();
        } else if (evalFinished) {
            TrackLog.e("game", "handleClicStopRecord 调用前已经结束评测 返回分数给游戏");
            sendResultToGame();
        } else {
            // The stateListener's onStopRecord calls stopRecord, and the recorder's completion
            // then builds the result. Since clickedToStop is already set, that result goes
            // straight to the game. With no controller yet, nothing is stopped here.
            TrackLog.e("game", "handleClicStopRecord 调用前没有结束评测 先结束评测 mTAIOralController: " + oralController);
            //结束评测
            if (oralController != null) {
                stopRequestTime = System.currentTimeMillis();
                oralController.stopOralEvaluation();
            }

        }

    }

    /**
     * 处理评测结果
     */
    private void handleEvaluateResult() {
        TrackLog.e("game", "handleEvaluateResult : ");
        // Three outcomes are possible. A failed credential fetch (evalFailed) gives the error
        // result with score 0. Any other missing result gives the default score of 20. A parsed
        // result with code 0 and a sentence gives the real scores.
        if (TextUtils.isEmpty(evaluateResult)) {
            if (evalFailed) {
                setErrorResult();
            } else {
                setEmptyResult();
            }
        } else {
            SoeResult soeResult = new Gson().fromJson(evaluateResult, SoeResult.class);
            if (soeResult != null) {
                // Every other path gives the same default result: any non-zero code, including
                // 4104 and 4008, a code 0 without a sentence, or a null parse. The player then
                // still receives DEFAULT_SCORE.
                if (soeResult.getCode() == 0) {
                    TAIOralEvaluationSentenceInfo sentenceInfo = soeResult.getResult();
                    if (sentenceInfo != null) {
                        setSuccessResult(sentenceInfo);
                    } else {
                        setEmptyResult();
                    }
                } else if (soeResult.getCode() == 4104) {
                    setEmptyResult();
                } else if (soeResult.getCode() == 4008) {
                    setEmptyResult();
                } else {
                    setEmptyResult();
                }
            } else {
                setEmptyResult();
            }
        }
    }


    /**
     * 重置状态
     */
    private void resetData() {
        TrackLog.e("game", "resetData: ");
        VoiceUtil.toastSilent(BaseApplication.getContext());
        currentWord = null;
        detailId = null;
        recordFileName = null;
        playAfterEval = false;
        autoStopPending = false;
        evalFinished = false;

        resultJson = null;
        clickedToStop = false;
        phonetic = "";
        score = 0;
        emptyWord = false;
        evaluateResult = null;
        // Drops a delayed stop that startRecord queued for the previous word, so it cannot stop
        // the evaluation that is about to start.
        mainHandler.removeCallbacksAndMessages(null);
        evalFailed = false;
    }

    /**
     * 设置默认评测结果
     */
    private void setEmptyResult() {
        TrackLog.e("game", "setEmptyGameBean isClickToStop: " + clickedToStop);
        // The default result reports success with 20 for all three scores and an empty phonetic
        // list. Unlike setErrorResult, it keeps the detailId. phonetic and score are read back
        // from the bean, so the later JavaScript calls send "[]" and 20.
        GameBean gameBean = new GameBean();
        gameBean.setCode(0);
        gameBean.setMsg("成功");

        SubmitWordFollowReadInfoReq dataBean = new SubmitWordFollowReadInfoReq();
        dataBean.setDetailId(detailId);
        dataBean.setSuggestedScore(DEFAULT_SCORE);
        dataBean.setPronAccuracy(DEFAULT_SCORE);
        dataBean.setPronFluency(DEFAULT_SCORE);
        dataBean.setPhonetic("[]");

        gameBean.setData(dataBean);

        phonetic = gameBean.getData().getPhonetic();
        score = gameBean.getData().getSuggestedScore();

        // This is the string sendResultToGame passes to returnScore. If the game has not yet asked
        // to stop, it is held here until stopRecordFromGame finds it.
        resultJson = new Gson().toJson(gameBean);
        // 如果已经点击了停止，则发送结果给游戏
        if (clickedToStop) {
            sendResultToGame();
        }
    }

    /**
     * 设置评测失败结果
     */
    private void setErrorResult() {
        TrackLog.e("game", "setErrorGameBean isClickToStop: " + clickedToStop);
        // Code -1 with score 0 and no detailId. It is used when credentials could not be fetched,
        // and when evaluateResult is empty after such a failure.
        GameBean gameBean = new GameBean();
        gameBean.setCode(-1);
        gameBean.setMsg("失败");
        SubmitWordFollowReadInfoReq dataBean = new SubmitWordFollowReadInfoReq();
        dataBean.setSuggestedScore(0);
        dataBean.setPhonetic("[]");
        gameBean.setData(dataBean);

        phonetic = gameBean.getData().getPhonetic();
        score = gameBean.getData().getSuggestedScore();

        resultJson = new Gson().toJson(gameBean);
        // 如果已经点击了停止，则发送结果给游戏
        if (clickedToStop) {
            sendResultToGame();
        }
    }

    /**
     * 设置语音评测结果
     */
    private void setSuccessResult(TAIOralEvaluationSentenceInfo result) {
        TrackLog.e("game", "setSuccessGameBean  isClickToStop: " + clickedToStop);
        GameBean gameBean = new GameBean();
        gameBean.setCode(0);
        gameBean.setMsg("成功");
        SubmitWordFollowReadInfoReq dataBean = new SubmitWordFollowReadInfoReq();
        dataBean.setDetailId(detailId);
        // The word-level match detail reaches the game only through the phonetic field and
        // getPhonetic. The bean's own phonetic stays "[]", so resultJson carries no match detail.
        List<MatchingTextBean> suggestedScore = convertWords(result);
        String toJson = new Gson().toJson(suggestedScore);
        dataBean.setPhonetic("[]");
        phonetic = toJson;

        // All three scores pass through FollowKtUtils.formatScore with the same flag. score takes
        // the suggested value, which is both what getScore sends and what the upload threshold
        // checks.
        int suggest = FollowKtUtils.formatScore(result.suggestedScore, true);
        int accuracy = FollowKtUtils.formatScore(result.pronAccuracy, true);
        int fluency = FollowKtUtils.formatScore(result.pronFluency, true);
        score = suggest;

        String saveAudioFilePath = WordExerciseUtils.getWordOosDirName() + recordFileName;

        String localAudioFilePath = recordDirPath + File.separator + recordFileName;
        File localAudioFile = new File(localAudioFilePath);

        dataBean.setSuggestedScore(suggest);
        dataBean.setPronAccuracy(accuracy);
        dataBean.setPronFluency(fluency);


        gameBean.setData(dataBean);

        resultJson = new Gson().toJson(gameBean);
        // The result is sent before the upload starts, so the game's reply never waits for the
        // upload or the follow-read submission.
        if (clickedToStop) {
            sendResultToGame();
        }
        // 只上传分数不低于默认分的录音
        if (score >= DEFAULT_SCORE) {
            uploadAudio(result);
        }
    }

    /**
     * 将评测单词转换为 MatchingTextBean 列表
     */
    private List convertWords(TAIOralEvaluationSentenceInfo soeResult) {
        // Copies each evaluated word, its match tag and its phone list into the app's bean types.
        // A word with null phoneInfos gets an empty list, so every word in the JSON has a
        // phoneInfos array.
        List<MatchingTextBean> matchingTextBeanList = new ArrayList<>();
        for (TAIOralEvaluationWord evaluationWord : soeResult.words) {
            MatchingTextBean matchingTextBean = new MatchingTextBean();
            matchingTextBean.setWord(evaluationWord.word);
            matchingTextBean.setMatchTag(evaluationWord.matchTag);
            List<MatchingPhoneInfos> matchingPhoneInfosList = new ArrayList<>();
            if (evaluationWord.phoneInfos != null) {
                for (TAIOralEvaluationPhoneInfo evaluationPhoneInfo : evaluationWord.phoneInfos) {
                    MatchingPhoneInfos matchingPhoneInfos = new MatchingPhoneInfos();
                    matchingPhoneInfos.setPhone(evaluationPhoneInfo.phone);
                    matchingPhoneInfos.setMatchTag(evaluationPhoneInfo.matchTag);
                    matchingPhoneInfosList.add(matchingPhoneInfos);
                }
            }
            matchingTextBean.setPhoneInfos(matchingPhoneInfosList);
            matchingTextBeanList.add(matchingTextBean);
        }
        return matchingTextBeanList;
    }

    /**
     * Same shape as setErrorResult, but with a caller-chosen message and without touching any
     * field. handleStartRecord uses it for the empty word.
     */
    private GameBean buildErrorBean(String message) {
        TrackLog.e("game", "getError isClickToStop: " + clickedToStop);
        GameBean gameBean = new GameBean();
        gameBean.setCode(-1);
        gameBean.setMsg(message);
        SubmitWordFollowReadInfoReq dataBean = new SubmitWordFollowReadInfoReq();
        dataBean.setSuggestedScore(0);
        dataBean.setPhonetic("[]");
        gameBean.setData(dataBean);
        return gameBean;
    }

    /**
     * 上传录音到 OSS，成功后提交跟读记录
     */
    private void uploadAudio(TAIOralEvaluationSentenceInfo result) {
        TrackLog.e("game", "uploadAudioToOSS:");
        // The remote path is the game-type directory from OssDirUtils plus the same file name as
        // the local recording. If the local file is missing, nothing is uploaded or submitted.
        String ossAudioFilePath = OssDirUtils.INSTANCE.getOosSaveRecordAudioDirPath(getGameType()) + recordFileName;
        String localAudioFilePath = recordDirPath + File.separator + recordFileName;
        File localAudioFile = new File(localAudioFilePath);
        if (!localAudioFile.exists()) {
            return;
        }
        // Captured now because resetData clears the field when the game starts the next word,
        // which can happen before the upload returns.
        final String uploadDetailId = detailId;
        OssHelper.INSTANCE.startUpload(localAudioFilePath, ossAudioFilePath, new OssHelper.OssUploadListener() {
            @Override
            public void onFailure(String msg) {
                // A failed upload is only logged, and the follow-read record is then not
                // submitted.
                TrackLog.e("game", "onFailure:上传失败");
            }

            @Override
            public void onSuccess(String msg) {
                TrackLog.e("game", "uploadAudioToOSS:上传成功");
                updateWordFollowRead(result, ossAudioFilePath, localAudioFile, uploadDetailId);
            }
        });
    }

    /**
     * 提交跟读录音信息
     */
    private void updateWordFollowRead(TAIOralEvaluationSentenceInfo result, String ossAudioFilePath, File localAudioFile, String wordDetailId) {
        TrackLog.e("game", "updateWordFollowRead:");
        UpdateWordReadGameInfoReq req = new UpdateWordReadGameInfoReq();
        // The detailId is the one that was current when the upload started.
        req.setDetailId(wordDetailId);
        // The stored audio URL is the remote path with a leading slash, so a path a/b.mp3 is sent
        // as /a/b.mp3.
        req.setAudioUrl("/" + ossAudioFilePath);
        req.setAudioDto(FollowKtUtils.getAudioDtoInfo(ossAudioFilePath, localAudioFile));
        // Both outcomes are only logged, since the game has already received its result by this
        // point.
        addRetrofitSubscriber(
                KRetrofitGf.subscriberGf(
                        KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi().updateWordFollowReadInfoAPI(req),
                        new BaseGfSubscriber<Boolean>() {
                            @Override
                            public void onNewSuccess(Boolean success) {
                                TrackLog.e("game", "updateWordFollowRead 提交成功:");
                            }

                            @Override
                            public void onNewFailed(int code, String msg, Boolean object, boolean connectFailed) {
                                TrackLog.e("game", "updateWordFollowRead 提交失败:");
                            }
                        }
                )
        );
    }

    /**
     * 发送最终评测结果回游戏
     */
    private void sendResultToGame() {
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        // 在 WebView 所在线程中执行 js 调用
        TrackLog.e("game", "mScore: " + score);
        // The three calls are queued through webView.post and run in order: getScore, getPhonetic,
        // then returnScore. score, phonetic and resultJson are read when the Runnable runs, not
        // when it is posted. For the default result, the page receives getScore('20'),
        // getPhonetic('[]') and then the JSON bean.
        webView.post(new Runnable() {
            @Override
            public void run() {
                final String js = "javascript:getScore('" + score + "')";
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });

                final String js2 = "javascript:getPhonetic('" + phonetic + "')";
                webView.evaluateJavascript(js2, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });

                final String js3 = "javascript:returnScore('" + resultJson + "')";
                webView.evaluateJavascript(js3, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });
    }

    /**
     * 显示网络错误
     */
    private void showNetworkError() {
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        // Only reached from onReceivedError. pageError stays true, so the failed load's
        // onPageFinished does not show the WebView again.
        webView.setVisibility(View.GONE); // 隐藏 mWebView
        CommonTipsView commonTipsView = getCommonTipsView();
        commonTipsView.setVisibility(View.VISIBLE);
        commonTipsView.setData(R.drawable.tips_not_net, getString(R.string.tips_no_network), getString(R.string.tips_onClick_refresh)); // 重新设置数据
        commonTipsView.getButtonTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                // Clearing pageError before reload lets the next onPageFinished show the page.
                // Until then, showLoadingView keeps both the WebView and the tips view hidden.
                pageError = false;
                showLoadingView();
                webView.reload();
            }
        });
    }

    /**
     * 显示webview
     */
    private void showWebView() {
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        // Counterpart of showLoadingView and showNetworkError; onPageFinished calls it only when
        // no error was reported for the load.
        webView.setVisibility(View.VISIBLE);
        getCommonTipsView().setVisibility(View.GONE);
    }


    /**
     * Runs from the evaluation's onStartRecord callback, so recording begins only after evaluation
     * has started. The local file name is built from the game type, the course id and the current
     * detailId.
     */
    private void startRecord(String word) {
        TrackLog.e("game", "startRecord  开始录制音频: ");
        recording = true;
        // A stop the game sent before recording began is applied here, one second after recording
        // starts. resetData or onDestroy removes the callback if they run first.
        if (autoStopPending) {
            TrackLog.e("game", "startRecord  mIsNeedZhuDongStop  stopOralEvaluation: ");
            // 先执行1秒延时
            mainHandler.postDelayed(() -> {
                // 再执行停止评测
                oralController.stopOralEvaluation();
            }, 1000);
        }
        recordDirPath = OssDirUtils.INSTANCE.getLocalSaveRecordAudioDirPath();

        recordFileName = OssDirUtils.INSTANCE.getRecordFileName(getGameType(), getMiniClassCourseId(), detailId);

        File fileDir = new File(recordDirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        String filePath = recordDirPath + File.separator + recordFileName;
        File file = new File(filePath);
        recorder = new MP3Recorder(file);
        try {
            // onCompleted is where the result gets built: when the file exists,
            // handleEvaluateResult runs. An encoder error, a missing file or an exception on start
            // all fall back to the default result.
            recorder.start(new DataEncodeThread.Listener() {
                @Override
                public void onError(String errorMsg) {
                    setEmptyResult();
                }

                @Override
                public void onCompleted() {
                    File file = new File(filePath);
                    TrackLog.e("game", "onCompleted 录制文件: " + file.getAbsolutePath());
                    if (file.exists()) {
                        // 录制完成，开始处理录制结果
                        handleEvaluateResult();
                    } else {
                        setEmptyResult();
                    }
                }
            });
        } catch (Exception e) {
            setEmptyResult();
        }
    }

    private void stopRecord() {
        TrackLog.e("game", "stopRecord 结束录制: ");
        // recording is cleared before the recorder stops, so stopRecordFromGame and
        // handleStartRecord see the new state at once. With no recorder, as onDestroy may find,
        // only the flag is cleared.
        recording = false;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }


    /**
     * Builds a new controller for currentWord on each call. Its result callbacks fill evalFinished
     * and evaluateResult, and its record callbacks drive startRecord and stopRecord.
     */
    private void startOralEvaluation() {
        // With no valid STS, the fetch starts evaluation when it returns. A failed fetch gives the
        // failure result for this word. Once fetched, the same STS is reused for later words until
        // its validity period has passed.
        if (oralSts == null || System.currentTimeMillis() - stsFetchTime >= stsValidMillis) {
            fetchOralSts(true);
        } else {
            TrackLog.e("game", "startOralEvaluation word：" + currentWord);
            oralController = FollowKtUtils.getFollowReadTAIOralController(
                    true, currentWord,
                    oralSts.getAppId(),
                    oralSts.getTmpSecretId(),
                    oralSts.getTmpSecretKey(),
                    oralSts.getToken()
            );

            // 控制器回调
            TAIListener listener = new TAIListener() {
                @Override
                public void onMessage(String s) {

                }

                @Override
                public void onVolumeDb(float v) {

                }

                @Override
                public void onError(OralEvaluationRequest oralEvaluationRequest, ClientException e, ServerException e1, String s) {
                    TrackLog.e("game", "onError :" + s);
                    // onError marks the evaluation finished and stores its string as the result,
                    // but it does not set evalFailed. handleEvaluateResult therefore treats it
                    // like any other result, and an empty or unsuccessful string gives the default
                    // score rather than the error result.
                    evalFinished = true;
                    // 这是 soe 的结果
                    evaluateResult = s;
                }

                @Override
                public void onFinish(String s) {
                    //评测完成
                    TrackLog.e("game", "onFinish 评测返回结果:" + s);
                    // 这是 soe 的结果
                    evaluateResult = s;
                    // No result is built here. handleEvaluateResult runs later, from the
                    // recorder's completion or from stopRecordFromGame, and reads evaluateResult
                    // as it stands at that moment.
                    evalFinished = true;
                }

                @Override
                public void onVad() {

                }
            };
            //状态回调监听
            OralEvaluationStateListener stateListener = new OralEvaluationStateListener() {
                @Override
                public void onStartRecord(OralEvaluationRequest oralEvaluationRequest) {
                    TrackLog.e("game", "onStartRecord :");
                    startRecord(currentWord);
                }

                @Override
                public void onStopRecord(OralEvaluationRequest oralEvaluationRequest) {
                    TrackLog.e("game", "onStopRecord :");
                    // Once evalFailed is set, stopRecord is skipped here, and the recording flag
                    // stays as it is.
                    if (!evalFailed) {
                        // 结束 音频流录制
                        stopRecord();
                    }
                }

                @Override
                public void onAudioData(short[] data, int length) {

                }
            };
            // Evaluation starts here; recording itself begins only when
            // stateListener.onStartRecord fires.
            oralController.startOralEvaluation(listener, stateListener);
        }
    }

    // 获取评测 sts
    private void fetchOralSts(boolean isStart) {
        // isStart separates the prefetch from onCreate, which only caches credentials, from a
        // fetch made for a waiting word. That fetch starts evaluation on success and builds the
        // error result on failure.
        addRetrofitSubscriber(
                KRetrofitGf.subscriberGf(
                        KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi().getOralEvaluationFollowReadStsAPI(),
                        new BaseGfSubscriber<OralEvaluationFollowReadSts>() {
                            @Override
                            public void onNewSuccess(OralEvaluationFollowReadSts result) {
                                if (result != null) {
                                    // 获取成功后，记录获取时间
                                    oralSts = result;
                                    stsFetchTime = System.currentTimeMillis();
                                    if (isStart) {
                                        startOralEvaluation();
                                    }
                                }
                            }

                            @Override
                            public void onNewFailed(int code, String msg, OralEvaluationFollowReadSts object, boolean connectFailed) {
                                if (isStart) {
                                    // 获取失败，返回评测失败结果
                                    evalFailed = true;
                                    // Setting evalFinished lets a later stopRecordFromGame send
                                    // the error result directly, because resultJson is already set
                                    // by then.
                                    evalFinished = true;
                                    setErrorResult();
                                }
                            }
                        }
                )
        );
    }

    // ================================== activity方法 ==================================

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Installs the page client and JsBridge, and turns on JavaScript, which the bridge calls and
     * this class's javascript: commands both need.
     */
    public void initWebView() {
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebPageClient());

        webView.addJavascriptInterface(new JsBridge(), "XiaoAppNativeBridgeNew");

        WebSettings webSettings = webView.getSettings();
        // 配置 WebView 设置
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        // 设置 User-Agent 字符串
        webSettings.setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome" +
                "/114.0.0.0 Safari/537.36 " + AppInfoUtil.getPackageName(this) + " " + AppInfoUtil.getVersionName(this)
        );
        // Appends the shared user-agent part from CommonWebViewActivity to the desktop-browser
        // string set just above. The final value carries that string, the package name, the
        // version name and this suffix.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + CommonWebViewActivity.getUserAgentString(this));
        webSettings.setGeolocationEnabled(false);
    }

    private class WebPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!pageError) {
                showWebView();
                int statusHeight;
                // The cutout's safe top inset wins when positive; otherwise the status bar height
                // is used. Example: with an inset of 0 and a status bar of 63, the page runs
                // javascript:(appStatusBarHeight = function () { return 63 })(), which assigns
                // appStatusBarHeight on the page and calls it once.
                if (getSafeInsetTop() > 0) {
                    statusHeight = getSafeInsetTop();
                } else {
                    statusHeight = DisplayUtil.getStatusBarHeight(PreviewGameCommonActivity.this);
                }
                TrackLog.d("PreviewGameActivity", "statusHeight=" + statusHeight);
                String cmd = String.format("appStatusBarHeight = function () { return %d }", statusHeight);
                cmd = String.format("javascript:(%s)()", cmd);
                final WebView webView = getWebView();
                if (webView != null) {

                    FTAutoTrack.loadUrl(webView, cmd);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // pageError keeps the failed load's later onPageFinished from showing the WebView.
            pageError = true;
            showNetworkError();
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                // The SSL error is logged with its URL, then the base client's default handling
                // runs. Anything thrown in either step is swallowed.
                KLog.e(getStatisticTag(), "onReceivedSslError " + (error == null ? "" : error.getUrl()), true);
                super.onReceivedSslError(view, handler, error);
            } catch (Throwable throwable) {

            }
        }

    }

    @Override
    public void onBackPressed() {
        final WebView webView = getWebView();
        // A stored back-handler name is called once in the page and then cleared. A stored name x
        // runs javascript:x(), and the next back press goes to page history or the default.
        if (!TextUtils.isEmpty(backJsFunction) && webView != null) {
            String cmd = "javascript:" + backJsFunction + "()";
            if (webView != null) {
                FTAutoTrack.loadUrl(webView, cmd);
            }
            backJsFunction = null;
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected void onCutOutSafeInsetsGot(int left, int top, int right, int bottom) {
        super.onCutOutSafeInsetsGot(left, top, right, bottom);
    }

    /**
     * Subclass hooks. The two navigation targets run from the bridge just before finish.
     * getGameType and getMiniClassCourseId also name the recording files, and getGameType also
     * picks the remote upload directory.
     */
    protected abstract void navigateToPreviewGameReportActivity(String textbookPreviewId, String miniClassCourseId, String textbookWordExerciseId);

    protected abstract void navigateToPreviewWordTestActivity(String textbookPreviewId, String miniClassCourseId, String textbookWordExerciseId);

    protected abstract WebView getWebView();

    protected abstract CommonTipsView getCommonTipsView();

    protected abstract String getGameType();

    protected abstract String getGameUrl();

    protected abstract String getMiniClassCourseId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who is not logged in is sent away before the player, the fetch or the page is set
        // up.
        if (!AccountManager.getInstance().hasUserLogined()) {
            finish();
            return;
        }
        mediaPlayer = MediaPlayerProxy.newInstance();
        mediaPlayer.setListener(new MeidaListener());
        showLoadingView();
        // Empties the directory from WordExerciseUtils.getSaveAudioDirPath on each creation.
        // Prefetching with isStart false only fills the credential cache, so the first word can
        // skip the fetch if it has already returned.
        FileUtil.deleteDir(WordExerciseUtils.getSaveAudioDirPath(this));
        fetchOralSts(false);
        final WebView webView = getWebView();
        String url = getGameUrl();
        if (webView != null) {

            FTAutoTrack.loadUrl(webView, url);
        }
        webView.requestFocus();
    }

    private void showLoadingView() {
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.setVisibility(View.GONE);
        getCommonTipsView().setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // Hides the keyboard first. Bridge navigation and both closeGame overloads all go through
        // this override.
        KeyBoardUtil.hideKeyboard(this);

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down first. Then the player is released, any delayed stop is
        // removed, recording is stopped and the controller is released, so a queued stop cannot
        // reach a released controller.
        final WebView webView = getWebView();
        if (webView != null) {
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        stopRecord();
        if (oralController != null) {
            oralController.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The game reloads in place, so pageError, the back handler and firstResume are reset. The
        // resume that follows then does not send onAppResume to the freshly loaded page.
        pageError = false;
        backJsFunction = null;
        firstResume = true;
        showLoadingView();
        final WebView webView = getWebView();
        String url = getGameUrl();
        if (webView != null) {
            FTAutoTrack.loadUrl(webView, url);
        }
        webView.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        final WebView webView = getWebView();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initOss is called on every resume, not only the first.
        OssHelper.INSTANCE.initOss();
        final WebView webView = getWebView();
        if (webView != null) {
            webView.onResume();
        }
        // The first resume after onCreate or onNewIntent only clears firstResume. Every later
        // resume, for example after returning from another app, calls
        // Utils.NativeHelper.onAppResume in the page.
        if (firstResume) {
            firstResume = false;
        } else {
            // 通知前端APP从后台到了前台
            String jsCall = "javascript:Utils.NativeHelper.onAppResume()";
            if (webView != null) {
                FTAutoTrack.loadUrl(webView, jsCall);
            }
        }
    }

}
