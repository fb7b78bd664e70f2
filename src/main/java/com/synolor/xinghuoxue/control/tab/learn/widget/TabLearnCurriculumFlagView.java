/*
 * Shows a two-part course flag, one part for ongoing and one for ended courses, each holding a
 * selected text and icon over an unselected text. initView inflates the layout into this view,
 * caches the children and wires the outer row so that a tap opens the user's curriculum page, but
 * only for a logged-in user. updateTab then decides which part looks selected, and the two getters
 * hand the part containers to callers.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.curriculum.mine.MyCurriculumActivity;

import java.util.HashMap;
import java.util.Map;

// 课程标签
public class TabLearnCurriculumFlagView extends FrameLayout {

    private View allLayout;

    private View curriculumFlagCL;
    private View ingCurriculumFlagCL;

    /**
     * The ongoing part's selected text and icon are shown together, with its unselected text shown
     * in their place; updateTab always switches all three at once.
     */
    private TextView ingSelectedText;

    private ImageView ingSelectedIcon;

    private TextView ingUnselectedText;

    /**
     * The ended part mirrors the ongoing part: after any updateTab call exactly one of its two
     * states is visible, and it is always the opposite of the ongoing part's state.
     */
    private View endCurriculumFlagCL;

    private TextView endSelectedText;

    private ImageView endSelectedIcon;

    private TextView endUnselectedText;

    public TabLearnCurriculumFlagView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TabLearnCurriculumFlagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabLearnCurriculumFlagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TabLearnCurriculumFlagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Returns without any feedback when no user is logged in, so a tap on the row does nothing for
     * guests.
     */
    private void openMyCurriculum() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }
        Context context = getContext();
        Map<String, String> map = new HashMap<>();

        MyCurriculumActivity.start(context);
    }

    private void initView(Context context) {

        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // every lookup below searches this view.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_learn_curriculum_flag_layout, this, true);

        curriculumFlagCL = view.findViewById(R.id.mCurriculumFlagCL);

        ingCurriculumFlagCL = view.findViewById(R.id.mCurriculumFlagIngCL);

        ingSelectedText = view.findViewById(R.id.mCurriculumFlagIngSelectedTv);

        ingSelectedIcon = view.findViewById(R.id.mCurriculumFlagIngSelectedIv);

        ingUnselectedText = view.findViewById(R.id.mCurriculumFlagIngUnSelTv);

        endCurriculumFlagCL = view.findViewById(R.id.mCurriculumFlagEndCL);

        endSelectedText = view.findViewById(R.id.mCurriculumFlagEndSelectedTv);

        endSelectedIcon = view.findViewById(R.id.mCurriculumFlagEndSelectedIv);

        endUnselectedText = view.findViewById(R.id.mCurriculumFlagEndUnSelTv);

        allLayout = view.findViewById(R.id.mCurriculumFlagAllLL);

        // OnSingleClickListener delivers the tap through onSingleClick; the click is reported to
        // FTAutoTrack before the login check in openMyCurriculum runs.
        allLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(this.getClass(), v);
                openMyCurriculum();
            }
        });
        // Passing null still marks this view clickable, so taps outside the row are consumed here
        // instead of reaching views behind it.
        setOnClickListener(null);
    }

    /**
     * Exposes the ended part's container to callers; this class attaches no listener to it.
     */
    public View getCurriculumFlagEndCL() {
        return endCurriculumFlagCL;
    }

    public View getCurriculumFlagIngCL() {
        return ingCurriculumFlagCL;
    }

    /**
     * @param isEnding 是否完结了
     */
    public void updateTab(boolean isEnding) {
        // INVISIBLE rather than GONE keeps hidden views in the layout, so switching states does
        // not resize either part. Example: updateTab(true) shows the ended text and icon and the
        // ongoing unselected text; updateTab(false) does the reverse.
        if (isEnding) {
            ingSelectedText.setVisibility(View.INVISIBLE);
            ingSelectedIcon.setVisibility(View.INVISIBLE);
            ingUnselectedText.setVisibility(View.VISIBLE);

            endSelectedText.setVisibility(View.VISIBLE);
            endSelectedIcon.setVisibility(View.VISIBLE);
            endUnselectedText.setVisibility(View.INVISIBLE);
        } else {
            ingSelectedText.setVisibility(View.VISIBLE);
            ingSelectedIcon.setVisibility(View.VISIBLE);
            ingUnselectedText.setVisibility(View.INVISIBLE);

            endSelectedText.setVisibility(View.INVISIBLE);
            endSelectedIcon.setVisibility(View.INVISIBLE);
            endUnselectedText.setVisibility(View.VISIBLE);
        }
    }
}
