/*
 * Holds typed references to the views of the activity_en_follow_read_result layout, with static
 * factories that inflate or wrap that layout through ViewDataBinding, which builds the concrete
 * subclass. The protected constructor stores the views it is handed in final fields. Along with
 * tips views, a content column and a list, the binding exposes a top ConstraintLayout with two
 * background images, two Groups, two SuperTextViews and three TextViews, so callers never call
 * findViewById. The fields never change after construction, so one binding instance serves for the
 * life of the inflated view tree.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;

public abstract class ActivityEnFollowReadResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgText;

  @NonNull
  public final ConstraintLayout mClTop;

  @NonNull
  public final CommonTipsView mCommonTipsView;

  @NonNull
  public final GifTipsView mGifTipsView;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlTextTopContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references, and callers can toggle a whole block through this one field.
   */
  @NonNull
  public final Group mTextGroup;

  @NonNull
  public final LImageRImageTitle mTitleView;

  /**
   * Works the same way as mTextGroup, but for its own set of referenced views.
   */
  @NonNull
  public final Group mWordGroup;

  @NonNull
  public final SuperTextView stvResetStudy;

  @NonNull
  public final SuperTextView stvResetStudyText;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive by position. tvClassName, tvStudyCount and tvTitle share the type TextView,
   * as do the two SuperTextViews, the two ImageViews, the two LinearLayouts and the two Groups.
   * Swapping any pair in a subclass call would still compile but wire the wrong view into a field.
   */
  protected ActivityEnFollowReadResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivBgText, ConstraintLayout mClTop,
      CommonTipsView mCommonTipsView, GifTipsView mGifTipsView, LinearLayout mLlContent,
      LinearLayout mLlTextTopContent, RecyclerView mRecyclerView, Group mTextGroup,
      LImageRImageTitle mTitleView, Group mWordGroup, SuperTextView stvResetStudy,
      SuperTextView stvResetStudyText, TextView tvClassName, TextView tvStudyCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBgText = ivBgText;
    this.mClTop = mClTop;
    this.mCommonTipsView = mCommonTipsView;
    this.mGifTipsView = mGifTipsView;
    this.mLlContent = mLlContent;
    this.mLlTextTopContent = mLlTextTopContent;
    this.mRecyclerView = mRecyclerView;
    this.mTextGroup = mTextGroup;
    this.mTitleView = mTitleView;
    this.mWordGroup = mWordGroup;
    this.stvResetStudy = stvResetStudy;
    this.stvResetStudyText = stvResetStudyText;
    this.tvClassName = tvClassName;
    this.tvStudyCount = tvStudyCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; if attachToRoot is true and root is non-null, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_en_follow_read_result, and ViewDataBinding constructs the matching
    // concrete binding for that layout id.
    return ViewDataBinding.<ActivityEnFollowReadResultBinding>inflateInternal(inflater, R.layout.activity_en_follow_read_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the view detached and without parent layout parameters.
    return ViewDataBinding.<ActivityEnFollowReadResultBinding>inflateInternal(inflater, R.layout.activity_en_follow_read_result, null, false, component);
  }

  @Deprecated
  public static ActivityEnFollowReadResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by layout id; the base call returns ViewDataBinding, so the cast
    // narrows it to this type.
    return (ActivityEnFollowReadResultBinding)bind(component, view, R.layout.activity_en_follow_read_result);
  }

  public static ActivityEnFollowReadResultBinding bind(@NonNull View view) {
    // Uses the default component, which is the usual entry point when the view was inflated
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
