/*
 * Exposes the six views of item_exam_oral_chat_mine_view as final fields and offers static ways to
 * get a binding. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads, which inflate R.layout.item_exam_oral_chat_mine_view through
 * inflateInternal. bind does the same for a view that was already inflated. The concrete binding
 * for whichever variant of the layout was inflated fills the fields through the protected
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
 * Public type for item_exam_oral_chat_mine_view.
 */
public abstract class ItemExamOralChatMineViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvChatBg;

  @NonNull
  public final android.widget.ImageView mIvPlaySounds;

  @NonNull
  public final android.widget.ImageView mIvResend;

  @NonNull
  public final android.widget.TextView mTvDurations;

  @NonNull
  public final android.widget.TextView mTvResend;

  /**
   * Filled from slot 4 in the concrete bindings, though it is the last constructor parameter.
   */
  @NonNull
  public final android.widget.ImageView mivSendLoading;

  /**
   * Subclasses must pass the views in this parameter order; both concrete bindings give
   * _localFieldCount 0, as the layout observes no fields.
   */
  protected ItemExamOralChatMineViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvChatBg,
      android.widget.ImageView mIvPlaySounds,
      android.widget.ImageView mIvResend,
      android.widget.TextView mTvDurations,
      android.widget.TextView mTvResend,
      android.widget.ImageView mivSendLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvChatBg = mIvChatBg;
    this.mIvPlaySounds = mIvPlaySounds;
    this.mIvResend = mIvResend;
    this.mTvDurations = mTvDurations;
    this.mTvResend = mTvResend;
    this.mivSendLoading = mivSendLoading;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemExamOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemExamOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExamOralChatMineViewBinding>inflateInternal(inflater, R.layout.item_exam_oral_chat_mine_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExamOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExamOralChatMineViewBinding>inflateInternal(inflater, R.layout.item_exam_oral_chat_mine_view, null, false, component);
  }

  public static ItemExamOralChatMineViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExamOralChatMineViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to a subclass of this type.
    return (ItemExamOralChatMineViewBinding)bind(component, view, R.layout.item_exam_oral_chat_mine_view);
  }
}
