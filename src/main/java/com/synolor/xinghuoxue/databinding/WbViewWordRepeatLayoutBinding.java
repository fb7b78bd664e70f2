/*
 * Typed access to the views of the wb_view_word_repeat_layout resource. These are views for a word
 * (background, icon, word text, audio view), a recording area holding a RecordingView, a
 * play-my-recording view in its own ConstraintLayout, two guide images and a horizontal Guideline.
 * Instances come from inflate, which builds the tree from that resource, or from bind, which wraps
 * a tree already built. The overloads without a component fill in DataBindingUtil's default one
 * and forward to the ones that take a component. The protected constructor receives the views from
 * a subclass and keeps them in public final fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.widget.RecordingView;
import com.synolor.xinghuoxue.control.wordbank.widget.PlayMyRecordingAudioView;
import com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView;

public abstract class WbViewWordRepeatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuidePlayRecord;

  @NonNull
  public final ImageView ivGuideRecord;

  /**
   * A Guideline only positions constraints in the layout and draws nothing.
   */
  @NonNull
  public final Guideline lineHorizontal2;

  @NonNull
  public final ConstraintLayout mClRecordingLayout;

  @NonNull
  public final ImageView mIvWordBg;

  @NonNull
  public final RoundedImageView mIvWordIcon;

  @NonNull
  public final PlayMyRecordingAudioView mPlayMyRecordingAudioView;

  @NonNull
  public final ConstraintLayout mPlayMyRecordingAudioViewLayout;

  @NonNull
  public final PlayYellowAudioView mPlayYellowAudioView;

  @NonNull
  public final RecordingView mRecordingView;

  @NonNull
  public final AbdTextView mTvWord;

  /**
   * The parameters follow alphabetical field order. A subclass must pass each view in the matching
   * position, because all eleven are stored exactly as given.
   */
  protected WbViewWordRepeatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGuidePlayRecord, ImageView ivGuideRecord,
      Guideline lineHorizontal2, ConstraintLayout mClRecordingLayout, ImageView mIvWordBg,
      RoundedImageView mIvWordIcon, PlayMyRecordingAudioView mPlayMyRecordingAudioView,
      ConstraintLayout mPlayMyRecordingAudioViewLayout, PlayYellowAudioView mPlayYellowAudioView,
      RecordingView mRecordingView, AbdTextView mTvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuidePlayRecord = ivGuidePlayRecord;
    this.ivGuideRecord = ivGuideRecord;
    this.lineHorizontal2 = lineHorizontal2;
    this.mClRecordingLayout = mClRecordingLayout;
    this.mIvWordBg = mIvWordBg;
    this.mIvWordIcon = mIvWordIcon;
    this.mPlayMyRecordingAudioView = mPlayMyRecordingAudioView;
    this.mPlayMyRecordingAudioViewLayout = mPlayMyRecordingAudioViewLayout;
    this.mPlayYellowAudioView = mPlayYellowAudioView;
    this.mRecordingView = mRecordingView;
    this.mTvWord = mTvWord;
  }

  @NonNull
  public static WbViewWordRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Nothing is attached when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WbViewWordRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbViewWordRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbViewWordRepeatLayoutBinding>inflateInternal(inflater, R.layout.wb_view_word_repeat_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WbViewWordRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, as the single-argument overload does.
    return ViewDataBinding.<WbViewWordRepeatLayoutBinding>inflateInternal(inflater, R.layout.wb_view_word_repeat_layout, null, false, component);
  }

  public static WbViewWordRepeatLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout's hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbViewWordRepeatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result to this layout's type.
    return (WbViewWordRepeatLayoutBinding)bind(component, view, R.layout.wb_view_word_repeat_layout);
  }
}
