/*
 * Shows a dismissible message card on the learn tab for one Dynamic notice. updateMsgNotice fills
 * in the avatar, a subject and author line and a content line, then animates the card in; it hides
 * the card instead when given null or when no user is logged in. The Ignore and Check buttons
 * share one single-click listener, and both require a live CommonActivity host and a current
 * notice. Each tells the server the popup is closed and animates the card out. Check also routes
 * the kept notice to a screen by its type id, and for one type it first fetches supplementary
 * lesson info.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.response.curriculum.ten.supinfo.SupInfoBean;
import com.synolor.common.network.bean.response.dynamic.Dynamic;
import com.synolor.common.network.bean.response.dynamic.DynamicContent;
import com.synolor.common.network.bean.response.dynamic.DynamicCurriculum;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.statistics.GrowingIOSource;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.dynamic.list.SubjectMsgListActivity;
import com.synolor.xinghuoxue.control.dynamic.list.SubjectMsgListAdapter;

import java.util.HashMap;
import java.util.Map;

//消息通知
public class TabLearnMsgNoticeView extends FrameLayout {

    private View noticeLayout;
    private ImageView avatarImage;
    private TextView line1Text;
    private TextView line2Text;

    private View buttonLayout;
    private TextView ignoreBtnText;
    private TextView checkBtnText;

    /**
     * The notice currently on the card; it is null while the card is hidden, and both button
     * handlers do nothing while it is null.
     */
    private Dynamic dynamic;

    /**
     * The context given at construction, used for the toasts shown from the network callback.
     */
    private Context context;

    public TabLearnMsgNoticeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TabLearnMsgNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabLearnMsgNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TabLearnMsgNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Dispatches by comparing the clicked view with the two button views, after reporting the
     * click to FTAutoTrack; any other view is ignored.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(this.getClass(), v);
            if (v == ignoreBtnText) {
                onIgnoreClick();
            } else if (v == checkBtnText) {
                onCheckClick();
            }
        }
    };

    /**
     * 点击查看按钮：取消message弹窗，进入message详情页
     */
    private void onCheckClick() {

        if (!(getContext() instanceof CommonActivity)) {
            return;
        }

        CommonActivity activity = (CommonActivity) getContext();

        if (!activity.isAlive()) {
            return;
        }

        if (dynamic == null) {
            return;
        }

        // Sends the close request with true, where Ignore sends false.
        activity.addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getNewXiaoHttpsService()
                .getFeedApi().closeMsgNotice(true)));

        Map<String, String> pDimensions = new HashMap<>();
        // Keeps the notice in a local copy because the field is cleared and the card animated out
        // before the routing below reads it.
        final Dynamic notice = dynamic;
        dynamic = null;

        updateMsgNotice(null, true);

        // Marks the next screen as opened from the message popup; Ignore sets a different source
        // instead.
        GrowingIOSource.INSTANCE.setSOURCE("消息弹窗");
        GrowingIOSource.INSTANCE.setSOURCE_FROM_POPUP(true);
        // Both of these type ids go straight to the adapter's click handler with no extra request.
        if ("NoticeKHLXPG".equals(notice.getType().getId())) {
            SubjectMsgListAdapter.handleClick(getContext(), notice);
        } else if ("NoticeTKKHLXPG".equals(notice.getType().getId())) {
            SubjectMsgListAdapter.handleClick(getContext(), notice);
        } else if ("NoticeBCZL".equals(notice.getType().getId())) {
            DynamicContent content = notice.getContent();
            DynamicCurriculum curriculum = content.getCurriculum();

            // For this type the lesson must exist first. The request uses the curriculum id, the
            // lesson number and the assignment id, which must be a decimal string, or
            // Integer.parseInt throws before any request is sent.
            KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService()
                    .getTenCurriculumApi()
                    .getSupInfoDetail(curriculum.getId(),
                            curriculum.getLessonNo(),
                            Integer.parseInt(content.getAssignmentID())),
                    new BaseNewSubscriber<SupInfoBean>() {

                        @Override
                        public void onNewFailed(int errCode, String msg, SupInfoBean supInfoBean, boolean networkError) {
                            // A failed request, including a network error, shows the same
                            // not-found toast as an empty response, and nothing is opened.
                            XToast.show(context, "课次不存在", null, Toast.LENGTH_LONG, 1);
                        }

                        @Override
                        public void onNewSuccess(SupInfoBean supInfoBean) {
                            if (supInfoBean == null) {
                                XToast.show(context, "课次不存在", null, Toast.LENGTH_LONG, 1);
                                return;
                            }
                            // Only a non-null detail lets the notice through to the adapter
                            // handler; the fetched bean itself is not passed on.
                            SubjectMsgListAdapter.handleClick(getContext(), notice);
                        }
                    });
        } else {

            TrackLog.e("learn", "handleMsgNoticeCheckClick: ");
            // Any other type id opens the message list screen with this notice.
            SubjectMsgListActivity.start(getContext(), notice);
        }

    }

    /**
     * 点击忽略按钮：取消message弹窗
     */
    private void onIgnoreClick() {

        if (!(getContext() instanceof CommonActivity)) {
            return;
        }

        CommonActivity activity = (CommonActivity) getContext();

        if (!activity.isAlive()) {
            return;
        }

        if (dynamic == null) {
            return;
        }

        // Unlike Check, this sets the source before sending the close request, and it opens no
        // screen.
        GrowingIOSource.INSTANCE.setSOURCE("学习");

        activity.addRetrofitSubscriber(KRetrofit.subscriber(KRetrofit.getInstance().getNewXiaoHttpsService()
                .getFeedApi().closeMsgNotice(false)));

        dynamic = null;

        updateMsgNotice(null, true);
    }

    private void initView(Context context) {

        this.context = context;

        // Attached to this view on inflation; the card starts GONE, so nothing shows until
        // updateMsgNotice receives a notice.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_learn_msg_notice_layout, this, true);

        noticeLayout = view.findViewById(R.id.msg_notice_layout);
        avatarImage = view.findViewById(R.id.msg_notice_avatar_image);
        line1Text = view.findViewById(R.id.msg_notice_line1_text);
        line2Text = view.findViewById(R.id.msg_notice_line2_text);


        buttonLayout = view.findViewById(R.id.msg_notice_btn_layout);
        ignoreBtnText = view.findViewById(R.id.msg_notice_ignore_btn_text);
        checkBtnText = view.findViewById(R.id.msg_notice_check_btn_text);


        ignoreBtnText.setOnClickListener(clickListener);
        checkBtnText.setOnClickListener(clickListener);

        // A null listener makes the card clickable, so taps on it outside the buttons are consumed
        // instead of falling through.
        noticeLayout.setOnClickListener(null);
        noticeLayout.setVisibility(View.GONE);
    }

    public void updateMsgNotice(final Dynamic dynamic, boolean isNeedAnim) {

        // For a logged-out user the card is hidden at once, ignoring both the given notice and
        // isNeedAnim.
        if (!AccountManager.getInstance().hasUserLogined()) {
            this.dynamic = null;
            noticeLayout.setVisibility(View.GONE);
            return;
        }

        this.dynamic = dynamic;
        // Null means hide: the card is animated out when isNeedAnim is true and otherwise set GONE
        // directly; both button handlers take the animated path when a user is logged in.
        if (dynamic == null) {
            if (isNeedAnim) {
                AnimationUtil.out(getContext(), noticeLayout, R.anim.tab_learn_msg_notice_out);
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
            return;
        }

        // The avatar is loaded at the avatar dimension's pixel width; getCreatedBy() is read
        // without a null check, so every notice shown must carry a creator.
        GlideLoader.get(this).displayImageWithWidth(dynamic.getCreatedBy().getPortraitUrl(),
                getResources().getDimensionPixelSize(R.dimen.image_size_avatar),
                avatarImage, GlideLoader.DEFAULT_OPTIONS_TEACHER_AVATAR);

        // Joins the subject name and the creator name with a middle dot, skipping empty parts:
        // subject Math and creator name Teacher give Math·Teacher, a missing subject gives
        // Teacher, and neither gives an empty line.
        String line1 = "";
        if (dynamic.getSubject() != null && !TextUtils.isEmpty(dynamic.getSubject().getName())) {
            line1 = dynamic.getSubject().getName();
        }
        if (!TextUtils.isEmpty(dynamic.getCreatedBy().getName())) {
            if (!TextUtils.isEmpty(line1)) {
                line1 = line1 + "·" + dynamic.getCreatedBy().getName();
            } else {
                line1 = dynamic.getCreatedBy().getName();
            }
        }
        line1Text.setText(line1);

        // Stays null when the notice has no content, which leaves the second line empty.
        String line2 = null;
        if (dynamic.getContent() != null) {
            line2 = dynamic.getContent().getText();
        }
        line2Text.setText(line2);

        // The in animation plays on every non-null update, even when the card is already showing.
        AnimationUtil.in(getContext(), noticeLayout, R.anim.tab_learn_msg_notice_in);
    }
}
