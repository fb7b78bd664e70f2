/*
 * Typed handle to every id-bearing view of the text-read result screen. A concrete subclass fills
 * it in, and callers create it through the static inflate and bind factories. Each factory either
 * inflates the activity_text_read_result layout or wraps a view that was already inflated, and in
 * both routes ViewDataBinding picks the subclass that matches the resource variant in use. The
 * constructor sets every field once and none changes afterwards, so callers can hold a reference
 * for the binding's lifetime.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityTextReadResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Nullable because a layout variant may lack this guideline. The sw600dp subclass passes null
   * for this field and the next two, so callers must null-check before using them.
   */
  @Nullable
  public final Guideline lineLeft;

  @Nullable
  public final Guideline lineRight;

  @Nullable
  public final Guideline lineRvTop;

  @NonNull
  public final Guideline lineTopBgBottom;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvLearnCompleteCount;

  @NonNull
  public final TextView tvLearnWordCount;

  @NonNull
  public final BoldTextView tvPracticeAgain;

  @NonNull
  public final BoldTextView tvTitle1;

  @NonNull
  public final BoldTextView tvTitle2;

  @NonNull
  public final BoldTextView tvTitle3;

  @NonNull
  public final BoldTextView tvTitle4;

  /**
   * Receives views the subclass has already located and cast. Argument order must match the
   * subclass's call exactly: several arguments share a type, so a swap would still compile and
   * bind the wrong view.
   */
  protected ActivityTextReadResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Guideline lineLeft, Guideline lineRight, Guideline lineRvTop,
      Guideline lineTopBgBottom, RecyclerView mRecyclerView, TextView tvLearnCompleteCount,
      TextView tvLearnWordCount, BoldTextView tvPracticeAgain, BoldTextView tvTitle1,
      BoldTextView tvTitle2, BoldTextView tvTitle3, BoldTextView tvTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineRvTop = lineRvTop;
    this.lineTopBgBottom = lineTopBgBottom;
    this.mRecyclerView = mRecyclerView;
    this.tvLearnCompleteCount = tvLearnCompleteCount;
    this.tvLearnWordCount = tvLearnWordCount;
    this.tvPracticeAgain = tvPracticeAgain;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @NonNull
  public static ActivityTextReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component from DataBindingUtil, which stays null
    // unless setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container resolves the root's layout
    // parameters here.
    return ViewDataBinding.<ActivityTextReadResultBinding>inflateInternal(inflater, R.layout.activity_text_read_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout parameters are applied to the inflated root. With
    // attachToRoot true, the root is also added to it.
    return ViewDataBinding.<ActivityTextReadResultBinding>inflateInternal(inflater, R.layout.activity_text_read_result, root, attachToRoot, component);
  }

  public static ActivityTextReadResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextReadResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_text_read_result. bind looks up the binding for
    // that layout id, or builds one.
    return (ActivityTextReadResultBinding)bind(component, view, R.layout.activity_text_read_result);
  }
}
