/*
 * Declares the seven views with ids in speech_detail_sentence_list_item_layout as final public
 * fields: a recording ConstraintLayout, two AudioPlayIconView fields, an ImageView, two TextViews
 * and a plain View. A subclass constructor sets them once from its mapped view slots, after which
 * callers reach the views directly instead of looking them up by id. The static inflate overloads
 * inflate this layout through inflateInternal, with or without a parent, and bind wraps a view
 * that is already inflated. Overloads that take no component use DataBindingUtil's default one.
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
 * Public type for speech_detail_sentence_list_item_layout.
 */
public abstract class SpeechDetailSentenceListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClRecordingLayout;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView mIvMyAudio;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView mIvPlayOriginalAudio;

  @NonNull
  public final android.widget.ImageView mIvStartRecord;

  @NonNull
  public final android.widget.TextView mTvContent;

  @NonNull
  public final android.widget.TextView mTvCountdownTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View mViewComplete;

  /**
   * Parameters are in field-name order, so subclasses pass their slots out of numeric order.
   */
  protected SpeechDetailSentenceListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mClRecordingLayout,
      com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView mIvMyAudio,
      com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView mIvPlayOriginalAudio,
      android.widget.ImageView mIvStartRecord,
      android.widget.TextView mTvContent,
      android.widget.TextView mTvCountdownTime,
      android.view.View mViewComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClRecordingLayout = mClRecordingLayout;
    this.mIvMyAudio = mIvMyAudio;
    this.mIvPlayOriginalAudio = mIvPlayOriginalAudio;
    this.mIvStartRecord = mIvStartRecord;
    this.mTvContent = mTvContent;
    this.mTvCountdownTime = mTvCountdownTime;
    this.mViewComplete = mViewComplete;
  }

  @NonNull
  public static SpeechDetailSentenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeechDetailSentenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeechDetailSentenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeechDetailSentenceListItemLayoutBinding>inflateInternal(inflater, R.layout.speech_detail_sentence_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpeechDetailSentenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is left detached for the caller to add.
    return ViewDataBinding.<SpeechDetailSentenceListItemLayoutBinding>inflateInternal(inflater, R.layout.speech_detail_sentence_list_item_layout, null, false, component);
  }

  public static SpeechDetailSentenceListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechDetailSentenceListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup keys on speech_detail_sentence_list_item_layout, so the view given should come
    // from that layout.
    return (SpeechDetailSentenceListItemLayoutBinding)bind(component, view, R.layout.speech_detail_sentence_list_item_layout);
  }
}
