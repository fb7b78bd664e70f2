/*
 * Declares the typed references of the view_ranking_type_tab layout. The layout holds two tabs,
 * lecture and class, each made of a container ConstraintLayout, a selected and a normal bold text,
 * and a plain indicator View. The static inflate and bind overloads route to inflateInternal or
 * the base bind with that layout resource. They use DataBindingUtil's default component unless a
 * component is passed. The protected constructor assigns the eight final fields once from whatever
 * a concrete subclass has mapped.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;

public abstract class ViewRankingTypeTabBinding extends ViewDataBinding {
  /**
   * Typed as a bare View, so only generic View calls are available without a cast.
   */
  @NonNull
  public final View mClassTabIndicator;

  @NonNull
  public final BoldTextView mClassTabNoraml;

  @NonNull
  public final BoldTextView mClassTabSelected;

  @NonNull
  public final ConstraintLayout mClassTabView;

  @NonNull
  public final View mLectureTabIndicator;

  @NonNull
  public final BoldTextView mLectureTabNormal;

  @NonNull
  public final BoldTextView mLectureTabSelected;

  @NonNull
  public final ConstraintLayout mLectureTabView;

  /**
   * The parameters run class tab first, then lecture tab, each group in sorted name order. The
   * subclass passes its slots in this same sequence.
   */
  protected ViewRankingTypeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mClassTabIndicator, BoldTextView mClassTabNoraml, BoldTextView mClassTabSelected,
      ConstraintLayout mClassTabView, View mLectureTabIndicator, BoldTextView mLectureTabNormal,
      BoldTextView mLectureTabSelected, ConstraintLayout mLectureTabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClassTabIndicator = mClassTabIndicator;
    this.mClassTabNoraml = mClassTabNoraml;
    this.mClassTabSelected = mClassTabSelected;
    this.mClassTabView = mClassTabView;
    this.mLectureTabIndicator = mLectureTabIndicator;
    this.mLectureTabNormal = mLectureTabNormal;
    this.mLectureTabSelected = mLectureTabSelected;
    this.mLectureTabView = mLectureTabView;
  }

  @NonNull
  public static ViewRankingTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRankingTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout params.
    return ViewDataBinding.<ViewRankingTypeTabBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.view_ranking_type_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRankingTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRankingTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent-derived layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ViewRankingTypeTabBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.view_ranking_type_tab, null, false, component);
  }

  public static ViewRankingTypeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRankingTypeTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRankingTypeTabBinding)bind(component, view, com.synolor.xinghuoxue.R.layout.view_ranking_type_tab);
  }
}
