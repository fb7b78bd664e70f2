/*
 * Shows one question inside the host activity's question pager, with one of two layouts: a single
 * question rendered in a web view, or a big-question stem above a strip of page numbers and a
 * pager of sub-question fragments. The arguments written by newInstance carry the mode, the ids,
 * the positions and the question list. onActivityCreated then fetches the question detail and the
 * answer list from the host activity, which must implement IMultipleCallActivity, and builds the
 * matching layout. Web option clicks, blank input and the jieda toggle all write into answerList.
 * updateSmallAnswerSP then recomputes the right flag, refreshes the page-number strip, reports
 * status to the activity and persists the answer through AnswerPreferences. The previous, next and
 * reset buttons belong to the activity and are rebound to this fragment in onShow.
 */
package com.xiao.question.fragment.multiple;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.xiao.question.model.api.response.match.MatchPointBoxEntity;
import com.xiao.question.model.custom.AnswerEntity;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.model.sp.AnswerPreferences;
import com.xiao.question.utils.TemplateUtil;
import com.xiao.question.view.input.InputListener;
import com.xiao.question.view.sub.SubPageNumAdapter;
import com.synolor.common.base.view.fragment.CommonFragment;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl;
import com.synolor.common.util.KLog;
import com.synolor.common.widget.timu.BaseWebView;
import com.synolor.common.widget.viewpager.NoScrollViewPager;
import com.synolor.framework.base.view.fragment.BaseFragment;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.KeyBoradJudge;
import com.synolor.framework.util.ListViewUtil;
import com.synolor.framework.util.SystemUtil;
import com.synolor.framework.widget.OnSingleClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * 题目 Fragment, 分有子题和无子题两种布局.
 */
public class MultipleQuestionFragment extends CommonFragment implements IMultipleQuestionFragment
{
    /**
     * Read back from the arguments in initData. businessType chooses the title tip branch (2, then
     * 3/4/5 together, then 6) and is also passed to the page-number adapter and to answer storage.
     */
    private int businessType;
    private String assignmentId;
    private String partId;
    private boolean isDoing;

    private int position;                   // 在Activity中的位置
    /**
     * buildHasSubLayout clamps this to the last sub page, so a default of 5 with three sub
     * questions becomes 2.
     */
    private int defaultSmallPosition;       // 默认选中的子题位置
    private int fragmentMarginBottom;       // 整个Fragment的底边距
    /**
     * One entry with no sub flag means a plain question. More entries, or a first entry whose
     * hasSub() is true, means sub questions. Index i here lines up with answerList index i and
     * with questionDetail.getSubQuestionList()[i].
     */
    private ArrayList<QuestionEntity> questionList;
    /**
     * Starts empty and is replaced in onActivityCreated by the list the activity returns for this
     * position. Every get(0) call in this class needs that list to hold at least one entry.
     */
    private ArrayList<AnswerEntity> answerList = new ArrayList<>();
    /**
     * Stays null until onActivityCreated finds the activity's data loaded, which is why the
     * navigation and status code checks it before use.
     */
    private QuestionDetailBean questionDetail;
    /**
     * Converted to pixels once in initData and used as the left and right margin of tips, flags,
     * answer areas and video items.
     */
    private int sideMarginPx;               // 默认侧边距, 20dp

    /**
     * Values used here are -1 after a reset, 1 flag tip, 2 web view, 3 type or title tip, 4 video
     * items, 5 spacer, 6 blank answer area and 7 jieda area. Only two rules read it: a web view
     * after a tip (3) gets no top margin instead of 24dp, and a spacer after a web view (2) gets 0
     * instead of 36dp.
     */
    private int lastTipType = -1;           // 最后一个添加进去的控件的类型,用来管理控件之间间距
    /**
     * Recreated by each build method. It is cleared before a rebuild and in onDestroyView, and set
     * to null in onDestroy.
     */
    private BaseWebView webView;            // 渲染当前题目的控件

    /**
     * Set to true in onActivityCreated only when there is saved state. buildHasSubLayout then
     * posts a single notifyDataSetChanged and resets the flag.
     */
    private boolean needNotifyData;         // 是否需要通知 Adapter 数据发生了改变.

    // 无子题目的界面和有子题目的界面
    private View noSubSuccessLayout;
    /**
     * showSuccess makes exactly one of these two visible, chosen by hasSubQuestions.
     */
    private View hasSubSuccessLayout;

    // 无子题目的界面
    private View noSubResultStateLayout;
    /**
     * These belong to the result bar shown only in viewing mode. It holds the right or wrong icon
     * and a video button whose click runs playVideo.
     */
    private ImageView resultStateIcon;
    private ImageView resultStateVideoIcon;
    private ScrollView noSubQuestionScroll;
    private LinearLayout noSubQuestionContent;

    // 有子题目的界面
    private ScrollView hasSubQuestionScroll;
    private LinearLayout hasSubQuestionContent;
    /**
     * A horizontal RecyclerView of sub-question numbers. Its adapter holds one status per sub
     * question, and a click on an item moves subViewPager.
     */
    private RecyclerView subPageNumList;
    private SubPageNumAdapter subPageNumAdapter;
    private NoScrollViewPager subViewPager;
    private SubQuestionPagerAdapter subPagerAdapter;

    // 非空时, 子题和状态回调会带上额外的答题操作标记
    private OnSingleClickListener optionalClickListener = null;

    /**
     * Receives callbacks from the web view built for a single question. It always works on
     * answerList entry 0, so it is not attached to the stem web view of the sub-question layout.
     */
    private BaseWebView.TikuTimuWebListener webListener = new BaseWebView.TikuTimuWebListener()
    {
        @Override
        public void onOptionClick(ArrayList<String> chooseIdList)
        {
            // Clicks are ignored in viewing mode or once the fragment is gone, so looking at a
            // question never changes its stored answer.
            if (!isAlive() || !isDoingMode())
                return;
            // The branch is chosen by the answer type stored on the answer entity, not by the type
            // in questionDetail.
            boolean isLink = AnswerType.isTypeMatch(answerList.get(0).getAnswerType());
            // Match answers are rebuilt from JSON; every other type stores the id list as it
            // arrives. In both cases the next steps set a right flag from the raw list.
            // updateSmallAnswerSP then recomputes it from the stored answers with a false default,
            // and saves.
            if (isLink) {
                // 解析 H5 返回的连线题答案
                if (chooseIdList != null && !chooseIdList.isEmpty()) {
                    try {
                        // For match questions the page sends one JSON string in the first slot of
                        // the list. It is parsed into an object that holds the point boxes and an
                        // answered flag.
                        H5MatchClickCleanUpBO h5MatchClickData = new Gson().fromJson(chooseIdList.get(0), H5MatchClickCleanUpBO.class);
                        // 生成完整的 连线题答案
                        Type matchAnswerType = new TypeToken<LinkedList<MatchPointBoxEntity>>() {}.getType();
                        ArrayList<String> recodeMatchAnswer = new ArrayList<>();
                        // Serialized back as a LinkedList of MatchPointBoxEntity with HTML
                        // escaping turned off, so characters such as < or = stay literal. The
                        // whole match answer is stored as a single-element list.
                        recodeMatchAnswer.add(new GsonBuilder().disableHtmlEscaping().create().toJson(h5MatchClickData.getAnswerList(), matchAnswerType));
                        // 保存连线题原始答案
                        answerList.get(0).setAnswers(recodeMatchAnswer);
                        // 保存连线题是否已有作答
                        answerList.get(0).setIsMatchAnswered(h5MatchClickData.isAnswered());
                    } catch (Exception e) {
                        // A parse failure keeps the previous answer but still falls through to the
                        // right-flag and save steps that follow the branch.
                        e.printStackTrace();
                        KLog.e("SingleQuestionFragment", "解析H5连线题答案失败", false);
                    }
                }
            } else {
                // 保存题目答案到内存
                answerList.get(0).setAnswers(chooseIdList);
            }
            // 客观题目刷新状态
            answerList.get(0).setRightFlag(calcRightFlag(questionDetail, chooseIdList, null));
            // 作答状态发生改变, 通知监听器刷新状态 并 更新本地缓存
            updateSmallAnswerSP(0);
        }

        // Clicks on images in the rendered answer are accepted and do nothing here.
        @Override
        public void onAnswerImageClick()
        {

        }
    };


