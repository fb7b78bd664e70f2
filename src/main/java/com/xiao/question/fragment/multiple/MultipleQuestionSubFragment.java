/*
 * Shows one sub-question of a composite question inside a parent MultipleQuestionFragment, either
 * as an answering page or as a result page. newInstance packs the arguments and initData reads
 * them back. onActivityCreated then fetches the question, its detail and, when answering, the
 * answer object from the parent by smallPosition. renderQuestion rebuilds contentLayout from the
 * top: an optional type tip, the HTML stem in a BaseWebView, answer widgets, then the video list.
 * Input from the web view, the 截答 toggle and the single-blank input panel is written into the
 * shared AnswerEntity, and each change calls the parent's updateSmallAnswerSP(smallPosition).
 */
package com.xiao.question.fragment.multiple;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.xiao.question.R;
import com.xiao.question.constant.AnswerType;
import com.xiao.question.constant.BusinessType;
import com.xiao.question.model.api.response.QuestionDetailBean;
import com.xiao.question.model.api.response.QuestionVideoBean;
import com.xiao.question.model.api.response.match.H5MatchClickCleanUpBO;
import com.xiao.question.model.custom.AnswerEntity;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.utils.TemplateUtil;
import com.xiao.question.view.input.InputListener;
import com.synolor.common.base.view.fragment.CommonFragment;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl;
import com.synolor.common.util.KLog;
import com.synolor.common.widget.timu.BaseWebView;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.KeyBoradJudge;
import com.synolor.framework.util.SystemUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Description: 组合题的小题界面
 */
public class MultipleQuestionSubFragment extends CommonFragment implements IMultipleSubQuestionFragment {

    /**
     * Argument keys shared by newInstance (writer) and initData (reader); a key changed in only
     * one place would read back defaults such as 0 or false.
     */
    private static final String BUNDLE_KEY_BUSINESS_TYPE = "businessType";
    private static final String BUNDLE_KEY_ASSIGNMENT_ID = "assignmentId";
    private static final String BUNDLE_KEY_IS_DOING = "isDoing";
    private static final String BUNDLE_KEY_BIG_POSITION = "bigPosition";
    private static final String BUNDLE_KEY_SMALL_POSITION = "smallPosition";
    private static final String BUNDLE_KEY_FRAGMENT_MARGIN_BOTTOM = "fragmentMarginBottom";
    private static final String BUNDLE_KEY_IS_CHOOSING_RESULT = "isChoosingResult";

    // contentLayout 中各 item 的布局类型
    private static final int NONE = -1;
    /**
     * Values stored in lastItemType as items are appended. Only TIPS and CONTENT are compared when
     * choosing a margin; the other values are just recorded.
     */
    private static final int FLAG = 1;
    private static final int CONTENT = 2;
    private static final int TIPS = 3;
    private static final int VIDEO = 4;
    private static final int EMPTY = 5;
    private static final int BLANK_MY_ANSWER = 6;
    private static final int JIEDA = 7;

    private int businessType;
    private String assignmentId;
    // 是否处于做题状态，这是个总开关
    private boolean doing;
    private int bigPosition;
    // 小题序号
    private int smallPosition;
    // 输入框弹出时使用的底部边距
    private int fragmentMarginBottom;
    // 是否是选择题目结果的界面
    private boolean choosingResult;
    // 题目内型和结果状态对应布局
    private View resultStateLayout;
    /**
     * Set in updateResultState from the question's rightFlag; only seen in result mode, because
     * the whole result bar is hidden while answering.
     */
    private ImageView resultStateIcon;
    /**
     * Visible only in result mode and only when the question has videos; a click goes to
     * jumpToVideo.
     */
    private ImageView videoIcon;

    /**
     * Its bottom margin grows while the keyboard or input panel is up, and it is scrolled to the
     * bottom so the answer box stays visible.
     */
    private ScrollView scrollView;
    // 版心布局的内容容器
    private LinearLayout contentLayout;
    // contentLayout 最后一个item的布局类型
    private int lastItemType = NONE;

