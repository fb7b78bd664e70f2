/*
 * Declares the binding type for the activity_lm_series_detail layout. Its fields expose a back
 * button, a scroll hint, guidelines, an EmptyView, the series RecyclerView, background
 * SuperTextViews and a BoldTextView title. collectLayout is the binding of an included layout, not
 * a plain view. The static bind and inflate overloads all reach ViewDataBinding.bind or
 * inflateInternal with R.layout.activity_lm_series_detail, and those without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses fill every field once, through the protected
 * constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.EmptyView;

public abstract class ActivityLmSeriesDetailBinding extends ViewDataBinding {
  /**
   * Holds the included lm_collect_view_layout as its own binding. The subclasses drive its
   * rebinding, lifecycle owner and change notifications.
   */
  @NonNull
  public final LmCollectViewLayoutBinding collectLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScrollMoreHint;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineContentTop;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineListEnd;

  @NonNull
  public final Guideline lineListStart;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final EmptyView mEmptyView;

  @NonNull
  public final RecyclerView mRvSeriesList;

  @NonNull
  public final SuperTextView stvContentBg;

  @NonNull
  public final SuperTextView stvContentBg2;

  @NonNull
  public final SuperTextView stvTitlleBg;

  @NonNull
  public final BoldTextView tvTitle;

  public static ActivityLmSeriesDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLmSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmSeriesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.activity_lm_series_detail, so
    // that bind returns a subclass of this type.
    return (ActivityLmSeriesDetailBinding)bind(component, view, R.layout.activity_lm_series_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityLmSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and the view is added to it only when attachToRoot
    // is true.
    return (ActivityLmSeriesDetailBinding)inflateInternal(inflater, R.layout.activity_lm_series_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLmSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLmSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must attach the returned root
    // itself.
    return (ActivityLmSeriesDetailBinding)inflateInternal(inflater, R.layout.activity_lm_series_detail, null, false, component);
  }

  protected ActivityLmSeriesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LmCollectViewLayoutBinding collectLayout, ImageView ivBack,
      ImageView ivScrollMoreHint, Guideline lineBottom, Guideline lineContentTop, Guideline lineEnd,
      Guideline lineListEnd, Guideline lineListStart, Guideline lineStart, EmptyView mEmptyView,
      RecyclerView mRvSeriesList, SuperTextView stvContentBg, SuperTextView stvContentBg2,
      SuperTextView stvTitlleBg, BoldTextView tvTitle) {
    // Both subclasses pass 1 here, reserving one observed field for the included collectLayout
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectLayout = collectLayout;
    this.ivBack = ivBack;
    this.ivScrollMoreHint = ivScrollMoreHint;
    this.lineBottom = lineBottom;
    this.lineContentTop = lineContentTop;
    this.lineEnd = lineEnd;
    this.lineListEnd = lineListEnd;
    this.lineListStart = lineListStart;
    this.lineStart = lineStart;
    this.mEmptyView = mEmptyView;
    this.mRvSeriesList = mRvSeriesList;
    this.stvContentBg = stvContentBg;
    this.stvContentBg2 = stvContentBg2;
    this.stvTitlleBg = stvTitlleBg;
    this.tvTitle = tvTitle;
  }
}
