/*
 * Declares the typed view references of the view_preview_activity_notification layout and the
 * factory methods that produce them. The inflate and bind overloads all reach inflateInternal or
 * the base bind with that layout resource. They use DataBindingUtil's default component unless one
 * is passed in. The seventeen view fields are final and are assigned once by the protected
 * constructor, which a concrete subclass calls after mapping the inflated tree. The subclass
 * decides which array slot feeds each parameter, and the parameter order here fixes which cast
 * lands in which field.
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

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.common.widget.StripedProgressBarView;

public abstract class ViewPreviewActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final ImageView mIvCompleted;

  @NonNull
  public final ImageView mIvPoint;

  @NonNull
  public final StripedProgressBarView mProgressBarView;

  @NonNull
  public final SuperTextView mProgressBarViewBg;

  @NonNull
  public final MediumTextView mTvChaoYueDesc;

  @NonNull
  public final BoldTextView mTvDetail;

  @NonNull
  public final BoldTextView mTvName;

  @NonNull
  public final MediumTextView mTvProgress;

  @NonNull
  public final MediumTextView mTvRemainingDays;

  @NonNull
  public final MediumTextView tv;

  @NonNull
  public final MediumTextView tv2;

  @NonNull
  public final MediumTextView tv3;

  @NonNull
  public final MediumTextView tv4;

  @NonNull
  public final MediumTextView tv5;

  /**
   * Parameters follow the field names in sorted order, not layout order. Both implementation
   * classes pass their slots in this same sequence, so reordering here means reordering both super
   * calls.
   */
  protected ViewPreviewActivityNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeft, ImageView ivRight, ConstraintLayout mClContent,
      ImageView mIvCompleted, ImageView mIvPoint, StripedProgressBarView mProgressBarView,
      SuperTextView mProgressBarViewBg, MediumTextView mTvChaoYueDesc, BoldTextView mTvDetail,
      BoldTextView mTvName, MediumTextView mTvProgress, MediumTextView mTvRemainingDays,
      MediumTextView tv, MediumTextView tv2, MediumTextView tv3, MediumTextView tv4,
      MediumTextView tv5) {
    // Both subclasses pass 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mClContent = mClContent;
    this.mIvCompleted = mIvCompleted;
    this.mIvPoint = mIvPoint;
    this.mProgressBarView = mProgressBarView;
    this.mProgressBarViewBg = mProgressBarViewBg;
    this.mTvChaoYueDesc = mTvChaoYueDesc;
    this.mTvDetail = mTvDetail;
    this.mTvName = mTvName;
    this.mTvProgress = mTvProgress;
    this.mTvRemainingDays = mTvRemainingDays;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static ViewPreviewActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreviewActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, and a null root gives neither.
    return ViewDataBinding.<ViewPreviewActivityNotificationBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.view_preview_activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreviewActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreviewActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPreviewActivityNotificationBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.view_preview_activity_notification, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewPreviewActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreviewActivityNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPreviewActivityNotificationBinding)bind(component, view, com.synolor.xinghuoxue.R.layout.view_preview_activity_notification);
  }
}