    // 左右边距
    private int horizontalMargin;
    // 题干Web
    private BaseWebView webView;

    /**
     * Both stay null until onActivityCreated finds data in the parent; the render methods
     * dereference them without checks, so they run only after that lookup succeeds.
     */
    private QuestionEntity questionEntity;
    private QuestionDetailBean questionDetail;
    // 做题时的答案对象
    private AnswerEntity answerEntity;


    /**
     * Stores every argument in a Bundle set with setArguments, so a fragment rebuilt by the system
     * gets the same values again in initData.
     */
    public static MultipleQuestionSubFragment newInstance(@BusinessType.Type int businessType,
                                                          String assignmentId, boolean doing,
                                                          int bigPosition, int smallPosition,
                                                          int fragmentMarginBottom,
                                                          boolean choosingResult) {
        MultipleQuestionSubFragment fragment = new MultipleQuestionSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_BUSINESS_TYPE, businessType);
        bundle.putString(BUNDLE_KEY_ASSIGNMENT_ID, assignmentId);
        bundle.putBoolean(BUNDLE_KEY_IS_DOING, doing);
        bundle.putInt(BUNDLE_KEY_BIG_POSITION, bigPosition);
        bundle.putInt(BUNDLE_KEY_SMALL_POSITION, smallPosition);
        bundle.putInt(BUNDLE_KEY_FRAGMENT_MARGIN_BOTTOM, fragmentMarginBottom);
        bundle.putBoolean(BUNDLE_KEY_IS_CHOOSING_RESULT, choosingResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentVisibleType() {
        return 11;
    }

    @Override
    public String getStatisticTag() {
        return "MultipleQuestionSubFragment";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();
        businessType = bundle.getInt(BUNDLE_KEY_BUSINESS_TYPE);
        assignmentId = bundle.getString(BUNDLE_KEY_ASSIGNMENT_ID);
        doing = bundle.getBoolean(BUNDLE_KEY_IS_DOING);
        bigPosition = bundle.getInt(BUNDLE_KEY_BIG_POSITION);
        smallPosition = bundle.getInt(BUNDLE_KEY_SMALL_POSITION);
        fragmentMarginBottom = bundle.getInt(BUNDLE_KEY_FRAGMENT_MARGIN_BOTTOM);
        choosingResult = bundle.getBoolean(BUNDLE_KEY_IS_CHOOSING_RESULT);

        // 20dp converted once to pixels; used as the left and right margin of the tip, flag,
        // answer-box and video items, while the web view spans the full width.
        horizontalMargin = DisplayUtil.dp2px(getContext(), 20);
    }

    @Override
    protected int getRootViewResId() {
        return R.layout.fragment_multiple_sub_question;
    }

    @Override
    public void initializeViews() {
        // The ids must exist in fragment_multiple_sub_question, the layout returned by
        // getRootViewResId.
        View root = getView();
        resultStateLayout = root.findViewById(R.id.mSubResultStateFL);
        resultStateIcon = root.findViewById(R.id.mSubResultStateIconIv);
        videoIcon = root.findViewById(R.id.mSubResultStateVideoIv);
        scrollView = root.findViewById(R.id.mSubQuestionSv);
        contentLayout = root.findViewById(R.id.mSubQuestionContentLL);
    }

    @Override
    public void setViewListeners() {
        videoIcon.setOnClickListener(videoIconClickListener);
    }

    @Override
    public boolean isAlive() {
        // Callbacks in this class cast getParentFragment to MultipleQuestionFragment, so a
        // fragment with no parent is treated as not alive.
        if (null == getParentFragment()) {
            return false;
        }
        return super.isAlive();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rendering needs both the activity's data and the parent's sub-question data; if either
        // is not loaded yet, contentLayout stays empty.
        if (isAlive() && null != getActivity()) {
            IMultipleCallActivity parent = (IMultipleCallActivity) getActivity();
            if (parent.isDataLoaded()) {
                // 判断 网络请求 是否成功，以进行初始化题干布局
                MultipleQuestionFragment grandParent = (MultipleQuestionFragment) getParentFragment();
                if (null != grandParent && grandParent.isSubDataLoaded()) {
                    questionEntity = grandParent.getTimuData(smallPosition);
                    questionDetail = grandParent.getTimuDetail(smallPosition);
                    // The answer object is fetched only in answering mode; the answering paths
                    // (web clicks, 截答 toggle, blank input) read answerEntity and only run when
                    // doing is true.
                    if (isDoing()) {
                        answerEntity = grandParent.getTimuAnswer(smallPosition);
                    }
                    // Renders only when this index has both a question entity and its detail.
                    if (null != questionEntity && null != questionDetail) {
                        renderQuestion();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped here; the web view itself was already cleared in
        // onDestroyView.
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The web view is cleared and the children removed before super.onDestroyView, while the
        // views still exist.
        clearWebView();
        if (null != contentLayout) {
            contentLayout.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onHide() {
        // Pauses audio playing in the stem page when this sub-question is hidden.
        if (null != webView) {
            webView.pauseAudio();
        }
        super.onHide();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Runs after super.onShow and calls into the stem page's script so it can refresh its
        // state now that it is visible.
        if (null != webView) {
            webView.callJsOnShowFixX5Bug();
        }
    }

    /**
     * 题干中的web组件的回调
     */
    private BaseWebView.TikuTimuWebListener webListener = new BaseWebView.TikuTimuWebListener() {

        @Override
        public void onOptionClick(ArrayList<String> answerContent) {
            // Clicks are ignored after the fragment is gone or in result mode, where answerEntity
            // was never loaded.
            if (!isAlive() || !isDoing()) {
                return;
            }
            // 连线题答案需转换为精简的JSON字符串
            if (AnswerType.isTypeMatch(answerEntity.getAnswerType())) {
                // For match questions the first element is a JSON string from the page. A null or
                // empty list leaves the stored answer as it was.
                if (null != answerContent && !answerContent.isEmpty()) {
                    try {
                        // 解析点击结果
                        H5MatchClickCleanUpBO clickBO = new Gson().fromJson(answerContent.get(0), H5MatchClickCleanUpBO.class);
                        // 答案列表转为JSON字符串
                        Type type = new TypeToken<ArrayList<Object>>() {
                        }.getType();
                        ArrayList<String> newAnswerContent = new ArrayList<>();
                        newAnswerContent.add(new GsonBuilder().disableHtmlEscaping().create().toJson(clickBO.getAnswerList(), type));
                        answerEntity.setAnswers(newAnswerContent);
                        // 记录是否已选满
                        answerEntity.setIsMatchAnswered(clickBO.isAnswered());
                    } catch (Exception e) {
                        e.printStackTrace();
                        KLog.e(getStatisticTag(), "解析H5连线题答案失败", false);
                    }
                }
            } else {
                // 其他题型直接保存答案
                answerEntity.setAnswers(answerContent);
            }
            // 更新答案单
            ((MultipleQuestionFragment) getParentFragment()).updateSmallAnswerSP(smallPosition);
        }

        // Left empty: image clicks in the stem trigger nothing here.
        @Override
        public void onAnswerImageClick() {

        }
    };

    /**
     * 视频图标点击监听
     */
    private OnSingleClickListener videoIconClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(getClass(),v);
            // This listener is attached only to videoIcon, so the check always passes for clicks
            // registered here.
            if (v == videoIcon) {
                // 视频图标
                jumpToVideo();
            }
        }
    };

    /**
     * 默认 视频图标 的点击进行播放或者滚动到顶部
     */
    private void jumpToVideo() {
        // With no videos nothing happens. With several, it scrolls to the list; with exactly one,
        // it plays it at once.
        if (questionDetail.getVideoList().length > 0) {
            // 有视频，准备播放或者跳转
            if (questionDetail.getVideoList().length > 1) {
                // 如果有多个视频，滚动到第一个视频的位置
                int videoTop = -1;
                int childCount = contentLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = contentLayout.getChildAt(i);
                    Object tag = view.getTag();
                    // Finds the first video row by the "video_0" tag set in addVideoList. If the
                    // list was not rendered, videoTop stays -1 and no scroll happens.
                    if (null != tag && tag instanceof String && tag.equals("video_0")) {
                        videoTop = view.getTop();
                        break;
                    }
                }
                if (videoTop >= 0) {
                    scrollView.scrollTo(0, videoTop);
                }
            } else {
                // 如果只有一个视频，直接播放
                VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
                QuestionVideoBean videoBean = questionDetail.getVideoList()[0];
                // The FD, LD and OD URLs fill the SD, HD and UD fields; bindVideoItem uses the
                // same mapping.
                videoPlayUrl.setVideoSD(videoBean.getVideoPlayUrlFD());
                videoPlayUrl.setVideoHD(videoBean.getVideoPlayUrlLD());
                videoPlayUrl.setVideoUD(videoBean.getVideoPlayUrlOD());
                IMultipleCallActivity parent = (IMultipleCallActivity) getActivity();
                if (null != parent) {
                    parent.playVideo(videoBean.getVideoName(), videoPlayUrl);
                }
            }
        }
    }

    /**
     * 是否正在做题，这个方法可以随时调用
     *
     * @return boolean
     */
    private boolean isDoing() {
        return doing;
    }

    /**
     * 题目内型和结果状态对应布局更新
     */
    private void updateResultState() {
        // While answering, the whole result bar is hidden. Otherwise the video icon follows
        // whether videos exist, and rightFlag picks the icon.
        if (isDoing()) {
            resultStateLayout.setVisibility(View.GONE);
        } else {
            resultStateLayout.setVisibility(View.VISIBLE);
            if (questionDetail.getVideoList().length > 0) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
            int stateIconRes, flag = questionEntity.getRightFlag();
            switch (flag) {
                case ResultType.RIGHT:
                    stateIconRes = R.drawable.answer_page_answer_result_right;
                    break;
                case ResultType.HALF_RIGHT:
                    stateIconRes = R.drawable.answer_page_answer_result_half_right;
                    break;
                case ResultType.GREAT:
                    stateIconRes = R.drawable.answer_page_answer_result_great;
                    break;
                case ResultType.GREATPLUS:
                    stateIconRes = R.drawable.answer_page_answer_result_greatplus;
                    break;
                // PERFECT and PERFECTPLUS share one icon. Any flag not listed, including unknown
                // values, shows the wrong-answer icon.
                case ResultType.PERFECT:
                case ResultType.PERFECTPLUS:
                    stateIconRes = R.drawable.answer_page_answer_result_perfect;
                    break;
                default:
                    stateIconRes = R.drawable.answer_page_answer_result_wrong;
                    break;
            }
            resultStateIcon.setImageResource(stateIconRes);
        }
    }

    /**
     * 渲染题目界面
     */
    private void renderQuestion() {
        // The answering layout is used only when doing and not choosingResult; every other case,
        // including doing with choosingResult, uses the result layout.
        if (isDoing() && !choosingResult) {
            Context context = getContext();
            // Only choice types pass the chosen option numbers and only match types pass the saved
            // match answer, so the HTML can show earlier picks; other types pass null.
            String[] myAnswerNumArray = AnswerType.isTypeChoice(questionDetail.getAnswerTypeId()) ? answerEntity.getChoiceMyAnswerNumArray() : null;
            String matchAnswer = AnswerType.isTypeMatch(questionDetail.getAnswerTypeId()) ? answerEntity.getMatchQuestionAnswer() : null;
            String timuContent = TemplateUtil.dealSingle(context, true, questionEntity, questionDetail, myAnswerNumArray, matchAnswer, false);
            addViewsForDoing(timuContent);
        } else {
            // Result mode builds the HTML with false and no answer data, so no earlier picks are
            // shown.
            String timuContent = TemplateUtil.dealSingle(getContext(), false, questionEntity, questionDetail, null, null, false);
            addViewsForResult(timuContent);
        }
    }

    /**
     * 清理题干webview
     */
    private void clearWebView() {
        // Releases the current stem web view before a rebuild or teardown; it does nothing when
        // none was created.
        if (null != webView) {
            webView.clear();
        }
    }

    /**
     * 做题界面的布局初始化
     *
     * @param timuContent String
     */
    private void addViewsForDoing(String timuContent) {
        // 更新状态图标
        updateResultState();
        // 清空布局
        clearWebView();
        // Resetting lastItemType makes the first new item space itself as if the list were empty;
        // without it, margins would follow the items just removed.
        contentLayout.removeAllViews();
        lastItemType = NONE;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // 前面是题干
        addContent(context, inflater, timuContent);
        // 接着是截答题的选项界面
        addJiedaTips(context, inflater);
        // Each answer widget checks its own answer type and the answering mode, so only the
        // matching one adds rows.
        addSingleBlankAnswer(context, inflater);
        // 最后是视频
        addVideoList(context, inflater, choosingResult);
        // 16dp bottom padding under the last item.
        contentLayout.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 16));
    }

    /**
     * 渲染结果界面
     */
    private void addViewsForResult(String timuContent) {
        // 更新状态图标
        updateResultState();
        // 清空布局
        clearWebView();
        // Same reset as in the answering layout, so a rebuild starts from an empty list and NONE.
        contentLayout.removeAllViews();
        lastItemType = NONE;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // 前面是题干
        addContent(context, inflater, timuContent);
        // 最后是视频
        addVideoList(context, inflater, choosingResult);
        contentLayout.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 16));

    }

