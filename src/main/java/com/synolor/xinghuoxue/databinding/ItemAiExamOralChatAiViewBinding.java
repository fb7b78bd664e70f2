/*
 * Declares typed references to the eight id-bearing views of item_ai_exam_oral_chat_ai_view, plus
 * static factories that return a binding. inflate creates the tree through
 * ViewDataBinding.inflateInternal, and bind finds the binding for a view that already exists. The
 * overloads without a component use DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated overloads. A subclass for each layout variant passes its views through the protected
 * constructor.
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
 * Public type for item_ai_exam_oral_chat_ai_view.
 */
public abstract class ItemAiExamOralChatAiViewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group mAudioCompleteGroup;

  @NonNull
  public final android.widget.ImageView mIvAvatar;

  @NonNull
  public final android.widget.ImageView mIvPlaySounds;

  @NonNull
  public final android.widget.ImageView mIvTranslate;

  @NonNull
  public final android.widget.TextView mTvDurations;

  @NonNull
  public final android.widget.TextView mTvEnContent;

  @NonNull
  public final android.widget.TextView mTvIsGenerateVoice;

  /**
   * Typed as a plain View; only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View mViewDivider;

  /**
   * Parameters are alphabetical by field name; three ImageViews and three TextViews share types,
   * so order mistakes compile silently.
   */
  protected ItemAiExamOralChatAiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Group mAudioCompleteGroup,
      android.widget.ImageView mIvAvatar,
      android.widget.ImageView mIvPlaySounds,
      android.widget.ImageView mIvTranslate,
      android.widget.TextView mTvDurations,
      android.widget.TextView mTvEnContent,
      android.widget.TextView mTvIsGenerateVoice,
      android.view.View mViewDivider) {
    // The shown implementations pass 0 here, so no observables are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAudioCompleteGroup = mAudioCompleteGroup;
    this.mIvAvatar = mIvAvatar;
    this.mIvPlaySounds = mIvPlaySounds;
    this.mIvTranslate = mIvTranslate;
    this.mTvDurations = mTvDurations;
    this.mTvEnContent = mTvEnContent;
    this.mTvIsGenerateVoice = mTvIsGenerateVoice;
    this.mViewDivider = mViewDivider;
  }

  @NonNull
  public static ItemAiExamOralChatAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiExamOralChatAiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiExamOralChatAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_ai_exam_oral_chat_ai_view and returns the binding made for the new
    // tree; which subclass that is depends on the variant Android chose.
    return ViewDataBinding.<ItemAiExamOralChatAiViewBinding>inflateInternal(inflater, R.layout.item_ai_exam_oral_chat_ai_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAiExamOralChatAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false: the caller adds the view and parent layout params are
    // not applied.
    return ViewDataBinding.<ItemAiExamOralChatAiViewBinding>inflateInternal(inflater, R.layout.item_ai_exam_oral_chat_ai_view, null, false, component);
  }

  public static ItemAiExamOralChatAiViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiExamOralChatAiViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int) by argument count; the cast
    // assumes the view came from this layout.
    return (ItemAiExamOralChatAiViewBinding)bind(component, view, R.layout.item_ai_exam_oral_chat_ai_view);
  }
}
