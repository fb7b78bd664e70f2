/*
 * Declares the abstract binding for layout activity_check_in_ranking. Fifteen public final fields
 * give direct access to its views and to one included item binding, all set once by the protected
 * constructor. The static factories come in pairs: each non-deprecated bind or inflate passes
 * DataBindingUtil's default component to a deprecated overload, which calls the base class's bind
 * or inflateInternal with this layout id and casts the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.RankingTypeTabView;

public abstract class ActivityCheckInRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final View mBack;

  @NonNull
  public final ConstraintLayout mClContentLayout;

  @NonNull
  public final ImageView mIvTextRead;

  @NonNull
  public final ImageView mIvWordRead;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so the views inside
   * that item are reached through this object.
   */
  @NonNull
  public final ItemRankingListLayoutBinding mMyRankingItemView;

  @NonNull
  public final View mMyRankingView;

  @NonNull
  public final RankingTypeTabView mRankingTypeTabView;

  @NonNull
  public final View mRulesDesc;

  @NonNull
  public final RecyclerView mRvLecture;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final ImageView mShareIvView;

  @NonNull
  public final View mShareView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only stores views that have already been located; _localFieldCount goes to the base class,
   * which uses it to size its storage for observed fields.
   */
  protected ActivityCheckInRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView36, ImageView ivEmpty, View mBack, ConstraintLayout mClContentLayout,
      ImageView mIvTextRead, ImageView mIvWordRead, ItemRankingListLayoutBinding mMyRankingItemView,
      View mMyRankingView, RankingTypeTabView mRankingTypeTabView, View mRulesDesc,
      RecyclerView mRvLecture, RecyclerView mRvList, ImageView mShareIvView, View mShareView,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView36 = imageView36;
    this.ivEmpty = ivEmpty;
    this.mBack = mBack;
    this.mClContentLayout = mClContentLayout;
    this.mIvTextRead = mIvTextRead;
    this.mIvWordRead = mIvWordRead;
    this.mMyRankingItemView = mMyRankingItemView;
    this.mMyRankingView = mMyRankingView;
    this.mRankingTypeTabView = mRankingTypeTabView;
    this.mRulesDesc = mRulesDesc;
    this.mRvLecture = mRvLecture;
    this.mRvList = mRvList;
    this.mShareIvView = mShareIvView;
    this.mShareView = mShareView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Binds a view that is already inflated; the base lookup is keyed by
   * R.layout.activity_check_in_ranking in the deprecated overload below.
   */
  public static ActivityCheckInRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckInRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies layout
    // parameters only, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckInRankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckInRankingBinding)bind(component, view, R.layout.activity_check_in_ranking);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckInRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCheckInRankingBinding)inflateInternal(inflater, R.layout.activity_check_in_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckInRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckInRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller's container later supplies the
    // root view's layout parameters.
    return (ActivityCheckInRankingBinding)inflateInternal(inflater, R.layout.activity_check_in_ranking, null, false, component);
  }
}
