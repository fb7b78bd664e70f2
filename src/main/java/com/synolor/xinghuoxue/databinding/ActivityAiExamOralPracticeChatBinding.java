/*
 * Declares the typed view holder for the oral practice chat screen layout, with one final field
 * for each view that has an id, filled once through the protected constructor by a concrete
 * subclass. The static inflate overloads turn the layout resource into a binding, and the bind
 * overloads wrap a view tree already inflated from it. Every overload funnels into
 * ViewDataBinding's inflateInternal or bind with the same layout id. Screen code then reaches
 * views through these fields instead of calling findViewById.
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

import com.synolor.common.widget.BoldTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that the concrete subclass built for the inflated layout decides how views are
 * located; this type only fixes the field names and types that screen code relies on.
 */
public abstract class ActivityAiExamOralPracticeChatBinding extends ViewDataBinding {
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
   * A ConstraintLayout Group holds no children of its own; setting its visibility applies to the
   * views it references in the layout.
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
  public final RoundedImageView mIvTopImageView;

  @NonNull
  public final LinearLayout mLlCloseImage;

  @NonNull
  public final LinearLayout mLlExpandImage;

  @NonNull
  public final LinearLayout mLlLoadingImg;

  @NonNull
  public final ImageView mRecordingBtn;

  @NonNull
  public final GifImageView mRecordingGif;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ConstraintLayout mRlExpandView;

  @NonNull
  public final ImageView mStartRecordBtn;

  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final ImageView mTopIv;

  @NonNull
  public final BoldTextView mTvNextQuestion;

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
   * Parameters arrive sorted by field name in character order, not layout order, which is why
   * mivSendLoading comes last after mViewSpace; each is stored unchanged. _localFieldCount sizes
   * the base class's table of observed fields, and the subclasses shown pass zero.
   */
  protected ActivityAiExamOralPracticeChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChangeScreenOrientation, ImageView mBtnReport,
      ImageView mBtnStartNewPractice, ImageView mCancleRecordBtn, ConstraintLayout mClBottom,
      ConstraintLayout mClCompleteBottom, ConstraintLayout mClRecordingView,
      ConstraintLayout mClTop, RelativeLayout mFlTopImageView, Group mGroupClickRecord,
      ImageView mIvBack, ImageView mIvPageBg, ImageView mIvRecordIcon, ImageView mIvScrolToBottom,
      RoundedImageView mIvTopImageView, LinearLayout mLlCloseImage, LinearLayout mLlExpandImage,
      LinearLayout mLlLoadingImg, ImageView mRecordingBtn, GifImageView mRecordingGif,
      RecyclerView mRecyclerView, ConstraintLayout mRlExpandView, ImageView mStartRecordBtn,
      View mStatusBarView, ImageView mTopIv, BoldTextView mTvNextQuestion,
      TextView mTvRecordBtnName, TextView mTvRecordDuration, TextView mTvRemaining,
      TextView mTvTitle, View mViewSpace, GifImageView mivSendLoading) {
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
    this.mTvNextQuestion = mTvNextQuestion;
    this.mTvRecordBtnName = mTvRecordBtnName;
    this.mTvRecordDuration = mTvRecordDuration;
    this.mTvRemaining = mTvRemaining;
    this.mTvTitle = mTvTitle;
    this.mViewSpace = mViewSpace;
    this.mivSendLoading = mivSendLoading;
  }

  @NonNull
  public static ActivityAiExamOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, and the returned root is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiExamOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and when attachToRoot is true the inflated tree is also added
    // to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiExamOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and hands the resulting view to the data binding
    // mapper, which constructs the concrete subclass registered for that layout.
    return ViewDataBinding.<ActivityAiExamOralPracticeChatBinding>inflateInternal(inflater, R.layout.activity_ai_exam_oral_practice_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiExamOralPracticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the caller must add getRoot() to a parent itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityAiExamOralPracticeChatBinding>inflateInternal(inflater, R.layout.activity_ai_exam_oral_practice_chat, null, false, component);
  }

  public static ActivityAiExamOralPracticeChatBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, using the default component instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiExamOralPracticeChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for this layout id from the given view; the cast holds only
    // when the view was inflated from this same layout.
    return (ActivityAiExamOralPracticeChatBinding)bind(component, view, R.layout.activity_ai_exam_oral_practice_chat);
  }
}
