/*
 * Declares the twelve id-bearing views of dialog_share_ranking_poster as final public fields: two
 * ImageViews, two LinearLayouts, a ConstraintLayout, three RankingPosterItemView instances and
 * four TextViews. A subclass fills them through the protected constructor. Callers get an instance
 * from the inflate overloads, which inflate the layout through inflateInternal, or from the bind
 * overloads, which wrap a view already inflated from it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Public type for dialog_share_ranking_poster.
 */
public abstract class DialogShareRankingPosterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.ImageView mIvPoster;

  @NonNull
  public final android.widget.LinearLayout mLlSharePyq;

  @NonNull
  public final android.widget.LinearLayout mLlShareWx;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mPosterView;

  /**
   * The fields named One, Three and Two are declared in that order, and the constructor takes them
   * in the same order, so Three comes before Two.
   */
  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.RankingPosterItemView mRankingPosterItemViewOne;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.RankingPosterItemView mRankingPosterItemViewThree;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.RankingPosterItemView mRankingPosterItemViewTwo;

  @NonNull
  public final android.widget.TextView mTvClassName;

  @NonNull
  public final android.widget.TextView mTvDesc;

  @NonNull
  public final android.widget.TextView tvSharePyq;

  @NonNull
  public final android.widget.TextView tvShareWx;

  /**
   * Parameters follow the field declaration order. A subclass must pass each view to its own
   * parameter, because same-typed neighbours such as the three RankingPosterItemView arguments or
   * the four TextViews would accept a swapped argument without a compile error.
   */
  protected DialogShareRankingPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvClose,
      android.widget.ImageView mIvPoster,
      android.widget.LinearLayout mLlSharePyq,
      android.widget.LinearLayout mLlShareWx,
      androidx.constraintlayout.widget.ConstraintLayout mPosterView,
      com.synolor.xinghuoxue.control.english.widget.RankingPosterItemView mRankingPosterItemViewOne,
      com.synolor.xinghuoxue.control.english.widget.RankingPosterItemView mRankingPosterItemViewThree,
      com.synolor.xinghuoxue.control.english.widget.RankingPosterItemView mRankingPosterItemViewTwo,
      android.widget.TextView mTvClassName,
      android.widget.TextView mTvDesc,
      android.widget.TextView tvSharePyq,
      android.widget.TextView tvShareWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvClose = mIvClose;
    this.mIvPoster = mIvPoster;
    this.mLlSharePyq = mLlSharePyq;
    this.mLlShareWx = mLlShareWx;
    this.mPosterView = mPosterView;
    this.mRankingPosterItemViewOne = mRankingPosterItemViewOne;
    this.mRankingPosterItemViewThree = mRankingPosterItemViewThree;
    this.mRankingPosterItemViewTwo = mRankingPosterItemViewTwo;
    this.mTvClassName = mTvClassName;
    this.mTvDesc = mTvDesc;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
  }

  @NonNull
  public static DialogShareRankingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareRankingPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareRankingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the inflated root.
    return ViewDataBinding.<DialogShareRankingPosterBinding>inflateInternal(inflater, R.layout.dialog_share_ranking_poster, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareRankingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving attachment of the returned root to the caller.
    return ViewDataBinding.<DialogShareRankingPosterBinding>inflateInternal(inflater, R.layout.dialog_share_ranking_poster, null, false, component);
  }

  public static DialogShareRankingPosterBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareRankingPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding; the cast holds only for views from
    // dialog_share_ranking_poster.
    return (DialogShareRankingPosterBinding)bind(component, view, R.layout.dialog_share_ranking_poster);
  }
}
