/*
 * Shows one large exam question inside a pager of questions, fetches its detail from the question
 * API, collects the student's answers and posts graded results. Once onActivityCreated finds the
 * host reporting its data loaded, loadQuestionDetail aligns the server detail with the passed
 * QuestionEntity list and initAnswers restores cached answers. The view is then built in one of
 * two modes: a single scrolling page, or a stem with page numbers and a ViewPager of
 * SingleQuestionSubFragment pages. The host's shared status button drives onStatusButtonClick,
 * which grades objective answers locally, asks for self-grading of free-response items, and writes
 * the submitted rightFlag back into questionList. questionList, the detail's sub-question array
 * and answerList are indexed in parallel.
 */
package com.xiao.question.fragment.single;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ft.sdk.FTAutoTrack;
import com.xiao.question.R;
import com.xiao.question.constant.BusinessType;
import com.xiao.question.model.api.params.QuestionDetailParams;
import com.xiao.question.model.api.params.single.SingleSubmitParams;
import com.xiao.question.model.api.params.single.SingleSubmitParamsList;
import com.xiao.question.model.api.response.QuestionDetailBean;
import com.xiao.question.model.api.response.QuestionVideoBean;
import com.xiao.question.model.custom.AnswerEntity;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.model.sp.AnswerPreferences;
import com.xiao.question.model.sp.CacheAnswerBean;
import com.xiao.question.retrofit.QuestionRetrofit;
import com.xiao.question.utils.TemplateUtil;
import com.xiao.question.view.input.InputListener;
import com.xiao.question.view.sub.SubPageNumAdapter;
import com.synolor.common.base.view.fragment.CommonFragment;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.util.CommonLoadingDialog;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.timu.BaseWebView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.viewpager.NoScrollViewPager;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.KeyBoradJudge;
import com.synolor.framework.util.ListViewUtil;
import com.synolor.framework.util.SystemUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.xiao.question.constant.AnswerType.isTypeChoice;
import static com.xiao.question.constant.AnswerType.isTypeDoubleChoice;
import static com.xiao.question.constant.AnswerType.isTypeJieda;
import static com.xiao.question.constant.AnswerType.isTypeMatch;
import static com.xiao.question.constant.AnswerType.isTypeSingleBlank;

/**
 * The host activity must implement SingleCallActivityInterface, because getActivity() is cast to
 * it in many places without an instanceof check. Any other host throws ClassCastException as soon
 * as one of those paths runs.
 */
