/*
 * Renders one small question inside a parent SingleQuestionFragment as a vertical list of rows in
 * a scroll view, and feeds the user's answers back to that parent. The flow runs in order.
 * initData reads the arguments. initializeViews finds the views. onActivityCreated then pulls the
 * question, its detail and, when editable, its answer from the parent before renderContent builds
 * the rows. Option clicks in the web view, the jieda toggle and blank-box input all change
 * answerEntity and then call updateSmallAnswerSP(smallPosition) on the parent. Videos are handed
 * to the activity through SingleCallActivityInterface.playVideo. Editability comes from isDoing
 * together with the question's rightFlag.
 */
package com.xiao.question.fragment.single;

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
import com.xiao.question.R;
import com.xiao.question.constant.AnswerType;
import com.xiao.question.constant.BusinessType;
import com.xiao.question.model.api.response.QuestionDetailBean;
import com.xiao.question.model.api.response.QuestionVideoBean;
import com.xiao.question.model.custom.AnswerEntity;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.utils.TemplateUtil;
import com.xiao.question.view.input.InputListener;
import com.synolor.common.base.view.fragment.CommonFragment;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl;
import com.synolor.common.widget.timu.BaseWebView;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.KeyBoradJudge;
import com.synolor.framework.util.SystemUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.ArrayList;

/**
 * 封装的小题界面
 */
public class SingleQuestionSubFragment extends CommonFragment {

    //参数实体类
    private QuestionEntity questionEntity;
    /**
     * Detail of the small question taken from the parent. It supplies the answer type, the HTML
     * source and the video list read by every row builder.
     */
    private QuestionDetailBean questionDetail;
    /**
     * Fetched from the parent only when isEditable() held at load time. Each reader below sits
     * behind an isEditable() check or belongs to a view that is added only in editable mode.
     */
    private AnswerEntity answerEntity;

    //传递参数
    private @BusinessType.Type
    int businessType;//业务类型
    private String assignmentId;//作业id
    private boolean isDoing;//是否正在进行作答
    private int bigPosition;//大题position
    private int smallPosition;//小题position
    /**
     * Passed unchanged to the activity's input view when the blank answer box opens it.
     */
    private int fragmentMarginBottom;//碎片底部间距
    /**
     * When true, content renders as in read-only mode even while editable: no answers are
     * prefilled, there are no jieda or blank rows, and the video section may appear.
     */
    private boolean isChoosingResult;

    //界面和工具类
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private BaseWebView webView;
    private View resultStateLayout;
    private ImageView stateIconView;
    private ImageView videoIconView;
    /**
     * Side margin in pixels (20dp), set in initData. It is applied to the label, blank and video
     * rows, not to the web view.
     */
    private int horizontalMargin;

    /**
     * Type of the last row appended to contentLayout, reset to -1 before each render. The next row
     * reads it to pick its top margin: the web view gets 0 right after the type label and 24dp
     * otherwise.
     */
    private int lastItemType = -1;
    private static final int TYPE_TIPS_SPLIT = 1;
    private static final int TYPE_HTML_TEXT = 2;
    private static final int TYPE_ITEM_TYPE = 3;
    private static final int TYPE_EXAMINATION_STANDARD = 4;
    private static final int TYPE_EXAMINATION_VIDEO = 5;
    private static final int TYPE_BLANK_MY_ANSWER = 6;
    private static final int TYPE_JIEDA_TIPS = 7;

    /**
     * For choice questions, first appends a "(type name)" label. Then it appends a new web view
     * holding htmlBody, whose option clicks go to webListener.
     */
    private void addContentWebView(Context context, LayoutInflater inflater, String htmlBody) {
        if (AnswerType.isTypeChoice(questionDetail.getAnswerTypeId())) {
            //选择题在内容前增加一个(选项类型)
            TextView view = (TextView) inflater.inflate(R.layout.question_item_type_tips, contentLayout, false);
            contentLayout.addView(view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 24), horizontalMargin, 0);
            lastItemType = TYPE_ITEM_TYPE;
            view.setText("(" + questionDetail.getAnswerTypeName() + ")");
        }

