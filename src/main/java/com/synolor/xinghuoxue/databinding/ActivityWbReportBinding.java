/*
 * Gives typed access to the word report screen. Twenty-five final view fields are assigned once in
 * the constructor. Static factories inflate R.layout.activity_wb_report or attach to a view
 * inflated from it. Eleven fields are Guideline views, which only position other views in the
 * ConstraintLayout. The rest are two custom widgets, a ConstraintLayout, two LinearLayouts, eight
 * AbdTextView fields and one RecyclerView. Every factory returns this abstract type, and the data
 * binding library supplies the concrete subclass that fills the fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;
import com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar;

public abstract class ActivityWbReportBinding extends ViewDataBinding {
  /**
   * WordBankBottomBtn is a custom widget type. The subclass casts the found view to it, so the
   * layout must declare this same class.
   */
  @NonNull
  public final WordBankBottomBtn bottomBtn;

  /**
   * Named ivBack but typed as WordBankTitlebar, so only that class's members are available through
   * this field.
   */
  @NonNull
  public final WordBankTitlebar ivBack;

  /**
   * Guidelines carry no content. They are exposed so code can read or change the constraint
   * positions.
   */
  @NonNull
  public final Guideline lineBtnMenuBottom;

  @NonNull
  public final Guideline lineCardBottom;

  @NonNull
  public final Guideline lineCardTop;

  @NonNull
  public final Guideline lineContentBottom;

  @NonNull
  public final Guideline lineContentLeft;

  @NonNull
  public final Guideline lineContentLeft2;

  @NonNull
  public final Guideline lineContentRight;

  @NonNull
  public final Guideline lineContentRight2;

  @NonNull
  public final Guideline lineContentTop;

  @NonNull
  public final Guideline lineHeadContentTop;

  @NonNull
  public final Guideline lineTitleBarTop;

  /**
   * A ConstraintLayout despite the mIv prefix, so it can hold child views.
   */
  @NonNull
  public final ConstraintLayout mIvCard;

  @NonNull
  public final LinearLayout mLlNewWord;

  @NonNull
  public final LinearLayout mLlUnfamiliarWord;

  @NonNull
  public final AbdTextView mTvCountTitle;

  @NonNull
  public final AbdTextView mTvCountTitle2;

  /**
   * The only list on the screen. This binding attaches no adapter, so the caller must set one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AbdTextView tvMinute;

  @NonNull
  public final AbdTextView tvSeconds;

  @NonNull
  public final AbdTextView tvlearnedWords;

  @NonNull
  public final AbdTextView tvlearnedWords2;

  @NonNull
  public final AbdTextView tvtotalWords;

  @NonNull
  public final AbdTextView tvtotalWords2;

  /**
   * Parameters are sorted by field name, not by layout order, so a subclass must pass each view in
   * this exact position.
   */
  protected ActivityWbReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordBankBottomBtn bottomBtn, WordBankTitlebar ivBack, Guideline lineBtnMenuBottom,
      Guideline lineCardBottom, Guideline lineCardTop, Guideline lineContentBottom,
      Guideline lineContentLeft, Guideline lineContentLeft2, Guideline lineContentRight,
      Guideline lineContentRight2, Guideline lineContentTop, Guideline lineHeadContentTop,
      Guideline lineTitleBarTop, ConstraintLayout mIvCard, LinearLayout mLlNewWord,
      LinearLayout mLlUnfamiliarWord, AbdTextView mTvCountTitle, AbdTextView mTvCountTitle2,
      RecyclerView recyclerView, AbdTextView tvMinute, AbdTextView tvSeconds,
      AbdTextView tvlearnedWords, AbdTextView tvlearnedWords2, AbdTextView tvtotalWords,
      AbdTextView tvtotalWords2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.ivBack = ivBack;
    this.lineBtnMenuBottom = lineBtnMenuBottom;
    this.lineCardBottom = lineCardBottom;
    this.lineCardTop = lineCardTop;
    this.lineContentBottom = lineContentBottom;
    this.lineContentLeft = lineContentLeft;
    this.lineContentLeft2 = lineContentLeft2;
    this.lineContentRight = lineContentRight;
    this.lineContentRight2 = lineContentRight2;
    this.lineContentTop = lineContentTop;
    this.lineHeadContentTop = lineHeadContentTop;
    this.lineTitleBarTop = lineTitleBarTop;
    this.mIvCard = mIvCard;
    this.mLlNewWord = mLlNewWord;
    this.mLlUnfamiliarWord = mLlUnfamiliarWord;
    this.mTvCountTitle = mTvCountTitle;
    this.mTvCountTitle2 = mTvCountTitle2;
    this.recyclerView = recyclerView;
    this.tvMinute = tvMinute;
    this.tvSeconds = tvSeconds;
    this.tvlearnedWords = tvlearnedWords;
    this.tvlearnedWords2 = tvlearnedWords2;
    this.tvtotalWords = tvtotalWords;
    this.tvtotalWords2 = tvtotalWords2;
  }

  @NonNull
  public static ActivityWbReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which otherwise behaves like the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the report layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityWbReportBinding>inflateInternal(inflater, R.layout.activity_wb_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWbReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component form with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params are applied until the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ActivityWbReportBinding>inflateInternal(inflater, R.layout.activity_wb_report, null, false, component);
  }

  public static ActivityWbReportBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWbReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_wb_report for the cast to this
    // type to match.
    return (ActivityWbReportBinding)bind(component, view, R.layout.activity_wb_report);
  }
}
