/*
 * Gives typed access to the select-question-type dialog. It holds a title, three option groups
 * (meaning choice, sentence fill, word spelling), an inner ConstraintLayout, and a bottom layout
 * with negative and positive texts. Each option group has a ConstraintLayout, a text view and an
 * image view. The fields are final and set only through the protected constructor by a concrete
 * subclass. All inflate and bind overloads reach ViewDataBinding.inflateInternal or bind with
 * wb_dialog_select_question_type, and use DataBindingUtil's default component when none is given.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;

public abstract class WbDialogSelectQuestionTypeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mBottomBtnLayout;
    @NonNull
    public final ImageView mMeaningChoiceIv;
    /**
     * The three option groups expose the same trio of layout, text and image fields. Code written
     * against one group maps onto another by switching the MeaningChoice, SentenceFill or
     * WordSpelling prefix.
     */
    @NonNull
    public final ConstraintLayout mMeaningChoiceLayout;
    @NonNull
    public final AbdTextView mMeaningChoiceTv;
    @NonNull
    public final AbdTextView mNegativeTv;
    @NonNull
    public final AbdTextView mPositiveTv;
    /**
     * An inner ConstraintLayout with its own id. It is distinct from the root view returned by
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout mRootView;
    @NonNull
    public final ImageView mSentenceFillIv;
    @NonNull
    public final ConstraintLayout mSentenceFillLayout;
    @NonNull
    public final AbdTextView mSentenceFillTv;
    @NonNull
    public final ImageView mWordSpellingIv;
    @NonNull
    public final ConstraintLayout mWordSpellingLayout;
    @NonNull
    public final AbdTextView mWordSpellingTv;
    @NonNull
    public final AbdTextView tvTitle;
    /**
     * Parameters are ordered alphabetically by field name. There are six AbdTextView, four
     * ConstraintLayout and three ImageView parameters, so swapping two of the same type still
     * compiles but binds the wrong view.
     */
    protected WbDialogSelectQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mBottomBtnLayout
        , ImageView mMeaningChoiceIv
        , ConstraintLayout mMeaningChoiceLayout
        , AbdTextView mMeaningChoiceTv
        , AbdTextView mNegativeTv
        , AbdTextView mPositiveTv
        , ConstraintLayout mRootView
        , ImageView mSentenceFillIv
        , ConstraintLayout mSentenceFillLayout
        , AbdTextView mSentenceFillTv
        , ImageView mWordSpellingIv
        , ConstraintLayout mWordSpellingLayout
        , AbdTextView mWordSpellingTv
        , AbdTextView tvTitle
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged. The subclass in this package passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBottomBtnLayout = mBottomBtnLayout;
        this.mMeaningChoiceIv = mMeaningChoiceIv;
        this.mMeaningChoiceLayout = mMeaningChoiceLayout;
        this.mMeaningChoiceTv = mMeaningChoiceTv;
        this.mNegativeTv = mNegativeTv;
        this.mPositiveTv = mPositiveTv;
        this.mRootView = mRootView;
        this.mSentenceFillIv = mSentenceFillIv;
        this.mSentenceFillLayout = mSentenceFillLayout;
        this.mSentenceFillTv = mSentenceFillTv;
        this.mWordSpellingIv = mWordSpellingIv;
        this.mWordSpellingLayout = mWordSpellingLayout;
        this.mWordSpellingTv = mWordSpellingTv;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static WbDialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. The tree is attached only if
        // attachToRoot is true and root is non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WbDialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Has the same effect as inflate(inflater, null, false): the caller must add the returned
        // root itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WbDialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WbDialogSelectQuestionTypeBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_dialog_select_question_type, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WbDialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater applies no parent layout params to the inflated root.
        return ViewDataBinding.<WbDialogSelectQuestionTypeBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_dialog_select_question_type, null, false, component);
    }

    public static WbDialogSelectQuestionTypeBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WbDialogSelectQuestionTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from wb_dialog_select_question_type.
        return (WbDialogSelectQuestionTypeBinding)bind(bindingComponent, view, com.synolor.xinghuoxue.R.layout.wb_dialog_select_question_type);
    }
}
