/*
 * Presents one vocabulary quiz item. setData shows the word with its phonetic, picture and
 * pronunciation, then picks a question case and whether the four slots show meanings or pictures,
 * and fills them from detailList. Case one mixes the word with up to three others. Case two shows
 * three other words plus a "none of the above" slot, and case three shows the word with two others
 * plus that slot, held as a null entry in options. selectedWordId holds the single pick per word,
 * either a word id or "none_correct", and isAnswerCorrect judges it for the current case. A pick
 * or the see-answer button marks a slot and reports through the listener, and the bottom button
 * then asks the listener to continue; setData must run before any tap, since it resets the pick,
 * builds the options and binds the handlers.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.gf.DetailListBean;
import com.synolor.common.network.bean.gf.PartOfSpeechListBean;
import com.synolor.common.network.bean.gf.StartStudyWordBean;
import com.synolor.common.network.bean.gf.WordBean;
import com.synolor.common.util.ext.CommonExtKt;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.databinding.WordBankQuestionOneBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The layout inflates itself into this view at construction, so the same setup runs through all
 * three constructors.
 */
public class WordBankQuestionOne extends RelativeLayout {

    private WordBankQuestionOneBinding binding;
    private Context context;
    private StartStudyWordBean studyWordBean;
    /**
     * TYPE_TEXT or TYPE_IMAGE, set by setOptionType; the see-answer handler reads it to decide
     * whether to mark a text row or a picture tag.
     */
    private int optionType = TYPE_TEXT;

    private WordBean currentWord;
    private List<DetailListBean> detailList;
    private List<DetailListBean> selectionList;
    /**
     * Position in detailList of the word being asked, found in setData by matching word ids; the
     * pickers build the wrong options around this entry.
     */
    private int currentIndex;
    /**
     * Null or empty means no pick yet for this word, and both select methods act only then, so
     * only the first pick counts; otherwise it holds the chosen word's id or "none_correct".
     */
    private String selectedWordId;
    // 存放四个选项（第四项可能为null，表示"以上均不对"）
    private List<WordBean> options = new ArrayList<>();
    /**
     * Wall-clock millis taken when setData runs; passed unchanged as the usedTime argument of both
     * listener calls.
     */
    private long startTime = 0;

    /**
     * Set by the see-answer button; while true the result views skip onSelect and the error sound,
     * and the bottom button reports a revealed answer.
     */
    private boolean answerShown = false;
    /**
     * Copied from setData's checkRead; on a correct first pick it switches the bottom button to
     * type "3", and both listener calls pass it on.
     */
    private boolean reviewMode = false;

    private OnWordBankQuestionOneListener listener;
    /**
     * Compared with the switch strings of StartStudyWordBean; a value that is neither falls
     * through to the default mode.
     */
    public static final String NO_OPEN = "0", IS_OPEN = "1";
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    // 选项题型
    public static final int CASE_ONE = 1;
    public static final int CASE_TWO = 2;
    public static final int CASE_THREE = 3;
    /**
     * Chosen anew in chooseQuestionMode for each word; decides how options are built, which slot
     * means none-correct, and how a pick is judged.
     */
    private int questionCase = CASE_ONE;

    public interface OnWordBankQuestionOneListener {
        /**
         * Called once per word, on the user's first pick, with whether it was right; a reveal does
         * not call it.
         */
        void onSelect(long usedTime, boolean result, boolean isQuit, boolean reviewMode);

        /**
         * Called from the bottom button after a pick or a reveal.
         */
        void onContinue(long usedTime, boolean result, boolean reviewMode, boolean againLearn);
    }

    public WordBankQuestionOne(Context context) {
        this(context, null);
    }

