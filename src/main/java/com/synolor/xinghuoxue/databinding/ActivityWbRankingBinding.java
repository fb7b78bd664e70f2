/*
 * Gives typed access to the ranking screen's view tree. Nine final view fields are set once by the
 * constructor. Static factories either inflate R.layout.activity_wb_ranking or attach to a view
 * inflated from it. Every factory path ends in the data binding library, which builds a concrete
 * subclass to fill the fields, so callers only ever hold this abstract type. The included row is
 * exposed as its own binding object, mMyRankingItemView, rather than as a plain view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;

/**
 * Fields and constructor parameters are sorted by name, so a subclass must pass each view in
 * exactly that position.
 */
public abstract class ActivityWbRankingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mClMyRanking;

  @NonNull
  public final ConstraintLayout mClRanking;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvBottomTip;

  @NonNull
  public final ImageView mIvTopBg;

  /**
   * This is the binding of the included row layout, not a View. Its root sits inside mClMyRanking,
   * and it is rebound whenever this binding runs a pass.
   */
  @NonNull
  public final WbRankingItemLayoutBinding mMyRankingItemView;

  @NonNull
  public final RecyclerView mRvRanking;

  @NonNull
  public final ImageView mTitle;

  @NonNull
  public final AbdTextView mTvExceedPercent;

  /**
   * Subclasses pass the views they found in the inflated tree. _localFieldCount sizes the
   * library's table of observed fields.
   */
  protected ActivityWbRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mClMyRanking, ConstraintLayout mClRanking, ImageView mIvBack,
      ImageView mIvBottomTip, ImageView mIvTopBg, WbRankingItemLayoutBinding mMyRankingItemView,
      RecyclerView mRvRanking, ImageView mTitle, AbdTextView mTvExceedPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClMyRanking = mClMyRanking;
    this.mClRanking = mClRanking;
    this.mIvBack = mIvBack;
    this.mIvBottomTip = mIvBottomTip;
    this.mIvTopBg = mIvTopBg;
    this.mMyRankingItemView = mMyRankingItemView;
    this.mRvRanking = mRvRanking;
    this.mTitle = mTitle;
    this.mTvExceedPercent = mTvExceedPercent;
  }

  @NonNull
  public static ActivityWbRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, so the result matches the
    // four-argument form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWbRankingBinding>inflateInternal(inflater, R.layout.activity_wb_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWbRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply until the
    // caller adds the root somewhere.
    return ViewDataBinding.<ActivityWbRankingBinding>inflateInternal(inflater, R.layout.activity_wb_ranking, null, false, component);
  }

  public static ActivityWbRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWbRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view through the activity_wb_ranking layout id, so the view must be the
    // root of a tree inflated from that layout.
    return (ActivityWbRankingBinding)bind(component, view, R.layout.activity_wb_ranking);
  }
}
