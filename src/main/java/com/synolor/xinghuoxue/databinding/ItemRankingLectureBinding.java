/*
 * Exposes seven views of item_ranking_lecture as public final fields, so callers use them directly
 * instead of looking them up. A subclass finds the views and passes them to the protected
 * constructor, which stores each one once after the base class is initialized. The static inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.item_ranking_lecture. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Public type for item_ranking_lecture.
 */
public abstract class ItemRankingLectureBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout inside the layout, separate from the root; the subclasses keep the root in
   * their own field, and getRoot() returns it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClSelectedView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references in the
   * layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group mGroupComplete;

  @NonNull
  public final android.widget.ImageView mIvComplete;

  @NonNull
  public final android.widget.ImageView mIvNoComplete;

  @NonNull
  public final android.widget.ImageView mIvNoCompleteSelected;

  @NonNull
  public final android.widget.TextView mTvCompleteCourseNum;

  @NonNull
  public final android.widget.TextView mTvSelectedCourseNum;

  /**
   * Parameters follow the field names in alphabetical order, not the slot order used by the
   * subclasses. Changing this list means updating the super call in both
   * ItemRankingLectureBindingImpl and ItemRankingLectureBindingSw600dpImpl.
   */
  protected ItemRankingLectureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mClSelectedView,
      androidx.constraintlayout.widget.Group mGroupComplete,
      android.widget.ImageView mIvComplete,
      android.widget.ImageView mIvNoComplete,
      android.widget.ImageView mIvNoCompleteSelected,
      android.widget.TextView mTvCompleteCourseNum,
      android.widget.TextView mTvSelectedCourseNum) {
    // The base is initialized first, and only then are the seven fields assigned; none is
    // reassigned later because all are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.mClSelectedView = mClSelectedView;
    this.mGroupComplete = mGroupComplete;
    this.mIvComplete = mIvComplete;
    this.mIvNoComplete = mIvNoComplete;
    this.mIvNoCompleteSelected = mIvNoCompleteSelected;
    this.mTvCompleteCourseNum = mTvCompleteCourseNum;
    this.mTvSelectedCourseNum = mTvSelectedCourseNum;
  }

  @NonNull
  public static ItemRankingLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankingLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ItemRankingLectureBindingImpl and ItemRankingLectureBindingSw600dpImpl both extend this
    // type, so the instance returned may be either; callers should use only the members declared
    // here.
    return ViewDataBinding.<ItemRankingLectureBinding>inflateInternal(inflater, R.layout.item_ranking_lecture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRankingLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRankingLectureBinding>inflateInternal(inflater, R.layout.item_ranking_lecture, null, false, component);
  }

  public static ItemRankingLectureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankingLectureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_ranking_lecture.
    return (ItemRankingLectureBinding)bind(component, view, R.layout.item_ranking_lecture);
  }
}
