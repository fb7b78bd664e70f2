/*
 * A custom view for the record-and-compare step of a word exercise. It shows a word with its image
 * and reference audio, lets the learner record their own pronunciation, then shows score artwork,
 * the standard and recognised phonetics, and a button to continue. The host does the recording
 * through OnWordBankQuestionThreeListener: a record tap calls onPrepare, the host answers with
 * refreshstartRecordUI, the progress bar's start and end forward startRecord and stopRecord, and
 * the host reports the outcome through afterRecord. setData creates the media player that the
 * click handlers and the bottom button use. Boolean flags shared by click handlers, delayed
 * Handler tasks and player callbacks decide which taps are ignored.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.gf.DetailListBean;
import com.synolor.common.network.bean.gf.WordBean;
import com.synolor.common.player.MediaPlayerProxy;
import com.synolor.common.util.FileUrlUtils;
import com.synolor.common.util.VoiceUtil;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.util.WordBankUtils;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils;
import com.synolor.xinghuoxue.databinding.WordBankQuestionThreeBinding;
import com.synolor.xinghuoxue.util.SoundUtils;

import java.io.File;

/**
 * 提交音频，准备工作----录制页面
 */
public class WordBankQuestionThree extends RelativeLayout {
    private Context context;
    private WordBankQuestionThreeBinding binding;
    /**
     * Current word entry, assigned by setData; afterRecord reads its standard phonetic.
     */
    private DetailListBean detailList;
    /**
     * Created per setData call and used both to stop playback and to play the learner's own
     * recording; its events go to MeidaListener.
     */
    private MediaPlayerProxy mediaPlayer;
    private OnWordBankQuestionThreeListener listener;
    /**
     * Makes a shown result use bottom button type "3" instead of "2".
     */
    private boolean isLastWord = false;

    /**
     * Set by afterRecord; until then, playing the learner's audio is refused with a toast.
     */
    private boolean hasRecorded = false;
    /**
     * True from refreshstartRecordUI until the delayed reset after the progress bar ends; while
     * true, a record tap means stop, and taps on playback or continue are ignored.
     */
    private boolean isRecording = false;
    // 开始录制500ms后才允许点击停止录音
    private boolean canStopRecord = false;
    /**
     * Set by afterRecord and cleared when a new recording starts, so onEnd skips stopRecord for an
     * attempt whose result is already in.
     */
    private boolean isStopping = false;
    /**
     * Score from the last afterRecord, bucketed by showResult.
     */
    private int score = 0;
    /**
     * Local path from afterRecord, checked for existence before playback.
     */
    private String audioPath;

    /**
     * Read in setData; while false, guide animations appear over the record and playback buttons.
     */
    private boolean isFirstStudy = false;

    /**
     * Callbacks to the host, which owns the recorder: onPrepare after a record tap, startRecord
     * when the progress bar starts, stopRecord when it ends, onContinue from the bottom button.
     */
    public interface OnWordBankQuestionThreeListener {
        void onPrepare();

        void startRecord();

        void stopRecord();

        void onContinue();
    }


    public WordBankQuestionThree(Context context) {
        this(context, null);
    }

    public WordBankQuestionThree(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each instance inflates its layout and wires its listeners at
     * construction.
     */
    public WordBankQuestionThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * True during the 600 ms score animation; record and playback taps return early in that time.
     */
    private boolean isShowingResult = false;

    /**
     * 显示结果动画
     */
    private void showResult(boolean success) {
        // Switches the playback button to its active look, sets the bottom button type and picks
        // artwork by score: 85 gives the correct pair, 50 the good pair, 10 the try-again pair.
        // After 600 ms the artwork fades out, and the bottom button appears only if success is
        // true.
        if (!isFirstStudy) {
            showGuideAnimation(binding.ivGuidePlayRecord);
        }
        binding.ivPlayRecordDefault.setVisibility(GONE);
        binding.ivPlayRecordActiveBg.setVisibility(VISIBLE);
        binding.ivPlayRecordActive.setVisibility(VISIBLE);
        if (isLastWord) {
            binding.bottomBtn.setBtnType("3", false, false);
        } else {
            binding.bottomBtn.setBtnType("2", false, false);
        }

        //得分，好，显示不同的gif图
        int correctId, greatId;
        if (score >= 80) {
            correctId = R.drawable.word_bank_answer_correct;
            greatId = R.drawable.word_bank_answer_correct_great;
        } else if (score >= 20) {
            correctId = R.drawable.word_bank_answer_good;
            greatId = R.drawable.good;
        } else {
            correctId = R.drawable.word_bank_answer_try_again;
            greatId = R.drawable.try_again;
        }
        binding.ivCorrectGif.setImageResource(correctId);
        binding.ivGreate.setImageResource(greatId);
        AnimationUtil.slideInBottom2(context, binding.ivCorrectGif);
        AnimationUtil.scaleIn2(context, binding.ivGreate);
        isShowingResult = true;
        new Handler().postDelayed(() -> {
            AnimationUtil.alphaOut(context, binding.ivCorrectGif);
            AnimationUtil.alphaOut(context, binding.ivGreate);
            if (success) {
                binding.bottomBtn.setVisibility(VISIBLE);
            }
            isShowingResult = false;
        }, 600);

    }

    /**
     * Stops any running animation before hiding; INVISIBLE keeps the view's layout space.
     */
    private void hideView(ImageView view) {
        view.clearAnimation();
        view.invalidate();
        view.setVisibility(INVISIBLE);
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.word_bank_question_three, this, true);
        // Default type until showResult picks "2" or "3".
        binding.bottomBtn.setBtnType("2", false, false);
        VoiceUtil.toastSilent(context);
        initListeners();
    }

