/*
 * Exposes the views of the activity_wb_learn layout as typed, final fields and supplies the static
 * factories that create or attach this binding. The inflate methods build a new view tree from
 * R.layout.activity_wb_learn, while the bind methods wrap a tree that already exists. Each
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one. ActivityWbLearnBindingImpl looks up each view and hands them all to the protected
 * constructor, so every field is set once and never changes afterwards.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.common.widget.StripedProgressBarView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;
import com.synolor.xinghuoxue.control.wordbank.widget.ExampleSelectionView;
import com.synolor.xinghuoxue.control.wordbank.widget.MeaningOrImageChoiceView;
import com.synolor.xinghuoxue.control.wordbank.widget.WbWordDetailView;
import com.synolor.xinghuoxue.control.wordbank.widget.WordRepeatView;
import com.synolor.xinghuoxue.control.wordbank.widget.WordSpellingView;

/**
 * Callers hold this abstract type and read its fields, while the concrete subclass locates the
 * views and tracks when a rebind is due.
 */
public abstract class ActivityWbLearnBinding extends ViewDataBinding {
  @NonNull
  public final Guideline lineBottomBtnTop;

  @NonNull
  public final WordBankBottomBtn mBottomBtn;

  @NonNull
  public final WordRepeatView mClExampleRepeatLayout;

  @NonNull
  public final MeaningOrImageChoiceView mClMeaningOrImageChoiceLayout;

  /**
   * Two separate detail views of the same type are kept, and the subclass fills them from
   * different ids, so code must pick the intended one.
   */
  @NonNull
  public final WbWordDetailView mClWordDetailLayout1;

  @NonNull
  public final WbWordDetailView mClWordDetailLayout2;

  /**
   * Shares its type with mClExampleRepeatLayout, but the subclass fills it from a different id, so
   * the two fields are distinct views.
   */
  @NonNull
  public final WordRepeatView mClWordRepeatLayout;

  @NonNull
  public final WordSpellingView mClWordSpellingViewLayout;

  @NonNull
  public final ExampleSelectionView mExampleSelectionLayout;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final RelativeLayout mRlBottomLayout;

  @NonNull
  public final StripedProgressBarView mStripedProgressBarView;

  @NonNull
  public final View mViewProgressBarBg;

  @NonNull
  public final AbdTextView tvProgress;

  @NonNull
  public final AbdTextView tvSeeAnswer;

  /**
   * Stores each view exactly as passed. Several neighbouring parameters share a type, so a swap in
   * the caller's argument order would still compile but would put the wrong view in a field.
   */
  protected ActivityWbLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline lineBottomBtnTop, WordBankBottomBtn mBottomBtn,
      WordRepeatView mClExampleRepeatLayout, MeaningOrImageChoiceView mClMeaningOrImageChoiceLayout,
      WbWordDetailView mClWordDetailLayout1, WbWordDetailView mClWordDetailLayout2,
      WordRepeatView mClWordRepeatLayout, WordSpellingView mClWordSpellingViewLayout,
      ExampleSelectionView mExampleSelectionLayout, ImageView mIvBack,
      RelativeLayout mRlBottomLayout, StripedProgressBarView mStripedProgressBarView,
      View mViewProgressBarBg, AbdTextView tvProgress, AbdTextView tvSeeAnswer) {
    // Hands the component, root and observed-field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBottomBtnTop = lineBottomBtnTop;
    this.mBottomBtn = mBottomBtn;
    this.mClExampleRepeatLayout = mClExampleRepeatLayout;
    this.mClMeaningOrImageChoiceLayout = mClMeaningOrImageChoiceLayout;
    this.mClWordDetailLayout1 = mClWordDetailLayout1;
    this.mClWordDetailLayout2 = mClWordDetailLayout2;
    this.mClWordRepeatLayout = mClWordRepeatLayout;
    this.mClWordSpellingViewLayout = mClWordSpellingViewLayout;
    this.mExampleSelectionLayout = mExampleSelectionLayout;
    this.mIvBack = mIvBack;
    this.mRlBottomLayout = mRlBottomLayout;
    this.mStripedProgressBarView = mStripedProgressBarView;
    this.mViewProgressBarBg = mViewProgressBarBg;
    this.tvProgress = tvProgress;
    this.tvSeeAnswer = tvSeeAnswer;
  }

  @NonNull
  public static ActivityWbLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so most callers need only the inflater, the parent and the
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters for the tree's top view.
    return ViewDataBinding.<ActivityWbLearnBinding>inflateInternal(inflater, R.layout.activity_wb_learn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWbLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form for a tree that starts detached, such as one passed to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree stays detached and gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityWbLearnBinding>inflateInternal(inflater, R.layout.activity_wb_learn, null, false, component);
  }

  /**
   * Use this when the layout was already inflated elsewhere and only the binding object is wanted.
   */
  public static ActivityWbLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWbLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, which is why the result can be cast to this type.
    return (ActivityWbLearnBinding)bind(component, view, R.layout.activity_wb_learn);
  }
}
