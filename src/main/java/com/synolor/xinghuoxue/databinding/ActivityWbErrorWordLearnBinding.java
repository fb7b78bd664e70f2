/*
 * Gives typed, final access to forty-two members of activity_wb_error_word_learn, all set once by
 * the protected constructor that a concrete subclass calls after mapping the tree. Most members
 * are views, but each ViewCorrectGifBinding is itself a binding, so callers go through it to reach
 * its views. The static inflate and bind methods end in ViewDataBinding with
 * R.layout.activity_wb_error_word_learn. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemImgView;
import com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView;

/**
 * Holds the views of the unfamiliar-word pairing practice (activity_wb_error_word_learn): the
 * progress bar, the word and option columns of the text and picture modes, and the twelve
 * included right-answer animations, one per item.
 */
public abstract class ActivityWbErrorWordLearnBinding extends ViewDataBinding {
    /**
     * A plain ImageView; this class attaches no listener to it, so any click handling must be
     * attached from outside.
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * Like the other eleven ViewCorrectGifBinding fields, this is the binding of an included
     * layout. Its root comes from getRoot() and its views from its own fields, not from this
     * class.
     */
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewOptionImg1;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewOptionImg2;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewOptionImg3;
    /**
     * The animation bindings form four groups, Word, WordImg, WordOption and OptionImg, and each
     * group is numbered 1 to 3 like the item views.
     */
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWord1;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWord2;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWord3;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWordImg1;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWordImg2;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWordImg3;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWordOption1;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWordOption2;
    @NonNull
    public final ViewCorrectGifBinding mCorrectGifViewWordOption3;
    /**
     * Guideline views draw nothing and only anchor constraints inside their ConstraintLayout.
     * Moving one, for example with setGuidelinePercent, moves every view constrained to it.
     */
    @NonNull
    public final Guideline mGuidelineImg1;
    @NonNull
    public final Guideline mGuidelineImg12;
    @NonNull
    public final Guideline mGuidelineImg2;
    @NonNull
    public final Guideline mGuidelineImg22;
    @NonNull
    public final Guideline mGuidelineImg3;
    @NonNull
    public final Guideline mGuidelineImg32;
    /**
     * The field type, not the name, tells the container class: mLlGraphicLayout and mLlProgress
     * are LinearLayout, while mLlImgItem1 to 3 and mLlTranslationLayout are ConstraintLayout.
     * Their children therefore take different layout parameter classes.
     */
    @NonNull
    public final LinearLayout mLlGraphicLayout;
    @NonNull
    public final ConstraintLayout mLlImgItem1;
    @NonNull
    public final ConstraintLayout mLlImgItem2;
    @NonNull
    public final ConstraintLayout mLlImgItem3;
    @NonNull
    public final LinearLayout mLlProgress;
    @NonNull
    public final ConstraintLayout mLlTranslationLayout;
    /**
     * These option items and the Img-suffixed option items below share the type
     * UnfamiliarOptionItemView.
     */
    @NonNull
    public final UnfamiliarOptionItemView mOptionItemView1;
    @NonNull
    public final UnfamiliarOptionItemView mOptionItemView2;
    @NonNull
    public final UnfamiliarOptionItemView mOptionItemView3;
    @NonNull
    public final UnfamiliarOptionItemView mOptionItemViewImg1;
    @NonNull
    public final UnfamiliarOptionItemView mOptionItemViewImg2;
    @NonNull
    public final UnfamiliarOptionItemView mOptionItemViewImg3;
    /**
     * mStatusBarView, mViewSpace and viewProgress are typed as plain View, so only View methods
     * apply to them without a cast.
     */
    @NonNull
    public final View mStatusBarView;
    @NonNull
    public final View mViewSpace;
    @NonNull
    public final UnfamiliarOptionItemView mWordItemView1;
    @NonNull
    public final UnfamiliarOptionItemView mWordItemView2;
    @NonNull
    public final UnfamiliarOptionItemView mWordItemView3;
    /**
     * Only these three word items use UnfamiliarOptionItemImgView; every other item field is an
     * UnfamiliarOptionItemView, so the two sets cannot be passed in place of each other.
     */
    @NonNull
    public final UnfamiliarOptionItemImgView mWordItemViewImg1;
    @NonNull
    public final UnfamiliarOptionItemImgView mWordItemViewImg2;
    @NonNull
    public final UnfamiliarOptionItemImgView mWordItemViewImg3;
    /**
     * rlProgress is a RelativeLayout, a different container class from the LinearLayout
     * mLlProgress.
     */
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final AbdTextView tvProgress;
    @NonNull
    public final View viewProgress;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order. Runs of
     * the same type, such as the twelve ViewCorrectGifBinding or the six Guideline parameters, can
     * be shuffled without a compile error and would then silently cross the fields.
     */
    protected ActivityWbErrorWordLearnBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBack, ViewCorrectGifBinding mCorrectGifViewOptionImg1,
        ViewCorrectGifBinding mCorrectGifViewOptionImg2,
        ViewCorrectGifBinding mCorrectGifViewOptionImg3, ViewCorrectGifBinding mCorrectGifViewWord1,
        ViewCorrectGifBinding mCorrectGifViewWord2, ViewCorrectGifBinding mCorrectGifViewWord3,
        ViewCorrectGifBinding mCorrectGifViewWordImg1, ViewCorrectGifBinding mCorrectGifViewWordImg2,
        ViewCorrectGifBinding mCorrectGifViewWordImg3,
        ViewCorrectGifBinding mCorrectGifViewWordOption1,
        ViewCorrectGifBinding mCorrectGifViewWordOption2,
        ViewCorrectGifBinding mCorrectGifViewWordOption3, Guideline mGuidelineImg1,
        Guideline mGuidelineImg12, Guideline mGuidelineImg2, Guideline mGuidelineImg22,
        Guideline mGuidelineImg3, Guideline mGuidelineImg32, LinearLayout mLlGraphicLayout,
        ConstraintLayout mLlImgItem1, ConstraintLayout mLlImgItem2, ConstraintLayout mLlImgItem3,
        LinearLayout mLlProgress, ConstraintLayout mLlTranslationLayout,
        UnfamiliarOptionItemView mOptionItemView1, UnfamiliarOptionItemView mOptionItemView2,
        UnfamiliarOptionItemView mOptionItemView3, UnfamiliarOptionItemView mOptionItemViewImg1,
        UnfamiliarOptionItemView mOptionItemViewImg2, UnfamiliarOptionItemView mOptionItemViewImg3,
        View mStatusBarView, View mViewSpace, UnfamiliarOptionItemView mWordItemView1,
        UnfamiliarOptionItemView mWordItemView2, UnfamiliarOptionItemView mWordItemView3,
        UnfamiliarOptionItemImgView mWordItemViewImg1, UnfamiliarOptionItemImgView mWordItemViewImg2,
        UnfamiliarOptionItemImgView mWordItemViewImg3, RelativeLayout rlProgress,
        AbdTextView tvProgress, View viewProgress) {
        // _localFieldCount goes to the base unchanged. The fields below are final, so this is the
        // only place they are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.mCorrectGifViewOptionImg1 = mCorrectGifViewOptionImg1;
        this.mCorrectGifViewOptionImg2 = mCorrectGifViewOptionImg2;
        this.mCorrectGifViewOptionImg3 = mCorrectGifViewOptionImg3;
        this.mCorrectGifViewWord1 = mCorrectGifViewWord1;
        this.mCorrectGifViewWord2 = mCorrectGifViewWord2;
        this.mCorrectGifViewWord3 = mCorrectGifViewWord3;
        this.mCorrectGifViewWordImg1 = mCorrectGifViewWordImg1;
        this.mCorrectGifViewWordImg2 = mCorrectGifViewWordImg2;
        this.mCorrectGifViewWordImg3 = mCorrectGifViewWordImg3;
        this.mCorrectGifViewWordOption1 = mCorrectGifViewWordOption1;
        this.mCorrectGifViewWordOption2 = mCorrectGifViewWordOption2;
        this.mCorrectGifViewWordOption3 = mCorrectGifViewWordOption3;
        this.mGuidelineImg1 = mGuidelineImg1;
        this.mGuidelineImg12 = mGuidelineImg12;
        this.mGuidelineImg2 = mGuidelineImg2;
        this.mGuidelineImg22 = mGuidelineImg22;
        this.mGuidelineImg3 = mGuidelineImg3;
        this.mGuidelineImg32 = mGuidelineImg32;
        this.mLlGraphicLayout = mLlGraphicLayout;
        this.mLlImgItem1 = mLlImgItem1;
        this.mLlImgItem2 = mLlImgItem2;
        this.mLlImgItem3 = mLlImgItem3;
        this.mLlProgress = mLlProgress;
        this.mLlTranslationLayout = mLlTranslationLayout;
        this.mOptionItemView1 = mOptionItemView1;
        this.mOptionItemView2 = mOptionItemView2;
        this.mOptionItemView3 = mOptionItemView3;
        this.mOptionItemViewImg1 = mOptionItemViewImg1;
        this.mOptionItemViewImg2 = mOptionItemViewImg2;
        this.mOptionItemViewImg3 = mOptionItemViewImg3;
        this.mStatusBarView = mStatusBarView;
        this.mViewSpace = mViewSpace;
        this.mWordItemView1 = mWordItemView1;
        this.mWordItemView2 = mWordItemView2;
        this.mWordItemView3 = mWordItemView3;
        this.mWordItemViewImg1 = mWordItemViewImg1;
        this.mWordItemViewImg2 = mWordItemViewImg2;
        this.mWordItemViewImg3 = mWordItemViewImg3;
        this.rlProgress = rlProgress;
        this.tvProgress = tvProgress;
        this.viewProgress = viewProgress;
    }

    @NonNull
    public static ActivityWbErrorWordLearnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only takes layout parameters
        // from root, and a null root gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWbErrorWordLearnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload reaches either this form or the two-argument form, both with
        // R.layout.activity_wb_error_word_learn.
        return ViewDataBinding.<ActivityWbErrorWordLearnBinding>inflateInternal(inflater, R.layout.activity_wb_error_word_learn, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWbErrorWordLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWbErrorWordLearnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and
        // without layout parameters.
        return ViewDataBinding.<ActivityWbErrorWordLearnBinding>inflateInternal(inflater, R.layout.activity_wb_error_word_learn, null, false, component);
    }

    public static ActivityWbErrorWordLearnBinding bind(@NonNull View view) {
        // Uses the default component and the deprecated two-argument bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWbErrorWordLearnBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of activity_wb_error_word_learn, as the result is cast to its binding.
        return (ActivityWbErrorWordLearnBinding)bind(component, view, R.layout.activity_wb_error_word_learn);
    }
}
