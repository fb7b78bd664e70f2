/*
 * Declares typed view fields for the fragment_preview_word_test layout, along with the static
 * inflate and bind entry points that produce a binding for it. The single protected constructor
 * receives every view already cast and stores each in a final field, so a binding exposes all
 * views at once. The shorter overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass the layout id to inflateInternal or to the base bind, which return
 * the concrete subclass.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.MeaningCardView;
import com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView;
import com.synolor.xinghuoxue.control.english.widget.ReadRecordView;
import com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView;

public abstract class FragmentPreviewWordTestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSubmit;
    @NonNull
    public final ConstraintLayout clTypeJudge;
    /**
     * The Guideline fields from here through linePracticeTop are ConstraintLayout guidelines. They
     * draw nothing and serve as positions that other views in the layout are constrained to.
     */
    @NonNull
    public final Guideline lineBtnMenuBottom;
    @NonNull
    public final Guideline lineBtnMenuTop;
    @NonNull
    public final Guideline lineCardBottom;
    @NonNull
    public final Guideline lineCardTop;
    @NonNull
    public final Guideline lineJudgeLeft;
    @NonNull
    public final Guideline lineJudgeRight;
    @NonNull
    public final Guideline lineJudgeTop;
    @NonNull
    public final Guideline lineOptionBottom;
    @NonNull
    public final Guideline lineOptionTop;
    @NonNull
    public final Guideline linePracticeOptionBottom;
    @NonNull
    public final Guideline linePracticeOptionTop;
    @NonNull
    public final Guideline linePracticeTop;
    @NonNull
    public final ImageView mBtnContinue;
    @NonNull
    public final ConstraintLayout mClCardBottomBg;
    @NonNull
    public final PlayMyRecordView mClPlayRecord;
    @NonNull
    public final ConstraintLayout mClRecordLayout;
    @NonNull
    public final ConstraintLayout mClTestJudgeLayout;
    @NonNull
    public final ConstraintLayout mClTestSelectLayout;
    @NonNull
    public final ImageView mIvToResult;
    @NonNull
    public final MeaningCardView mMeaningCardView2;
    @NonNull
    public final ReadRecordView mReadRecordView;
    @NonNull
    public final BoldTextView mTvCard;
    /**
     * A Lottie animation view, so playback is controlled through that library's API rather than
     * through an image drawable.
     */
    @NonNull
    public final LottieAnimationView nextView;
    /**
     * The four option fields share one type, WordTestOptionCardView, so code that treats them
     * alike can iterate over all four.
     */
    @NonNull
    public final WordTestOptionCardView optionA;
    @NonNull
    public final WordTestOptionCardView optionB;
    @NonNull
    public final WordTestOptionCardView optionC;
    @NonNull
    public final WordTestOptionCardView optionD;
    /**
     * The four BoldTextView fields below, like mTvCard, all share one type.
     */
    @NonNull
    public final BoldTextView tvJudgeWord;
    @NonNull
    public final BoldTextView tvOptionCorrect;
    @NonNull
    public final BoldTextView tvOptionError;
    @NonNull
    public final BoldTextView tvPracticeWord;
    /**
     * Many parameters share a type, such as the Guidelines, the ConstraintLayouts, the option
     * cards and the BoldTextViews. Swapping two of the same type compiles without error but binds
     * each field to the other's view. Keep the argument order in step with the parameter list.
     */
    protected FragmentPreviewWordTestBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnSubmit, ConstraintLayout clTypeJudge,
        Guideline lineBtnMenuBottom, Guideline lineBtnMenuTop, Guideline lineCardBottom,
        Guideline lineCardTop, Guideline lineJudgeLeft, Guideline lineJudgeRight,
        Guideline lineJudgeTop, Guideline lineOptionBottom, Guideline lineOptionTop,
        Guideline linePracticeOptionBottom, Guideline linePracticeOptionTop,
        Guideline linePracticeTop, ImageView mBtnContinue, ConstraintLayout mClCardBottomBg,
        PlayMyRecordView mClPlayRecord, ConstraintLayout mClRecordLayout,
        ConstraintLayout mClTestJudgeLayout, ConstraintLayout mClTestSelectLayout,
        ImageView mIvToResult, MeaningCardView mMeaningCardView2, ReadRecordView mReadRecordView,
        BoldTextView mTvCard, LottieAnimationView nextView, WordTestOptionCardView optionA,
        WordTestOptionCardView optionB, WordTestOptionCardView optionC,
        WordTestOptionCardView optionD, BoldTextView tvJudgeWord, BoldTextView tvOptionCorrect,
        BoldTextView tvOptionError, BoldTextView tvPracticeWord) {
        // The superclass constructor has to run before any final field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.clTypeJudge = clTypeJudge;
        this.lineBtnMenuBottom = lineBtnMenuBottom;
        this.lineBtnMenuTop = lineBtnMenuTop;
        this.lineCardBottom = lineCardBottom;
        this.lineCardTop = lineCardTop;
        this.lineJudgeLeft = lineJudgeLeft;
        this.lineJudgeRight = lineJudgeRight;
        this.lineJudgeTop = lineJudgeTop;
        this.lineOptionBottom = lineOptionBottom;
        this.lineOptionTop = lineOptionTop;
        this.linePracticeOptionBottom = linePracticeOptionBottom;
        this.linePracticeOptionTop = linePracticeOptionTop;
        this.linePracticeTop = linePracticeTop;
        this.mBtnContinue = mBtnContinue;
        this.mClCardBottomBg = mClCardBottomBg;
        this.mClPlayRecord = mClPlayRecord;
        this.mClRecordLayout = mClRecordLayout;
        this.mClTestJudgeLayout = mClTestJudgeLayout;
        this.mClTestSelectLayout = mClTestSelectLayout;
        this.mIvToResult = mIvToResult;
        this.mMeaningCardView2 = mMeaningCardView2;
        this.mReadRecordView = mReadRecordView;
        this.mTvCard = mTvCard;
        this.nextView = nextView;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.tvJudgeWord = tvJudgeWord;
        this.tvOptionCorrect = tvOptionCorrect;
        this.tvOptionError = tvOptionError;
        this.tvPracticeWord = tvPracticeWord;
    }

    @NonNull
    public static FragmentPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, no attach and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root view's layout params are not resolved against a container.
        return ViewDataBinding.<FragmentPreviewWordTestBinding>inflateInternal(inflater, R.layout.fragment_preview_word_test, null, false, component);
    }

    @NonNull
    public static FragmentPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root as well as returned inside the binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the inflated view layout params that match the container, whether
        // or not it is attached.
        return ViewDataBinding.<FragmentPreviewWordTestBinding>inflateInternal(inflater, R.layout.fragment_preview_word_test, root, attachToRoot, component);
    }

    public static FragmentPreviewWordTestBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_preview_word_test instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPreviewWordTestBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns the general binding type for this layout id, so it is cast to this
        // class.
        return (FragmentPreviewWordTestBinding)bind(component, view, R.layout.fragment_preview_word_test);
    }
}
