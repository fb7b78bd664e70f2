/*
 * Holds typed references to the fourteen id-carrying views of the activity_wr_word_list layout,
 * and offers static ways to get such a holder by inflating that layout or by wrapping a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or the base
 * bind, always with R.layout.activity_wr_word_list. A concrete subclass finds the views and hands
 * them to the protected constructor. The fields are final and set once, so each keeps pointing at
 * the same view object for the binding's whole life.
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

public abstract class ActivityWrWordListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final Guideline lineBottomTabLine;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final Guideline lineTitleStart;

  @NonNull
  public final Guideline lineTopTabLine;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final ConstraintLayout tabCourseMaterial;

  @NonNull
  public final BoldTextView tvAllWord;

  @NonNull
  public final BoldTextView tvCollectionWord;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Subclasses pass the views in this parameter order, not in the slot order of their id tables.
   * Several parameters share a type, such as the five Guidelines, so swapping two arguments still
   * compiles but puts the wrong view in a field.
   */
  protected ActivityWrWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView12, ImageView ivBack, ImageView ivEmpty, ConstraintLayout layoutEmpty,
      Guideline lineBottomTabLine, Guideline lineEnd, Guideline lineStart, Guideline lineTitleStart,
      Guideline lineTopTabLine, RecyclerView rvWord, ConstraintLayout tabCourseMaterial,
      BoldTextView tvAllWord, BoldTextView tvCollectionWord, TextView tvEmpty) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityWrWordListBindingImpl and ActivityWrWordListBindingSw600dpImpl both pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.lineBottomTabLine = lineBottomTabLine;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTitleStart = lineTitleStart;
    this.lineTopTabLine = lineTopTabLine;
    this.rvWord = rvWord;
    this.tabCourseMaterial = tabCourseMaterial;
    this.tvAllWord = tvAllWord;
    this.tvCollectionWord = tvCollectionWord;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityWrWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout params and the new tree is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWrWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordListBinding>inflateInternal(inflater, R.layout.activity_wr_word_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWrWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWrWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with attachToRoot false matches the single-argument overload above.
    return ViewDataBinding.<ActivityWrWordListBinding>inflateInternal(inflater, R.layout.activity_wr_word_list, null, false, component);
  }

  public static ActivityWrWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrWordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is asked for R.layout.activity_wr_word_list, whose
    // bindings extend this class.
    return (ActivityWrWordListBinding)bind(component, view, R.layout.activity_wr_word_list);
  }
}
