/*
 * Shows the same two-part ongoing/ended course flag as the first view, inflated from a second
 * layout and without any tap handling of its own. initView caches the children of both parts,
 * updateTab chooses which part shows its selected text and icon, and the getters return the part
 * containers to callers.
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

import com.synolor.xinghuoxue.R;

// 课程标签
public class TabLearnCurriculumFlagView2  extends FrameLayout {

    private View curriculumFlagCL;
    private View ingCurriculumFlagCL;

    /**
     * The ongoing part's selected text and icon are shown or hidden together, always opposite to
     * its unselected text.
     */
    private TextView ingSelectedText;

    private ImageView ingSelectedIcon;

    private TextView ingUnselectedText;

    private View endCurriculumFlagCL;

    private TextView endSelectedText;

    private ImageView endSelectedIcon;

    private TextView endUnselectedText;

    public TabLearnCurriculumFlagView2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TabLearnCurriculumFlagView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabLearnCurriculumFlagView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TabLearnCurriculumFlagView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so all the children found below live inside this
        // FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_learn_curriculum_flag_layout2, this, true);

        curriculumFlagCL = view.findViewById(R.id.mCurriculumFlagCL);

        ingCurriculumFlagCL = view.findViewById(R.id.mCurriculumFlagIngCL);

        ingSelectedText = view.findViewById(R.id.mCurriculumFlagIngSelectedTv);

        ingSelectedIcon = view.findViewById(R.id.mCurriculumFlagIngSelectedIv);

        ingUnselectedText = view.findViewById(R.id.mCurriculumFlagIngUnSelTv);

        endCurriculumFlagCL = view.findViewById(R.id.mCurriculumFlagEndCL);

        endSelectedText = view.findViewById(R.id.mCurriculumFlagEndSelectedTv);

        endSelectedIcon = view.findViewById(R.id.mCurriculumFlagEndSelectedIv);

        endUnselectedText = view.findViewById(R.id.mCurriculumFlagEndUnSelTv);

        // A null listener still makes this view clickable, so touches on it are consumed rather
        // than passed to views underneath.
        setOnClickListener(null);
    }

    /**
     * Returns the ended part's container; no listener is attached to it here, so any tap behavior
     * comes from the caller.
     */
    public View getCurriculumFlagEndCL() {
        return endCurriculumFlagCL;
    }

    public View getCurriculumFlagIngCL() {
        return ingCurriculumFlagCL;
    }

    public void updateTab(boolean isEnding) {
        // Hidden views use INVISIBLE so they keep their space and the parts do not shift. For
        // isEnding true the ended part shows its selected text and icon while the ongoing part
        // shows only its unselected text; false swaps the two.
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
