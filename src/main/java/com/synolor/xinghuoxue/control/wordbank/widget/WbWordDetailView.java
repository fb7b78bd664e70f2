/*
 * Shows one word's details inside this LinearLayout: setData fills the word, phonetic, image and
 * meaning sections from a WordBean, and two play icons play a pronunciation URL and an optional
 * recording URL. Both URLs sit in fields and are read only at click time, so the buttons play
 * whatever setData or showMyAudioView stored last. All three constructors end in the last one,
 * which inflates the layout and wires the click handlers before any other method can use the
 * binding.
 */
package com.synolor.xinghuoxue.control.wordbank.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.network.bean.gf.PartOfSpeechListBean;
import com.synolor.common.network.bean.gf.WordBean;
import com.synolor.common.util.ext.CommonExtKt;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView;
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener;
import com.synolor.xinghuoxue.databinding.ViewWbWordDetailLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共的单词详情View
 * 包含播放原音、播放我的录音和显示单词的详细信息
 */

public class WbWordDetailView extends LinearLayout {

    /**
     * Inflated in initViews from the constructor, so every public method can rely on it being
     * non-null.
     */
    private ViewWbWordDetailLayoutBinding dataBinding;
    /**
     * Both URLs start empty and are resolved to full URLs with getFileCompleteUrl only when
     * played.
     */
    private String pronunciationUrl = "";
    private String myAudioUrl ="";
    private Context context;

    public WbWordDetailView(Context context) {
        this(context, null);
    }

    public WbWordDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WbWordDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // attachToParent is true, so the inflated layout becomes this LinearLayout's child instead
        // of being returned detached.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_wb_word_detail_layout, this, true);
        dataBinding.playWord.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                // pronunciationUrl is read at click time, so a click before setData plays the
                // empty default.
                playAudio(dataBinding.playWord, pronunciationUrl);
            }
        });
        dataBinding.playMyAudio.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                playAudio(dataBinding.playMyAudio,myAudioUrl);
            }
        });
    }

    private void playAudio(AudioPlayIconView playIconView,String audioUrl) {
        // Every play here passes false for both flags; a relative path is completed before it
        // reaches the icon view.
        playIconView.playWithUrl(CommonExtKt.getFileCompleteUrl(audioUrl), false, false);
    }

    public void hideMyAudioView(){
        // Hiding leaves myAudioUrl as it was; only showMyAudioView replaces it.
        dataBinding.llMyAudio.setVisibility(GONE);
    }

    public void showMyAudioView(String myAudioUrl) {
        dataBinding.llMyAudio.setVisibility(VISIBLE);
        this.myAudioUrl = myAudioUrl;
    }

    /**
     * @param wordInfo   单词详细信息
     * @param autoPlay  是否自动播放点击播放原音
     */
    public void setData(WordBean wordInfo, boolean autoPlay, Lifecycle lifecycle) {
        // A null word returns early and leaves the previous word, image and URLs on screen.
        if (wordInfo == null)
            return;
        pronunciationUrl = wordInfo.getPronunciationMp3Url();
        // 点击播放原音
        // 点击播放我的录音
        dataBinding.playWord.bindLifecycle(lifecycle);
        // Both icons are bound to the caller's lifecycle before the optional autoplay below
        // starts.
        dataBinding.playMyAudio.bindLifecycle(lifecycle);
        if (autoPlay) {
            playAudio(dataBinding.playWord, pronunciationUrl);
        }
        dataBinding.tvWord.setText(wordInfo.getName());
        if (TextUtils.isEmpty(wordInfo.getPhonetic())) {
            dataBinding.tvPhonetic.setVisibility(GONE);
        } else { // 音标,格式需要转换成：/w ɜ: d /

            dataBinding.tvPhonetic.setVisibility(VISIBLE);
            // Only a leading slash is checked: "w ɜ: d" is shown as "/w ɜ: d/", while "/wɜːd/" is
            // shown unchanged.
            if (wordInfo.getPhonetic().startsWith("/")) {
                dataBinding.tvPhonetic.setText(wordInfo.getPhonetic());
            } else {
                dataBinding.tvPhonetic.setText("/" + wordInfo.getPhonetic() + "/");
            }

        }
        if (TextUtils.isEmpty(wordInfo.getImageUrl())) {
            dataBinding.ivWord.setVisibility(GONE);
        } else { //单词图片
            dataBinding.ivWord.setVisibility(VISIBLE);
            String imgUrl = wordInfo.getImageUrl();
            CommonExtKt.loadImage(dataBinding.ivWord, CommonExtKt.getFileCompleteUrl(imgUrl));
        }
        //解释与例文
        List<PartOfSpeechListBean> paraphraseZh = new ArrayList<>();
        List<PartOfSpeechListBean> paraphraseEN = new ArrayList<>();
        List<PartOfSpeechListBean> exampleSentence = new ArrayList<>();
        // One entry can land in several lists: an entry with a Chinese meaning and an example but
        // no English meaning goes to paraphraseZh and exampleSentence only. A null list leaves all
        // three empty.
        if (wordInfo.getPartOfSpeechList()!= null) {
            for (PartOfSpeechListBean paraphrase : wordInfo.getPartOfSpeechList()) {
                if (!TextUtils.isEmpty(paraphrase.getChineseMeaning()))
                    paraphraseZh.add(paraphrase);
                if (!TextUtils.isEmpty(paraphrase.getEnglishMeaning()))
                    paraphraseEN.add(paraphrase);
                if (!TextUtils.isEmpty(paraphrase.getEnglishExample()))
                    exampleSentence.add(paraphrase);
            }
        }
        // The English header text and icon are hidden when no entry has an English meaning; the
        // Chinese section has no such toggle and may receive an empty list.
        if (paraphraseEN.size() > 0) {
            dataBinding.tvParaphraseEn.setVisibility(VISIBLE);
            dataBinding.ivParaphraseEn.setVisibility(VISIBLE);
        } else {
            dataBinding.tvParaphraseEn.setVisibility(GONE);
            dataBinding.ivParaphraseEn.setVisibility(GONE);
        }
        if (exampleSentence.size() > 0) {
            dataBinding.tvExampleSentence.setVisibility(VISIBLE);
            dataBinding.ivExampleSentence.setVisibility(VISIBLE);
        } else {
            dataBinding.tvExampleSentence.setVisibility(GONE);
            dataBinding.ivExampleSentence.setVisibility(GONE);
        }
        // The second argument differs between the two meaning views: true for the Chinese list,
        // false for the English one.
        dataBinding.paraphraseViewZh.setData(paraphraseZh, true);//词义解释(中)
        dataBinding.paraphraseViewEN.setData(paraphraseEN, false);//词义解释(英)
        dataBinding.exampleSentenceView.setData(exampleSentence, lifecycle);//例句
    }

}