public class SingleQuestionFragment
        extends CommonFragment {

    /**
     * Bundle keys written by newInstance and read back by initData. The two must use the same key
     * and value type, or initData silently gets defaults such as 0, false or null.
     */
    private static final String ARGUMENT_BUSINESS_TYPE = "businessType";
    private static final String ARGUMENT_ASSIGNMENT_ID = "assignmentId";
    private static final String ARGUMENT_IS_DOING = "isDoing";
    private static final String ARGUMENT_POSITION = "position";
    private static final String ARGUMENT_DEFAULT_SMALL_POSITION = "defaultSmallPosition";
    private static final String ARGUMENT_FRAGMENT_MARGIN_BOTTOM = "fragmentMarginBottom";
    private static final String ARGUMENT_TIMU_DATA_LIST = "timuDataList";
    private static final String ARGUMENT_IS_MERGE = "isMerge";

    /**
     * Holds the subscription of the most recent submit request, so dismissListener can unsubscribe
     * it when the loading dialog closes. The detail load in loadQuestionDetail is registered with
     * addRetrofitSubscriber but is not stored here, so dismissing the dialog does not affect it.
     */
    private BaseSubscriber detailSubscriber;

    /**
     * Passed to the page-number adapter and the sub pages. It is also part of the key for cached
     * answers, so initAnswers and updateSmallAnswerSP must see the same value.
     */
    private
    @BusinessType.Type
    int businessType;
    private String assignmentId;
    /**
     * When false, isAnswering returns false whatever the right flags are, so the fragment renders
     * the review layout and the status button only moves forward.
     */
    private boolean isDoing;
    /**
     * Chooses which submit endpoint is called: submitTTEnglishKqyxV2 when true,
     * submitTTEnglishKqyx otherwise. It defaults to false when the argument is absent.
     */
    private boolean isMerge = false;
    /**
     * Index of this big question in the host's pager. It is reported back through onStatusChanged
     * and stored as the big position of each AnswerEntity.
     */
    private int position;
    /**
     * Requested starting sub page. refreshSubQuestionView clamps it to the last page, so a value
     * of 5 with three sub questions opens page 2.
     */
    private int defaultSmallPosition;
    /**
     * Bottom offset forwarded to the host's input view when it is shown and to every sub page.
     */
    private int fragmentMarginBottom;
    /**
     * Entries from the arguments, one per sub question in sub mode, or a single entry otherwise.
     * Index 0 supplies the tiku id used to fetch the detail, and the submit handlers write
     * studentAnswer and rightFlag back into these objects.
     */
    private ArrayList<QuestionEntity> questionList;
    /**
     * Filled by initAnswers only while isAnswering is true, and left empty in review. That is why
     * getTimuAnswer checks the size before reading.
     */
    private ArrayList<AnswerEntity> answerList = new ArrayList<>();
    /**
     * Null until the detail request succeeds, and many methods return early on null. In sub mode
     * its sub-question array is replaced by one reordered to match questionList index by index.
     */
    private QuestionDetailBean questionDetail;

    /**
     * Loading and error indicator. showLoading, showSuccess and showLoadFailed hide the two
     * content layouts around it so that only one state is visible at a time.
     */
    private GifTipsView gifTipsView;
    private View noSubSuccessLayout;
    private View hasSubSuccessLayout;

    private View noSubResultStateLayout;
    private ImageView noSubResultStateIcon;
    private ImageView noSubResultVideoIcon;
    private ScrollView noSubQuestionScroll;
    private LinearLayout noSubQuestionContent;
    private ScrollView hasSubQuestionScroll;
    private LinearLayout hasSubQuestionContent;
    private RecyclerView subPageNumRecycler;
    private NoScrollViewPager subViewPager;
    /**
     * Points to the web view most recently created by addContentView or refreshSubQuestionView.
     * clearWebView and the submit handlers act on this reference only.
     */
    private BaseWebView webView;

    /**
     * A non-null value means the sub-question pager has been built. isSubDataLoaded uses this, so
     * it must stay null until refreshSubQuestionView runs.
     */
    private SubQuestionPagerAdapter subPagerAdapter;
    private SubPageNumAdapter subPageNumAdapter;
    /**
     * Set when the fragment is recreated from saved state. It tells refreshSubQuestionView to
     * rebuild the pager pages once after the first layout.
     */
    private boolean pendingNotify;

    /**
     * 20dp converted to pixels in initData. It is used as the left and right margin of the
     * inserted label, video and answer views.
     */
    private int horizontalMargin;
    /**
     * Records the kind of view last appended to a content layout, so the next view can choose its
     * top margin. Only the values 2 and 3 are read in this class; each refresh resets it to -1.
     */
    private int answerViewType = -1;

    /**
     * Loading dialog for submits. It is recreated whenever none is showing, and released together
     * with its dismiss listener in dismissLoadingDialog.
     */
    private CommonLoadingDialog loadingDialog;

    /**
     * Packs every constructor input into the arguments bundle rather than fields, so the values
     * survive fragment recreation and are read back in initData.
     */
    public static SingleQuestionFragment newInstance(
            @BusinessType.Type int businessType,
            String assignmentId,
            boolean isDoing,
            int position,
            int defaultSmallPosition,
            int fragmentMarginBottom,
            ArrayList<QuestionEntity> timuDataList,
            boolean isMerge) {
        SingleQuestionFragment fragment = new SingleQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_BUSINESS_TYPE, businessType);
        bundle.putString(ARGUMENT_ASSIGNMENT_ID, assignmentId);
        bundle.putBoolean(ARGUMENT_IS_DOING, isDoing);
        bundle.putInt(ARGUMENT_POSITION, position);
        bundle.putInt(ARGUMENT_DEFAULT_SMALL_POSITION, defaultSmallPosition);
        bundle.putInt(ARGUMENT_FRAGMENT_MARGIN_BOTTOM, fragmentMarginBottom);
        bundle.putParcelableArrayList(ARGUMENT_TIMU_DATA_LIST, timuDataList);
        bundle.putBoolean(ARGUMENT_IS_MERGE, isMerge);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewResId() {
        return R.layout.fragment_single_question;
    }

    @Override
    protected int getFragmentVisibleType() {
        return 12;
    }

    @Override
    public String getStatisticTag() {
        return "SingleQuestionFragment";
    }

    /**
     * Reads the arguments. It must run before any other method here, because they all rely on
     * questionList, assignmentId and the flags. getParcelableArrayList yields null when the list
     * key is missing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        businessType = bundle.getInt(ARGUMENT_BUSINESS_TYPE);
        assignmentId = bundle.getString(ARGUMENT_ASSIGNMENT_ID);
        isDoing = bundle.getBoolean(ARGUMENT_IS_DOING);
        position = bundle.getInt(ARGUMENT_POSITION);
        defaultSmallPosition = bundle.getInt(ARGUMENT_DEFAULT_SMALL_POSITION);
        fragmentMarginBottom = bundle.getInt(ARGUMENT_FRAGMENT_MARGIN_BOTTOM);
        questionList = bundle.getParcelableArrayList(ARGUMENT_TIMU_DATA_LIST);
        isMerge = bundle.getBoolean(ARGUMENT_IS_MERGE, false);
        // Computed once from the current context. It is therefore fixed for the life of this
        // fragment instance.
        horizontalMargin = DisplayUtil.dp2px(getContext(), 20);
    }

    /**
     * Binds the views of fragment_single_question. getView() must already be non-null when this
     * runs.
     */
    @Override
    public void initializeViews() {
        View view = getView();
        gifTipsView = view.findViewById(R.id.mGifTipsView);
        noSubSuccessLayout = view.findViewById(R.id.mNoSubSuccessLL);
        hasSubSuccessLayout = view.findViewById(R.id.mHasSubSuccessRL);

        noSubResultStateLayout = view.findViewById(R.id.mNoSubResultStateFL);
        noSubResultStateIcon = view.findViewById(R.id.mNoSubResultStateIconIv);
        noSubResultVideoIcon = view.findViewById(R.id.mNoSubResultStateVideoIv);
        noSubQuestionScroll = view.findViewById(R.id.mNoSubQuestionSv);
        noSubQuestionContent = view.findViewById(R.id.mNoSubQuestionContentLL);
        hasSubQuestionScroll = view.findViewById(R.id.mHasSubQuestionSv);
        hasSubQuestionContent = view.findViewById(R.id.mHasSubQuestionContentLL);
        subPageNumRecycler = view.findViewById(R.id.mHasSubPageNumRv);
        subViewPager = view.findViewById(R.id.mHasSubVp);

        // Page numbers scroll horizontally. A zero change duration makes status updates from
        // changeStatus and changeSelected apply without a cross-fade.
        subPageNumRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        subPageNumRecycler.getItemAnimator().setChangeDuration(0);
        // The pager starts with setNoScroll(false). startSubmitChoosing switches it to true while
        // self-grading, and the self-grading submit handlers set it back to false.
        subViewPager.setNoScroll(false);
    }

    /**
     * Listeners are attached once the views exist. Swiping the pager goes through
     * updateSubPageSelection, so the page numbers and the host's status stay in step with manual
     * navigation.
     */
    @Override
    public void setViewListeners() {
        noSubResultVideoIcon.setOnClickListener(videoClickListener);
        subViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateSubPageSelection(position);
            }
        });
    }

    /**
     * The detail load starts only when questionList is non-empty and the host reports
     * isDataLoaded(); otherwise this method starts nothing. A non-null savedInstanceState sets
     * pendingNotify, because the restored pager may still hold pages created before recreation.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!SystemUtil.isEmpty(questionList)) {
            pendingNotify = savedInstanceState != null;
            SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
            if (activity != null && activity.isDataLoaded()) {
                showLoading();
                loadQuestionDetail();
            }
        }
    }

    /**
     * Called when this page becomes the visible one. It refreshes the host's status for the
     * current sub page, or for the whole question, and then claims the host's status button.
     */
    @Override
    public void onShow() {
        super.onShow();
        if (webView != null) {
            // Lets the web view run its script hook for the page becoming visible again.
            webView.callJsOnShowFixX5Bug();
        }
        // Before the sub pager exists, reportStatus is used instead. It returns early in sub mode
        // until the data is loaded, so nothing stale is reported.
        if (hasSubQuestions() && isSubDataLoaded()) {
            updateSubPageSelection(subViewPager.getCurrentItem());
        } else {
            reportStatus();
        }
        if (subPagerAdapter != null) {
            // On a FragmentStatePagerAdapter, instantiateItem returns the page already created for
            // that position when one exists. This reaches the visible sub page so onShow can be
            // forwarded to it.
            CommonFragment fragment = (CommonFragment) subPagerAdapter.instantiateItem(subViewPager, subViewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onShow();
            }
        }
        // Clears the full-screen and no-limits window flags that another page may have set, while
        // keeping a layout-fullscreen system UI flag. setSystemUiVisibility replaces any other
        // system UI flags in the process.
        if (isAlive()) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The host has one status button shared by all pages, so each page binds it when shown and
        // onHide unbinds it. Otherwise clicks would reach a page that is no longer visible.
        SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
        if (activity != null && activity.getStatusBtnView() != null) {
            activity.getStatusBtnView().setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(this.getClass(),v);
                    onStatusButtonClick();
                }
            });
        }
    }

    /**
     * Pauses any web-view audio and detaches the shared status button before the base class hides
     * the page.
     */
    @Override
    public void onHide() {
        if (webView != null) {
            webView.pauseAudio();
        }
        SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
        if (activity != null && activity.getStatusBtnView() != null) {
            activity.getStatusBtnView().setOnClickListener(null);
        }
        super.onHide();
    }

    /**
     * The web view is cleared before the content layouts drop their children. Removing the views
     * releases them from the layouts whose references this fragment keeps.
     */
    @Override
    public void onDestroyView() {
        clearWebView();
        if (noSubQuestionContent != null) {
            noSubQuestionContent.removeAllViews();
        }
        if (hasSubQuestionContent != null) {
            hasSubQuestionContent.removeAllViews();
        }
        if (gifTipsView != null) {
            gifTipsView.hide();
        }
        super.onDestroyView();
    }

    /**
     * Drops the web view reference, which the fragment instance would otherwise keep after its
     * views are gone.
     */
    @Override
    public void onDestroy() {
        webView = null;
        super.onDestroy();
    }

    /**
     * Single entry point for the host's status button, and its behaviour depends on the mode.
     * While answering it checks completeness and then either grades and submits or starts
     * self-grading. In review it moves to the next sub page or asks the host for the next big
     * question. Clicks are ignored while the page is detached, hidden or still loading.
     */
    private void onStatusButtonClick() {
        if (!isAlive()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        if (hasSubQuestions()) {
            if (!isSubDataLoaded()) {
                return;
            }
            if (isAnswering()) {
                // Submission requires every sub page to count as complete in the page-number
                // adapter, whose statuses are set to 2 by updateSmallAnswerSP and
                // refreshSubQuestionView when an answer is OK.
                if (subPageNumAdapter == null || !subPageNumAdapter.isAllDoingComplete()) {
                    XToast.show(getContext(), "答完所有小题才能对答案", null, Toast.LENGTH_LONG, 1);
                    return;
                }
                // 优先找出第一个仍是问答题的，进入对照解析模式
                int firstJieDaSmallPosition = -1;
                // The first free-response sub question decides the path. If there is none, every
                // item can be graded locally. If there is one, self-grading starts at that index
                // and onChooseResult walks to the later ones.
                for (int i = 0; i < questionDetail.getSubQuestionList().length; i++) {
                    if (isTypeJieda(questionDetail.getSubQuestionList()[i].getAnswerTypeId())) {
                        firstJieDaSmallPosition = i;
                        break;
                    }
                }
                if (firstJieDaSmallPosition < 0) {
                    submitAllAnswers();//直接提交并自动判对错
                } else {
                    startSubmitChoosing(firstJieDaSmallPosition);// 让用户选择对错
                }
            } else {
                // In review, the button steps one sub page forward. For example, with 4 sub
                // questions, a click on page 2 moves to page 3, and a click on page 3 goes to the
                // host's next big question.
                int currentPosition = subViewPager.getCurrentItem();
                if (currentPosition < questionList.size() - 1) {
                    subViewPager.setCurrentItem(++currentPosition);
                    updateSubPageSelection(currentPosition);
                } else { // 执行下一大题流程
                    SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                    if (activity != null) {
                        activity.toNextFragment();
                    }
                }
            }
        } else {
            // Single-question mode. Only answerList index 0 is used, and the status button does
            // nothing until the detail has loaded.
            if (questionDetail == null) {
                return;
            }
            if (isAnswering()) {
                AnswerEntity answerEntity = getTimuAnswer(0);
                if (answerEntity != null && answerEntity.isAnswerOk()) {
                    // A free-response answer cannot be graded locally. The view is redrawn in its
                    // review form and the host's choice views are wired up, and submission waits
                    // for the student's right or wrong choice.
                    if (isTypeJieda(questionDetail.getAnswerTypeId())) {
                        setupChooseResultListener();
                        refreshNoSubView();
                        XToast.show(getContext(), "请对照解析选择答题情况", null, Toast.LENGTH_LONG, 1);
                    } else {
                        // Objective answers are graded by computeRightFlag. A null self-grade is
                        // passed because it is read only for free-response items.
                        submitSingleAnswer(null);
                    }
                } else if (answerEntity == null || answerEntity.isAnswerEmpty()) {
                    XToast.show(getContext(), "答题后才能对答案", null, Toast.LENGTH_LONG, 1);
                } else if (isTypeDoubleChoice(questionDetail.getAnswerTypeId())) {
                    XToast.show(getContext(), "此题为双选题", null, Toast.LENGTH_LONG, 1);
                }
            } else {
                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity(); // 执行下一大题流程
                if (activity != null) {
                    activity.toNextFragment();
                }
            }
        }
    }

    /**
     * Reached from the result-state video icon, which showResultIcon shows only when the video
     * list is non-empty, so questionDetail is loaded by then. With several videos it scrolls to
     * the first video item; with one it asks the host to play it directly.
     */
    private void onVideoButtonClick() {
        if (questionDetail.getVideoList().length > 0) {
            if (questionDetail.getVideoList().length > 1) {
                int scrollMarginTop = -1;
                for (int i = 0; i < noSubQuestionContent.getChildCount(); i++) {
                    View child = noSubQuestionContent.getChildAt(i);
                    Object tag = child.getTag();
                    // Matches the "video_0" tag that addVideoSection puts on the first video item.
                    // If no item carries it, scrollMarginTop stays -1 and no scroll happens.
                    if (tag != null && tag instanceof String && "video_0".equals((String) tag)) {
                        scrollMarginTop = child.getTop();
                        break;
                    }
                }
                if (scrollMarginTop >= 0) {
                    noSubQuestionScroll.scrollTo(0, scrollMarginTop);
                }
            } else {
                // The quality URLs are remapped for VideoPlayUrl: the FD URL becomes SD, LD
                // becomes HD and OD becomes UD. bindVideoItem uses the same mapping.
                VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
                QuestionVideoBean videoData = questionDetail.getVideoList()[0];
                videoPlayUrl.setVideoSD(videoData.getVideoPlayUrlFD());
                videoPlayUrl.setVideoHD(videoData.getVideoPlayUrlLD());
                videoPlayUrl.setVideoUD(videoData.getVideoPlayUrlOD());
                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                if (activity != null) {
                    activity.playVideo(videoData.getVideoName(), videoPlayUrl);
                }
            }
        }
    }

    /**
     * Self-grading results per sub question, created by startSubmitChoosing with one slot per sub
     * question. Only the free-response slots are written by onChooseResult and read at submit
     * time; a null array makes onChooseResult do nothing.
     */
    private int[] chosenResults;

    /**
     * Enters self-grading for sub mode. The listener is installed before the pager is notified,
     * because getItem reads chooseResultClickListener to tell each rebuilt page it is in choosing
     * mode. The pager is locked and moved to the first free-response index.
     */
    private void startSubmitChoosing(int firstJieDaSmallPosition) {
        setupChooseResultListener();
        // 初始化各小题选项
        chosenResults = new int[questionDetail.getSubQuestionList().length];
        subPageNumAdapter.setChoosingResult(true);
        subPageNumAdapter.changeSelected(firstJieDaSmallPosition);
        scrollSubPageNumTo(firstJieDaSmallPosition);
        subViewPager.setNoScroll(true);
        // getItemPosition returns POSITION_NONE, so this notification drops and recreates every
        // sub page with the new choosing flag.
        subPagerAdapter.notifyDataSetChanged(); // 会触发sub包刷新
        subViewPager.setCurrentItem(firstJieDaSmallPosition, false);
        reportStatus();
        XToast.show(getContext(), "请对照解析选择答题情况", null, Toast.LENGTH_LONG, 1);
    }

    /**
     * Stores the student's verdict for the current sub page, then moves to the next free-response
     * page. When none is left, it submits every sub answer. Because the search starts after the
     * current index, the pages are visited in ascending order from the first one.
     */
    private void onChooseResult(boolean isCorrect) {
        if (chosenResults == null) {
            return;
        }
        int currentSubPosition = subViewPager.getCurrentItem();
        chosenResults[currentSubPosition] = isCorrect ? ResultType.RIGHT : ResultType.WRONG;

        // 切换到剩余的第一个问答题，如果没有了，则开始提交流程
        int nextFirstJieDaSmallPosition = -1;
        // For example, with free-response items at indices 1 and 3, a verdict on 1 moves to 3, and
        // a verdict on 3 finds nothing and submits.
        for (int i = currentSubPosition + 1; i < questionDetail.getSubQuestionList().length; i++) {
            if (isTypeJieda(questionDetail.getSubQuestionList()[i].getAnswerTypeId())) {
                nextFirstJieDaSmallPosition = i;
                break;
            }
        }
        if (nextFirstJieDaSmallPosition >= 0) {
            subPageNumAdapter.changeSelected(nextFirstJieDaSmallPosition);
            scrollSubPageNumTo(nextFirstJieDaSmallPosition);
            subViewPager.setCurrentItem(nextFirstJieDaSmallPosition, false);
            reportStatus();
        } else {
            // assignmentId must parse as an int; Integer.valueOf throws NumberFormatException
            // otherwise. The loop relies on questionList, the sub-question array and answerList
            // having equal length and the same order, as set up by loadQuestionDetail and
            // initAnswers.
            SingleSubmitParamsList params = new SingleSubmitParamsList(Integer.valueOf(assignmentId));
            int submitSize = questionList.size();
            for (int i = 0; i < submitSize; i++) {
                QuestionEntity item = questionList.get(i);
                QuestionDetailBean subItem = questionDetail.getSubQuestionList()[i];
                AnswerEntity answerEntity = answerList.get(i);
                String studentAnswer = buildAnswerString(subItem, answerEntity.getAnswers());
                // Free-response items take the stored verdict, and the rest are graded by
                // computeRightFlag. For example, a choice item answered ["A"] against "A" gets
                // RIGHT, while the free-response item at index 1 gets chosenResults[1].
                int isRight = isTypeJieda(subItem.getAnswerTypeId()) ? chosenResults[i] : computeRightFlag(subItem, answerEntity.getAnswers(), null);
                SingleSubmitParams singleSubmitParams = new SingleSubmitParams(item.getPapQuestionId(), studentAnswer, isRight);
                params.getExerciseList().add(singleSubmitParams);
            }
            showLoadingDialog();
            // The two branches differ only in the endpoint called. Each failure handler closes the
            // dialog and shows the server message, leaving the answers and the choosing mode
            // unchanged so the student can try again.
            if (!isMerge) {
                detailSubscriber = KRetrofit.subscriberNew(
                        QuestionRetrofit.getInstance().getQuestionHttpService().getQuestionApi().submitTTEnglishKqyx(params),
                        new BaseNewSubscriber<Boolean>() {
                            @Override
                            public void onNewFailed(int showType, String errMsg, Boolean data, boolean isPrintLog) {
                                dismissLoadingDialog();
                                XToast.show(getContext(), errMsg, null, Toast.LENGTH_LONG, 1);
                            }

                            // On success, the submitted answer and flag are copied into each
                            // QuestionEntity so later isAnswering checks and rebuilt pages see the
                            // graded state. Then the choose listener is cleared, the stem web view
                            // reloads, page numbers switch to result statuses and the pager
                            // returns to page 0.
                            @Override
                            public void onNewSuccess(Boolean data) {
                                dismissLoadingDialog();
                                boolean success = true;
                                int submitSize = questionList.size();
                                for (int i = 0; i < submitSize; i++) {
                                    QuestionEntity item = questionList.get(i);
                                    SingleSubmitParams submitParams = params.getExerciseList().get(i);
                                    item.setStudentAnswer(submitParams.getStudentAnswer());
                                    item.setRightFlag(submitParams.getIsRight());
                                }
                                // Clearing the listener before notifyDataSetChanged makes getItem
                                // pass false for the choosing flag when the pages are rebuilt.
                                clearChooseResultListener();
                                webView.reload();
                                // Each page number's status is derived from the right flag just
                                // written, through SubPageNumAdapter.getPageNumStatus, in place of
                                // the answered or unanswered codes used while answering.
                                int[] pageNumItemsStatus = new int[questionList.size()];
                                for (int index = 0; index < pageNumItemsStatus.length; index++) {
                                    QuestionEntity timuData1 = questionList.get(index);
                                    pageNumItemsStatus[index] = SubPageNumAdapter.getPageNumStatus(false, true, timuData1.getRightFlag());
                                }
                                // Covers the case where the page-number adapter does not exist
                                // yet. It is created with a click handler, while the existing
                                // adapter has its data replaced with selection at index 0.
                                if (subPageNumAdapter == null) {
                                    subPageNumAdapter = new SubPageNumAdapter(getContext(), businessType, pageNumItemsStatus);
                                    subPageNumAdapter.setOnItemClickChangeListener(new SubPageNumAdapter.OnItemClickChangeListener() {
                                        @Override
                                        public void clickChange(int fromPostion, int toPosition) {
                                            subViewPager.setCurrentItem(toPosition);
                                            updateSubPageSelection(toPosition);
                                        }
                                    });
                                    subPageNumAdapter.setChoosingResult(false);
                                    subPageNumRecycler.setAdapter(subPageNumAdapter);
                                } else {
                                    subPageNumAdapter.setChoosingResult(false);
                                    subPageNumAdapter.changeAllData(pageNumItemsStatus, 0);
                                }
                                // The pages are recreated with the graded data and the pager is
                                // unlocked. updateSubPageSelection(0) reports the new status to
                                // the host.
                                subPagerAdapter.notifyDataSetChanged();
                                subViewPager.setCurrentItem(0, false);
                                subViewPager.setNoScroll(false);
                                updateSubPageSelection(0);
                                // The host is told success only if every sub question's flag
                                // equals RIGHT. For example, flags RIGHT, WRONG, RIGHT give false.
                                // It is skipped when the page is hidden or detached.
                                if (isAlive() && isShowing()) {
                                    SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                                    for (QuestionEntity data2 : questionList) {
                                        if (data2.getRightFlag() != ResultType.RIGHT) {
                                            success = false;
                                            break;
                                        }
                                    }
                                    activity.onSubmitSuccess(success);
                                }
                            }
                        }
                );
            } else {
                // Same steps as the branch above, sent through the V2 endpoint used when isMerge
                // is true.
                detailSubscriber = KRetrofit.subscriberNew(
                        QuestionRetrofit.getInstance().getQuestionHttpService().getQuestionApi().submitTTEnglishKqyxV2(params),
                        new BaseNewSubscriber<Boolean>() {
                            @Override
                            public void onNewFailed(int showType, String errMsg, Boolean data, boolean isPrintLog) {
                                dismissLoadingDialog();
                                XToast.show(getContext(), errMsg, null, Toast.LENGTH_LONG, 1);
                            }

                            @Override
                            public void onNewSuccess(Boolean data) {
                                dismissLoadingDialog();
                                boolean success = true;
                                int submitSize = questionList.size();
                                for (int i = 0; i < submitSize; i++) {
                                    QuestionEntity item = questionList.get(i);
                                    SingleSubmitParams submitParams = params.getExerciseList().get(i);
                                    item.setStudentAnswer(submitParams.getStudentAnswer());
                                    item.setRightFlag(submitParams.getIsRight());
                                }
                                clearChooseResultListener();
                                webView.reload();
                                int[] pageNumItemsStatus = new int[questionList.size()];
                                for (int index = 0; index < pageNumItemsStatus.length; index++) {
                                    QuestionEntity timuData1 = questionList.get(index);
                                    pageNumItemsStatus[index] = SubPageNumAdapter.getPageNumStatus(false, true, timuData1.getRightFlag());
                                }
                                if (subPageNumAdapter == null) {
                                    subPageNumAdapter = new SubPageNumAdapter(getContext(), businessType, pageNumItemsStatus);
                                    subPageNumAdapter.setOnItemClickChangeListener(new SubPageNumAdapter.OnItemClickChangeListener() {
                                        @Override
                                        public void clickChange(int fromPostion, int toPosition) {
                                            subViewPager.setCurrentItem(toPosition);
                                            updateSubPageSelection(toPosition);
                                        }
                                    });
                                    subPageNumAdapter.setChoosingResult(false);
                                    subPageNumRecycler.setAdapter(subPageNumAdapter);
                                } else {
                                    subPageNumAdapter.setChoosingResult(false);
                                    subPageNumAdapter.changeAllData(pageNumItemsStatus, 0);
                                }
                                subPagerAdapter.notifyDataSetChanged();
                                subViewPager.setCurrentItem(0, false);
                                subViewPager.setNoScroll(false);
                                updateSubPageSelection(0);
                                if (isAlive() && isShowing()) {
                                    SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                                    for (QuestionEntity data2 : questionList) {
                                        if (data2.getRightFlag() != ResultType.RIGHT) {
                                            success = false;
                                            break;
                                        }
                                    }
                                    activity.onSubmitSuccess(success);
                                }
                            }
                        }
                );
            }
            // Registering the subscription lets the base fragment manage it along with the page's
            // other requests.
            addRetrofitSubscriber(detailSubscriber);
        }
    }

    /**
     * Submits a sub-mode question that has no free-response items, so every right flag comes from
     * local grading. Unlike onChooseResult, no choosing mode was entered, so the success handlers
     * neither clear the listener nor unlock the pager.
     */
    private void submitAllAnswers() {
        SingleSubmitParamsList params = new SingleSubmitParamsList(Integer.valueOf(assignmentId));
        int submitSize = questionList.size();
        for (int i = 0; i < submitSize; i++) {
            QuestionEntity item = questionList.get(i);
            QuestionDetailBean subItem = questionDetail.getSubQuestionList()[i];
            AnswerEntity answerEntity = answerList.get(i);
            String studentAnswer = buildAnswerString(subItem, answerEntity.getAnswers());
            // null is passed for the self-grade because no item here is free-response.
            int isRight = computeRightFlag(subItem, answerEntity.getAnswers(), null);
            SingleSubmitParams singleSubmitParams = new SingleSubmitParams(item.getPapQuestionId(), studentAnswer, isRight);
            params.getExerciseList().add(singleSubmitParams);
        }
        showLoadingDialog();
        if (!isMerge) {
            detailSubscriber = KRetrofit.subscriberNew(
                    QuestionRetrofit.getInstance().getQuestionHttpService().getQuestionApi().submitTTEnglishKqyx(params),
                    new BaseNewSubscriber<Boolean>() {
                        @Override
                        public void onNewFailed(int showType, String errMsg, Boolean data, boolean isPrintLog) {
                            dismissLoadingDialog();
                            XToast.show(getContext(), errMsg, null, Toast.LENGTH_LONG, 1);
                        }

                        // Write-back and refresh mirror the self-grading path: answers and flags
                        // go into questionList, the stem reloads, page numbers show results and
                        // the host gets success only when every flag is RIGHT.
                        @Override
                        public void onNewSuccess(Boolean data) {
                            dismissLoadingDialog();
                            boolean success = true;
                            int submitSize = questionList.size();
                            for (int i = 0; i < submitSize; i++) {
                                QuestionEntity item = questionList.get(i);
                                SingleSubmitParams submitParams = params.getExerciseList().get(i);
                                item.setStudentAnswer(submitParams.getStudentAnswer());
                                item.setRightFlag(submitParams.getIsRight());
                            }
                            webView.reload();
                            int[] pageNumItemsStatus = new int[questionList.size()];
                            for (int index = 0; index < pageNumItemsStatus.length; index++) {
                                QuestionEntity timuData1 = questionList.get(index);
                                pageNumItemsStatus[index] = SubPageNumAdapter.getPageNumStatus(false, true, timuData1.getRightFlag());
                            }
                            if (subPageNumAdapter == null) {
                                subPageNumAdapter = new SubPageNumAdapter(getContext(), businessType, pageNumItemsStatus);
                                subPageNumAdapter.setOnItemClickChangeListener(new SubPageNumAdapter.OnItemClickChangeListener() {
                                    @Override
                                    public void clickChange(int fromPostion, int toPosition) {
                                        subViewPager.setCurrentItem(toPosition);
                                        updateSubPageSelection(toPosition);
                                    }
                                });
                                subPageNumRecycler.setAdapter(subPageNumAdapter);
                            } else {
                                subPageNumAdapter.changeAllData(pageNumItemsStatus, 0);
                            }
                            subPagerAdapter.notifyDataSetChanged();
                            subViewPager.setCurrentItem(0, false);
                            updateSubPageSelection(0);
                            if (isAlive() && isShowing()) {
                                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                                for (QuestionEntity data2 : questionList) {
                                    if (data2.getRightFlag() != ResultType.RIGHT) {
                                        success = false;
                                        break;
                                    }
                                }
                                activity.onSubmitSuccess(success);
                            }
                        }
                    }
            );
        } else {
            detailSubscriber = KRetrofit.subscriberNew(
                    QuestionRetrofit.getInstance().getQuestionHttpService().getQuestionApi().submitTTEnglishKqyxV2(params),
                    new BaseNewSubscriber<Boolean>() {
                        @Override
                        public void onNewFailed(int showType, String errMsg, Boolean data, boolean isPrintLog) {
                            dismissLoadingDialog();
                            XToast.show(getContext(), errMsg, null, Toast.LENGTH_LONG, 1);
                        }

                        @Override
                        public void onNewSuccess(Boolean data) {
                            dismissLoadingDialog();
                            boolean success = true;
                            int submitSize = questionList.size();
                            for (int i = 0; i < submitSize; i++) {
                                QuestionEntity item = questionList.get(i);
                                SingleSubmitParams submitParams = params.getExerciseList().get(i);
                                item.setStudentAnswer(submitParams.getStudentAnswer());
                                item.setRightFlag(submitParams.getIsRight());
                            }
                            webView.reload();
                            int[] pageNumItemsStatus = new int[questionList.size()];
                            for (int index = 0; index < pageNumItemsStatus.length; index++) {
                                QuestionEntity timuData1 = questionList.get(index);
                                pageNumItemsStatus[index] = SubPageNumAdapter.getPageNumStatus(false, true, timuData1.getRightFlag());
                            }
                            if (subPageNumAdapter == null) {
                                subPageNumAdapter = new SubPageNumAdapter(getContext(), businessType, pageNumItemsStatus);
                                subPageNumAdapter.setOnItemClickChangeListener(new SubPageNumAdapter.OnItemClickChangeListener() {
                                    @Override
                                    public void clickChange(int fromPostion, int toPosition) {
                                        subViewPager.setCurrentItem(toPosition);
                                        updateSubPageSelection(toPosition);
                                    }
                                });
                                subPageNumRecycler.setAdapter(subPageNumAdapter);
                            } else {
                                subPageNumAdapter.changeAllData(pageNumItemsStatus, 0);
                            }
                            subPagerAdapter.notifyDataSetChanged();
                            subViewPager.setCurrentItem(0, false);
                            updateSubPageSelection(0);
                            if (isAlive() && isShowing()) {
                                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                                for (QuestionEntity data2 : questionList) {
                                    if (data2.getRightFlag() != ResultType.RIGHT) {
                                        success = false;
                                        break;
                                    }
                                }
                                activity.onSubmitSuccess(success);
                            }
                        }
                    }
            );
        }
        addRetrofitSubscriber(detailSubscriber);
    }

    /**
     * Loading state. Both content layouts are hidden while the animated indicator shows.
     */
    private void showLoading() {
        gifTipsView.showLoading(R.drawable.tips_timu_gif, getString(R.string.question_is_loading));
        noSubSuccessLayout.setVisibility(View.GONE);
        hasSubSuccessLayout.setVisibility(View.GONE);
    }

    /**
     * Shows exactly one of the two content layouts, chosen by hasSubQuestions.
     */
    private void showSuccess() {
        gifTipsView.hide();
        if (hasSubQuestions()) {
            noSubSuccessLayout.setVisibility(View.GONE);
            hasSubSuccessLayout.setVisibility(View.VISIBLE);
        } else {
            noSubSuccessLayout.setVisibility(View.VISIBLE);
            hasSubSuccessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On a load failure, the indicator's retry action calls showLoading and loadQuestionDetail
     * again, so one failure does not need a page reload.
     */
    private void showLoadFailed() {
        noSubSuccessLayout.setVisibility(View.GONE);
        hasSubSuccessLayout.setVisibility(View.GONE);
        gifTipsView.showFailed(getString(R.string.question_is_failed), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                showLoading();
                loadQuestionDetail();
            }
        });
    }

    /**
     * A new dialog is made only when none is showing, so several submits do not stack dialogs. Its
     * dismiss listener is wrapped by DetachDialogDismissListener before being set.
     */
    private void showLoadingDialog() {
        if (isAlive()) {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new CommonLoadingDialog(getContext());
                loadingDialog.setOnDismissListener(DetachDialogDismissListener.wrap(dismissListener));
                loadingDialog.show();
            }
        }
    }

    /**
     * Dismisses the dialog, then removes its listener and drops the reference, so the next
     * showLoadingDialog starts fresh. It does nothing while the fragment is not alive.
     */
    private void dismissLoadingDialog() {
        if (isAlive()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                DialogUtil.dismissDialog(loadingDialog);
            }
            if (loadingDialog != null) {
                loadingDialog.setOnDismissListener(null);
                loadingDialog = null;
            }
        }
    }

    /**
     * Result banner for single-question mode. It is hidden while answering; in review it shows the
     * video shortcut only when videos exist and an icon chosen from the first entry's right flag.
     */
    private void showResultIcon() {
        if (isAnswering()) {
            noSubResultStateLayout.setVisibility(View.GONE);
        } else {
            noSubResultStateLayout.setVisibility(View.VISIBLE);
            if (questionDetail.getVideoList().length > 0) {
                noSubResultVideoIcon.setVisibility(View.VISIBLE);
            } else {
                noSubResultVideoIcon.setVisibility(View.GONE);
            }
            // Each known grade has its own icon, and any other flag value falls to the wrong icon.
            switch (questionList.get(0).getRightFlag()) {
                case ResultType.RIGHT:
                    noSubResultStateIcon.setImageResource(R.drawable.answer_page_answer_result_right);
                    break;
                case ResultType.HALF_RIGHT:
                    noSubResultStateIcon.setImageResource(R.drawable.answer_page_answer_result_half_right);
                    break;
                case ResultType.GREAT:
                    noSubResultStateIcon.setImageResource(R.drawable.answer_page_answer_result_great);
                    break;
                case ResultType.GREATPLUS:
                    noSubResultStateIcon.setImageResource(R.drawable.answer_page_answer_result_greatplus);
                    break;
                case ResultType.PERFECT:
                    noSubResultStateIcon.setImageResource(R.drawable.answer_page_answer_result_perfect);
                    break;
                case ResultType.PERFECTPLUS:
                    noSubResultStateIcon.setImageResource(R.drawable.answer_page_answer_result_perfectplus);
                    break;
                default:
                    noSubResultStateIcon.setImageResource(R.drawable.answer_page_answer_result_wrong);
                    break;
            }
        }
    }

    /**
     * True once refreshSubQuestionView has built the pager adapter. Callers use this as the marker
     * that sub-mode data is ready.
     */
    protected boolean isSubDataLoaded() {
        return subPagerAdapter != null;
    }

    /**
     * Pushes the current state to the host through onStatusChanged. The arguments are the big
     * position, the sub index, whether it is the last page, whether self-grading is active, a flag
     * true only in review, and whether the answers are complete. It returns without reporting
     * while the page is detached, hidden or not yet loaded.
     */
    private void reportStatus() {
        if (!isAlive()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
        if (hasSubQuestions()) {
            if (!isSubDataLoaded()) {
                return;
            }
            if (isAnswering()) {
                // The current pager item indexes the reordered sub-question array, which matches
                // questionList by position.
                QuestionDetailBean subItem = questionDetail.getSubQuestionList()[subViewPager.getCurrentItem()];
                // Completeness comes from the page-number adapter's statuses. The self-grading
                // flag is read from whether chooseResultClickListener is set.
                activity.onStatusChanged(
                        position,
                        subViewPager.getCurrentItem(),
                        subViewPager.getCurrentItem() >= questionList.size() - 1,
                        chooseResultClickListener != null,
                        false,
                        subPageNumAdapter.isAllDoingComplete(),
                        subItem.getAnswerTypeId(),
                        subItem.getAnswerTypeName(),
                        subItem.getQuestionTypeId(),
                        subItem.getQuestionTypeName()
                );
            } else {
                // Review reports pass false for self-grading and completeness and true for the
                // review flag.
                QuestionDetailBean subItem = questionDetail.getSubQuestionList()[subViewPager.getCurrentItem()];
                activity.onStatusChanged(
                        position,
                        subViewPager.getCurrentItem(),
                        subViewPager.getCurrentItem() >= questionList.size() - 1,
                        false,
                        true,
                        false,
                        subItem.getAnswerTypeId(),
                        subItem.getAnswerTypeName(),
                        subItem.getQuestionTypeId(),
                        subItem.getQuestionTypeName()
                );
            }
        } else {
            // Single-question mode reports sub index 0 and counts as the last page.
            if (questionDetail == null) {
                return;
            }
            if (isAnswering()) {
                AnswerEntity answerEntity = getTimuAnswer(0);
                // Here completeness is taken directly from answer 0 being OK.
                activity.onStatusChanged(
                        position,
                        0,
                        true,
                        chooseResultClickListener != null,
                        false,
                        answerEntity != null && answerEntity.isAnswerOk(),
                        questionDetail.getAnswerTypeId(),
                        questionDetail.getAnswerTypeName(),
                        questionDetail.getQuestionTypeId(),
                        questionDetail.getQuestionTypeName()
                );
            } else {
                activity.onStatusChanged(
                        position,
                        0,
                        true,
                        false,
                        true,
                        false,
                        questionDetail.getAnswerTypeId(),
                        questionDetail.getAnswerTypeName(),
                        questionDetail.getQuestionTypeId(),
                        questionDetail.getQuestionTypeName()
                );
            }
        }
    }

    /**
     * Accessors indexed by sub position, for callers outside this class. Each checks only the
     * upper bound and the null state, so a negative position still throws.
     */
    public QuestionDetailBean getTimuDetail(int position) {
        if (questionDetail != null && position < questionDetail.getSubQuestionList().length) {
            return questionDetail.getSubQuestionList()[position];
        } else {
            return null;
        }
    }

    public AnswerEntity getTimuAnswer(int position) {
        if (answerList != null && position < answerList.size()) {
            return answerList.get(position);
        } else {
            return null;
        }
    }

    public QuestionEntity getTimuData(int position) {
        if (questionList != null && position < questionList.size()) {
            return questionList.get(position);
        } else {
            return null;
        }
    }

    /**
     * 是否处于作答中：作答模式且仍有未判定的题目
     */
    private boolean isAnswering() {
        if (!isDoing) {
            return false;
        } else if (SystemUtil.isEmpty(questionList)) {
            return false;
        } else {
            // Any entry whose flag is not done per ResultType.isDone keeps the page in answering
            // mode. For example, three entries with one unresolved flag still count as answering.
            for (QuestionEntity item : questionList) {
                if (!ResultType.isDone(item.getRightFlag())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Sub mode means either more than one entry, or a single entry that reports hasSub. An empty
     * or missing list counts as single mode.
     */
    private boolean hasSubQuestions() {
        if (SystemUtil.isEmpty(questionList)) {
            return false;
        }
        if (questionList.size() > 1) {
            return true;
        }
        return questionList.get(0).hasSub();
    }

    /**
     * Selects the page number, scrolls it into view and reports the given sub page to the host.
     * The selection is updated even when the page is hidden; only the report requires isShowing.
     * It mirrors reportStatus but uses the passed index instead of the pager's current item.
     */
    private void updateSubPageSelection(int subPosition) {
        if (!isAlive()) {
            return;
        }
        if (!hasSubQuestions()) {
            return;
        }
        if (subPageNumAdapter == null) {
            return;
        }
        // Highlighting and scrolling happen before the visibility check, so a hidden page still
        // stays in sync when it becomes visible.
        subPageNumAdapter.changeSelected(subPosition);
        scrollSubPageNumTo(subPosition);
        if (!isShowing()) {
            return;
        }
        SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
        QuestionDetailBean subItem = questionDetail.getSubQuestionList()[subPosition];
        if (isAnswering()) {
            activity.onStatusChanged(
                    position,
                    subPosition,
                    subPosition >= questionList.size() - 1,
                    chooseResultClickListener != null,
                    false,
                    subPageNumAdapter.isAllDoingComplete(),
                    subItem.getAnswerTypeId(),
                    subItem.getAnswerTypeName(),
                    subItem.getQuestionTypeId(),
                    subItem.getQuestionTypeName()
            );
        } else {
            activity.onStatusChanged(
                    position,
                    subPosition,
                    subPosition >= questionList.size() - 1,
                    false,
                    true,
                    false,
                    subItem.getAnswerTypeId(),
                    subItem.getAnswerTypeName(),
                    subItem.getQuestionTypeId(),
                    subItem.getQuestionTypeName()
            );
        }
    }

    /**
     * Scrolls the page-number strip past the target by half the visible span, so the target ends
     * up near the middle rather than at an edge. For example, with items 2 to 6 visible (center 4,
     * length 5), target 7 scrolls to 9, target 1 scrolls to -1 (clamped to 0), and target 4 stays
     * at 4.
     */
    private void scrollSubPageNumTo(int subPosition) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) subPageNumRecycler.getLayoutManager();
        // With nothing laid out, both calls return RecyclerView.NO_POSITION (-1). That gives
        // center -1 and length 1, so any non-negative target scrolls to itself.
        int curPageNumsStart = layoutManager.findFirstVisibleItemPosition();
        int curPageNumsEnd = layoutManager.findLastVisibleItemPosition();
        int curCenterPosition = (curPageNumsStart + curPageNumsEnd) / 2;
        int curLength = curPageNumsEnd - curPageNumsStart + 1;
        int targetIndex;
        if (subPosition < curCenterPosition) {
            targetIndex = subPosition - curLength / 2;
        } else if (subPosition == curCenterPosition) {
            targetIndex = subPosition;
        } else {
            targetIndex = subPosition + curLength / 2;
        }
        // Clamping keeps the overshoot inside the adapter's range, so the last items can still be
        // reached.
        targetIndex = Math.min(targetIndex, subPageNumAdapter.getItemCount() - 1);
        targetIndex = Math.max(targetIndex, 0);
        ListViewUtil.fastSmoothScrollTo(subPageNumRecycler, targetIndex);
    }

    /**
     * Registered by addContentView, so it serves the single-question web view. A choice made in
     * the page replaces answer 0 and is cached, and it is ignored in review or after detachment.
     */
    private BaseWebView.TikuTimuWebListener webListener = new BaseWebView.TikuTimuWebListener() {
        @Override
        public void onOptionClick(ArrayList<String> answerList) {
            if (!isAlive() || !isAnswering()) {
                return;
            }
            // The parameter shadows the field, so the outer instance is named explicitly to reach
            // the fragment's answer list.
            AnswerEntity answerEntity = SingleQuestionFragment.this.answerList.get(0);
            answerEntity.setAnswers(answerList);
            updateSmallAnswerSP(0);
        }

        @Override
        public void onAnswerImageClick() {

        }
    };

    /**
     * Dismissing the loading dialog unsubscribes the pending submit. Closing the dialog therefore
     * ends the wait for that request's callbacks.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            KRetrofit.unsubscriber(detailSubscriber);
        }
    };

    /**
     * Bound to the result-state video icon in setViewListeners. The view check keeps the handler
     * specific to that icon.
     */
    private OnSingleClickListener videoClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(this.getClass(),v);
            if (v == noSubResultVideoIcon) {
                onVideoButtonClick();
            }
        }
    };

    /**
     * Opens the host's input panel for a single-blank answer. It marks the blank as focused and
     * disables it while the panel is open. The text watcher mirrors typing into answer 0, and the
     * dismiss callback stores the final text, restores the blank's look and caches the answer.
     * Keyboard callbacks move the scroll view's bottom margin so the blank stays visible.
     */
    private OnSingleClickListener answerBlankClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(final View v) {
            FTAutoTrack.trackViewOnClick(this.getClass(),v);
            SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
            if (!isAlive() || activity.getInputAnswerView() == null) {
                return;
            }
            final ImageView emptyIv = v.findViewById(R.id.mEmptyIv);
            final TextView myAnswerTv = v.findViewById(R.id.mMyAnswerTv);
            v.setBackgroundResource(R.drawable.bg_question_blank_my_answer_focus);
            AnimationUtil.fadeOut(getContext(), emptyIv);
            myAnswerTv.setSelected(true);
            // Disabling the blank prevents a second click from opening another input session;
            // onDismiss enables it again.
            v.setEnabled(false);
            ArrayList<String> answers = answerList.get(0).getAnswers();
            // The list is given one empty entry so that the later set(0, ...) calls have a slot to
            // replace.
            if (SystemUtil.isEmpty(answers)) {
                answers = new ArrayList<>();
                answers.add("");
                answerList.get(0).setAnswers(answers);
            }
            activity.getInputAnswerView().showInputLayout(
                    answers.get(0),
                    fragmentMarginBottom,
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        // Every edit updates the shown text and answer 0, and scrolls to the
                        // bottom where the blank sits.
                        @Override
                        public void afterTextChanged(Editable s) {
                            myAnswerTv.setText(s.toString());
                            answerList.get(0).getAnswers().set(0, s.toString());
                            noSubQuestionScroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    },
                    new InputListener() {
                        // The dismiss text is written again because the input may close without a
                        // final text change. Whether the empty-state icon shows depends on whether
                        // the text is empty.
                        @Override
                        public void onDismiss(String text, boolean isEditChanged) {
                            answerList.get(0).getAnswers().set(0, text);
                            v.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
                            if (TextUtils.isEmpty(text)) {
                                AnimationUtil.fadeIn(getContext(), emptyIv);
                            } else {
                                AnimationUtil.fadeOut(getContext(), emptyIv);
                            }
                            myAnswerTv.setSelected(false);
                            v.setEnabled(true);
                            updateSmallAnswerSP(0);
                            setScrollBottomMargin(0);
                        }
                    },
                    new KeyBoradJudge.KeyBoardStateListener() {
                        // The bottom margin is set to the reported window height so the content
                        // can scroll above the keyboard. Scrolling is posted so it runs after the
                        // new margin has been laid out.
                        @Override
                        public void onShow(int screenHeight, int windowHeight, int lastWindowHeight) {
                            setScrollBottomMargin(windowHeight);
                            noSubQuestionScroll.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAlive()) {
                                        return;
                                    }
                                    noSubQuestionScroll.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        @Override
                        public void onHide(int screenHeight) {
                            setScrollBottomMargin(0);
                        }
                    }
            );

        }
    };

    /**
     * Called after any answer change. It updates the page number to 2 when the answer is OK and 1
     * otherwise, refreshes the host's status, and stores the answer in AnswerPreferences. The
     * cache key is the business type, assignment id, an empty string, the question id and the
     * sub-question id, the same key initAnswers reads.
     */
    protected void updateSmallAnswerSP(int smallIndex) {
        AnswerEntity answerEntity = getTimuAnswer(smallIndex);
        if (answerEntity == null) {
            return;
        }
        if (subPageNumAdapter != null) {
            subPageNumAdapter.changeStatus(smallIndex, answerEntity.isAnswerOk() ? 2 : 1);
        }
        reportStatus();
        AnswerPreferences.setStudentAnswer(
                getContext(),
                businessType,
                assignmentId,
                "",
                answerEntity.getQuestionId(),
                answerEntity.getSubQuestionId(),
                answerEntity.getAnswers(),
                answerEntity.isMatchAnswered());
    }

    /**
     * Non-null only while self-grading is active. reportStatus, updateSubPageSelection and the
     * pager's getItem read this as the choosing flag.
     */
    private OnSingleClickListener chooseResultClickListener = null;

    /**
     * Tags the host's first choice view true and the second false, and routes both through one
     * listener. A choice triggers onChooseResult in sub mode or submitSingleAnswer otherwise.
     * Nothing is installed when the host has no choice views.
     */
    private void setupChooseResultListener() {
        SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
        if (activity != null && activity.getChooseResultView() != null) {
            chooseResultClickListener = new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(this.getClass(),v);
                    // Reading the verdict from the tag lets one listener serve both views. After
                    // clearChooseResultListener nulls the tags, a late click returns here.
                    Boolean isCorrect = (Boolean) v.getTag();
                    if (isCorrect == null) {
                        return;
                    }
                    if (isCorrect) {
                        if (hasSubQuestions()) {
                            onChooseResult(true);
                        } else {
                            submitSingleAnswer(true);
                        }
                    } else {
                        if (hasSubQuestions()) {
                            onChooseResult(false);
                        } else {
                            submitSingleAnswer(false);
                        }
                    }
                }
            };
            activity.getChooseResultView()[0].setTag(true);
            activity.getChooseResultView()[1].setTag(false);
            activity.getChooseResultView()[0].setOnClickListener(chooseResultClickListener);
            activity.getChooseResultView()[1].setOnClickListener(chooseResultClickListener);
        }
    }

    /**
     * Removes the tags and click listeners from the host's choice views and nulls the field, which
     * also turns off the self-grading flag in status reports.
     */
    private void clearChooseResultListener() {
        SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
        if (activity != null && activity.getChooseResultView() != null) {
            chooseResultClickListener = null;
            activity.getChooseResultView()[0].setTag(null);
            activity.getChooseResultView()[1].setTag(null);
            activity.getChooseResultView()[0].setOnClickListener(chooseResultClickListener);
            activity.getChooseResultView()[1].setOnClickListener(chooseResultClickListener);
        }
    }

    /**
     * Submits answer 0 of a single-question page. isCorrect carries the student's verdict for
     * free-response items and is null for objective ones. Success writes the answer and flag into
     * entry 0, redraws the page through refreshNoSubQuestionView, and reports success when the
     * flag equals RIGHT.
     */
    private void submitSingleAnswer(Boolean isCorrect) {
        SingleSubmitParamsList params = new SingleSubmitParamsList(Integer.valueOf(assignmentId));
        QuestionEntity timuData1 = questionList.get(0);
        QuestionDetailBean timuDetail2 = questionDetail;
        AnswerEntity answerEntity = answerList.get(0);
        String studentAnswer = buildAnswerString(timuDetail2, answerEntity.getAnswers());
        // computeRightFlag uses isCorrect only for free-response types. A null verdict there
        // yields WRONG.
        int isRight = computeRightFlag(timuDetail2, answerEntity.getAnswers(), isCorrect);
        SingleSubmitParams params1 = new SingleSubmitParams(timuData1.getPapQuestionId(), studentAnswer, isRight);
        params.getExerciseList().add(params1);
        showLoadingDialog();
        if (!isMerge) {
            detailSubscriber = KRetrofit.subscriberNew(
                    QuestionRetrofit.getInstance().getQuestionHttpService().getQuestionApi().submitTTEnglishKqyx(params),
                    new BaseNewSubscriber<Boolean>() {
                        @Override
                        public void onNewFailed(int showType, String errMsg, Boolean data, boolean isPrintLog) {
                            dismissLoadingDialog();
                            XToast.show(getContext(), errMsg, null, Toast.LENGTH_LONG, 1);
                        }

                        // The two branches differ only in the endpoint called. After the
                        // write-back, the redraw runs with entry 0's new flag, which
                        // showResultIcon uses to pick its icon.
                        @Override
                        public void onNewSuccess(Boolean data) {
                            dismissLoadingDialog();
                            QuestionEntity timuData1 = questionList.get(0);
                            SingleSubmitParams params1 = params.getExerciseList().get(0);
                            timuData1.setStudentAnswer(params1.getStudentAnswer());
                            timuData1.setRightFlag(params1.getIsRight());
                            clearChooseResultListener();
                            refreshNoSubQuestionView();
                            if (isAlive() && isShowing()) {
                                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                                activity.onSubmitSuccess(timuData1.getRightFlag() == ResultType.RIGHT);
                            }
                        }
                    }
            );
        } else {
            detailSubscriber = KRetrofit.subscriberNew(
                    QuestionRetrofit.getInstance().getQuestionHttpService().getQuestionApi().submitTTEnglishKqyxV2(params),
                    new BaseNewSubscriber<Boolean>() {
                        @Override
                        public void onNewFailed(int showType, String errMsg, Boolean data, boolean isPrintLog) {
                            dismissLoadingDialog();
                            XToast.show(getContext(), errMsg, null, Toast.LENGTH_LONG, 1);
                        }

                        @Override
                        public void onNewSuccess(Boolean data) {
                            dismissLoadingDialog();
                            QuestionEntity timuData1 = questionList.get(0);
                            SingleSubmitParams params1 = params.getExerciseList().get(0);
                            timuData1.setStudentAnswer(params1.getStudentAnswer());
                            timuData1.setRightFlag(params1.getIsRight());
                            clearChooseResultListener();
                            refreshNoSubQuestionView();
                            if (isAlive() && isShowing()) {
                                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                                activity.onSubmitSuccess(timuData1.getRightFlag() == ResultType.RIGHT);
                            }
                        }
                    }
            );
        }
        addRetrofitSubscriber(detailSubscriber);
    }

    /**
     * Requests the detail for the first entry's tiku id. On success, questionDetail is set,
     * answers are restored and the matching view is built, in that order, because the refresh
     * methods read answerList. A failure shows the retry state, and both callbacks do nothing once
     * the fragment is detached.
     */
    private void loadQuestionDetail() {
        String[] ids = new String[]{ String.valueOf(questionList.get(0).getTikuId()) };
        QuestionDetailParams detailParams = new QuestionDetailParams(ids);
        addRetrofitSubscriber(KRetrofit.subscriberNew(
                QuestionRetrofit.getInstance().getQuestionHttpService().getQuestionApi().getQuestionDetail(detailParams),
                new BaseNewSubscriber<List<QuestionDetailBean>>() {
                    @Override
                    public void onNewFailed(int showType, String errMsg, List<QuestionDetailBean> data, boolean isPrintLog) {
                        if (!isAlive()) {
                            return;
                        }
                        showLoadFailed();
                    }

                    @Override
                    public void onNewSuccess(List<QuestionDetailBean> data) {
                        if (!isAlive()) {
                            return;
                        }
                        if (!hasSubQuestions()) {
                            // Single mode takes the first returned item, so the response must
                            // contain at least one element.
                            questionDetail = data.get(0);
                        } else {
                            QuestionDetailBean questionDetailFull = data.get(0);
                            ArrayList<QuestionDetailBean> subQuestionList = new ArrayList<>();
                            // Keeps only the sub questions named by questionList, in questionList
                            // order, matching subQuestionId to each entry's tiku sub-question id
                            // and taking the first match. For example, entries for ids 7 and 3
                            // against a detail with 3, 5 and 7 give the array [7, 3].
                            for (QuestionEntity dataItem : questionList) {
                                for (QuestionDetailBean subItem : questionDetailFull.getSubQuestionList()) {
                                    if (subItem.getSubQuestionId() == dataItem.getTikuSubQuestionId()) {
                                        subQuestionList.add(subItem);
                                        break;
                                    }
                                }
                            }
                            // An entry with no matching sub question leaves the lists unequal in
                            // length, which throws here. The parallel indexing relied on by the
                            // rest of the class therefore holds whenever loading succeeds.
                            if (subQuestionList.size() != questionList.size()) {
                                throw new RuntimeException("sub question size wrong");
                            }
                            QuestionDetailBean[] subQuestionArray = new QuestionDetailBean[subQuestionList.size()];
                            subQuestionList.toArray(subQuestionArray);
                            questionDetailFull.setSubQuestionList(subQuestionArray);
                            questionDetail = questionDetailFull;
                        }
                        initAnswers();
                        showSuccess();
                        if (hasSubQuestions()) {
                            refreshSubQuestionView();
                        } else {
                            refreshNoSubQuestionView();
                        }
                    }
                }));
    }

    private void clearWebView() {
        if (webView != null) {
            webView.clear();
        }
    }

    /**
     * Redraws a single free-response question in its review form while it is still being answered,
     * for comparison with the explanation. The template is built as in review, the result banner
     * stays hidden, and videos are added even though answering is still in progress.
     */
    private void refreshNoSubView() {
        String question = TemplateUtil.dealSingle(getContext(), false, questionList.get(0), questionDetail, null, null, true);
        noSubResultStateLayout.setVisibility(View.GONE);
        clearWebView();
        noSubQuestionContent.removeAllViews();
        answerViewType = -1;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        addContentView(context, inflater, question);
        addVideoSection(context, inflater, true, noSubQuestionContent);

        noSubQuestionContent.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 16));
        reportStatus();
    }

    /**
     * 无子问题刷新数据
     */
    private void refreshNoSubQuestionView() {
        String question;
        // While answering, the template receives the cached choice numbers for choice types or the
        // cached match answers for match types, and null otherwise; review renders without them.
        if (isAnswering()) {
            question = TemplateUtil.dealSingle(getContext(),
                    true,
                    questionList.get(0),
                    questionDetail,
                    isTypeChoice(questionDetail.getAnswerTypeId()) ?
                            AnswerEntity.getChoiceMyAnswerNumArray(answerList.get(0).getAnswers()) : null,
                    isTypeMatch(questionDetail.getAnswerTypeId()) ?
                            AnswerEntity.getMatchQuestionAnswer(answerList.get(0).getAnswers()) : null, true);
        } else {
            question = TemplateUtil.dealSingle(getContext(), false, questionList.get(0), questionDetail, null, null, true);
        }
        // showResultIcon runs before the content is rebuilt. The content is cleared and
        // answerViewType reset so that margins are computed from the first appended view.
        showResultIcon();
        clearWebView();
        noSubQuestionContent.removeAllViews();
        answerViewType = -1;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The order of these calls sets the layout: label and web view first, then free-response
        // tips, the single-blank answer box and the videos. Each helper appends only when its own
        // type and mode conditions hold.
        addContentView(context, inflater, question);
        addJiedaTips(context, inflater);
        addSingleBlankAnswer(context, inflater);
        addVideoSection(context, inflater, false, noSubQuestionContent);

        noSubQuestionContent.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 16));
        reportStatus();
    }

    /**
     * 有子问题刷新数据：大题题干、视频讲解、小题页码和小题页面
     */
    private void refreshSubQuestionView() {
        // Builds sub mode. The stem goes into a new web view, videos are added only in review, and
        // page-number statuses are computed. The page-number adapter and the pager adapter are
        // created, and the pager opens at the clamped default page.
        clearWebView();
        hasSubQuestionContent.removeAllViews();
        // The web view is created with the application context rather than the activity.
        webView = new BaseWebView(getContext().getApplicationContext());
        hasSubQuestionContent.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        webView.setBackgroundTransparent();
        // Only the first audio entry is passed to the stem template, and null is passed when there
        // is none.
        String bigQuestion = TemplateUtil.dealBigQuestion(getContext(), questionDetail.getBigQuestionContent(),
                questionDetail.getAudioList().length <= 0 ? null : questionDetail.getAudioList()[0].getAudioUrl());
        webView.setHtml(bigQuestion);
        addVideoSection(getContext(), LayoutInflater.from(getContext()), false, hasSubQuestionContent);
        int subSize = questionList.size();
        int[] pageNumItemsStatus = new int[subSize];
        // While answering, statuses are 2 for OK answers and 1 otherwise, the same codes
        // updateSmallAnswerSP writes. In review they come from each entry's right flag.
        if (isAnswering()) {
            for (int i = 0; i < subSize; i++) {
                pageNumItemsStatus[i] = answerList.get(i).isAnswerOk() ? 2 : 1;
            }
        } else {
            for (int i = 0; i < subSize; i++) {
                pageNumItemsStatus[i] = SubPageNumAdapter.getPageNumStatus(false, true, questionList.get(i).getRightFlag());
            }
        }
        subPageNumAdapter = new SubPageNumAdapter(getContext(), businessType, pageNumItemsStatus);
        // A page-number click jumps to that page without animation and then recentres and reports
        // it.
        subPageNumAdapter.setOnItemClickChangeListener(new SubPageNumAdapter.OnItemClickChangeListener() {
            @Override
            public void clickChange(int fromPostion, int toPosition) {
                subViewPager.setCurrentItem(toPosition, false);
                scrollSubPageNumTo(toPosition);
                updateSubPageSelection(toPosition);
            }
        });
        subPageNumRecycler.setAdapter(subPageNumAdapter);
        // The pager adapter uses the child fragment manager, so the sub pages follow this
        // fragment's lifecycle. Setting this field also marks sub data as loaded.
        subPagerAdapter = new SubQuestionPagerAdapter(getChildFragmentManager());
        subViewPager.setAdapter(subPagerAdapter);
        defaultSmallPosition = Math.min(defaultSmallPosition, subPagerAdapter.getCount() - 1);
        subViewPager.setCurrentItem(defaultSmallPosition, false);
        updateSubPageSelection(defaultSmallPosition);
        // After recreation the adapter may still hold pages built from saved state. A posted
        // notifyDataSetChanged, together with POSITION_NONE, rebuilds them once the pager has laid
        // out.
        if (pendingNotify) {
            pendingNotify = false;
            subViewPager.post(new Runnable() {
                @Override
                public void run() {
                    subPagerAdapter.notifyDataSetChanged();
                }
            });
        }
        reportStatus();
    }

    /**
     * Appends the question body to the single-question layout. For choice types a bracketed type
     * label goes first and sets answerViewType to 3, which removes the web view's top margin.
     * Otherwise the web view gets 24dp. The web view renders the template HTML and reports option
     * clicks to webListener.
     */
    private void addContentView(Context context, LayoutInflater inflater, String question) {

        if (isTypeChoice(questionDetail.getAnswerTypeId())) {
            TextView flagTipsTv = (TextView) inflater.inflate(R.layout.question_item_type_tips, noSubQuestionContent, false);
            noSubQuestionContent.addView(flagTipsTv);
            LinearLayout.LayoutParams flagTipsLp = (LinearLayout.LayoutParams) flagTipsTv.getLayoutParams();
            flagTipsLp.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 24), horizontalMargin, 0);
            answerViewType = 3;
            flagTipsTv.setText("(" + questionDetail.getAnswerTypeName() + ")");
        }

        webView = new BaseWebView(getContext().getApplicationContext());
        noSubQuestionContent.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams webViewLp = (LinearLayout.LayoutParams) webView.getLayoutParams();
        int topMargin = (3 == answerViewType)
                ? 0
                : DisplayUtil.dp2px(context, 24);
        webViewLp.setMargins(0, topMargin,
                0, 0);
        answerViewType = 2;
        webView.setHtml(question);
        webView.setTikuTimuWebListener(webListener);
    }

    /**
     * Adds the video explanation section in review, or whenever addNoSub is true, provided videos
     * exist. A spacer follows, with no top margin when the web view was the previous view and 36dp
     * otherwise. A label and one item per video come after it, with 16dp above the first item and
     * 8dp above the rest.
     */
    private void addVideoSection(Context context, LayoutInflater inflater, boolean addNoSub, ViewGroup targetContent) {
        if ( (!isAnswering() || addNoSub) && questionDetail.getVideoList().length > 0) {
            View splitSpace = inflater.inflate(R.layout.question_item_space, targetContent, false);
            targetContent.addView(splitSpace);
            LinearLayout.LayoutParams splitSpaceLp = (LinearLayout.LayoutParams) splitSpace.getLayoutParams();
            splitSpaceLp.setMargins(0, (answerViewType == 2) ? 0 : DisplayUtil.dp2px(context, 36), 0, 0);
            answerViewType = 5;
            View videoFlagTips = inflater.inflate(R.layout.question_item_flag_tips, targetContent, false);
            targetContent.addView(videoFlagTips);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoFlagTips.getLayoutParams();
            lp.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 36), horizontalMargin, 0);
            answerViewType = 1;
            TextView flagTv = videoFlagTips.findViewById(R.id.flag_text);
            flagTv.setText("视频讲解");

            int videoWidth = DisplayUtil.getDisplayWidth(context);
            for (int i = 0; i < questionDetail.getVideoList().length; i++) {
                View videoRoot = inflater.inflate(R.layout.question_item_video, targetContent, false);
                targetContent.addView(videoRoot);
                // The tag "video_" plus the index lets onVideoButtonClick find the first item and
                // scroll to it.
                videoRoot.setTag("video_" + i);
                LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) videoRoot.getLayoutParams();
                lp0.setMargins(horizontalMargin, DisplayUtil.dp2px(context, i == 0 ? 16 : 8), horizontalMargin, 0);
                bindVideoItem(videoRoot, i, videoWidth);
            }
            answerViewType = 4;
        }
    }

    /**
     * Loads the cover at the full display width and shows duration and size as "length / size". A
     * click plays that video through the host with the same URL mapping as onVideoButtonClick.
     */
    private void bindVideoItem(View videoRoot, int videoIndex, int displayWith) {
        ImageView videoCoverIv = videoRoot.findViewById(R.id.video_cover_image);
        TextView videoInfoTv = videoRoot.findViewById(R.id.video_info_text);
        videoCoverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
                QuestionVideoBean videoData = questionDetail.getVideoList()[videoIndex];
                videoPlayUrl.setVideoSD(videoData.getVideoPlayUrlFD());
                videoPlayUrl.setVideoHD(videoData.getVideoPlayUrlLD());
                videoPlayUrl.setVideoUD(videoData.getVideoPlayUrlOD());
                SingleCallActivityInterface activity = (SingleCallActivityInterface) getActivity();
                if (activity != null) {
                    activity.playVideo(videoData.getVideoName(), videoPlayUrl);
                }
            }
        });
        QuestionVideoBean videoData = questionDetail.getVideoList()[videoIndex];
        GlideLoader.get(this).displayImageWithWidth(
                videoData.getVideoCoverUrl(),
                displayWith,
                videoCoverIv,
                GlideLoader.DEFAULT_OPTIONS_NORMAL);
        videoInfoTv.setText(videoData.getVideoTimeLengthString() + " / " + videoData.getVideoSizeString(getContext()));
    }

    /**
     * For a free-response question being answered, adds a toggle that records whether the student
     * has answered on paper. Tapping it clears the answer list when it is OK, or appends "1"
     * otherwise. It then mirrors the state on the view and caches the answer.
     */
    private void addJiedaTips(Context context, LayoutInflater inflater) {
        if (isTypeJieda(questionDetail.getAnswerTypeId()) && isAnswering()) {
            View tipsRoot = inflater.inflate(R.layout.question_item_jieda_tips, noSubQuestionContent, false);
            noSubQuestionContent.addView(tipsRoot);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tipsRoot.getLayoutParams();
            lp.setMargins(0, DisplayUtil.dp2px(context, 24), 0, 0);
            answerViewType = 7;
            View optionRootView = tipsRoot.findViewById(R.id.mJiedaSelectLl);
            AnswerEntity answerEntity = answerList.get(0);
            optionRootView.setSelected(answerEntity.isAnswerOk());
            optionRootView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(this.getClass(),v);
                    AnswerEntity answerEntity = answerList.get(0);
                    if (answerEntity.isAnswerOk()) {
                        answerEntity.getAnswers().clear();
                    } else {
                        answerEntity.getAnswers().add("1");
                    }
                    v.setSelected(answerEntity.isAnswerOk());
                    updateSmallAnswerSP(0);
                }
            });
        }
    }

    /**
     * For a single-blank question being answered, adds a label and a tappable answer box. The box
     * shows the cached first answer, or the empty-state icon when there is none or it is empty. A
     * tap goes to answerBlankClickListener.
     */
    private void addSingleBlankAnswer(Context context, LayoutInflater inflater) {
        if (isTypeSingleBlank(questionDetail.getAnswerTypeId()) && isAnswering()) {
            View tipsRoot = inflater.inflate(R.layout.question_item_flag_tips, noSubQuestionContent, false);
            noSubQuestionContent.addView(tipsRoot);
            LinearLayout.LayoutParams tipLp = (LinearLayout.LayoutParams) tipsRoot.getLayoutParams();
            tipLp.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 36), horizontalMargin, 0);
            answerViewType = 1;
            TextView flagTv = tipsRoot.findViewById(R.id.flag_text);
            flagTv.setText("我的答案：");

            View blankRootView = inflater.inflate(R.layout.question_item_type_blank_my_answer, noSubQuestionContent, false);
            noSubQuestionContent.addView(blankRootView);
            LinearLayout.LayoutParams blankLp = (LinearLayout.LayoutParams) blankRootView.getLayoutParams();
            blankLp.setMargins(horizontalMargin, DisplayUtil.dp2px(context, 16), horizontalMargin, 0);
            answerViewType = 6;
            ImageView iconIv = blankRootView.findViewById(R.id.mEmptyIv);
            TextView textTv = blankRootView.findViewById(R.id.mMyAnswerTv);
            blankRootView.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
            ArrayList<String> answer = answerList.get(0).getAnswers();
            if (SystemUtil.isEmpty(answer) || TextUtils.isEmpty(answer.get(0))) {
                iconIv.setVisibility(View.VISIBLE);
                textTv.setText(null);
            } else {
                iconIv.setVisibility(View.GONE);
                textTv.setText(answer.get(0));
                textTv.setSelected(false);
            }
            blankRootView.setOnClickListener(answerBlankClickListener);
        }
    }

    /**
     * Reassigning the layout params makes the scroll view lay out again with the new bottom
     * margin.
     */
    private void setScrollBottomMargin(int marginBottom) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) noSubQuestionScroll.getLayoutParams();
        lp.bottomMargin = marginBottom;
        noSubQuestionScroll.setLayoutParams(lp);
    }

    /**
     * Rebuilds answerList from the detail: one entry in single mode, or one per sub question in
     * order. Each entry carries its ids, positions and answer type, and cached answers are
     * restored when present. In review the list stays empty.
     */
    private void initAnswers() {
        answerList.clear();
        if (isAnswering()) {
            if (!hasSubQuestions()) {
                QuestionDetailBean detailSmall = questionDetail;
                AnswerEntity answerEntity = new AnswerEntity();
                answerEntity.setQuestionId(String.valueOf(detailSmall.getQuestionId()));
                answerEntity.setSubQuestionId(String.valueOf(detailSmall.getSubQuestionId()));
                answerEntity.setBigPosition(position);
                answerEntity.setSmallPosition(0);
                answerEntity.setAnswerType(detailSmall.getAnswerTypeId());
                // The lookup key must match the one updateSmallAnswerSP stores under, or restored
                // answers are lost.
                CacheAnswerBean cacheAnswer = AnswerPreferences.getStudentAnswer(getContext(), businessType, assignmentId, "", answerEntity.getQuestionId(), answerEntity.getSubQuestionId());
                if (cacheAnswer != null) {
                    answerEntity.setAnswers(cacheAnswer.getAnswerList());
                    answerEntity.setIsMatchAnswered(cacheAnswer.isMatchAnswered());
                }
                answerList.add(answerEntity);
            } else {
                for (int i = 0; i < questionDetail.getSubQuestionList().length; i++) {
                    QuestionDetailBean detailSmall = questionDetail.getSubQuestionList()[i];
                    AnswerEntity answerEntity = new AnswerEntity();
                    answerEntity.setQuestionId(String.valueOf(detailSmall.getQuestionId()));
                    answerEntity.setSubQuestionId(String.valueOf(detailSmall.getSubQuestionId()));
                    answerEntity.setBigPosition(position);
                    answerEntity.setSmallPosition(i);
                    answerEntity.setAnswerType(detailSmall.getAnswerTypeId());
                    CacheAnswerBean cacheAnswer = AnswerPreferences.getStudentAnswer(getContext(), businessType, assignmentId, "", answerEntity.getQuestionId(), answerEntity.getSubQuestionId());
                    if (cacheAnswer != null) {
                        answerEntity.setAnswers(cacheAnswer.getAnswerList());
                        answerEntity.setIsMatchAnswered(cacheAnswer.isMatchAnswered());
                    }
                    answerList.add(answerEntity);
                }
            }
        }
    }

    /**
     * Serialises answers for submission. Choice answers are joined with commas, so ["B","D"]
     * becomes ",B,D" and then "B,D". Single-blank answers take the trimmed first entry. Any other
     * type, or an empty list, gives an empty string.
     */
    private String buildAnswerString(QuestionDetailBean questionDetailBean, ArrayList<String> answerList) {
        String studentAnswer;
        if(SystemUtil.isEmpty(answerList)){
            studentAnswer = "";
        } else if (isTypeChoice(questionDetailBean.getAnswerTypeId())) {
            studentAnswer = "";
            for (String item : answerList) {
                studentAnswer += "," + item;
            }
            if (!TextUtils.isEmpty(studentAnswer)) {
                studentAnswer = studentAnswer.substring(1);
            }
        } else if (isTypeSingleBlank(questionDetailBean.getAnswerTypeId())) {
            studentAnswer = answerList.get(0).trim();
        } else {
            studentAnswer = "";
        }
        return studentAnswer;
    }

    /**
     * Grades one item. Free-response takes the student's verdict, with null or false giving WRONG.
     * An empty answer list gives NULL_COMMITED. Choice and single-blank items are compared with
     * the first explanation's answer, and any other type is WRONG.
     */
    private int computeRightFlag(QuestionDetailBean questionDetailBean, ArrayList<String> answerList, Boolean jiedaResult) {
        int rightFlag;
        if (isTypeJieda(questionDetailBean.getAnswerTypeId())) {
            if (jiedaResult != null && jiedaResult) {
                rightFlag = ResultType.RIGHT;
            } else {
                rightFlag = ResultType.WRONG;
            }
        } else if (SystemUtil.isEmpty(answerList)) {
            rightFlag = ResultType.NULL_COMMITED;
        } else if (isTypeChoice(questionDetailBean.getAnswerTypeId())) {
            // The correct choice string is split on commas without trimming, so "A, C" yields "A"
            // and " C". A missing or empty explanation leaves the expected list empty, and any
            // non-empty answer is then graded WRONG.
            ArrayList<String> rightAnswer = new ArrayList<>();
            if (questionDetailBean.getQuestionExplains() != null && questionDetailBean.getQuestionExplains().length > 0 && !TextUtils.isEmpty(questionDetailBean.getQuestionExplains()[0].getQuestionAnswer())) {
                String[] answersArray = questionDetailBean.getQuestionExplains()[0].getQuestionAnswer().split(",");
                for (String s : answersArray) {
                    rightAnswer.add(s);
                }
            }
            ArrayList<String> myAnswer = new ArrayList<>();
            for (String item : answerList) {
                myAnswer.add(item);
            }
            // Sorting both lists makes the comparison ignore order. For example, expected "C,A"
            // and answers ["A","C"] both become [A, C] and grade RIGHT, while ["A"] differs in
            // size and grades WRONG.
            Collections.sort(rightAnswer);
            Collections.sort(myAnswer);
            if (rightAnswer.size() != myAnswer.size()) {
                rightFlag = ResultType.WRONG;
            } else {
                rightFlag = ResultType.RIGHT;
                for (int index = rightAnswer.size() - 1; index >= 0; index--) {
                    if (!rightAnswer.get(index).equals(myAnswer.get(index))) {
                        rightFlag = ResultType.WRONG;
                        break;
                    }
                }
            }
        } else if (isTypeSingleBlank(questionDetailBean.getAnswerTypeId())) {
            String rightAnswer;
            if (questionDetailBean.getQuestionExplains() != null && questionDetailBean.getQuestionExplains().length > 0 && !TextUtils.isEmpty(questionDetailBean.getQuestionExplains()[0].getQuestionAnswer())) {
                rightAnswer = questionDetailBean.getQuestionExplains()[0].getQuestionAnswer();
            } else {
                rightAnswer = "";
            }
            // Only the student's text is trimmed, and the comparison is exact and case-sensitive.
            // For example, " apple " matches "apple", but "Apple" does not.
            String myAnswer = answerList.get(0).trim();
            if (rightAnswer.equals(myAnswer)) {
                rightFlag = ResultType.RIGHT;
            } else {
                rightFlag = ResultType.WRONG;
            }
        } else {
            rightFlag = ResultType.WRONG;
        }
        return rightFlag;
    }

    /**
     * Supplies one SingleQuestionSubFragment per entry in questionList, passing this page's
     * settings and the current self-grading flag. Pages are created only when the pager asks for
     * them, so a flag change reaches them only through notifyDataSetChanged.
     */
    private class SubQuestionPagerAdapter extends FragmentStatePagerAdapter {
        public SubQuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return questionList == null ? 0 : questionList.size();
        }

        /**
         * The choosing flag is read at creation time, which is why self-grading and submit success
         * notify the adapter after changing chooseResultClickListener.
         */
        @Override
        public Fragment getItem(int subPosition) {
            return SingleQuestionSubFragment.newInstance(
                    businessType,
                    assignmentId,
                    isDoing,
                    position,
                    subPosition,
                    fragmentMarginBottom,
                    chooseResultClickListener != null
            );
        }

        @Override
        public int getItemPosition(Object object) {
            // 每次刷新都重建所有小题页面
            return POSITION_NONE;
        }
    }
}
