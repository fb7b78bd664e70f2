/*
 * Declares the four views of speech_library_item_layout that carry ids as final public fields,
 * assigned once by a subclass constructor. Static inflate overloads inflate this layout through
 * inflateInternal, either under a given parent or detached. The bind overloads wrap a view that is
 * already inflated. Those without a component argument use DataBindingUtil's default one.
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
 * Public type for speech_library_item_layout.
 */
public abstract class SpeechLibraryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvCompleteTag;

  /**
   * Subclasses fill this from slot 0, so it is the layout root itself rather than a child view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

  @NonNull
  public final android.widget.TextView mTvContent;

  @NonNull
  public final android.widget.TextView mTvTopic;

  /**
   * The order is field-name order, not the slot order used by subclasses: mIvCompleteTag comes
   * from slot 3, mRootView from 0, mTvContent from 2 and mTvTopic from 1.
   */
  protected SpeechLibraryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvCompleteTag,
      androidx.constraintlayout.widget.ConstraintLayout mRootView,
      android.widget.TextView mTvContent,
      android.widget.TextView mTvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvCompleteTag = mIvCompleteTag;
    this.mRootView = mRootView;
    this.mTvContent = mTvContent;
    this.mTvTopic = mTvTopic;
  }

  @NonNull
  public static SpeechLibraryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeechLibraryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeechLibraryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeechLibraryItemLayoutBinding>inflateInternal(inflater, R.layout.speech_library_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpeechLibraryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to attach.
    return ViewDataBinding.<SpeechLibraryItemLayoutBinding>inflateInternal(inflater, R.layout.speech_library_item_layout, null, false, component);
  }

  public static SpeechLibraryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechLibraryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to speech_library_item_layout.
    return (SpeechLibraryItemLayoutBinding)bind(component, view, R.layout.speech_library_item_layout);
  }
}
