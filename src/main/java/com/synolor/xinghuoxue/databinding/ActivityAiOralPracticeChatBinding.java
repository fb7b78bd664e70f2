/*
 * Holds typed references to the views of the activity_ai_oral_practice_chat layout, so chat screen
 * code reaches each view as a field instead of looking it up by id. Instances come only from the
 * static inflate or bind factories. The non-deprecated overloads add the default binding component
 * and forward to deprecated ones, which give ViewDataBinding the fixed layout id so that a
 * concrete subclass is built and fills every final view field once in its constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that a concrete subclass supplies the rebinding methods ViewDataBinding requires;
 * this class fixes the field types that screen code depends on.
 */
public abstract class ActivityAiOralPracticeChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChangeScreenOrientation;

  @NonNull
  public final ImageView mBtnReport;

  @NonNull
  public final ImageView mBtnStartNewPractice;

  @NonNull
  public final ImageView mCancleRecordBtn;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClCompleteBottom;

  @NonNull
  public final ConstraintLayout mClRecordingView;

  @NonNull
  public final ConstraintLayout mClTop;

  @NonNull
  public final RelativeLayout mFlTopImageView;

  /**
   * A ConstraintLayout Group shows or hides the views it references together, so toggling its
   * visibility overrides the visibility set on those views one by one.
   */
  @NonNull
  public final Group mGroupClickRecord;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvPageBg;

  @NonNull
  public final ImageView mIvRecordIcon;

  @NonNull
  public final ImageView mIvScrolToBottom;

  @NonNull
  public final ImageView mIvTopImageView;

  @NonNull
  public final LinearLayout mLlCloseImage;

  @NonNull
  public final LinearLayout mLlExpandImage;

  @NonNull
  public final LinearLayout mLlLoadingImg;

  @NonNull
  public final ImageView mRecordingBtn;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library and plays animated GIFs;
   * mRecordingGif and mivSendLoading use this type rather than a plain ImageView.
   */
  @NonNull
  public final GifImageView mRecordingGif;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ConstraintLayout mRlExpandView;

  @NonNull
  public final ImageView mStartRecordBtn;

  /**
   * Typed as a plain View, as is mViewSpace, so only generic View operations such as size or
   * visibility apply to it.
   */
  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final ImageView mTopIv;

  @NonNull
  public final TextView mTvRecordBtnName;

  @NonNull
  public final TextView mTvRecordDuration;

  @NonNull
  public final TextView mTvRemaining;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewSpace;

  @NonNull
  public final GifImageView mivSendLoading;

  /**
   * The argument order must match the subclass's call exactly, because several neighbours share a
   * type: two swapped ImageView arguments would compile yet bind the wrong views. _localFieldCount
   * is the number of observable objects the base class must track.
   */
  protected ActivityAiOralPracticeChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChangeScreenOrientation, ImageView mBtnReport,
      ImageView mBtnStartNewPractice, ImageView mCancleRecordBtn, ConstraintLayout mClBottom,
      ConstraintLayout mClCompleteBottom, ConstraintLayout mClRecordingView,
      ConstraintLayout mClTop, RelativeLayout mFlTopImageView, Group mGroupClickRecord,
      ImageView mIvBack, ImageView mIvPageBg, ImageView mIvRecordIcon, ImageView mIvScrolToBottom,
      ImageView mIvTopImageView, LinearLayout mLlCloseImage, LinearLayout mLlExpandImage,
      LinearLayout mLlLoadingImg, ImageView mRecordingBtn, GifImageView mRecordingGif,
      RecyclerView mRecyclerView, ConstraintLayout mRlExpandView, ImageView mStartRecordBtn,
      View mStatusBarView, ImageView mTopIv, TextView mTvRecordBtnName, TextView mTvRecordDuration,
      TextView mTvRemaining, TextView mTvTitle, View mViewSpace, GifImageView mivSendLoading) {
    // Must run first under Java rules; the base class keeps the root view and component before any
    // field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeScreenOrientation = ivChangeScreenOrientation;
    this.mBtnReport = mBtnReport;
    this.mBtnStartNewPractice = mBtnStartNewPractice;
    this.mCancleRecordBtn = mCancleRecordBtn;
    this.mClBottom = mClBottom;
    this.mClCompleteBottom = mClCompleteBottom;
    this.mClRecordingView = mClRecordingView;
    this.mClTop = mClTop;
    this.mFlTopImageView = mFlTopImageView;
    this.mGroupClickRecord = mGroupClickRecord;
    this.mIvBack = mIvBack;
    this.mIvPageBg = mIvPageBg;
    this.mIvRecordIcon = mIvRecordIcon;
    this.mIvScrolToBottom = mIvScrolToBottom;
    this.mIvTopImageView = mIvTopImageView;
    this.mLlCloseImage = mLlCloseImage;
    this.mLlExpandImage = mLlExpandImage;
    this.mLlLoadingImg = mLlLoadingImg;
    this.mRecordingBtn = mRecordingBtn;
    this.mRecordingGif = mRecordingGif;
    this.mRecyclerView = mRecyclerView;
    this.mRlExpandView = mRlExpandView;
    this.mStartRecordBtn = mStartRecordBtn;
    this.mStatusBarView = mStatusBarView;
    this.mTopIv = mTopIv;
    this.mTvRecordBtnName = mTvRecordBtnName;
    this.mTvRecordDuration = mTvRecordDuration;
    this.mTvRemaining = mTvRemaining;
    this.mTvTitle = mTvTitle;
    this.mViewSpace = mViewSpace;
    this.mivSendLoading = mivSendLoading;
  }

  /**
   * Uses the default component; a non-null root with attachToRoot false only supplies layout
   * params, while true adds the inflated tree under root.
   */
  @NonNull
  public static ActivityAiOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view has no container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityAiOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the chat layout id fixed, so this class can only inflate
    // that layout.
    return ViewDataBinding.<ActivityAiOralPracticeChatBinding>inflateInternal(inflater, R.layout.activity_ai_oral_practice_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAiOralPracticeChatBinding>inflateInternal(inflater, R.layout.activity_ai_oral_practice_chat, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated instead of creating a new one.
   */
  public static ActivityAiOralPracticeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiOralPracticeChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds; the cast narrows its result to
    // this type.
    return (ActivityAiOralPracticeChatBinding)bind(component, view, R.layout.activity_ai_oral_practice_chat);
  }
}