    /**
     * 加入题干
     *
     * @param context            Context
     * @param inflater           LayoutInflater
     * @param newTimuHtmlContent String
     */
    private void addContent(Context context, LayoutInflater inflater, String newTimuHtmlContent) {
        // For choice types a "(type name)" tip goes above the stem with a 24dp top margin.
        // Example: for a choice question the tip sits 24dp down and the web view follows at 0; for
        // other types the web view itself gets 24dp.
        if (AnswerType.isTypeChoice(questionDetail.getAnswerTypeId())) {
            TextView typeV = (TextView) inflater.inflate(R.layout.question_item_type_tips, contentLayout, false);
            contentLayout.addView(typeV);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeV.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 24), horizontalMargin, 0);
            lastItemType = TIPS;
            typeV.setText(new StringBuilder().append("(").append(questionDetail.getAnswerTypeName()).append(")"));
        }
        // A new web view is created on each render from the application context; clearWebView
        // should release the old one first.
        webView = new BaseWebView(getContext().getApplicationContext());
        // Full width, height following the content.
        contentLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        webView.setBackgroundTransparent();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        // 选择题的上面间距为0，其他题间距24
        layoutParams.setMargins(0, (TIPS == lastItemType ? 0 : DisplayUtil.dp2px(context, 24)), 0, 0);
        lastItemType = CONTENT;
        webView.setHtml(newTimuHtmlContent);
        // Option clicks in this page reach webListener, which saves the answer.
        webView.setTikuTimuWebListener(webListener);
    }

    /**
     * 添加截答题的选项
     */
    private void addJiedaTips(Context context, LayoutInflater inflater) {
        // Added only for 截答 questions in answering mode.
        if (AnswerType.isTypeJieda(questionDetail.getAnswerTypeId()) && isDoing() && !choosingResult) {
            // 选项图标
            View jiedaV = inflater.inflate(R.layout.question_item_jieda_tips, contentLayout, false);
            contentLayout.addView(jiedaV);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) jiedaV.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtil.dp2px(context, 24), 0, 0);
            lastItemType = JIEDA;
            // 是否我的选择
            View jiedaSelectLl = jiedaV.findViewById(R.id.mJiedaSelectLl);
            // The initial selected state reflects the saved answer, so a re-render keeps the
            // toggle as it was.
            jiedaSelectLl.setSelected(answerEntity.isAnswerOk());
            jiedaSelectLl.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(getClass(),v);
                    // 截答题的问题是判断此时“我已做出选择”，无论用户点的是全对还是全错，更新答案时都进行存值
                    if (answerEntity.isAnswerOk()) {
                        answerEntity.getAnswers().clear();
                    } else {
                        answerEntity.getAnswers().add("1");
                    }
                    v.setSelected(answerEntity.isAnswerOk());
                    ((MultipleQuestionFragment) getParentFragment()).updateSmallAnswerSP(smallPosition);
                }
            });
        }
    }

    /**
     * 添加单空题答题框
     */
    private void addSingleBlankAnswer(Context context, LayoutInflater inflater) {
        // Adds the "我的答案：" label 36dp below the previous item and the answer box 16dp below that,
        // for single-blank questions while answering.
        if (AnswerType.isTypeSingleBlank(questionDetail.getAnswerTypeId()) && isDoing() && !choosingResult) {
            // 我的答案标识
            View myAnswerV = inflater.inflate(R.layout.question_item_flag_tips, contentLayout, false);
            contentLayout.addView(myAnswerV);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myAnswerV.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 36), horizontalMargin, 0);
            lastItemType = FLAG;
            TextView flagTextV = myAnswerV.findViewById(R.id.flag_text);
            flagTextV.setText("我的答案：");
            // 我的答案
            View myAnswerLayout = inflater.inflate(R.layout.question_item_type_blank_my_answer, contentLayout, false);
            contentLayout.addView(myAnswerLayout);
            layoutParams = (LinearLayout.LayoutParams) myAnswerLayout.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 16), horizontalMargin, 0);
            lastItemType = BLANK_MY_ANSWER;
            final ImageView emptyIcon = myAnswerLayout.findViewById(R.id.mEmptyIv);
            final TextView answerText = myAnswerLayout.findViewById(R.id.mMyAnswerTv);
            // Starts with the unfocused background; the click listener swaps in the focused one
            // while the input panel is open.
            myAnswerLayout.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
            ArrayList<String> answers = answerEntity.getAnswers();
            // A null or empty list, or an empty first string, counts as no answer and shows the
            // empty icon; otherwise the first string is shown.
            if (SystemUtil.isEmpty(answers) || TextUtils.isEmpty(answers.get(0))) {
                emptyIcon.setVisibility(View.VISIBLE);
                answerText.setText(null);
            } else {
                emptyIcon.setVisibility(View.GONE);
                answerText.setText(answers.get(0));
                answerText.setSelected(false);
            }
            myAnswerLayout.setOnClickListener(blankAnswerClickListener);
        }
    }

    /**
     * 填空题答题页面的点击监听
     */
    private OnSingleClickListener blankAnswerClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(final View v) {
            FTAutoTrack.trackViewOnClick(getClass(),v);
            // Opens the activity's shared input panel for the tapped answer box; nothing happens
            // if that panel is absent or the fragment is gone.
            final IMultipleCallActivity activity = (IMultipleCallActivity) getActivity();
            if (isAlive() && null != activity.getInputAnswerView()) {
                final ImageView emptyIcon = v.findViewById(R.id.mEmptyIv);
                final TextView answerText = v.findViewById(R.id.mMyAnswerTv);
                v.setBackgroundResource(R.drawable.bg_question_blank_my_answer_focus);
                AnimationUtil.fadeOut(getContext(), emptyIcon);
                answerText.setSelected(true);
                // The box is disabled while the panel is up so another tap cannot open a second
                // session. onDismiss enables it again.
                v.setEnabled(false);
                ArrayList<String> answers = answerEntity.getAnswers();
                // Makes sure index 0 exists, because both the watcher and onDismiss call set(0, …)
                // on this list.
                if (SystemUtil.isEmpty(answers)) {
                    answers = new ArrayList<>();
                    answers.add("");
                    answerEntity.setAnswers(answers);
                }
                // The panel starts with the saved text and uses fragmentMarginBottom; the three
                // callbacks mirror edits, finish the edit, and follow the keyboard.
                activity.getInputAnswerView().showInputLayout(answers.get(0), fragmentMarginBottom, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit is copied to the visible label and to answer slot 0 and
                        // scrolls to the bottom; the parent is not told until dismiss.
                        answerText.setText(editable.toString());
                        answerEntity.getAnswers().set(0, editable.toString());
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, new InputListener() {
                    @Override
                    public void onDismiss(final String text, boolean isKeyboardVisibleBeforeDismiss) {
                        // 界面可能已销毁，需要重新检查生命状态
                        if (!isAlive()) {
                            return;
                        }
                        // The text passed on dismiss is the final value and replaces what the
                        // watcher last wrote.
                        answerEntity.getAnswers().set(0, text);
                        v.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
                        // Empty text brings the empty icon back; any text keeps it hidden.
                        if (TextUtils.isEmpty(text)) {
                            AnimationUtil.fadeIn(getContext(), emptyIcon);
                        } else {
                            AnimationUtil.fadeOut(getContext(), emptyIcon);
                        }
                        answerText.setSelected(false);
                        v.setEnabled(true);
                        ((MultipleQuestionFragment) getParentFragment()).updateSmallAnswerSP(smallPosition);
                        setScrollBottomMargin(0);
                    }
                }, new KeyBoradJudge.KeyBoardStateListener() {
                    @Override
                    public void onShow(int screenHeight, int offsetY, int keyboardHeight) {
                        // Using offsetY as the bottom margin shrinks the scroll view above the
                        // keyboard. The scroll is posted so it runs after the new layout and skips
                        // a destroyed fragment.
                        setScrollBottomMargin(offsetY);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // 界面可能已销毁，需要重新检查生命状态
                                if (!isAlive()) {
                                    return;
                                }
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }

                    @Override
                    public void onHide(int offsetY) {
                        // When the keyboard hides, the margin is reset to 0 so the scroll view
                        // fills its space again.
                        setScrollBottomMargin(0);
                    }
                });
            }
        }
    };

    /**
     * 滚动padding
     *
     * @param bottomMargin int
     */
    private void setScrollBottomMargin(int bottomMargin) {
        // The params are set back on the view so the new margin takes effect; the cast requires
        // the scroll view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        scrollView.setLayoutParams(layoutParams);
    }

    /**
     * 添加 "视频讲解" 视频列表
     *
     * @param context    Context
     * @param inflater   LayoutInflater
     * @param needGoToUp boolean 参考{@link #BUNDLE_KEY_IS_CHOOSING_RESULT}
     */
    private void addVideoList(Context context, LayoutInflater inflater, boolean needGoToUp) {
        // Shown in result mode, or when needGoToUp is set, and only if videos exist. The spacer
        // gets no top margin right after the stem and 36dp otherwise.
        if ((!isDoing() || needGoToUp) && questionDetail.getVideoList().length > 0) {
            View emptyV = inflater.inflate(R.layout.question_item_space, contentLayout, false);
            contentLayout.addView(emptyV);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyV.getLayoutParams();
            layoutParams.setMargins(0, (CONTENT == lastItemType ? 0 : DisplayUtil.dp2px(context, 36)), 0, 0);
            lastItemType = EMPTY;
            // 视频讲解标识
            View videoV = inflater.inflate(R.layout.question_item_flag_tips, contentLayout, false);
            contentLayout.addView(videoV);
            layoutParams = (LinearLayout.LayoutParams) videoV.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 36), horizontalMargin, 0);
            lastItemType = FLAG;
            TextView flagTextV = videoV.findViewById(R.id.flag_text);
            flagTextV.setText("视频讲解");
            // 添加对应数量的列表
            int screenWidth = DisplayUtil.getDisplayWidth(context);
            for (int i = 0; i < questionDetail.getVideoList().length; i++) {
                View oneVideoItem = inflater.inflate(R.layout.question_item_video, contentLayout, false);
                contentLayout.addView(oneVideoItem);
                // Each row is tagged "video_" plus its index; jumpToVideo scrolls by the "video_0"
                // tag. Example: with 3 videos the rows are video_0 at 16dp, then video_1 and
                // video_2 at 8dp each.
                oneVideoItem.setTag("video_" + i);
                layoutParams = (LinearLayout.LayoutParams) oneVideoItem.getLayoutParams();
                int topMargin = DisplayUtil.dp2px(context, 0 == i ? 16 : 8);
                layoutParams.setMargins(horizontalMargin, topMargin, horizontalMargin, 0);
                bindVideoItem(oneVideoItem, i, screenWidth);
            }
            // 视频讲解是最后一个元素
            lastItemType = VIDEO;
        }
    }

    /**
     * 给一个新加入的视频列表填充数据
     *
     * @param itemContentView View
     * @param position        int
     * @param screenWidth     int
     */
    private void bindVideoItem(View itemContentView, final int position, int screenWidth) {
        // Fills one video row: a tap on the cover plays the video at position with the same URL
        // mapping as jumpToVideo, and the cover and the "duration / size" text come from that
        // video entry.
        ImageView videoCoverIv = itemContentView.findViewById(R.id.video_cover_image);
        TextView videoInfoText = itemContentView.findViewById(R.id.video_info_text);
        videoCoverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
                // The entry is read by position at click time, from the questionDetail of that
                // moment.
                QuestionVideoBean videoBean = questionDetail.getVideoList()[position];
                videoPlayUrl.setVideoSD(videoBean.getVideoPlayUrlFD());
                videoPlayUrl.setVideoHD(videoBean.getVideoPlayUrlLD());
                videoPlayUrl.setVideoUD(videoBean.getVideoPlayUrlOD());
                IMultipleCallActivity parent = (IMultipleCallActivity) getActivity();
                if (null != parent) {
                    parent.playVideo(videoBean.getVideoName(), videoPlayUrl);
                }
            }
        });
        QuestionVideoBean videoBean = questionDetail.getVideoList()[position];
        // The cover is loaded through Glide tied to this fragment, at screen width.
        GlideLoader.get(this).displayImageWithWidth(videoBean.getVideoCoverUrl(), screenWidth, videoCoverIv, GlideLoader.DEFAULT_OPTIONS_NORMAL);
        String timeAndSize = videoBean.getVideoTimeLengthString() + " / " + videoBean.getVideoSizeString(getContext());
        videoInfoText.setText(timeAndSize);
    }

    @Override
    public void resetMatchAnswer() {
        ((MultipleQuestionFragment) getParentFragment()).getTimuAnswer(smallPosition).setIsMatchAnswered(false);
        ((MultipleQuestionFragment) getParentFragment()).getTimuAnswer(smallPosition).getAnswers().clear();
        ((MultipleQuestionFragment) getParentFragment()).updateSmallAnswerSP(smallPosition);
        // Calls resetAnswer in the stem page's script; webView must already exist, so this works
        // only after the question has been rendered.
        webView.loadUrl("javascript:window.resetAnswer()");
    }
}