    /**
     * Sets isRecording and the record button look, and blocks reference playback while recording.
     * canStopRecord is reset on every call and set true only 500 ms after a start, so a quick
     * second tap cannot stop a recording that has barely begun.
     */
    private void setRecordBtnState(boolean isRecord) {
        isRecording = isRecord;
        canStopRecord = false;
        if (isRecord) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    canStopRecord = true;
                }
            }, 500);
            TrackLog.e("wordbank", "WordBankQuestionThree setRecordBtnState: 正在录制：显示正在录制的UI");
            binding.playWord.setCanPlay(false);
            binding.ivProgressQuan.setVisibility(VISIBLE);
            binding.mProgressBar.setVisibility(VISIBLE);
            binding.ivRecord.setImageResource(R.drawable.word_bank_record_gou);
        } else {
            TrackLog.e("wordbank", "WordBankQuestionThree setRecordBtnState: 录制完成 显示没有录制的UI");
            binding.playWord.setCanPlay(true);
            binding.ivProgressQuan.setVisibility(GONE);
            binding.mProgressBar.setVisibility(GONE);
            binding.ivRecord.setImageResource(R.drawable.word_bank_record_default);
        }
    }

    private void initListeners() {
        binding.mRecordBtnContainer.setOnClickListener(new RecordClickListener());
        binding.clPlayRecord.setOnClickListener(new RecordClickListener());
        binding.bottomBtn.setOnBottomClickListener(new WordBankBottomBtn.OnBottomClickListener() {
            // Marks the learner as having studied and stops playback, but stays on this question
            // while a recording is in progress.
            @Override
            public void onClick(boolean skip) {
                WordBankUtils.setIsFirstStudyWordBank(context, true);
                WordBankQuestionThree.this.mediaPlayer.stop();
                //录制过程中点击下一题return
                if (isRecording) {
                    return;
                }
                notifyContinue();
            }
        });
        // The progress bar drives recording: its start forwards startRecord, and its end schedules
        // the button reset and forwards stopRecord.
        binding.mProgressBar.setListener(new WodkBankRoundProgressbar.ProgressStateChangedListener() {
            @Override
            public void onStart() {
                TrackLog.e("wordbank", "WordBankQuestionThree onStart: 进度条开始旋转");
                listener.startRecord();
            }

            // The reset is delayed 500 ms, so isRecording stays true briefly after the end and
            // playback or continue taps in that window are still ignored.
            @Override
            public void onEnd() {
                TrackLog.e("wordbank", "WordBankQuestionThree onEnd: 15s自动结束或者点击结束");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRecordBtnState(false);
                    }
                }, 500);
                if (listener != null && !isStopping) {
                    listener.stopRecord();
                }
            }


        });
    }


    private void notifyContinue() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    private boolean isPlayingRecord = false;

    /**
     * 播放我的录音
     */
    private void toggleMyRecordPlayback() {
        // Toggles playback: if playing, the player stops; otherwise the guide is hidden and the
        // file from afterRecord is played, with a toast when nothing was recorded or the file is
        // missing.
        TrackLog.e("wordbank", "WordBankQuestionThree mIsPlayingMyRecordMp3: " + isPlayingRecord);
        if (isPlayingRecord) {
            mediaPlayer.stop();
            isPlayingRecord = false;
            binding.ivPlayRecordActive.clearAnimation();
        } else {
            hideView(binding.ivGuidePlayRecord);
            binding.ivGuidePlayRecord.setVisibility(INVISIBLE);

            if (hasRecorded) {
                File filePath = new File(audioPath);
                if (!filePath.exists()) {//录音文件不存在
                    XToast.show(context, "录音文件不存在", null);
                } else {
                    SoundUtils.INSTANCE.playSound(BaseApplication.getApplication(), R.raw.click_btn);

                    AnimationUtil.scalePlayMyRecord(context, binding.ivPlayRecordActive);
                    WordBankUtils.setIsFirstStudyWordBank(context, true);
                    mediaPlayer.playNativePath(audioPath);
                    isPlayingRecord = true;
                }
            } else {
                XToast.show(context, "请先进行录制", null);
            }
        }
    }

    /**
     * Shows the view and starts its up-down hint animation; hideView undoes this.
     */
    private void showGuideAnimation(ImageView view) {
        view.setVisibility(VISIBLE);
        AnimationUtil.upDownMove50(context, view);
    }

    /**
     * Called by the host when an attempt finishes: stores path and score, stops the progress bar,
     * starts the result display, then fills both phonetic rows. A standard phonetic "ə" is shown
     * as "/ə/", while "/ə/" is shown unchanged; the learner's row is hidden when FollowKtUtils
     * returns null.
     */
    public void afterRecord(boolean isRecordSucc, String audioUrl, int score, String phonetic) {
        TrackLog.e("wordbank", "WordBankQuestionThree afterRecord 录制是否成功：" + isRecordSucc);
        TrackLog.e("wordbank", "WordBankQuestionThree audioUrl ：" + audioUrl);
        TrackLog.e("wordbank", "WordBankQuestionThree phonetic ：" + phonetic);

        // Set before stopAnim so that, should the progress bar then report its end, onEnd does not
        // ask the host to stop again.
        isStopping = true;
        hasRecorded = true;
        audioPath = audioUrl;
        this.score = score;
        binding.mProgressBar.stopAnim();
        showResult(isRecordSucc);

        if (TextUtils.isEmpty(detailList.getWord().getPhonetic())) {
            //标准发音
            binding.tvStandardPhonetic.setVisibility(GONE);
        } else {
            //标准发音
            binding.tvStandardPhonetic.setVisibility(VISIBLE);
            String standardPhonetic = detailList.getWord().getPhonetic();
            if (standardPhonetic.startsWith("/")) {
                binding.tvStandardPhonetic.setText("标准发音   " + standardPhonetic);
            } else {
                binding.tvStandardPhonetic.setText("标准发音   /" + standardPhonetic + "/");
            }
        }
        //我的发音
        SpannableString myPhonetic = FollowKtUtils.getPhoneticSpannableString2(phonetic);
        if (myPhonetic == null) {
            binding.tvMyPhonetic.setVisibility(GONE);
            return;
        }

        binding.tvMyPhonetic.setVisibility(VISIBLE);
        binding.tvMyPhonetic.setText(myPhonetic);

    }

    /**
     * Called by the host once preparation after onPrepare is done; the 0 ms post defers the start
     * to a later pass of the current thread's message loop.
     */
    public void refreshstartRecordUI() {
        TrackLog.e("wordbank", "WordBankQuestionThree refreshstartRecordUI: 录制前准备工作完成 开始录制 ");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.mProgressBar.startAnim();
                // Cleared for each new attempt so its end again reaches the host's stopRecord.
                isStopping = false;
                setRecordBtnState(true);

            }
        }, 0);
    }


    /**
     * Binds a word: shows the name, the image or a spacer when there is no image URL, autoplays
     * the reference audio when a URL exists (otherwise passes an empty URL), and shows the record
     * guide on first study.
     */
    public void setData(DetailListBean bean, boolean isLastWord) {
        this.detailList = bean;
        this.isLastWord = isLastWord;
        mediaPlayer = MediaPlayerProxy.newInstance();
        mediaPlayer.setListener(new MeidaListener());
        WordBean word = bean.getWord();
        binding.tvWord.setText(word.getName());

        if (TextUtils.isEmpty(word.getImageUrl())) {
            binding.rlImage.setVisibility(GONE);
            binding.noImgSpace.setVisibility(VISIBLE);
        } else {
            binding.rlImage.setVisibility(VISIBLE);
            binding.noImgSpace.setVisibility(GONE);
            String imageUrl = word.getImageUrl();
            GlideLoader.get(context).displayImage(FileUrlUtils.getFileUrl(imageUrl), binding.ivWord, GlideLoader.DEFAULT_OPTIONS_NORMAL);
        }

        if (!TextUtils.isEmpty(word.getPronunciationMp3Url())) {
            binding.playWord.setAudioUrl(word.getPronunciationMp3Url());
            binding.playWord.startPlay();
        } else {
            binding.playWord.setAudioUrl("");
        }
        // This view sets the flag true through WordBankUtils when the learner continues or plays
        // their own recording.
        isFirstStudy = WordBankUtils.getIsFirstStudyWordBank(context);
        if (!isFirstStudy) {
            showGuideAnimation(binding.ivGuideRecord);
        }
    }

    /**
     * Shared by the record button and the playback area and tells them apart by view identity.
     */
    private class RecordClickListener extends OnSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            // Every tap stops the reference audio first, even one then ignored during the result
            // animation.
            binding.playWord.stopPlay();
            if (isShowingResult) return;
            SoundUtils.INSTANCE.playSound(context, R.raw.click_btn);
            // When idle, hides the guide, stops playback and asks the host to prepare; when
            // recording, stops the progress bar only once canStopRecord is true.
            if (view == binding.mRecordBtnContainer) {
                //点击录音
                if (!isRecording) {
                    TrackLog.e("wordbank", "WordBankQuestionThree onSingleClick: 点击开始录制");
                    if (listener != null) {
                        hideView(binding.ivGuideRecord);
                        mediaPlayer.stop();
                        binding.ivPlayRecordActive.clearAnimation();
                        listener.onPrepare();
                    }
                } else {
                    TrackLog.e("wordbank", "WordBankQuestionThree onSingleClick: 点击主动停止录音 stopRecordBtnCanClick=" + canStopRecord);
                    if (canStopRecord) {
                        binding.mProgressBar.stopAnim();
                    }

                }
            } else if (view == binding.clPlayRecord) {

                //点击播放我的录制发音
                TrackLog.e("wordbank", "WordBankQuestionThree onSingleClick: 点击播放我的录制发音 mIsRecording:" + isRecording);
                // The learner's own recording cannot be played while recording.
                if (!isRecording) {
                    toggleMyRecordPlayback();

                }
            }
        }
    }

    /**
     * Each stop, pause, completion or error clears the playback animation and isPlayingRecord, so
     * the next playback tap starts playback instead of stopping it.
     */
    public class MeidaListener implements MediaPlayerProxy.IMediaPlayerProxyListener {

        @Override
        public void onStarted() {
            TrackLog.e("wordbank", "WordBankQuestionThree MeidaListener onStarted: ");
        }

        @Override
        public void onPaused() {
            binding.ivPlayRecordActive.clearAnimation();
            TrackLog.e("wordbank", "WordBankQuestionThree MeidaListener onPaused: ");
            isPlayingRecord = false;
        }

        @Override
        public void onStopped() {
            TrackLog.e("wordbank", "WordBankQuestionThree MeidaListener onStopped: ");
            binding.ivPlayRecordActive.clearAnimation();
            isPlayingRecord = false;
        }

        @Override
        public void onCompleted() {
            TrackLog.e("wordbank", "WordBankQuestionThree MeidaListener onCompleted: ");
            binding.ivPlayRecordActive.clearAnimation();
            isPlayingRecord = false;
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onError() {
            TrackLog.e("wordbank", "WordBankQuestionThree MeidaListener onError: ");
            XToast.show(context, "播放出错,请重试", null);
            binding.ivPlayRecordActive.clearAnimation();
            isPlayingRecord = false;
        }

        @Override
        public void onMediaFormatError() {
            binding.ivPlayRecordActive.clearAnimation();
            isPlayingRecord = false;
        }

        /**
         * Clears only the animation and leaves isPlayingRecord as it is.
         */
        @Override
        public void onSeekCompleted() {
            binding.ivPlayRecordActive.clearAnimation();
        }
    }

    /**
     * With no listener set, a record tap does not start preparation.
     */
    public void setOnWordBankQuestionThreeListener(OnWordBankQuestionThreeListener onWordBankQuestionThreeListener) {
        this.listener = onWordBankQuestionThreeListener;
    }
}