    public WordBankQuestionOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordBankQuestionOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();


    }

    private void initView() {
        // The binding is inflated with attachToRoot true, so the layout becomes this view's child.
        binding = (WordBankQuestionOneBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context)
                , R.layout.word_bank_question_one, this, true);
        // Gives the bottom button its starting type before any word is shown; the result views may
        // later switch it to type "3".
        binding.bottomBtn.setBtnType("5", false, false);
    }

    /**
     * Runs on each setData; a View keeps one click listener, so these handlers replace the
     * previous word's rather than stacking. Each slot has a text row and a picture cell, and only
     * the cell in the visible layout can be tapped.
     */
    private void setClickListeners() {
        binding.tvOptionsOne.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                // Slot index 0 to 3 maps onto options; the view passed in is the one the result
                // styling is applied to.
                selectTextOption(0, binding.tvOptionsOne);
            }
        });
        binding.rlOptionImageOne.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                selectImageOption(0, binding.ivOptionSelectTagOne);
            }
        });
        binding.tvOptionsTwo.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                selectTextOption(1, binding.tvOptionsTwo);
            }
        });
        binding.rlOptionImageTwo.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                selectImageOption(1, binding.ivOptionSelectTagTwo);
            }
        });
        binding.tvOptionsThree.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                selectTextOption(2, binding.tvOptionsThree);
            }
        });
        binding.rlOptionImageThree.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                selectImageOption(2, binding.ivOptionSelectTagThree);
            }
        });
        binding.tvOptionsFour.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                selectTextOption(3, binding.tvOptionsFour);
            }
        });
        binding.rlOptionImageFour.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                selectImageOption(3, binding.ivOptionSelectTagFour);
            }
        });

        binding.tvSeeAnswer.setOnClickListener(new OnSingleClickWordbankListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                // Set before marking, so the result method treats this as a reveal and skips
                // onSelect and the error sound.
                answerShown = true;
                // 题型二：正确答案是最后一个（"以上均不对"）
                if (questionCase == CASE_TWO) {
                    // In case two none of the three words matches, so the fourth slot is the
                    // answer; storing "none_correct" makes isAnswerCorrect true and paints that
                    // slot as correct.
                    selectedWordId = "none_correct";
                    if (optionType == TYPE_TEXT) {
                        showTextOptionResult(binding.tvOptionsFour, false);
                    } else {
                        showImageOptionResult(binding.ivOptionSelectTagFour, false);
                    }
                }
                // 题型三：显示正确答案选项
                else if (questionCase == CASE_THREE) {
                    selectedWordId = currentWord.getWordId();
                    // Only the first three slots hold words in case three; the fourth is the null
                    // none-correct entry.
                    for (int i = 0; i < 3; i++) {
                        WordBean opt = getOptionWord(i);
                        if (opt != null && currentWord.getWordId().equals(opt.getWordId())) {
                            if (optionType == TYPE_TEXT) {
                                BoldTextView tv = i == 0 ? binding.tvOptionsOne
                                        : (i == 1 ? binding.tvOptionsTwo : binding.tvOptionsThree);
                                showTextOptionResult(tv, false);
                            } else {
                                ImageView iv = i == 0 ? binding.ivOptionSelectTagOne
                                        : (i == 1 ? binding.ivOptionSelectTagTwo : binding.ivOptionSelectTagThree);
                                showImageOptionResult(iv, false);
                            }
                            break;
                        }
                    }
                } else {
                    // 题型一：正确答案是选项之一
                    selectedWordId = currentWord.getWordId();
                    // getOptionWordId gives an empty string for an empty slot, so a short option
                    // list never matches here.
                    if (selectedWordId.equals(getOptionWordId(0))) {
                        if (optionType == TYPE_TEXT) {
                            showTextOptionResult(binding.tvOptionsOne, false);
                        } else {
                            showImageOptionResult(binding.ivOptionSelectTagOne, false);
                        }
                    } else if (selectedWordId.equals(getOptionWordId(1))) {
                        if (optionType == TYPE_TEXT) {
                            showTextOptionResult(binding.tvOptionsTwo, false);
                        } else {
                            showImageOptionResult(binding.ivOptionSelectTagTwo, false);
                        }
                    } else if (selectedWordId.equals(getOptionWordId(2))) {
                        if (optionType == TYPE_TEXT) {
                            showTextOptionResult(binding.tvOptionsThree, false);
                        } else {
                            showImageOptionResult(binding.ivOptionSelectTagThree, false);
                        }
                    } else if (selectedWordId.equals(getOptionWordId(3))) {
                        if (optionType == TYPE_TEXT) {
                            showTextOptionResult(binding.tvOptionsFour, false);
                        } else {
                            showImageOptionResult(binding.ivOptionSelectTagFour, false);
                        }
                    }
                }
            }
        });

        binding.bottomBtn.setOnBottomClickListener(new WordBankBottomBtn.OnBottomClickListener() {
            @Override
            public void onClick(boolean infoUnKnow) {
                // After a reveal it always reports false as the result with true as the third
                // argument; otherwise the pick is judged now. The fourth argument is the review
                // flag in both calls.
                if (listener != null) {
                    if (answerShown) {
                        listener.onContinue(startTime, false, true, reviewMode);
                    } else {
                        listener.onContinue(startTime, isAnswerCorrect(), false, reviewMode);
                    }
                }
            }
        });
    }

    /**
     * Example: in case three, tapping the none-correct slot stores "none_correct", which never
     * equals a word id, so it counts as wrong because the word is among the options. A null
     * selectedWordId gives false.
     */
    private boolean isAnswerCorrect() {
        if (questionCase == CASE_TWO) {
            return "none_correct".equals(selectedWordId);
        }
        return null != selectedWordId && selectedWordId.equals(currentWord.getWordId());
    }

    /**
     * 根据题型和题库大小构建选项列表
     */
    private void buildOptions(boolean isTextOption) {
        // Cleared first because the same list is reused for every word.
        options.clear();
        if (questionCase == CASE_TWO) {
            // 题型二：其他3个单词(无正确答案) + "以上均不对"(null)
            List<Integer> others = pickOptionIndices(detailList.size(), currentIndex, 3, isTextOption);
            // The indices come out of a HashSet, whose iteration order is not random, so shuffling
            // spreads the words across the slots.
            Collections.shuffle(others);
            for (int idx : others) {
                options.add(detailList.get(idx).getWord());
            }
            // 第四项为 null 表示"以上均不对"
            options.add(null);
        } else if (questionCase == CASE_THREE) {
            // 题型三：2个错误单词 + 1个正确单词 + "以上均不对"(null)
            List<Integer> wrongs = pickOptionIndices(detailList.size(), currentIndex, 2, isTextOption);
            List<WordBean> three = new ArrayList<>();
            // In case three the asked word is always among the first three slots.
            three.add(currentWord); // 正确答案
            for (int idx : wrongs) {
                three.add(detailList.get(idx).getWord());
            }
            // Shuffled before the null is added, so the none-correct choice stays after the words,
            // where the select methods expect slot four.
            Collections.shuffle(three);
            options.addAll(three);
            options.add(null); // "以上均不对"
        } else {
            // 题型一：正常4选题
            if (isTextOption) {
                // The returned list contains the correct index, so after shuffling the answer can
                // land in any slot; only the picture flag differs between the two branches.
                List<Integer> fourIndexes = pickFourOptionIndices(detailList.size(), currentIndex, true);
                Collections.shuffle(fourIndexes);
                for (int idx : fourIndexes) {
                    options.add(detailList.get(idx).getWord());
                }
            } else {
                List<Integer> fourIndexes = pickFourOptionIndices(detailList.size(), currentIndex, false);
                Collections.shuffle(fourIndexes);
                for (int idx : fourIndexes) {
                    options.add(detailList.get(idx).getWord());
                }
            }
        }
    }

    private void showTextOptionResult(BoldTextView tv, boolean needContinue) {
        // Text turns white over the coloured result background.
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        if (isAnswerCorrect()) {
            tv.setBackgroundResource(R.drawable.select_options_coorect2);
            // Only a first pick that is right, in review mode, changes the button type; a reveal
            // also counts as correct here but skips it.
            if (!answerShown && reviewMode) {
                binding.bottomBtn.setBtnType("3", false, false);
            }
        } else {
            tv.setBackgroundResource(R.drawable.select_options_error2);
            binding.bottomBtn.setVisibility(VISIBLE);
        }
        binding.tvSeeAnswer.setVisibility(GONE);
        // During a reveal answerShown is true, so onSelect fires only for the user's own pick.
        if (!answerShown && null != listener) {
            listener.onSelect(startTime, isAnswerCorrect(), answerShown, reviewMode);
        }
        binding.bottomBtn.setVisibility(VISIBLE);
        if (!isAnswerCorrect()) {
            // A new MediaPlayer is created for each wrong pick; a reveal stores the answer itself,
            // so it is judged correct and plays nothing.
            MediaPlayer mp = MediaPlayer.create(context, R.raw.error);
            mp.start();
        }
    }

    /**
     * Same flow as showTextOptionResult, but marks the slot with a tag icon over the picture
     * instead of recolouring it.
     */
    private void showImageOptionResult(ImageView ivTag, boolean needContinue) {
        ivTag.setVisibility(VISIBLE);
        // 题型二/三最后一项"以上均不对"是文本，需要设白色
        if (ivTag == binding.ivOptionSelectTagFour && (questionCase == CASE_TWO || questionCase == CASE_THREE)) {
            binding.tvOptionImageFourText.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (isAnswerCorrect()) {
            ivTag.setImageResource(R.drawable.option_select_tag);
            if (!answerShown && reviewMode) {
                binding.bottomBtn.setBtnType("3", false, false);
            }
        } else {
            ivTag.setImageResource(R.drawable.option_select_error_tag);
            binding.bottomBtn.setVisibility(VISIBLE);
        }

        binding.tvSeeAnswer.setVisibility(GONE);
        if (!answerShown && null != listener) {
            listener.onSelect(startTime, isAnswerCorrect(), answerShown, reviewMode);
        }
        binding.bottomBtn.setVisibility(VISIBLE);
        if (!isAnswerCorrect()) {
            MediaPlayer mp = MediaPlayer.create(context, R.raw.error);
            mp.start();
        }
    }

    /**
     * 加载选项图片，选项为 null 时不加载
     */
    private void loadOptionImage(ImageView ivOption, WordBean word) {
        if (null == word) {
            return;
        }
        // The stored image path is completed by CommonExtKt before Glide loads it into the option
        // cell.
        GlideLoader.get(context).displayImage(CommonExtKt.getFileCompleteUrl(word.getImageUrl()), ivOption, GlideLoader.DEFAULT_OPTIONS_NORMAL);
    }

    /**
     * 选择题型
     * - 题型一：正常，正确答案必然是某个选项
     * - 题型二：无正确答案，最后一个选项为"以上均不对"
     * - 题型三：2错误+1正确，最后一个选项为"以上均不对"
     */
    private void chooseQuestionMode() {
        if (IS_OPEN.equals(studyWordBean.getNoCorrectSwitch())) {
            // randomInt(1, 4) yields 1, 2 or 3 with equal chance, matching CASE_ONE to CASE_THREE.
            int r = randomInt(1, 4);
            questionCase = r;
        } else {
            questionCase = CASE_ONE;
        }
        String textSwitch = studyWordBean.getTranslationSelectionSwitch();
        String imgSwitch = studyWordBean.getGraphicSelectionSwitch();

        // Both switches open, both closed and any other value all use the default mode, which may
        // pick text or pictures at random; only text-only and picture-only force one side.
        if (IS_OPEN.equals(textSwitch) && IS_OPEN.equals(imgSwitch)) {
            setupDefaultMode();
        } else if (IS_OPEN.equals(textSwitch) && NO_OPEN.equals(imgSwitch)) {
            setupTextMode();
        } else if (NO_OPEN.equals(textSwitch) && IS_OPEN.equals(imgSwitch)) {
            setupGraphicMode();
        } else if (NO_OPEN.equals(textSwitch) && NO_OPEN.equals(imgSwitch)) {
            setupDefaultMode();
        } else {
            setupDefaultMode();
        }
    }

    private void setOptionType(boolean isTextOption) {
        if (isTextOption) {
            optionType = TYPE_TEXT;
            binding.llOptionTypeText.setVisibility(VISIBLE);
            binding.llOptionTypeImage.setVisibility(GONE);
        } else {
            optionType = TYPE_IMAGE;
            binding.llOptionTypeText.setVisibility(GONE);
            binding.llOptionTypeImage.setVisibility(VISIBLE);
            // In picture mode the asked word's own picture is hidden.
            binding.rlImage.setVisibility(GONE);
        }
        // Options are built only after optionType is fixed, since picture mode draws only words
        // that have images.
        setOptionData(isTextOption);
    }

    private void setupGraphicMode() {
        // Falls back to text when the asked word has no picture or fewer than four entries in
        // detailList have one.
        if (TextUtils.isEmpty(currentWord.getImageUrl())) {
            setOptionType(true);
        } else {
            if (hasEnoughImageWords(detailList)) {
                setOptionType(false);
            } else {
                setOptionType(true);
            }
        }
    }

    private void setupTextMode() {
        setOptionType(true);
    }

    private void setupDefaultMode() {
        if (TextUtils.isEmpty(currentWord.getImageUrl())) {
            setOptionType(true);
        } else {
            if (hasEnoughImageWords(detailList)) {
                // randomInt(0, 2) gives 0 or 1, so text and pictures are equally likely.
                int r = randomInt(0, 2);
                if (r == 0) {
                    setOptionType(true);
                } else {
                    setOptionType(false);
                }
            } else {
                setOptionType(true);
            }
        }
    }

    /**
     * The count includes the asked word and any repeated entries, so four does not mean four
     * distinct words.
     */
    private boolean hasEnoughImageWords(List<DetailListBean> detail) {
        int count = 0;
        for (int i = 0; i < detail.size(); i++) {
            if (!TextUtils.isEmpty(detail.get(i).getWord().getImageUrl())) {
                count++;
            }
        }
        return count >= 4;
    }

    /**
     * 获取选项对应的释义（null 选项返回"以上均不对"）
     */
    private String getOptionMeaning(List<WordBean> words, int index) {
        // Reads through getOptionWord, so an index past the end also yields the none-correct
        // label.
        WordBean option = getOptionWord(index);
        if (null == option) {
            return "以上均不对";
        }
        // Only the first part-of-speech entry is shown; a word with none gives an empty label.
        if (null == option.getPartOfSpeechList() || option.getPartOfSpeechList().size() <= 0) {
            return "";
        }
        PartOfSpeechListBean bean = option.getPartOfSpeechList().get(0);
        String p = bean.getPartOfSpeech();
        String chine = bean.getChineseMeaning();
        String english = bean.getEnglishMeaning();
        // Example: an entry with part "n", a Chinese meaning and no English gives "n." followed by
        // the Chinese; any English meaning is shown alone instead.
        if (TextUtils.isEmpty(english)) {
            return p + "." + chine;
        } else {
            return english;
        }
    }

    private void setOptionData(boolean isTextOption) {
        // Slot i is filled from options entry i, the same index the click handlers and the reveal
        // use.
        buildOptions(isTextOption);

        binding.tvOptionsOne.setText(getOptionMeaning(options, 0));
        binding.tvOptionsTwo.setText(getOptionMeaning(options, 1));
        binding.tvOptionsThree.setText(getOptionMeaning(options, 2));
        binding.tvOptionsFour.setText(getOptionMeaning(options, 3));

        // 设置图片 - 选项一位置
        loadOptionImage(binding.ivOptionImageOne, getOptionWord(0));
        // 设置图片 - 选项二位置
        loadOptionImage(binding.ivOptionImageTwo, getOptionWord(1));
        // 设置图片 - 选项三位置
        loadOptionImage(binding.ivOptionImageThree, getOptionWord(2));

        // 选项四位置：如果是"以上均不对"（null），需显示为文本
        WordBean fourth = getOptionWord(3);
        if (null == fourth) {
            binding.ivOptionImageFour.setVisibility(GONE);
            binding.tvOptionImageFourText.setVisibility(VISIBLE);
            // Restores the dark text, since a previous result on this reused view may have turned
            // it white.
            binding.tvOptionImageFourText.setTextColor(Color.parseColor("#ff232533"));
        } else {
            binding.ivOptionImageFour.setVisibility(VISIBLE);
            binding.tvOptionImageFourText.setVisibility(GONE);
            loadOptionImage(binding.ivOptionImageFour, fourth);
        }
    }

    /**
     * 根据索引获取选项单词（null 表示"以上均不对"）
     */
    private WordBean getOptionWord(int index) {
        // Out-of-range indices return null, the same value the none-correct entry holds.
        if (index < 0 || index >= options.size()) {
            return null;
        }
        return options.get(index);
    }

    /**
     * 根据索引获取选项单词ID
     */
    private String getOptionWordId(int index) {
        WordBean word = getOptionWord(index);
        if (null == word) {
            // The empty string keeps the equals checks in the reveal handler false without a null
            // check.
            return "";
        }
        return word.getWordId();
    }

    private int randomInt(int start, int end) {
        // Returns an int from start up to end - 1; with start 1 and end 4 it is floor(r * 3) + 1,
        // one of 1 to 3.
        return (int) (Math.floor(Math.random() * (end - start)) + start);
    }

    /**
     * 题型一：从detailList中选择至多4个不重复的索引（正确答案必须包含）
     */
    private List<Integer> pickFourOptionIndices(int detailListSize, int correctIndex, boolean isText) {
        List<Integer> result = new ArrayList<>();
        Random random = new Random();
        Set<Integer> set = new HashSet<>();
        // The correct index is seeded first, so it is always among the results.
        set.add(correctIndex);
        String correctWordId = detailList.get(correctIndex).getWord().getWordId();
        // Fewer than four when the list holds fewer usable words; getOptionWord gives null for the rest.
        int reachable = Math.min(4, 1 + countOtherWords(detailListSize, correctWordId, isText));
        // Draws random indices until the set reaches the target, which never exceeds the number of
        // eligible indices, so it can be met. Example: five text words gives min(4, 1 + 4) = 4;
        // two words gives 2, one wrong option.
        while (set.size() < reachable) {
            int newIdx = random.nextInt(detailListSize);
            if (canBeWrongOption(newIdx, correctWordId, isText)) {
                set.add(newIdx);
            }
        }
        for (int idx : set) {
            result.add(idx);
        }
        return result;
    }

    /**
     * 题型二/三：从detailList中选择至多 wrongCount 个错误单词的索引
     */
    private List<Integer> pickOptionIndices(int detailListSize, int correctIndex, int wrongCount, boolean isText) {
        List<Integer> result = new ArrayList<>();
        Random random = new Random();
        Set<Integer> set = new HashSet<>();
        String correctWordId = detailList.get(correctIndex).getWord().getWordId();
        // wrongCount is 3 in case two and 2 in case three; with too few other words the list comes
        // back shorter and options has fewer entries.
        int reachable = Math.min(wrongCount, countOtherWords(detailListSize, correctWordId, isText));
        while (set.size() < reachable) {
            int newIdx = random.nextInt(detailListSize);
            if (canBeWrongOption(newIdx, correctWordId, isText)) {
                set.add(newIdx);
            }
        }
        for (int idx : set) {
            result.add(idx);
        }
        return result;
    }

    /**
     * Whether entry idx of detailList may stand as a wrong option: another word, with a picture
     * when the options are pictures.
     */
    private boolean canBeWrongOption(int idx, String correctWordId, boolean isText) {
        WordBean word = detailList.get(idx).getWord();
        // Compares word ids rather than indices, so a repeated entry of the asked word is never
        // offered as a wrong option.
        return !correctWordId.equals(word.getWordId()) && (isText || !TextUtils.isEmpty(word.getImageUrl()));
    }

    /**
     * How many entries of detailList canBeWrongOption, which bounds what the pickers can collect.
     */
    private int countOtherWords(int detailListSize, String correctWordId, boolean isText) {
        int count = 0;
        for (int i = 0; i < detailListSize; i++) {
            if (canBeWrongOption(i, correctWordId, isText)) {
                count++;
            }
        }
        return count;
    }

    private void selectImageOption(int idx, ImageView tag) {
        // Every tap after the first pick for this word is ignored. In cases two and three slot
        // four stores "none_correct"; in case one a tap on an empty slot marks nothing.
        if (TextUtils.isEmpty(selectedWordId)) {
            if (idx == 3 && (questionCase == CASE_TWO || questionCase == CASE_THREE)) {
                // "以上均不对"标识为 none_correct
                selectedWordId = "none_correct";
            } else {
                WordBean opt = getOptionWord(idx);
                if (null == opt) {
                    return;
                }
                selectedWordId = opt.getWordId();
            }
            showImageOptionResult(tag, true);
        }
    }

    private void selectTextOption(int idx, BoldTextView tv) {
        if (TextUtils.isEmpty(selectedWordId)) {
            if (idx == 3 && (questionCase == CASE_TWO || questionCase == CASE_THREE)) {
                selectedWordId = "none_correct";
            } else {
                WordBean opt = getOptionWord(idx);
                if (null == opt) {
                    return;
                }
                selectedWordId = opt.getWordId();
            }
            showTextOptionResult(tv, true);
        }
    }

    public void setData(StartStudyWordBean studyWordBean, int currentPosition, boolean isPlay,
                        List<DetailListBean> detailList, List<DetailListBean> selectionList,
                        boolean isCheck, boolean checkRead) {
        // A new word starts its timer here, before any view work.
        startTime = System.currentTimeMillis();
        // A new word starts unanswered, so the previous word's pick or reveal must not carry over.
        selectedWordId = null;
        answerShown = false;
        this.studyWordBean = studyWordBean;
        this.detailList = detailList;
        this.selectionList = selectionList;
        this.reviewMode = checkRead;

        // Scans the whole list, so the last entry with a matching id wins; if none matches,
        // currentIndex keeps its previous value.
        for (int i = 0; i < this.detailList.size(); i++) {
            if (this.detailList.get(i).getWord().getWordId().equals(
                    this.selectionList.get(currentPosition).getWord().getWordId())) {
                currentIndex = i;
            }
        }
        currentWord = this.detailList.get(currentIndex).getWord();
        binding.tvWord.setText(currentWord.getName());

        if (TextUtils.isEmpty(currentWord.getPhonetic())) {
            binding.tvPhonetic.setVisibility(GONE);
        } else {
            binding.tvPhonetic.setVisibility(VISIBLE);
            // Phonetics are shown between slashes, which are added only when the stored text lacks
            // a leading one.
            if (currentWord.getPhonetic().startsWith("/")) {
                binding.tvPhonetic.setText(currentWord.getPhonetic());
            } else {
                binding.tvPhonetic.setText("/" + currentWord.getPhonetic() + "/");
            }
        }

        if (TextUtils.isEmpty(currentWord.getImageUrl())) {
            binding.rlImage.setVisibility(GONE);
        } else {
            binding.rlImage.setVisibility(VISIBLE);
            String imageUrl = currentWord.getImageUrl();
            GlideLoader.get(context).displayImage(CommonExtKt.getFileCompleteUrl(imageUrl), binding.ivWord,
                    GlideLoader.DEFAULT_OPTIONS_NORMAL);
        }

        if (!TextUtils.isEmpty(currentWord.getPronunciationMp3Url())) {
            binding.playWord.setAudioUrl(currentWord.getPronunciationMp3Url());
            // Pronunciation starts when isPlay or isCheck is true, and only if the word has an
            // audio URL.
            if (isPlay) {
                binding.playWord.startPlay();
            } else {
                if (isCheck) {
                    binding.playWord.startPlay();
                }
            }
        }

        // Mode and options are chosen after currentWord is set, since both read its picture;
        // handlers are bound last so a tap sees the new options.
        chooseQuestionMode();
        setClickListeners();
    }

    public void setOnWordBankQuestionOneListener(OnWordBankQuestionOneListener listener) {
        this.listener = listener;
    }

}