        // Built on the application context. renderContent has already cleared the previous web
        // view before emptying contentLayout.
        webView = new BaseWebView(getContext().getApplicationContext());
        contentLayout.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        webView.setBackgroundTransparent();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.setMargins(0, TYPE_ITEM_TYPE == lastItemType ? 0 : DisplayUtil.dp2px(context, 24), 0, 0);
        lastItemType = TYPE_HTML_TEXT;
        webView.setHtml(htmlBody);
        webView.setTikuTimuWebListener(webListener);
    }

    /**
     * For a jieda-type question in editable mode, adds a selectable tip row. Tapping it switches
     * the stored answer between an empty list and a list with "1" appended, then notifies the
     * parent for this smallPosition.
     */
    private void addJiedaTips(Context context, LayoutInflater inflater) {
        //解答题并且可作答时，添加内容
        if (AnswerType.isTypeJieda(questionDetail.getAnswerTypeId()) && isEditable() && !isChoosingResult) {
            View view = inflater.inflate(R.layout.question_item_jieda_tips, contentLayout, false);
            contentLayout.addView(view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtil.dp2px(context, 24), 0, 0);
            lastItemType = TYPE_JIEDA_TIPS;

            View jiedaSelectLl = view.findViewById(R.id.mJiedaSelectLl);
            jiedaSelectLl.setSelected(answerEntity.isAnswerOk());
            jiedaSelectLl.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    FTAutoTrack.trackViewOnClick(getClass(), view);
                    //选中的状态为已作答
                    if (answerEntity.isAnswerOk()) {
                        answerEntity.getAnswers().clear();
                    } else {
                        answerEntity.getAnswers().add("1");
                    }
                    view.setSelected(answerEntity.isAnswerOk());
                    // Casts the parent to SingleQuestionFragment and hands it this small
                    // question's changed answer.
                    SingleQuestionFragment fragment = (SingleQuestionFragment) getParentFragment();
                    fragment.updateSmallAnswerSP(smallPosition);
                }
            });
        }
    }

    /**
     * For a single-blank question in editable mode, adds a "我的答案" label and a tappable box showing
     * the first stored answer. Tapping the box opens the activity's input view through
     * blankAnswerClickListener.
     */
    private void addBlankAnswer(Context context, LayoutInflater inflater) {
        if (AnswerType.isTypeSingleBlank(questionDetail.getAnswerTypeId()) && isEditable() && !isChoosingResult) {
            View view = inflater.inflate(R.layout.question_item_flag_tips, contentLayout, false);
            contentLayout.addView(view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 36), horizontalMargin, 0);
            lastItemType = TYPE_TIPS_SPLIT;

            TextView flagTv = (TextView) view.findViewById(R.id.flag_text);
            flagTv.setText("我的答案：");

            View myAnswerView = inflater.inflate(R.layout.question_item_type_blank_my_answer, contentLayout, false);
            contentLayout.addView(myAnswerView);
            LinearLayout.LayoutParams myAnswerLp = (LinearLayout.LayoutParams) myAnswerView.getLayoutParams();
            myAnswerLp.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 16), horizontalMargin, 0);
            lastItemType = TYPE_BLANK_MY_ANSWER;

            ImageView emptyIconView = (ImageView) myAnswerView.findViewById(R.id.mEmptyIv);
            TextView myAnswerTextView = (TextView) myAnswerView.findViewById(R.id.mMyAnswerTv);
            myAnswerView.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
            ArrayList<String> answers = answerEntity.getAnswers();
            // An empty list or an empty first entry shows the empty icon. Only answers.get(0) is
            // ever displayed.
            if (SystemUtil.isEmpty(answers) || TextUtils.isEmpty(answers.get(0))) {
                emptyIconView.setVisibility(View.VISIBLE);
                myAnswerTextView.setText(null);
            } else {
                emptyIconView.setVisibility(View.GONE);
                myAnswerTextView.setText(answers.get(0));
                myAnswerTextView.setSelected(false);
            }
            myAnswerView.setOnClickListener(blankAnswerClickListener);
        }
    }

    /**
     * Adds a spacer, a "视频讲解" label and one row per video. This happens only when not in plain
     * editable mode and only when the video list is non-empty.
     */
    private void addVideoSection(Context context, LayoutInflater inflater, boolean isChoosingResult) {
        //可编辑时不展示视频，没有视频时也不展示
        if ((isEditable() && !isChoosingResult) || questionDetail.getVideoList().length <= 0) {
            return;
        }
        View spaceView = inflater.inflate(R.layout.question_item_space, contentLayout, false);
        contentLayout.addView(spaceView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
        // Directly after the web view the spacer gets no top margin; after any other row it gets
        // 36dp.
        layoutParams.setMargins(0, TYPE_HTML_TEXT == lastItemType ? 0 : DisplayUtil.dp2px(context, 36), 0, 0);
        lastItemType = TYPE_EXAMINATION_VIDEO;

        View exampinationView = inflater.inflate(R.layout.question_item_flag_tips, contentLayout, false);
        contentLayout.addView(exampinationView);
        LinearLayout.LayoutParams exampinationLayoutParams = (LinearLayout.LayoutParams) exampinationView.getLayoutParams();
        exampinationLayoutParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 36), horizontalMargin, 0);
        lastItemType = TYPE_TIPS_SPLIT;

        TextView flagTv = (TextView) exampinationView.findViewById(R.id.flag_text);
        flagTv.setText("视频讲解");

        int mDisplayWidth = DisplayUtil.getDisplayWidth(context);
        for (int i = 0; i < questionDetail.getVideoList().length; i++) {
            View itemView = inflater.inflate(R.layout.question_item_video, contentLayout, false);
            contentLayout.addView(itemView);
            // The tag "video_0" marks the first video row, so playFirstVideo can find where it
            // sits.
            itemView.setTag("video_" + i);
            LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            // The first video row sits 16dp below the label; later rows are 8dp apart.
            videoParams.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 0 == i ? 16 : 8), horizontalMargin, 0);
            bindVideoItem(itemView, i, mDisplayWidth);
        }
        lastItemType = TYPE_EXAMINATION_STANDARD;
    }

    /**
     * Rebuilds all content from scratch. It makes the HTML (prefilled with current answers for
     * choice and match questions when editable), refreshes the result badge, clears the old web
     * view and rows, then appends the sections in a fixed order.
     */
    private void renderContent() {
        String htmlBody;
        if (isEditable() && !isChoosingResult) {
            htmlBody = TemplateUtil.dealSingle(getContext(), true, questionEntity, questionDetail,
                    AnswerType.isTypeChoice(questionDetail.getAnswerTypeId()) ? answerEntity.getChoiceMyAnswerNumArray() : null,
                    AnswerType.isTypeMatch(questionDetail.getAnswerTypeId()) ? answerEntity.getMatchQuestionAnswer() : null, false);
        } else {
            htmlBody = TemplateUtil.dealSingle(getContext(), false, questionEntity, questionDetail, null, null, false);
        }

        updateResultState();
        // The old web view is cleared before removeAllViews detaches it. lastItemType is reset so
        // the first new row gets its default top margin.
        clearWebView();
        contentLayout.removeAllViews();
        lastItemType = -1;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        addContentWebView(context, inflater, htmlBody);
        //解答题提示
        addJiedaTips(context, inflater);
        //填空答案
        addBlankAnswer(context, inflater);
        //视频讲解
        addVideoSection(context, inflater, isChoosingResult);
        contentLayout.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 16));
    }

    private void clearWebView() {
        if (null != webView) {
            webView.clear();
        }
    }

    /**
     * With several videos, scrolls to the first video row instead of playing anything. With
     * exactly one, plays it through the activity. With none, does nothing.
     */
    private void playFirstVideo() {
        if (questionDetail.getVideoList().length > 0) {
            if (questionDetail.getVideoList().length > 1) {
                int childCount = contentLayout.getChildCount();
                int videoTop = -1;
                for (int i = 0; i < childCount; i++) {
                    View childAt = contentLayout.getChildAt(i);
                    Object tag = childAt.getTag();
                    // If no row carries the tag, videoTop stays -1 and no scroll happens.
                    if (null != tag && tag instanceof String && ((String) tag).equals("video_0")) {
                        videoTop = childAt.getTop();
                        break;
                    }
                }
                if (videoTop >= 0) {
                    scrollView.scrollTo(0, videoTop);
                }
                return;
            }


            // Builds the play URLs from the first video bean's three URL getters and passes them,
            // with the video name, to the activity if one is attached.
            VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
            QuestionVideoBean questionVideoBean = questionDetail.getVideoList()[0];
            videoPlayUrl.setVideoSD(questionVideoBean.getVideoPlayUrlFD());
            videoPlayUrl.setVideoHD(questionVideoBean.getVideoPlayUrlLD());
            videoPlayUrl.setVideoUD(questionVideoBean.getVideoPlayUrlOD());
            SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
            if (null != activity) {
                activity.playVideo(questionVideoBean.getVideoName(), videoPlayUrl);
            }
        }
    }

    /**
     * Editable only while answering (isDoing) and while ResultType.isDone rejects the question's
     * rightFlag.
     */
    private boolean isEditable() {
        if (!isDoing) {
            return false;
        } else {
            return !ResultType.isDone(questionEntity.getRightFlag());
        }
    }

    /**
     * Hides the result badge in editable mode. Otherwise it shows the badge, with a video icon
     * when videos exist and an icon chosen from rightFlag. PERFECTPLUS shares the PERFECT icon,
     * and any unlisted flag gets the wrong icon.
     */
    private void updateResultState() {
        if (isEditable()) {
            resultStateLayout.setVisibility(View.GONE);
            return;
        }

        resultStateLayout.setVisibility(View.VISIBLE);
        if (questionDetail.getVideoList().length > 0) {
            videoIconView.setVisibility(View.VISIBLE);
        } else {
            videoIconView.setVisibility(View.GONE);
        }

        switch (questionEntity.getRightFlag()) {
            case ResultType.RIGHT:
                stateIconView.setImageResource(R.drawable.answer_page_answer_result_right);
                break;
            case ResultType.HALF_RIGHT:
                stateIconView.setImageResource(R.drawable.answer_page_answer_result_half_right);
                break;
            case ResultType.GREAT:
                stateIconView.setImageResource(R.drawable.answer_page_answer_result_great);
                break;
            case ResultType.GREATPLUS:
                stateIconView.setImageResource(R.drawable.answer_page_answer_result_greatplus);
                break;
            case ResultType.PERFECT:
                stateIconView.setImageResource(R.drawable.answer_page_answer_result_perfect);
                break;
            case ResultType.PERFECTPLUS:
                stateIconView.setImageResource(R.drawable.answer_page_answer_result_perfect);
                break;
            default:
                stateIconView.setImageResource(R.drawable.answer_page_answer_result_wrong);
                break;
        }
    }

    /**
     * Packs every setting into the argument bundle, which initData reads back by the same keys.
     * Both sides must change together, since a recreated fragment gets only these arguments.
     */
    public static SingleQuestionSubFragment newInstance(@BusinessType.Type int businessType, String assignmentId, boolean isDoing, int bigPosition, int smallPosition, int fragmentMarginBottom, boolean isChoosingResult) {
        SingleQuestionSubFragment fragment = new SingleQuestionSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("businessType", businessType);
        bundle.putString("assignmentId", assignmentId);
        bundle.putBoolean("isDoing", isDoing);
        bundle.putInt("bigPosition", bigPosition);
        bundle.putInt("smallPosition", smallPosition);
        bundle.putInt("fragmentMarginBottom", fragmentMarginBottom);
        bundle.putBoolean("isChoosingResult", isChoosingResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentVisibleType() {
        return 11;
    }

    @Override
    public String getStatisticTag() {
        return "SingleQuestionSubFragment";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        businessType = bundle.getInt("businessType");
        assignmentId = bundle.getString("assignmentId");
        isDoing = bundle.getBoolean("isDoing");
        bigPosition = bundle.getInt("bigPosition");
        smallPosition = bundle.getInt("smallPosition");
        fragmentMarginBottom = bundle.getInt("fragmentMarginBottom");
        isChoosingResult = bundle.getBoolean("isChoosingResult");

        horizontalMargin = DisplayUtil.dp2px(getContext(), 20);
    }

    /**
     * Receives option selections from the web view. They are ignored once the fragment is detached
     * or read-only. Otherwise the list replaces the stored answers and the parent is notified for
     * this small question.
     */
    private BaseWebView.TikuTimuWebListener webListener = new BaseWebView.TikuTimuWebListener() {
        @Override
        public void onOptionClick(ArrayList<String> myAnswer) {
            if (!isAlive() || !isEditable()) {
                return;
            }
            answerEntity.setAnswers(myAnswer);
            SingleQuestionFragment fragment = (SingleQuestionFragment) getParentFragment();
            fragment.updateSmallAnswerSP(smallPosition);
        }

        @Override
        public void onAnswerImageClick() {
            //暂时不作处理
        }
    };

    /**
     * Only looks up views here; rows are built later, in onActivityCreated, once the data is
     * ready.
     */
    @Override
    public void initializeViews() {
        View rootView = getView();
        resultStateLayout = rootView.findViewById(R.id.mSubResultStateFL);
        stateIconView = rootView.findViewById(R.id.mSubResultStateIconIv);
        videoIconView = rootView.findViewById(R.id.mSubResultStateVideoIv);
        scrollView = rootView.findViewById(R.id.mSubQuestionSv);
        contentLayout = rootView.findViewById(R.id.mSubQuestionContentLL);
    }

    /**
     * Renders only when the fragment has a parent, the activity reports its data loaded, and the
     * parent reports its sub data loaded. Otherwise the content stays empty.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAlive()) {
            SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
            if (null != activity && activity.isDataLoaded()) {
                SingleQuestionFragment parentFragment = (SingleQuestionFragment) getParentFragment();
                if (null != parentFragment && parentFragment.isSubDataLoaded()) {
                    questionEntity = parentFragment.getTimuData(smallPosition);
                    questionDetail = parentFragment.getTimuDetail(smallPosition);
                    // isEditable() reads questionEntity, so the null check must come first. The
                    // answer is fetched only in editable mode.
                    if (null != questionEntity && isEditable()) {
                        answerEntity = parentFragment.getTimuAnswer(smallPosition);
                    }

                    // Nothing is rendered if either the question or its detail is missing.
                    if (null == questionEntity || null == questionDetail) {
                        return;
                    }

                    renderContent();
                }
            }
        }
    }

    @Override
    protected int getRootViewResId() {
        return R.layout.fragment_single_sub_question;
    }

    /**
     * A fragment without a parent counts as not alive, since data lookups and answer updates all
     * go through the parent.
     */
    @Override
    public boolean isAlive() {
        if (null == getParentFragment()) {
            return false;
        } else {
            return super.isAlive();
        }
    }

    @Override
    public void onDestroy() {
        // onDestroyView has already cleared the web view. Dropping the reference here keeps
        // clearWebView from touching it again.
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the web view before its container drops all rows, matching the order used in
        // renderContent.
        clearWebView();
        if (null != contentLayout) {
            contentLayout.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onHide() {
        // Pauses any audio in the web view while the fragment is hidden.
        if (null != webView) {
            webView.pauseAudio();
        }
        super.onHide();
    }

    @Override
    public void onShow() {
        super.onShow();
        // After the base show handling, asks the web view to run its on-show script.
        if (null != webView) {
            webView.callJsOnShowFixX5Bug();
        }
    }

    @Override
    public void setViewListeners() {
        // Only the badge's video icon is wired here; rows get their listeners when they are
        // rendered.
        videoIconView.setOnClickListener(videoIconClickListener);
    }

    private OnSingleClickListener videoIconClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(getClass(), v);
            if (v == videoIconView) {
                playFirstVideo();
            }
        }
    };

    /**
     * Opens the activity's shared input view for the blank box. It focuses the box, seeds an empty
     * first answer if needed and mirrors typed text live. On dismiss it stores the final text,
     * restores the box and notifies the parent.
     */
    private OnSingleClickListener blankAnswerClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
            // Stops if the fragment is detached or the activity offers no input view.
            if (!isAlive() || null == activity.getInputAnswerView()) {
                return;
            }

            //UI相关变化
            ImageView emptyIconView = (ImageView) view.findViewById(R.id.mEmptyIv);
            TextView myAnswerTextView = (TextView) view.findViewById(R.id.mMyAnswerTv);
            view.setBackgroundResource(R.drawable.bg_question_blank_my_answer_focus);
            AnimationUtil.fadeOut(getContext(), emptyIconView);
            myAnswerTextView.setSelected(true);
            // The box is disabled while input is open, so another tap cannot open a second input;
            // onDismiss re-enables it.
            view.setEnabled(false);

            ArrayList<String> answers = answerEntity.getAnswers();
            // Ensures index 0 exists, because the watcher and onDismiss both call set(0, ...) on
            // this list.
            if (SystemUtil.isEmpty(answers)) {
                answers = new ArrayList<>();
                answers.add("");
                answerEntity.setAnswers(answers);
            }

            //显示弹框
            activity.getInputAnswerView().showInputLayout(answers.get(0), fragmentMarginBottom, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit updates the box and the stored first answer, then scrolls to the
                    // bottom so the box stays in view.
                    myAnswerTextView.setText(s.toString());
                    answerEntity.getAnswers().set(0, s.toString());
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, new InputListener() {
                @Override
                public void onDismiss(String text, boolean isContainerEmpty) {
                    if (!isAlive()) {
                        return;
                    }

                    // The dismissed text overwrites index 0. The empty icon fades back only when
                    // that text is empty.
                    answerEntity.getAnswers().set(0, text);
                    view.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
                    if (TextUtils.isEmpty(text)) {
                        AnimationUtil.fadeIn(getContext(), emptyIconView);
                    } else {
                        AnimationUtil.fadeOut(getContext(), emptyIconView);
                    }
                    myAnswerTextView.setSelected(false);
                    view.setEnabled(true);

                    SingleQuestionFragment fragment = (SingleQuestionFragment) getParentFragment();
                    fragment.updateSmallAnswerSP(smallPosition);
                    // Removes the keyboard margin added in onShow.
                    setScrollBottomMargin(0);
                }
            }, new KeyBoradJudge.KeyBoardStateListener() {
                @Override
                public void onShow(int inputItemPosition, int keyBroadHeight, int preInputLayoutHeight) {
                    // Lifts the scroll view by the keyboard height. It then scrolls to the bottom
                    // in a posted task, so the new margin applies first; an empty blank still has
                    // index 0 set by then.
                    setScrollBottomMargin(keyBroadHeight);
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAlive()) {
                                return;
                            }
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }

                @Override
                public void onHide(int keyBroadHeight) {
                    // Keyboard hidden without a dismiss still drops the margin.
                    setScrollBottomMargin(0);
                }
            });
        }
    };

    /**
     * Sets the scroll view's bottom margin. setLayoutParams is called so the change triggers a new
     * layout.
     */
    private void setScrollBottomMargin(int bottomMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        scrollView.setLayoutParams(layoutParams);
    }

    /**
     * Wires one video row. Tapping the cover plays the video at position through the activity, the
     * cover image loads at screen width, and the label shows duration and size.
     */
    private void bindVideoItem(View itemView, final int position, int screenWidth) {
        ImageView videoIconView = (ImageView) itemView.findViewById(R.id.video_cover_image);
        TextView videoInfoView = (TextView) itemView.findViewById(R.id.video_info_text);
        videoIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTAutoTrack.trackViewOnClick(view);
                VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
                // position is captured as final, so the bean is read from the current video list
                // when the tap happens.
                QuestionVideoBean questionVideoBean = questionDetail.getVideoList()[position];
                videoPlayUrl.setVideoSD(questionVideoBean.getVideoPlayUrlFD());
                videoPlayUrl.setVideoHD(questionVideoBean.getVideoPlayUrlLD());
                videoPlayUrl.setVideoUD(questionVideoBean.getVideoPlayUrlOD());
                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                if (null != activity) {
                    activity.playVideo(questionVideoBean.getVideoName(), videoPlayUrl);
                }
            }
        });

        QuestionVideoBean videoBean = questionDetail.getVideoList()[position];
        GlideLoader.get(this).displayImageWithWidth(videoBean.getVideoCoverUrl(), screenWidth, videoIconView
                , GlideLoader.DEFAULT_OPTIONS_NORMAL);
        videoInfoView.setText(videoBean.getVideoTimeLengthString() + " / " + videoBean.getVideoSizeString(getContext()));
    }
}
