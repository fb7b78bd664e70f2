/*
 * Exposes the views of the activity_text_read_home layout as typed public fields. Among them are a
 * RecyclerView, an EmptyView, two ModeCardView fields each with an ImageView named as its tag, and
 * a set of Guidelines. Callers obtain it through the inflate or bind overloads, which all end in
 * ViewDataBinding and produce one of the concrete subclasses. That subclass passes every view into
 * this class's constructor, and each field is final and marked non-null.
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
import com.synolor.xinghuoxue.control.english.widget.EmptyView;
import com.synolor.xinghuoxue.control.english.widget.ModeCardView;

public abstract class ActivityTextReadHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline lineCardBottom;

  @NonNull
  public final Guideline lineCardTop;

  @NonNull
  public final Guideline lineRvBottom;

  @NonNull
  public final Guideline lineRvTop;

  @NonNull
  public final Guideline lineTagBottom;

  @NonNull
  public final Guideline lineTagTop;

  @NonNull
  public final ModeCardView mClModeFreeRead;

  @NonNull
  public final ImageView mClModeFreeReadTag;

  @NonNull
  public final ModeCardView mClModeRead;

  @NonNull
  public final ImageView mClModeReadTag;

  @NonNull
  public final EmptyView mEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final BoldTextView textTitle;

  /**
   * Stores all sixteen views exactly as passed; both subclasses shown fill every argument from a
   * mapped slot and pass 0 for _localFieldCount.
   */
  protected ActivityTextReadHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView36, ImageView ivBack, Guideline lineCardBottom, Guideline lineCardTop,
      Guideline lineRvBottom, Guideline lineRvTop, Guideline lineTagBottom, Guideline lineTagTop,
      ModeCardView mClModeFreeRead, ImageView mClModeFreeReadTag, ModeCardView mClModeRead,
      ImageView mClModeReadTag, EmptyView mEmptyView, RecyclerView recyclerView,
      TextView textClassType, BoldTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView36 = imageView36;
    this.ivBack = ivBack;
    this.lineCardBottom = lineCardBottom;
    this.lineCardTop = lineCardTop;
    this.lineRvBottom = lineRvBottom;
    this.lineRvTop = lineRvTop;
    this.lineTagBottom = lineTagBottom;
    this.lineTagTop = lineTagTop;
    this.mClModeFreeRead = mClModeFreeRead;
    this.mClModeFreeReadTag = mClModeFreeReadTag;
    this.mClModeRead = mClModeRead;
    this.mClModeReadTag = mClModeReadTag;
    this.mEmptyView = mEmptyView;
    this.recyclerView = recyclerView;
    this.textClassType = textClassType;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivityTextReadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextReadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_text_read_home and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityTextReadHomeBinding>inflateInternal(inflater, R.layout.activity_text_read_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityTextReadHomeBinding>inflateInternal(inflater, R.layout.activity_text_read_home, null, false, component);
  }

  public static ActivityTextReadHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextReadHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and layout id to ViewDataBinding.bind; the cast assumes the view came from
    // activity_text_read_home.
    return (ActivityTextReadHomeBinding)bind(component, view, R.layout.activity_text_read_home);
  }
}
