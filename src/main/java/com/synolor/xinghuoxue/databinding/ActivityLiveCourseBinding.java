/*
 * Declares the typed holder for the live-course layout, with one final field per view with an id
 * and static inflate and bind entry points. The fields are filled once by the protected
 * constructor, which a subclass calls. Included layouts are held as their own binding objects,
 * such as the chat panels, the bottom bars and the portrait and no-permission layouts, so their
 * child views are reached through those objects. Overloads without a component argument pass
 * DataBindingUtil's default component, and every path ends in ViewDataBinding with
 * R.layout.activity_live_course.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.tencent.liteav.demo.superplayer.ui.view.TXCloudVideoViewXh;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.live.widget.EmoteLayout;
import com.synolor.xinghuoxue.control.tab.learn.live.widget.FloatInputView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityLiveCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackPrev;

  @NonNull
  public final ImageView ivGraphics2;

  @NonNull
  public final ImageView ivMute2;

  /**
   * A GifImageView, so this mute-open image can show animated GIF content, unlike the plain
   * ImageView ivMute2.
   */
  @NonNull
  public final GifImageView ivMute2Open;

  @NonNull
  public final ImageView ivOpenOrClose;

  @NonNull
  public final ImageView ivRefresh2;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final LinearLayout llEmptyLayout2;

  @NonNull
  public final EmoteLayout mEmoteLayout;

  @NonNull
  public final FloatInputView mFloatInputView;

  @NonNull
  public final LImageRImageTitle mLImageRImageTitle;

  /**
   * A binding rather than a view: the chat panel's children are fields of this object, and its
   * root view comes from getRoot().
   */
  @NonNull
  public final LiveLeftBottomChatLayoutBinding mLeftBottomChatLayout;

  /**
   * Landscape and portrait bottom bars use separate binding types, LiveBottomViewBinding and
   * LiveBottomProViewBinding, so their child fields are not interchangeable.
   */
  @NonNull
  public final LiveBottomViewBinding mLiveBottomView;

  @NonNull
  public final LiveBottomProViewBinding mLiveBottomViewPor;

  @NonNull
  public final LinearLayout mLlContentView;

  @NonNull
  public final ConstraintLayout mLlPreviewLayout;

  @NonNull
  public final LinearLayout mLlTitle;

  /**
   * Binding for the included no-permission layout; its views are reached through this object.
   */
  @NonNull
  public final LayoutNoPermissionBinding mNoPermissionLayout;

  @NonNull
  public final LinearLayout mOepnRightChatLayout;

  /**
   * Binding for the included portrait layout, held the same way as the other nested bindings.
   */
  @NonNull
  public final LayoutLivePortraintLayoutBinding mPortraitLayout;

  /**
   * The preview surface is the library's TXCloudVideoView, while mTXCloudVideoView uses the
   * superplayer module's TXCloudVideoViewXh; code that handles both must respect the two types.
   */
  @NonNull
  public final TXCloudVideoView mPreviewTXCloudVideoView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LiveRightChatLayoutBinding mRightChatLayout;

  @NonNull
  public final RelativeLayout mRlContentView;

  @NonNull
  public final LinearLayout mRlSwitchCamera;

  @NonNull
  public final RelativeLayout mRlSwitchCameraPreview;

  @NonNull
  public final RelativeLayout mRootView;

  /**
   * Typed as plain View, so it exposes only View methods.
   */
  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final TXCloudVideoViewXh mTXCloudVideoView;

  @NonNull
  public final LinearLayout mTopLayout;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlList;

  /**
   * SuperTextView from the coorchice library, like stvRefresh below.
   */
  @NonNull
  public final SuperTextView stvEnterCourse;

  @NonNull
  public final SuperTextView stvRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePrev;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyDesc2;

  /**
   * The parameters follow field-name order, and each is stored unchanged. Callers must keep this
   * exact order: many neighbours share a type, such as ivBack and ivBackPrev, both ImageView, so a
   * swap would still compile.
   */
  protected ActivityLiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBackPrev, ImageView ivGraphics2, ImageView ivMute2,
      GifImageView ivMute2Open, ImageView ivOpenOrClose, ImageView ivRefresh2,
      LinearLayout llEmptyLayout, LinearLayout llEmptyLayout2, EmoteLayout mEmoteLayout,
      FloatInputView mFloatInputView, LImageRImageTitle mLImageRImageTitle,
      LiveLeftBottomChatLayoutBinding mLeftBottomChatLayout, LiveBottomViewBinding mLiveBottomView,
      LiveBottomProViewBinding mLiveBottomViewPor, LinearLayout mLlContentView,
      ConstraintLayout mLlPreviewLayout, LinearLayout mLlTitle,
      LayoutNoPermissionBinding mNoPermissionLayout, LinearLayout mOepnRightChatLayout,
      LayoutLivePortraintLayoutBinding mPortraitLayout,
      TXCloudVideoView mPreviewTXCloudVideoView, ProgressBar mProgressBar,
      RecyclerView mRecyclerView, LiveRightChatLayoutBinding mRightChatLayout,
      RelativeLayout mRlContentView, LinearLayout mRlSwitchCamera,
      RelativeLayout mRlSwitchCameraPreview, RelativeLayout mRootView, View mStatusBarView,
      TXCloudVideoViewXh mTXCloudVideoView, LinearLayout mTopLayout, RelativeLayout rlBtn,
      RelativeLayout rlList, SuperTextView stvEnterCourse, SuperTextView stvRefresh, TextView title,
      TextView titlePrev, TextView tvEmptyDesc, TextView tvEmptyDesc2) {
    // _localFieldCount goes to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackPrev = ivBackPrev;
    this.ivGraphics2 = ivGraphics2;
    this.ivMute2 = ivMute2;
    this.ivMute2Open = ivMute2Open;
    this.ivOpenOrClose = ivOpenOrClose;
    this.ivRefresh2 = ivRefresh2;
    this.llEmptyLayout = llEmptyLayout;
    this.llEmptyLayout2 = llEmptyLayout2;
    this.mEmoteLayout = mEmoteLayout;
    this.mFloatInputView = mFloatInputView;
    this.mLImageRImageTitle = mLImageRImageTitle;
    this.mLeftBottomChatLayout = mLeftBottomChatLayout;
    this.mLiveBottomView = mLiveBottomView;
    this.mLiveBottomViewPor = mLiveBottomViewPor;
    this.mLlContentView = mLlContentView;
    this.mLlPreviewLayout = mLlPreviewLayout;
    this.mLlTitle = mLlTitle;
    this.mNoPermissionLayout = mNoPermissionLayout;
    this.mOepnRightChatLayout = mOepnRightChatLayout;
    this.mPortraitLayout = mPortraitLayout;
    this.mPreviewTXCloudVideoView = mPreviewTXCloudVideoView;
    this.mProgressBar = mProgressBar;
    this.mRecyclerView = mRecyclerView;
    this.mRightChatLayout = mRightChatLayout;
    this.mRlContentView = mRlContentView;
    this.mRlSwitchCamera = mRlSwitchCamera;
    this.mRlSwitchCameraPreview = mRlSwitchCameraPreview;
    this.mRootView = mRootView;
    this.mStatusBarView = mStatusBarView;
    this.mTXCloudVideoView = mTXCloudVideoView;
    this.mTopLayout = mTopLayout;
    this.rlBtn = rlBtn;
    this.rlList = rlList;
    this.stvEnterCourse = stvEnterCourse;
    this.stvRefresh = stvRefresh;
    this.title = title;
    this.titlePrev = titlePrev;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyDesc2 = tvEmptyDesc2;
  }

  @NonNull
  public static ActivityLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the view comes back detached, with no parent layout params.
    return ViewDataBinding.<ActivityLiveCourseBinding>inflateInternal(inflater, R.layout.activity_live_course, null, false, component);
  }

  @NonNull
  public static ActivityLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityLiveCourseBinding>inflateInternal(inflater, R.layout.activity_live_course, root, attachToRoot, component);
  }

  public static ActivityLiveCourseBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLiveCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityLiveCourseBinding)bind(component, view, R.layout.activity_live_course);
  }
}