    /**
     * 1. 处理视频播放
     */
    // 播放视频
    private OnSingleClickListener videoEntryClickListener = new OnSingleClickListener()
    {
        @Override
        public void onSingleClick(View v)
        {
            FTAutoTrack.trackViewOnClick(getClass(),v);
            // setViewListeners binds this listener only to the result bar's video icon. The
            // identity check keeps any other view from starting playback.
            if (v == resultStateVideoIcon)
                playVideo();    // 播放视频
        }
    };

    /**
     * With several videos, this scrolls the single-question content to the item tagged video_0
     * instead of playing. With exactly one video it hands that video's URLs to the activity. With
     * none it does nothing.
     */
    private void playVideo()
    {
        if (questionDetail.getVideoList().length > 0) {
            if (questionDetail.getVideoList().length > 1) {
                // 滚动到到第一个视频的地方
                int position = -1;
                // The walk looks for the tag that addVideoSection puts on the first video item. If
                // no such item exists, for example when videos were not added in doing mode,
                // position stays -1 and no scroll happens.
                int childCount = noSubQuestionContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = noSubQuestionContent.getChildAt(i);
                    Object obj = child.getTag();
                    if (obj != null && obj instanceof String && ((String) obj).equals("video_0")) {
                        position = child.getTop();
                        break;
                    }
                }
                if (position >= 0)
                    noSubQuestionScroll.scrollTo(0, position);
            } else {
                // 只有1个视频, 直接播放
                VideoPlayUrl info = new VideoPlayUrl();
                QuestionVideoBean videoInfo0 = questionDetail.getVideoList()[0];
                // The FD, LD and OD play URLs fill the SD, HD and UD slots in that order.
                // bindVideoItem uses the same mapping.
                info.setVideoSD(videoInfo0.getVideoPlayUrlFD());
                info.setVideoHD(videoInfo0.getVideoPlayUrlLD());
                info.setVideoUD(videoInfo0.getVideoPlayUrlOD());
                // The cast requires the host activity to implement IMultipleCallActivity. A
                // detached fragment gets null here and skips playback.
                IMultipleCallActivity multipleCallView = (IMultipleCallActivity) getActivity();
                if (multipleCallView != null)
                    multipleCallView.playVideo(videoInfo0.getVideoName(), info);
            }
        }
    }

    /**
     * 2.上下翻页
     */
    // 上一题
    private void toPreQuestion()
    {
        // Inside a sub-question pager this steps back one page. On the first page, or for a
        // question without sub pages, it asks the activity to go to the previous question
        // fragment. With sub questions whose pager is not built yet, it does nothing.
        if (!isAlive() || !isShowing())
            return;
        if (hasSubQuestions()) {
            if (isSubDataLoaded()) {
                int position = subViewPager.getCurrentItem();
                // Page 2 goes to page 1; page 0 hands over to the activity instead.
                if (position > 0) {
                    subViewPager.setCurrentItem(position - 1);
                    // The page-change listener from setViewListeners also calls selectSubPage when
                    // the page really changes.
                    selectSubPage(position - 1);   // 处理子题页：选中状态
                } else {
                    IMultipleCallActivity activity = (IMultipleCallActivity) getActivity();
                    if (activity != null)
                        activity.toPreFragment();
                }
            }
        } else if (questionDetail != null) {
            IMultipleCallActivity activity = (IMultipleCallActivity) getActivity();
            if (activity != null)
                activity.toPreFragment();
        }
    }

    // 下一题
    private void toNextQuestion()
    {
        if (!isAlive() || !isShowing())
            return;
        if (hasSubQuestions()) {
            if (isSubDataLoaded()) {
                int position = subViewPager.getCurrentItem();
                // The last index is size - 1, so with four sub questions, page 3 hands over to the
                // activity through toNextFragment.
                if (position < questionList.size() - 1) {
                    subViewPager.setCurrentItem(position + 1);
                    selectSubPage(position + 1);   // 处理子题页：选中状态
                } else {
                    IMultipleCallActivity activity = (IMultipleCallActivity) getActivity();
                    if (activity != null)
                        activity.toNextFragment();
                }
            }
        } else if (questionDetail != null) {
            IMultipleCallActivity activity = (IMultipleCallActivity) getActivity();
            if (activity != null)
                activity.toNextFragment();
        }
    }

    // 重做,重置连线题答案
    private void resetCurrentMatchAnswer()
    {
        // Runs from the activity's left control button, which onShow binds. For sub questions it
        // resets the page currently shown, and only when the big question has a match question. A
        // single match question is reset here directly.
        if (!isAlive() || !isShowing())
            return;
        if (hasSubQuestions()) {
            if (isSubDataLoaded() && questionDetail.getMatchQuestion() != null && subPagerAdapter != null) {
                // instantiateItem on a FragmentStatePagerAdapter returns the page fragment that
                // already exists for that index, so the reset reaches the visible page rather than
                // a new copy.
                IMultipleSubQuestionFragment subFragment = (IMultipleSubQuestionFragment) subPagerAdapter.instantiateItem(subViewPager, subViewPager.getCurrentItem());
                subFragment.resetMatchAnswer();
            }
        } else if (questionDetail != null && questionDetail.getMatchQuestion() != null) {
            resetMatchAnswer();
        }
    }

    /**
     * 3.填空题点击之后 弹出键盘输入框；键盘弹出隐藏之后，刷新题目状态中的答案
     */
    // 单选填空题
    private OnSingleClickListener blankAnswerClickListener = new OnSingleClickListener()
    {
        @Override
        public void onSingleClick(View v)
        {
            FTAutoTrack.trackViewOnClick(getClass(),v);
            // The text box belongs to the activity. Without an input view the click does nothing.
            IMultipleCallActivity multipleCallView = (IMultipleCallActivity) getActivity();
            if (!isAlive() || multipleCallView.getInputAnswerView() == null)
                return;
            final ImageView emptyImageView = v.findViewById(R.id.mEmptyIv);
            final TextView myAnswerTextView = v.findViewById(R.id.mMyAnswerTv);
            // Focus styling, hiding the empty icon and disabling the view keep a second click from
            // opening another input while one is open. onDismiss restores all three.
            v.setBackgroundResource(R.drawable.bg_question_blank_my_answer_focus);
            // 图标隐藏
            AnimationUtil.fadeOut(getContext(), emptyImageView);
            myAnswerTextView.setSelected(true);
            v.setEnabled(false);

            ArrayList<String> answerData = answerList.get(0).getAnswers();
            // A missing or empty answer becomes a one-element list holding "", so the watcher and
            // onDismiss can always write slot 0.
            if (SystemUtil.isEmpty(answerData)) {
                answerData = new ArrayList<>();
                answerData.add("");
                answerList.get(0).setAnswers(answerData);
            }
            // The input opens with the current text, and three callbacks follow: live text
            // changes, dismissal, and keyboard show or hide.
            multipleCallView.getInputAnswerView().showInputLayout(answerData.get(0), fragmentMarginBottom, new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Each keystroke updates the shown text and answer slot 0 but does not save.
                    // Saving waits for onDismiss.
                    myAnswerTextView.setText(s.toString());
                    answerList.get(0).getAnswers().set(0, s.toString());
                    // 滚动到最低的位置
                    noSubQuestionScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, new InputListener()
            {
                @Override
                public void onDismiss(String resp, boolean canceled)
                {
                    // The final text replaces slot 0 whether or not the input was canceled. Empty
                    // text brings the empty icon back, and the answer is then scored and saved
                    // through updateSmallAnswerSP.
                    answerList.get(0).getAnswers().set(0, resp);
                    v.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
                    if (TextUtils.isEmpty(resp))
                        AnimationUtil.fadeIn(getContext(), emptyImageView);
                    else
                        AnimationUtil.fadeOut(getContext(), emptyImageView);
                    myAnswerTextView.setSelected(false);
                    v.setEnabled(true);

                    updateSmallAnswerSP(0);

                    // 键盘消失
                    setScrollBottomMargin(0);
                }
            }, new KeyBoradJudge.KeyBoardStateListener()
            {
                @Override
                public void onShow(int keyboardHeight, int railHeight, int contentHeight)
                {
                    // The scroll view's bottom margin grows by railHeight so the content can
                    // scroll above the input rail. The scroll to the bottom is posted so that it
                    // runs after the new margin has been laid out.
                    setScrollBottomMargin(railHeight);
                    noSubQuestionScroll.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The posted task may run after the fragment is gone, so it checks
                            // isAlive first.
                            if (isAlive())
                                noSubQuestionScroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }

                @Override
                public void onHide(int keyboardHeight)
                {
                    setScrollBottomMargin(0);
                }
            });
        }
    };

    /**
     * 子题 ViewPager 适配器
     */
    private class SubQuestionPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Each page is a MultipleQuestionSubFragment built from this fragment's fields. Pages off
         * screen keep only their saved state, so they pick up changed fields only when they are
         * created again.
         */
        public SubQuestionPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            // Reports zero pages until questionList is set.
            return questionList == null ? 0 : questionList.size();
        }

        // 子题目 Fragment
        @Override
        public Fragment getItem(int position)
        {
            // Passes the outer position in the activity, the sub index, and a last flag that is
            // true only when optionalClickListener is set.
            return MultipleQuestionSubFragment.newInstance(
                    businessType, assignmentId, isDoing, MultipleQuestionFragment.this.position,
                    position, fragmentMarginBottom, optionalClickListener != null
            );
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page. The restore
            // path in buildHasSubLayout relies on this to refresh restored sub fragments.
            return POSITION_NONE;
        }
    }

    /**
     * 创建方法
     *
     * @param businessType             业务类型
     * @param hwId                     assignmentId
     * @param hwQuId                   partId
     * @param isDoing                  是否在做题
     * @param position                 在Activity中的位置
     * @param defaultSmallPosition     默认选中的子题位置
     * @param fragmentMarginBottom     整个Fragment的底边距
     * @param list                     题目数据
     * @return                         实例化的MultipleQuestionFragment
     */
    public static MultipleQuestionFragment newInstance(@BusinessType.Type int businessType, String hwId,
                                                       String hwQuId, boolean isDoing, int position,
                                                       int defaultSmallPosition, int fragmentMarginBottom,
                                                       ArrayList<QuestionEntity> list)
    {
        // All data goes into the arguments Bundle, so the system can recreate the fragment with
        // the same values. initData reads the same keys back, so key names must match there.
        MultipleQuestionFragment fragment = new MultipleQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("businessType", businessType);
        args.putString("assignmentId", hwId);
        args.putString("partId", hwQuId);
        args.putBoolean("isDoing", isDoing);
        args.putInt("position", position);
        args.putInt("defaultSmallPosition", defaultSmallPosition);
        args.putInt("fragmentMarginBottom", fragmentMarginBottom);
        args.putParcelableArrayList("timuDataList", list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 添加题型、标题和题目内容
     * */
    private void addQuestionContent(Context context, LayoutInflater inflater, String htmlDataString)
    {
        // 题目类型 tip, 例如 (多选题)
        if (AnswerType.isTypeChoice(questionDetail.getAnswerTypeId()) &&
                businessType != 2 && businessType != 4 &&
                businessType != 5 && businessType != 3 && businessType != 6)
        {
            // The type tip, for example (多选题), appears only for choice questions when businessType
            // is none of 2 to 6. Those business types put the type name into their own title tip
            // instead.
            TextView aiType = (TextView) inflater.inflate(R.layout.question_item_type_tips, noSubQuestionContent, false);
            aiType.setText("(" + questionDetail.getAnswerTypeName() + ")");
            noSubQuestionContent.addView(aiType);
            ((LinearLayout.LayoutParams) aiType.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(context, 24), sideMarginPx, 0);
            // Marking a tip as the last view added gives the web view below no extra top margin.
            lastTipType = 3;
        }

        // 题目的标题 tip, 例如 第xx题
        if (businessType == 2) {
            // Fills question_tips_2 with the title name and, for a choice question without sub
            // questions, the bracketed type name. The formatted text must contain 第 before 题,
            // because the colour span runs from just after 第 up to 题. With "第3题", for example,
            // indices 1 to 2 colour the 3.
            TextView titleTips = (TextView) inflater.inflate(R.layout.question_item_type_tips_2, noSubQuestionContent, false);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.theme));
            String formatStrong;
            if (AnswerType.isTypeChoice(questionDetail.getAnswerTypeId ()) && !hasSubQuestions())
                formatStrong = String.format(getContext().getResources().getString(R.string.question_tips_2), questionList.get(0).getTitleName(), "(" + questionDetail.getAnswerTypeName() + ")");
            else
                formatStrong = String.format(getContext().getResources().getString(R.string.question_tips_2), questionList.get(0).getTitleName(), "");
            SpannableString spannableString = new SpannableString(formatStrong);
            spannableString.setSpan(foregroundColorSpan,
                    formatStrong.indexOf("第") + 1,
                    formatStrong.indexOf("题"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleTips.setText(spannableString);
            noSubQuestionContent.addView(titleTips);
            ((LinearLayout.LayoutParams) titleTips.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(context, 24), sideMarginPx, 0);
            lastTipType = 3;
        } else if (businessType == 4 || businessType == 5 || businessType == 3) {
            TextView titleTips = (TextView) inflater.inflate(R.layout.question_item_type_tips_2, noSubQuestionContent, false);
            // Same pattern as the branch above, using question_tips_3, the question index string
            // and a fixed colour. Here the type name is added for any choice question.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFAF00"));
            String formatStrong;
            if (AnswerType.isTypeChoice(questionDetail.getAnswerTypeId())) {
                formatStrong = String.format(getContext().getResources().getString(R.string.question_tips_3), questionList.get(0).getQuestionIndexStr(), "(" + questionDetail.getAnswerTypeName() + ")");
            } else {
                formatStrong = String.format(getContext().getResources().getString(R.string.question_tips_3), questionList.get(0).getQuestionIndexStr(),"");
            }
            SpannableString spannableString = new SpannableString(formatStrong);
            spannableString.setSpan(foregroundColorSpan,
                    formatStrong.indexOf("第") + 1,
                    formatStrong.indexOf("题"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleTips.setText(spannableString);
            noSubQuestionContent.addView(titleTips);
            ((LinearLayout.LayoutParams) titleTips.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(context, 24), sideMarginPx, 0);
            lastTipType = 3;
        } else if (businessType == 6) {
            // The text is the group name, the title name and, without sub questions, the bracketed
            // type name. The span colours the first place the title name occurs: with group "Part
            // A" and title "Q1", the name "Part A Q1 " colours indices 7 to 9.
            TextView titleTips = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.question_item_type_tips_2, noSubQuestionContent, false);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_privary_dark));
            QuestionEntity question = questionList.get(0);
            String name = question.getGroupName() + " " + question.getTitleName() + " ";
            if (!hasSubQuestions()) {
                name += "(" + questionDetail.getAnswerTypeName() + ")";
            }
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(foregroundColorSpan, name.indexOf(question.getTitleName()), name.indexOf(question.getTitleName()) + question.getTitleName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTips.setText(spannableString);
            noSubQuestionContent.addView(titleTips);
            // buildNoSubLayout later replaces this 88dp bottom padding with 16dp, after all the
            // sections have been added.
            noSubQuestionContent.setPadding(0, 0, 0, DisplayUtil.dp2px(getContext(), 88));
            ((LinearLayout.LayoutParams) titleTips.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(getContext(), 24), sideMarginPx, 0);
            lastTipType = 3;
        }

        // webView 渲染
        webView = new BaseWebView(getContext().getApplicationContext());
        // The web view is created on the application context and added at full width with wrap
        // height. It gets a 24dp top gap unless a type or title tip was the last view added.
        noSubQuestionContent.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) webView.getLayoutParams()).setMargins(0, 3 == lastTipType ? 0 : DisplayUtil.dp2px(context, 24), 0, 0);
        lastTipType = 2;

        // HTML is set before the listener, and option clicks from the page then reach webListener.
        webView.setHtml(htmlDataString);
        webView.setTikuTimuWebListener(webListener);
    }

    /**
     * 6. 视频讲解列表
     * */
    private void addVideoSection(Context context, LayoutInflater inflater, boolean isSingleSeat,
                                 ViewGroup noSubQuestionContent)
    {
        // isSingleSeat allows videos in doing mode as well, but both callers pass false, so videos
        // appear only when viewing. The container parameter shadows the field, which lets the same
        // code fill either layout's content.
        if (!isDoing || isSingleSeat) {
            if (questionDetail.getVideoList().length > 0) {
                // 空白
                View space = inflater.inflate(R.layout.question_item_space, noSubQuestionContent, false);
                // The spacer sits flush under a web view and 36dp below anything else.
                noSubQuestionContent.addView(space);
                ((LinearLayout.LayoutParams) space.getLayoutParams()).setMargins(0,
                        lastTipType == 2 ? 0 : DisplayUtil.dp2px(context, 36), 0, 0);
                lastTipType = 5;
                // flag 标签
                View flagView = inflater.inflate(R.layout.question_item_flag_tips, noSubQuestionContent, false);
                // The "视频讲解" flag tip always gets a 36dp top margin.
                noSubQuestionContent.addView(flagView);
                ((LinearLayout.LayoutParams) flagView.getLayoutParams()).setMargins(sideMarginPx,
                        DisplayUtil.dp2px(context, 36), sideMarginPx, 0);
                lastTipType = 1;
                TextView flagText = flagView.findViewById(R.id.flag_text);
                flagText.setText("视频讲解");

                // The full display width is passed to the image loader as the target width for
                // each cover.
                int videoWidth = DisplayUtil.getDisplayWidth(context);
                for (int i = 0; i < questionDetail.getVideoList().length; i++) {
                    View videoItem = inflater.inflate(R.layout.question_item_video, noSubQuestionContent, false);
                    noSubQuestionContent.addView(videoItem);
                    // The video_ tag with its index is what playVideo searches for when there are
                    // several videos.
                    videoItem.setTag("video_" + i);
                    ((LinearLayout.LayoutParams) videoItem.getLayoutParams()).setMargins(sideMarginPx,
                            DisplayUtil.dp2px(context, i == 0 ? 16 : 8), sideMarginPx, 0);
                    // The first item sits 16dp below the flag; each later item sits 8dp below the
                    // one before.
                    bindVideoItem(videoItem, i, videoWidth);
                }
                // lastTipType ends as 4, for video items.
                lastTipType = 4;
            }
        }
    }

    /**
     * Each cover click reads the video at videoIndex from questionDetail when the click happens
     * and sends its three URLs to the activity. The info text joins the duration and the size with
     * " / ".
     */
    private void bindVideoItem(View viewGroup, final int videoIndex, final int videoWidth)
    {
        ImageView ivCover = viewGroup.findViewById(R.id.video_cover_image);
        TextView tvInfo = viewGroup.findViewById(R.id.video_info_text);
        ivCover.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FTAutoTrack.trackViewOnClick(v);
                VideoPlayUrl info = new VideoPlayUrl();
                QuestionVideoBean video = questionDetail.getVideoList()[videoIndex];
                info.setVideoSD(video.getVideoPlayUrlFD());
                info.setVideoHD(video.getVideoPlayUrlLD());
                info.setVideoUD(video.getVideoPlayUrlOD());
                IMultipleCallActivity activity = (IMultipleCallActivity) getActivity();
                if (activity != null)
                    activity.playVideo(video.getVideoName(), info);
            }
        });
        QuestionVideoBean video = questionDetail.getVideoList()[videoIndex];
        // The cover loads through the Glide wrapper with the width passed in and the default
        // options.
        GlideLoader.get(this).displayImageWithWidth(video.getVideoCoverUrl(), videoWidth, ivCover, GlideLoader.DEFAULT_OPTIONS_NORMAL);
        tvInfo.setText(video.getVideoTimeLengthString() + " / " + video.getVideoSizeString(getContext()));
    }

    /**
     * 7.无子题目 建立初始化布局
     * */
    private void buildNoSubLayout()
    {
        // Doing mode renders the HTML with the stored answers: choice questions get the answer
        // numbers, match questions get the rebuilt match answer, and other types get null. Viewing
        // mode passes no answers, since results come from the question data instead.
        String htmlDataString = null;
        if (isDoingMode()) {
            // 答题,需要判断答案正确错误
            htmlDataString = TemplateUtil.dealSingle(getContext(), true, questionList.get(0), questionDetail,
                    AnswerType.isTypeChoice(questionDetail.getAnswerTypeId()) ? AnswerEntity.getChoiceMyAnswerNumArray(answerList.get(0).getAnswers()) : null,
                    AnswerType.isTypeMatch(questionDetail.getAnswerTypeId()) ? AnswerEntity.getMatchQuestionAnswer(answerList.get(0).getAnswers()) : null, true
            );
        } else {
            // 查看.不需要处理答案正确错误
            htmlDataString = TemplateUtil.dealSingle(getContext(), false, questionList.get(0), questionDetail, null, null, true);
        }

        // 刷新答题结果图标
        updateResultIcon();
        // 清除答题内容
        clearWebView();
        // The HTML is produced before the old views are removed. lastTipType goes back to -1, so
        // the first section gets its full top margin. The calls below fix the vertical order: tips
        // and web content, jieda area, blank answer, then videos.
        noSubQuestionContent.removeAllViews();
        lastTipType = -1;

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // 增加题型、标题和题目内容
        addQuestionContent(context, inflater, htmlDataString);

        // 解答题作答区
        addJiedaTips(context, inflater);

        // 填空题
        addSingleBlankAnswer(context, inflater);

        // 视频讲解, 挂载在题目末尾
        addVideoSection(context, inflater, false, noSubQuestionContent);
        // This padding replaces any bottom padding set during the title step.
        noSubQuestionContent.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 16));

        // Reaches the activity only while the fragment is showing; onShow sends the status again
        // later.
        notifyStatusChanged();
    }

    // 解答题作答区
    private void addJiedaTips(Context context, LayoutInflater inflater)
    {
        // Added only in doing mode for jieda questions. Each tap clears the answers when
        // isAnswerOk is true and otherwise appends "1", then shows the new isAnswerOk as the
        // selected state and saves.
        if (AnswerType.isTypeJieda(questionDetail.getAnswerTypeId()) && isDoingMode()) {
            View jiedaAnswerView = inflater.inflate(R.layout.question_item_jieda_tips, noSubQuestionContent, false);
            noSubQuestionContent.addView(jiedaAnswerView);
            ((LinearLayout.LayoutParams) jiedaAnswerView.getLayoutParams()).setMargins(0, DisplayUtil.dp2px(context, 24), 0, 0);
            lastTipType = 7;
            View jiedaSelectLL = jiedaAnswerView.findViewById(R.id.mJiedaSelectLl);
            // The initial selected state comes from the stored answer, so a rebuilt layout shows
            // the earlier choice.
            jiedaSelectLL.setSelected(answerList.get(0).isAnswerOk());  // 是否已经作答完毕
            jiedaSelectLL.setOnClickListener(new OnSingleClickListener()
            {
                @Override
                public void onSingleClick(View v)
                {
                    FTAutoTrack.trackViewOnClick(getClass(),v);
                    AnswerEntity answer = answerList.get(0);
                    // 已作答则清空答案, 否则添加答案
                    if (answer.isAnswerOk())    // 移除答案
                        answer.getAnswers().clear();
                     else  // 添加答案
                        answer.getAnswers().add("1");
                    v.setSelected(answer.isAnswerOk());  // 刷新状态

                    // 作答状态发生改变,通知监听器
                    updateSmallAnswerSP(0);
                }
            });
        }
    }

    // 填空题
    private void addSingleBlankAnswer(Context context, LayoutInflater inflater)
    {
        // Added only in doing mode for single-blank questions: a "我的答案：" flag, then a tappable
        // answer box.
        if (AnswerType.isTypeSingleBlank(questionDetail.getAnswerTypeId()) && isDoingMode()) {
            // 标题
            View flagView = inflater.inflate(R.layout.question_item_flag_tips, noSubQuestionContent, false);
            noSubQuestionContent.addView(flagView);
            ((LinearLayout.LayoutParams) flagView.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(context, 36),
                    sideMarginPx, 0);
            lastTipType = 1;
            TextView flagText = flagView.findViewById(R.id.flag_text);
            flagText.setText("我的答案：");

            // 作答区
            View blankAnswerView = inflater.inflate(R.layout.question_item_type_blank_my_answer, noSubQuestionContent, false);
            noSubQuestionContent.addView(blankAnswerView);
            ((LinearLayout.LayoutParams) blankAnswerView.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(context, 16),
                    sideMarginPx, 0);
            lastTipType = 6;
            ImageView emptyImageView = blankAnswerView.findViewById(R.id.mEmptyIv);
            TextView myAnswerTextView = blankAnswerView.findViewById(R.id.mMyAnswerTv);
            blankAnswerView.setBackgroundResource(R.drawable.bg_question_blank_my_answer_not_focus);
            ArrayList<String> answerData = answerList.get(0).getAnswers();
            // A missing list or an empty first answer shows the empty icon and no text. Otherwise
            // the first answer is shown with the icon hidden.
            if (SystemUtil.isEmpty(answerData) || TextUtils.isEmpty(answerData.get(0))) {
                emptyImageView.setVisibility(View.VISIBLE);
                myAnswerTextView.setText(null);
            } else {
                emptyImageView.setVisibility(View.GONE);
                myAnswerTextView.setText(answerData.get(0));
                myAnswerTextView.setSelected(false);
            }
            // One listener serves the box. It finds the icon and text views by id inside the
            // clicked view.
            blankAnswerView.setOnClickListener(blankAnswerClickListener);
        }
    }

    /**
     * 8. 有子题目情况的处理
     * */
    private void buildHasSubLayout()
    {
        // 清除答题内容
        clearWebView();

        // Only the has-sub content is cleared here. The no-sub container stays hidden, because
        // showSuccess has already chosen this layout.
        hasSubQuestionContent.removeAllViews();

        // 题目的标题 tip, 例如 第xx题
        if (businessType == 2) {
            // Tips are inflated against noSubQuestionContent but added to hasSubQuestionContent.
            // Both are LinearLayouts, so the LinearLayout.LayoutParams cast below still holds.
            TextView titleTips = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.question_item_type_tips_2, noSubQuestionContent, false);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme));
            String formatStrong;
            // The type slot gets a single space, because each sub question reports its own type to
            // the activity.
            formatStrong = String.format(getContext().getResources().getString(R.string.question_tips_2), questionList.get(0).getTitleName(), " ");
            SpannableString spannableString = new SpannableString(formatStrong);
            spannableString.setSpan(foregroundColorSpan,
                    formatStrong.indexOf("第") + 1,
                    formatStrong.indexOf("题"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTips.setText(spannableString);
            hasSubQuestionContent.addView(titleTips);
            hasSubQuestionContent.setPadding(0, 0, 0, DisplayUtil.dp2px(getContext(), 88));

            ((LinearLayout.LayoutParams) titleTips.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(getContext(), 24), sideMarginPx, 0);
            lastTipType = 3;
        } else if (businessType == 4 || businessType == 5 || businessType == 3) {
            TextView titleTips = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.question_item_type_tips_2, noSubQuestionContent, false);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFAF00"));
            String formatStrong;
            // Only the part before the first "(" is used as the number, so "3(1)" gives "3", and a
            // string without "(" gives an empty number.
            String questionIndexStr = questionList.get(0).getQuestionIndexStr();
            String indexStr = questionIndexStr.contains("(") ? questionIndexStr.substring(0, questionIndexStr.indexOf("(")) :
                    "";
            formatStrong = String.format(getContext().getResources().getString(R.string.question_tips_3), indexStr,"");

            SpannableString spannableString = new SpannableString(formatStrong);
            spannableString.setSpan(foregroundColorSpan,
                    formatStrong.indexOf("第") + 1,
                    formatStrong.indexOf("题"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleTips.setText(spannableString);
            hasSubQuestionContent.addView(titleTips);
            hasSubQuestionContent.setPadding(0, 0, 0, DisplayUtil.dp2px(getContext(), 88));

            ((LinearLayout.LayoutParams) titleTips.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(getContext(), 24), sideMarginPx, 0);
            lastTipType = 3;
        } else if (businessType == 6) {
            TextView titleTips = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.question_item_type_tips_2, noSubQuestionContent, false);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_privary_dark));
            QuestionEntity question = questionList.get(0);
            // The group and title are joined with two spaces and no type name. The first place the
            // title occurs is coloured.
            String name = question.getGroupName() + "  " + question.getTitleName();
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(foregroundColorSpan, name.indexOf(question.getTitleName()), name.indexOf(question.getTitleName()) + question.getTitleName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTips.setText(spannableString);
            hasSubQuestionContent.addView(titleTips);
            hasSubQuestionContent.setPadding(0, 0, 0, DisplayUtil.dp2px(getContext(), 88));
            ((LinearLayout.LayoutParams) titleTips.getLayoutParams()).setMargins(sideMarginPx, DisplayUtil.dp2px(getContext(), 24), sideMarginPx, 0);
            lastTipType = 3;
        }

        // webView 渲染
        webView = new BaseWebView(getContext().getApplicationContext());
        // The stem web view gets a transparent background and no option listener, so clicks in the
        // stem are not saved as answers.
        hasSubQuestionContent.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.setBackgroundTransparent();

        // 大题题干, 带第一个音频
        String htmlDataString = TemplateUtil.dealBigQuestion(getContext(), questionDetail.getBigQuestionContent(),
                questionDetail.getAudioList().length <= 0 ? null : questionDetail.getAudioList()[0].getAudioUrl());

        // The stem HTML carries the first audio URL when the audio list is not empty, and null
        // otherwise.
        webView.setHtml(htmlDataString);

        // 视频单独处理
        addVideoSection(getContext().getApplicationContext(), LayoutInflater.from(getContext()), false, hasSubQuestionContent);


        /*------------  初始化子题适配和 Viewpaper---------------*/
        // 创建PageNumList数据
        int countPage = questionList.size();
        int[] status = new int[countPage];
        String[] pageNumList = new String[questionList.size()];
        int status1;
        // In doing mode, status is 2 for answered and 1 for not answered. In viewing mode,
        // SubPageNumAdapter.getPageNumStatus derives it from each question's right flag.
        if (isDoingMode()) {
            // 答题: 已作答为2, 未作答为1
            for (int i = 0; i < countPage; i++) {
                status1 = answerList.get(i).isAnswerOk() ? 2 : 1;
                status[i] = status1;

                //处理题号
                String questionIndexStr = questionList.get(i).getQuestionIndexStr();
                // The label is the text inside the trailing brackets, so "3(2)" gives "2". The
                // last character is dropped, so the string must end with ")".
                pageNumList[i] = questionIndexStr.contains("(") ? questionIndexStr.substring(
                        questionIndexStr.indexOf("(") + 1,
                        questionIndexStr.length() - 1) :
                        "";
            }
        } else {
            // 查看,不需要处理答案正确错误
            for (int i = 0; i < countPage; i++) {
                status[i] = SubPageNumAdapter.getPageNumStatus(false, true, questionList.get(i).getRightFlag());

                //处理题号
                String questionIndexStr = questionList.get(i).getQuestionIndexStr();
                pageNumList[i] = questionIndexStr.contains("(") ? questionIndexStr.substring(
                        questionIndexStr.indexOf("(") + 1,
                        questionIndexStr.length() - 1) :
                        "";
            }
        }

        subPageNumAdapter = new SubPageNumAdapter(getContext(), businessType, status,pageNumList);
        // A click in the strip switches the page without animation, centres that number and
        // refreshes status.
        subPageNumAdapter.setOnItemClickChangeListener(new SubPageNumAdapter.OnItemClickChangeListener()
        {
            @Override
            public void clickChange(int previous, int current)
            {
                subViewPager.setCurrentItem(current, false);
                scrollPageNumTo(current);           // 滚动到中间位置
                selectSubPage(current);
            }
        });
        subPageNumList.setAdapter(subPageNumAdapter);

        // 创建子题ViewPaper
        subPagerAdapter = new SubQuestionPagerAdapter(getChildFragmentManager());
        // From here on isSubDataLoaded is true, which unlocks navigation, status reports and
        // completion checks.
        subViewPager.setAdapter(subPagerAdapter);
        // 初始化指定的题
        defaultSmallPosition = Math.min(defaultSmallPosition, subPagerAdapter.getCount() - 1);
        // The clamped index is also selected in the strip, because setCurrentItem on the first
        // page may not trigger the page-change listener.
        subViewPager.setCurrentItem(defaultSmallPosition, false);
        selectSubPage(defaultSmallPosition);

        // Only after a restore: the posted notifyDataSetChanged runs after the pager is attached
        // and recreates every page with fresh data.
        if (needNotifyData) { // 需要在显示之后刷新状态
            needNotifyData = false;
            subViewPager.post(new Runnable()
            {
                @Override
                public void run()
                {
                    subPagerAdapter.notifyDataSetChanged();
                }
            });
        }

        // 更新状态,并通知Activity
        notifyStatusChanged();
    }

    private void clearWebView()
    {
        // Clears the web view that is still held, before a rebuild or when the view is destroyed.
        if (webView != null)
            webView.clear();
    }

    // 选中该页数字
    private void selectSubPage(int position)
    {
        // Rebuilds every page status from the answers and right flags each time it runs, then
        // highlights and centres position. When showing, it also reports the sub question's ids
        // and types to the activity.
        if (!isAlive() || !hasSubQuestions() || subPageNumAdapter == null)
            return;

        // 更新答题卡状态
        {
            int countPage = questionList.size();
            int[] status = new int[countPage];
            QuestionEntity question;

            //题号
            String[] pageNumList = new String[questionList.size()];

            for (int i = 0; i < countPage; i++) {
                // 取出这一道题
                question = questionList.get(i);
                // The status combines the mode, whether the answer at index i is complete, and the
                // question's stored right flag.
                status[i] = SubPageNumAdapter.getPageNumStatus(isDoing, answerList.get(i).isAnswerOk(), question.getRightFlag());
                //处理题号
                String questionIndexStr = questionList.get(i).getQuestionIndexStr();
                pageNumList[i] = questionIndexStr.contains("(") ? questionIndexStr.substring(
                        questionIndexStr.indexOf("(") + 1,
                        questionIndexStr.length() - 1) :
                        "";
            }
            if (subPageNumAdapter == null) {
                subPageNumAdapter = new SubPageNumAdapter(getContext(), businessType, status, pageNumList);
                subPageNumAdapter.setOnItemClickChangeListener(new SubPageNumAdapter.OnItemClickChangeListener()
                {
                    @Override
                    public void clickChange(int previous, int current)
                    {
                        subViewPager.setCurrentItem(current);
                        selectSubPage(current);
                    }
                });
                subPageNumList.setAdapter(subPageNumAdapter);
            } else {
                subPageNumAdapter.changeAllData(status, 0);
            }
        }

        // Selecting a page only updates the strip and the status; moving the pager itself is up to
        // the caller.
        subPageNumAdapter.changeSelected(position);
        scrollPageNumTo(position);          // 滚动到中间位置
        if (isShowing()) {
            // 更新状态信息给Activity, 答题操作区不在Fragment中, 是在Activity中.
            IMultipleCallActivity multipleCallView = (IMultipleCallActivity) getActivity();
            // The sub-question details are indexed the same way as questionList, so position picks
            // the matching detail.
            QuestionDetailBean detail = questionDetail.getSubQuestionList()[position];
            // In doing mode, the report carries whether every page is done. In viewing mode, the
            // doing flags are false and the viewing flag is true. The isLast flag is set on the
            // final page.
            if (isDoingMode())
                multipleCallView.onStatusChanged(this.position, position, position >= questionList.size() - 1,
                        optionalClickListener != null, false, subPageNumAdapter.isAllDoingComplete(),
                        detail.getAnswerTypeId(), detail.getAnswerTypeName(), detail.getQuestionTypeId(), detail.getQuestionTypeName()
                );
            else
                multipleCallView.onStatusChanged(this.position, position, position >= questionList.size() - 1,
                        false, true, false,
                        detail.getAnswerTypeId(), detail.getAnswerTypeName(), detail.getQuestionTypeId(), detail.getQuestionTypeName()
                );
        }
    }

    private void notifyStatusChanged()
    {
        // Nothing is sent while the fragment is hidden or gone; onShow calls this again when the
        // fragment becomes visible.
        if (!isAlive() || !isShowing()) {
            return;
        }
        IMultipleCallActivity multipleCallView = (IMultipleCallActivity) getActivity();
        // With sub questions, the status comes from the current page and the strip's totals.
        // Nothing is sent before the pager exists.
        if (hasSubQuestions()) {             // 有子题的状态，是从数据中统计而来，不能直接赋值
            // 更新状态信息给Activity, 答题操作区不在Fragment中, 是在Activity中.
            if (isSubDataLoaded()) {
                if (isDoingMode()) {
                    QuestionDetailBean detail = questionDetail.getSubQuestionList()[subViewPager.getCurrentItem()];
                    multipleCallView.onStatusChanged(position, subViewPager.getCurrentItem(), subViewPager.getCurrentItem() >= questionList.size() - 1,
                            optionalClickListener != null, false, subPageNumAdapter.isAllDoingComplete(),
                            detail.getAnswerTypeId(), detail.getAnswerTypeName(), detail.getQuestionTypeId(), detail.getQuestionTypeName()
                    );
                } else {
                    QuestionDetailBean detail = questionDetail.getSubQuestionList()[subViewPager.getCurrentItem()];
                    multipleCallView.onStatusChanged(position, subViewPager.getCurrentItem(), subViewPager.getCurrentItem() >= questionList.size() - 1,
                            false, true, false,
                            detail.getAnswerTypeId(), detail.getAnswerTypeName(), detail.getQuestionTypeId(), detail.getQuestionTypeName()
                    );
                }
            }
        } else if (questionDetail != null) {
            // A single question always reports sub page 0 and isLast as true, since there is
            // nothing to page through inside it.
            if (isDoingMode()) {
                AnswerEntity answer = answerList.get(0);
                multipleCallView.onStatusChanged(position, 0, true, optionalClickListener != null,
                        false, answer != null && answer.isAnswerOk(),
                        questionDetail.getAnswerTypeId(), questionDetail.getAnswerTypeName(), questionDetail.getQuestionTypeId(), questionDetail.getQuestionTypeName());
            } else {
                multipleCallView.onStatusChanged(position, 0, true, false, true,
                        false, questionDetail.getAnswerTypeId(), questionDetail.getAnswerTypeName(), questionDetail.getQuestionTypeId(), questionDetail.getQuestionTypeName());
            }
        }

    }

    /**
     * Scrolls past the target by half the visible span, so the target ends near the middle. With
     * items 0 to 6 visible, center is 3 and width is 7. A target of 1 becomes 1 - 3 = -2, clamped
     * to 0. A target of 5 becomes 8, clamped to the last item.
     */
    private void scrollPageNumTo(int position)
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager) subPageNumList.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int center = (firstVisibleItemPosition + lastVisibleItemPosition) / 2;
        int width = lastVisibleItemPosition - firstVisibleItemPosition + 1;
        if (position < center) {
            position -= width / 2;
        } else if (position == center) {
            // 不需要处理
        } else {
            position += width / 2;
        }

        position = Math.max(Math.min(position, subPageNumAdapter.getItemCount() - 1), 0);
        ListViewUtil.fastSmoothScrollTo(subPageNumList, position);
    }

    // 更新结果图标
    private void updateResultIcon()
    {
        // In doing mode the result bar is hidden. In viewing mode the video button shows when
        // there is at least one video, and the first question's right flag picks the icon. Any
        // flag not listed shows the wrong icon.
        if (isDoingMode()) {
            noSubResultStateLayout.setVisibility(View.GONE);
        } else {
            noSubResultStateLayout.setVisibility(View.VISIBLE);
            // 视频按钮
            if (questionDetail.getVideoList().length > 0)
                resultStateVideoIcon.setVisibility(View.VISIBLE);
            else
                resultStateVideoIcon.setVisibility(View.GONE);
            switch (questionList.get(0).getRightFlag()) {
                case ResultType.RIGHT:
                    resultStateIcon.setImageResource(R.drawable.answer_page_answer_result_right);
                    break;
                case ResultType.HALF_RIGHT:
                    resultStateIcon.setImageResource(R.drawable.answer_page_answer_result_half_right);
                    break;
                case ResultType.PERFECT:
                    resultStateIcon.setImageResource(R.drawable.answer_page_answer_result_perfect);
                    break;
                case ResultType.GREAT:
                    resultStateIcon.setImageResource(R.drawable.answer_page_answer_result_great);
                    break;
                case ResultType.PERFECTPLUS:
                    resultStateIcon.setImageResource(R.drawable.answer_page_answer_result_perfectplus);
                    break;
                case ResultType.GREATPLUS:
                    resultStateIcon.setImageResource(R.drawable.answer_page_answer_result_greatplus);
                    break;
                default:
                    resultStateIcon.setImageResource(R.drawable.answer_page_answer_result_wrong);
                    break;
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the data
     * comes from the arguments instead.
     */
    public MultipleQuestionFragment()
    {
    }

    @Override
    protected int getFragmentVisibleType()
    {
        return 12;
    }

    @Override
    protected int getRootViewResId()
    {
        return R.layout.fragment_multiple_question;
    }

    @Override
    public String getStatisticTag()
    {
        return "SingleQuestionFragment";
    }

    /**
     * Returns null past the end of the list instead of throwing.
     */
    @Override
    public AnswerEntity getTimuAnswer(int position)
    {
        if (answerList != null && position < answerList.size())
            return answerList.get(position);
        return null;
    }

    public QuestionEntity getTimuData(int position)
    {
        if (questionList != null && position < questionList.size())
            return questionList.get(position);
        return null;
    }

    /**
     * Indexes the sub-question details, so a single question without sub questions gives null when
     * its list is empty.
     */
    public QuestionDetailBean getTimuDetail(int position)
    {
        if (questionDetail != null && position < questionDetail.getSubQuestionList().length)
            return questionDetail.getSubQuestionList()[position];
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Reads back the keys written by newInstance. questionList is null when no list was
        // supplied, and hasSubQuestions and onActivityCreated treat that as empty.
        Bundle arguments = getArguments();
        businessType = arguments.getInt("businessType");
        assignmentId = arguments.getString("assignmentId");
        partId = arguments.getString("partId");
        isDoing = arguments.getBoolean("isDoing");

        position = arguments.getInt("position");
        defaultSmallPosition = arguments.getInt("defaultSmallPosition");
        fragmentMarginBottom = arguments.getInt("fragmentMarginBottom");

        questionList = arguments.getParcelableArrayList("timuDataList");

        sideMarginPx = DisplayUtil.dp2px(getContext(), 20);
    }

    @Override
    public void initializeViews()
    {
        // The root view must already exist, since every lookup below goes through it.
        View rootView = getView();
        // 初始查询完成的视图
        noSubSuccessLayout = rootView.findViewById(R.id.mNoSubSuccessLL);
        hasSubSuccessLayout = rootView.findViewById(R.id.mHasSubSuccessRL);
        // 无子题的视图控件
        noSubResultStateLayout = rootView.findViewById(R.id.mNoSubResultStateFL);
        resultStateIcon = rootView.findViewById(R.id.mNoSubResultStateIconIv);
        resultStateVideoIcon = rootView.findViewById(R.id.mNoSubResultStateVideoIv);
        noSubQuestionScroll = rootView.findViewById(R.id.mNoSubQuestionSv);
        noSubQuestionContent = rootView.findViewById(R.id.mNoSubQuestionContentLL);

        // 有子题的视图控件
        hasSubQuestionScroll = rootView.findViewById(R.id.mHasSubQuestionSv);
        hasSubQuestionContent = rootView.findViewById(R.id.mHasSubQuestionContentLL);
        subPageNumList = rootView.findViewById(R.id.mHasSubPageNumRv);
        subViewPager = rootView.findViewById(R.id.mHasSubVp);

        // 初始化控件
        subPageNumList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 消除闪烁动画
        subPageNumList.getItemAnimator().setChangeDuration(0);

        subViewPager.setNoScroll(false);
    }

    @Override
    public boolean isQuestionCompleted()
    {
        // Viewing always counts as complete. Doing with sub questions needs every page marked done
        // in the strip and every jieda answer to contain "2" or "3".
        if (!isDoingMode())
            return true;
        if (hasSubQuestions()) {
            if (!isSubDataLoaded())
                return false;
            else if (subPageNumAdapter.isAllDoingComplete()) {
                SubPageNumAdapter adapter = subPageNumAdapter;
                if (adapter != null && adapter.isAllDoingComplete()) {
                    for (int i = 0; i < answerList.size(); i++) {
                        if (AnswerType.isTypeJieda(answerList.get(i).getAnswerType()) &&
                                !answerList.get(i).getAnswers().contains("2") &&
                                !answerList.get(i).getAnswers().contains("3")) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } else if (questionDetail != null) {
            // A single question must be answered. If the question is jieda, the stored answer must
            // also be of jieda type and contain "2" or "3".
            AnswerEntity answerEntity = answerList.get(0);
            if (answerEntity != null && answerEntity.isAnswerOk()) {
                if (AnswerType.isTypeJieda(questionDetail.getAnswerTypeId())) {
                    if (!AnswerType.isTypeJieda(answerList.get(0).getAnswerType()))
                        return false;

                    if (!answerList.get(0).getAnswers().contains("2") &&
                            !answerList.get(0).getAnswers().contains("3")) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 是否加载了子题Fragment
     */
    protected boolean isSubDataLoaded()
    {
        // True once buildHasSubLayout has created the pager adapter. The fragment never sets it
        // back to null.
        return subPagerAdapter != null;
    }

    /**
     * 是否处于做题模式
     *
     * @return true 在做题模式
     */
    private boolean isDoingMode()
    {
        return isDoing;
    }

    /**
     * 是否存在子题
     *
     * @return true 存在
     */
    private boolean hasSubQuestions()
    {
        // An empty or null list has no sub questions. One entry depends on its hasSub() flag, and
        // two or more entries always count as sub questions.
        if (SystemUtil.isEmpty(questionList))
            return false;
        return questionList.size() > 1 || questionList.get(0).hasSub();
    }

    //---------------------------- 系统生命周期 -------------------------------//

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (!SystemUtil.isEmpty(questionList)) {
            // A restore is detected by non-null saved state, so that buildHasSubLayout can refresh
            // the restored sub fragments.
            needNotifyData = savedInstanceState != null;
            IMultipleCallActivity multipleCallView = (IMultipleCallActivity) getActivity();
            // Layouts are built only when the activity reports its data as loaded; otherwise the
            // fragment stays empty here.
            if (multipleCallView != null && multipleCallView.isDataLoaded()) {
                questionDetail = multipleCallView.getTimuDetail(position);
                // The answer list comes from the activity for this position and replaces the empty
                // initial list.
                answerList = multipleCallView.getTimuAnswer(position);
                showSuccess();
                if (hasSubQuestions())
                    buildHasSubLayout();
                else
                    buildNoSubLayout();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        // The web view is cleared and both content containers emptied before the base class tears
        // down the view.
        clearWebView();
        if (noSubQuestionContent != null)
            noSubQuestionContent.removeAllViews();
        if (hasSubQuestionContent != null)
            hasSubQuestionContent.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // Drops the last reference to the web view once the fragment itself is destroyed.
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onShow()
    {
        // Each time the fragment is shown, it refreshes status for the activity and rebinds the
        // activity's left, previous and next buttons to itself, since those buttons live in the
        // activity.
        super.onShow();
        if (webView != null) {
            // 修复 X5 内核的显示问题
            webView.callJsOnShowFixX5Bug();
        }
        // With a built pager the current sub page is reselected, which also reports status.
        // Otherwise a plain status report is sent.
        if (hasSubQuestions() && isSubDataLoaded()) { // 需要刷新子题的按钮状态
            selectSubPage(subViewPager.getCurrentItem());
        } else { // 刷新所有按钮状态
            notifyStatusChanged();
        }

        if (subPagerAdapter != null) {
            // The current sub page's fragment is looked up through the adapter and told it is
            // shown as well.
            BaseFragment subFragment = (CommonFragment) subPagerAdapter.instantiateItem(subViewPager, subViewPager.getCurrentItem());
            if (subFragment != null)
                subFragment.onShow();
        }

        // 恢复状态栏显示
        if (isAlive()) {
            // Clears the fullscreen and no-limits flags, then asks for a light status bar with
            // content laid out under it.
            Window window = getActivity().getWindow();
            // 取消全屏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 取消布局不受限
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // 亮色状态栏, 内容延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // 设置点击
        IMultipleCallActivity multipleCallView = (IMultipleCallActivity) getActivity();
        if (multipleCallView != null) {
            // 左上角按钮
            if (multipleCallView.getLeftControlButton() != null) {
                multipleCallView.getLeftControlButton().setOnClickListener(new OnSingleClickListener()
                {
                    @Override
                    public void onSingleClick(View v)
                    {
                        FTAutoTrack.trackViewOnClick(getClass(),v);
                        resetCurrentMatchAnswer();
                    }
                });
            }

            // 上一页
            if (multipleCallView.getPreButton() != null) {
                multipleCallView.getPreButton().setOnClickListener(new OnSingleClickListener()
                {
                    @Override
                    public void onSingleClick(View v)
                    {
                        FTAutoTrack.trackViewOnClick(getClass(),v);
                        toPreQuestion();
                    }
                });
            }

            // 下一页
            if (multipleCallView.getNextButton() != null) {
                multipleCallView.getNextButton().setOnClickListener(new OnSingleClickListener()
                {
                    @Override
                    public void onSingleClick(View v)
                    {
                        FTAutoTrack.trackViewOnClick(getClass(),v);
                        toNextQuestion();
                    }
                });
            }
        }
    }

    /**
     * Pauses any audio in the web view and detaches only the next button's listener before the
     * base class handles hiding.
     */
    @Override
    public void onHide()
    {
        // 暂停音频
        if (webView != null)
            webView.pauseAudio();
        // 下一题按钮
        IMultipleCallActivity multipleCallView = (IMultipleCallActivity) getActivity();
        if (multipleCallView != null && multipleCallView.getNextButton() != null) {
            multipleCallView.getNextButton().setOnClickListener(null);
        }
        super.onHide();
    }

    // 键盘弹出时调整无子题滚动区的底边距
    private void setScrollBottomMargin(int railHeight)
    {
        // The scroll view's parent must be a LinearLayout for this cast. A value of 0 restores the
        // layout once the keyboard is gone.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noSubQuestionScroll.getLayoutParams();
        params.bottomMargin = railHeight;
        noSubQuestionScroll.setLayoutParams(params);
    }

    @Override
    public void resetMatchAnswer()
    {
        // Only a single question is reset here; sub questions reset through their own fragment.
        // The answer becomes null and the answered flag false, the cleared state is scored and
        // saved, and then the page script clears the drawn lines.
        if (!hasSubQuestions()) {
            answerList.get(0).setIsMatchAnswered(false);
            answerList.get(0).setAnswers(null);
            updateSmallAnswerSP(0);
            webView.loadUrl("javascript:window.resetAnswer()");
        }
    }

    @Override
    public void selectPageById(int id)
    {
        // Finds the first sub question with a matching id and selects it in the strip and the
        // status. The pager itself does not move, and an unknown id does nothing.
        if (hasSubQuestions() &&
                questionDetail != null &&
                questionDetail.getSubQuestionList() != null &&
                questionDetail.getSubQuestionList().length > 0) {
            for (int i = 0; i < questionDetail.getSubQuestionList().length; i++) {
                if (id == questionDetail.getSubQuestionList()[i].getQuestionId()) {
                    selectSubPage(i);
                    return;
                }
            }
        }
    }

    /**
     * 切换子题目
     */
    @Override
    public void selectPageByPos(int pos)
    {
        // Moves the pager without animation, then updates the strip and the status. Without sub
        // questions it does nothing.
        if (hasSubQuestions()) {
            subViewPager.setCurrentItem(pos, false);
            selectSubPage(pos);
        }
    }

    /**
     * 设置视图监听器
     * */
    @Override
    public void setViewListeners()
    {
        // The page-change listener keeps the strip and the status in step when the user swipes the
        // pager.
        resultStateVideoIcon.setOnClickListener(videoEntryClickListener);
        subViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);
                selectSubPage(position);
            }
        });
    }

    /**
     * 计算作答对错标志: 1 正确, 0 错误, -1 未作答
     * */
    private int calcRightFlag(QuestionDetailBean questionData, ArrayList<String> userAnswer, Boolean defaultAnswer)
    {
        // 解答题按传入的默认值判定
        if (AnswerType.isTypeJieda(questionData.getAnswerTypeId()))
            return defaultAnswer != null && defaultAnswer ? ResultType.RIGHT : ResultType.WRONG;
        // For jieda questions, only the passed default counts. updateSmallAnswerSP passes false
        // and webListener passes null, so both give WRONG. For other types, an empty or null
        // answer list means not committed.
        if (SystemUtil.isEmpty(userAnswer))
            return ResultType.NULL_COMMITED;

        // The key is split on commas and both lists are sorted before comparing, with no trimming.
        // A key of "C,A" with answer [A, C] gives RIGHT; [A] gives WRONG on size; "A, C" would
        // never match, because of the space before C.
        if (AnswerType.isTypeChoice(questionData.getAnswerTypeId())) {
            // 选择题
            ArrayList<String> orgin = new ArrayList<>();
            if (questionData.getQuestionExplains() != null &&
                    questionData.getQuestionExplains().length > 0 &&
                    !TextUtils.isEmpty(questionData.getQuestionExplains()[0].getQuestionAnswer()))
                Collections.addAll(orgin, questionData.getQuestionExplains()[0].getQuestionAnswer().split(","));

            ArrayList<String> your = new ArrayList<>();
            for (String value : userAnswer)
                your.add(value);

            Collections.sort(orgin);
            Collections.sort(your);
            if (orgin.size() != your.size())
                return ResultType.WRONG;
            for (int i = orgin.size() - 1; i >= 0; i--) {
                if (!orgin.get(i).equals(your.get(i)))
                    return ResultType.WRONG;
            }
            return ResultType.RIGHT;
        }
        // Only the user's first answer is trimmed, and the key is compared exactly and
        // case-sensitively. A key of "5" with " 5 " gives RIGHT. A missing key becomes "", so only
        // a blank answer matches.
        if (AnswerType.isTypeSingleBlank(questionData.getAnswerTypeId())) {
            // 填空题
            String explain = (questionData.getQuestionExplains() != null &&
                    questionData.getQuestionExplains().length > 0 &&
                    !TextUtils.isEmpty(questionData.getQuestionExplains()[0].getQuestionAnswer())) ?
                    questionData.getQuestionExplains()[0].getQuestionAnswer() :
                    "";
            return explain.equals(userAnswer.get(0).trim()) ? ResultType.RIGHT : ResultType.WRONG;
        }
        AnswerType.isTypeMatch(questionData.getAnswerTypeId());
        // Every other type, match included, ends as WRONG.
        return ResultType.WRONG;
    }

    protected void updateSmallAnswerSP(int subPosition)
    {
        // Scores the answer at subPosition against the sub question, or against the whole question
        // when there are no sub questions. It then updates the strip, reports status and persists
        // the answer under the business type, assignment, part, question and sub-question ids.
        AnswerEntity answer = answerList.get(subPosition);
        if (answer == null)
            return;
        if (hasSubQuestions())
            answer.setRightFlag(calcRightFlag(questionDetail.getSubQuestionList()[subPosition], answer.getAnswers(), false));
        else
            answer.setRightFlag(calcRightFlag(questionDetail, answer.getAnswers(), false));
        if (subPageNumAdapter != null) {
            // In the strip, 2 marks an answered page and 1 an unanswered one, the same values
            // buildHasSubLayout uses in doing mode.
            subPageNumAdapter.changeStatus(subPosition, answer.isAnswerOk() ? 2 : 1);
        }
        notifyStatusChanged();

        AnswerPreferences.setStudentAnswer(getContext(), businessType, assignmentId, partId, answer.getQuestionId(), answer.getSubQuestionId(), answer.getAnswers()
                ,answer.isMatchAnswered());
    }


    /**
     * Exactly one of the two layouts is visible, matching the build method that onActivityCreated
     * calls next.
     */
    private void showSuccess()
    {
        if (hasSubQuestions()) {
            noSubSuccessLayout.setVisibility(View.GONE);
            hasSubSuccessLayout.setVisibility(View.VISIBLE);
        } else {
            noSubSuccessLayout.setVisibility(View.VISIBLE);
            hasSubSuccessLayout.setVisibility(View.GONE);
        }
    }
}
