/*
 * Exposes fourteen views of a result layout as public final fields, among them a back button, a
 * RecyclerView, correct-rate texts, a finishing image and a tips panel. Static inflate and bind
 * helpers are tied to R.layout.activity_preview_word_test_result. Views reach the fields only
 * through the constructor, which subclasses call with views cast from their bindings array. The
 * deprecated overloads take the component explicitly, and the others pass the library's default
 * component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityPreviewWordTestResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final ImageView ivFinishRecourseGif;

  @NonNull
  public final ConstraintLayout layoutFinishNext;

  /**
   * Unlike most fields this guideline is nullable: it is null when the inflated layout has no view
   * with the line_left id, so check it before use.
   */
  @Nullable
  public final Guideline lineLeft;

  /**
   * Nullable for the same reason as lineLeft, keyed on the line_right id.
   */
  @Nullable
  public final Guideline lineRight;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView textContentTips;

  @NonNull
  public final TextView textTipsNext;

  @NonNull
  public final TextView textTipsStay;

  @NonNull
  public final TextView textTopTips;

  @NonNull
  public final BoldTextView tvCorrectRateKey;

  @NonNull
  public final TextView tvCorrectRateValue;

  @NonNull
  public final BoldTextView tvStartTestAgain;

  /**
   * Subclasses must pass views in exactly this parameter order; swapping two views of the same
   * type would still compile but would bind each field to the wrong view.
   */
  protected ActivityPreviewWordTestResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivCloseTips, ImageView ivFinishRecourseGif,
      ConstraintLayout layoutFinishNext, Guideline lineLeft, Guideline lineRight,
      RecyclerView mRecyclerView, TextView textContentTips, TextView textTipsNext,
      TextView textTipsStay, TextView textTopTips, BoldTextView tvCorrectRateKey,
      TextView tvCorrectRateValue, BoldTextView tvStartTestAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCloseTips = ivCloseTips;
    this.ivFinishRecourseGif = ivFinishRecourseGif;
    this.layoutFinishNext = layoutFinishNext;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.mRecyclerView = mRecyclerView;
    this.textContentTips = textContentTips;
    this.textTipsNext = textTipsNext;
    this.textTipsStay = textTipsStay;
    this.textTopTips = textTopTips;
    this.tvCorrectRateKey = tvCorrectRateKey;
    this.tvCorrectRateValue = tvCorrectRateValue;
    this.tvStartTestAgain = tvStartTestAgain;
  }

  /**
   * Inflates with no parent and the default component, so the root is not attached to any
   * container.
   */
  @NonNull
  public static ActivityPreviewWordTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewWordTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the caller must add
    // the returned root itself.
    return ViewDataBinding.<ActivityPreviewWordTestResultBinding>inflateInternal(inflater, R.layout.activity_preview_word_test_result, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPreviewWordTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewWordTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, using the given component.
    return ViewDataBinding.<ActivityPreviewWordTestResultBinding>inflateInternal(inflater, R.layout.activity_preview_word_test_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component.
   */
  public static ActivityPreviewWordTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewWordTestResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of activity_preview_word_test_result, since that layout id
    // is what is passed to bind.
    return (ActivityPreviewWordTestResultBinding)bind(component, view, R.layout.activity_preview_word_test_result);
  }
}
