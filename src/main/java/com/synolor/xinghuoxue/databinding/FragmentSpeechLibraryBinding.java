/*
 * Gives callers of fragment_speech_library one type holding its seven views, whichever concrete
 * binding backs the inflated layout. The inflate overloads without a component fill in
 * DataBindingUtil's default component, then inflate R.layout.fragment_speech_library through
 * inflateInternal. bind does the same for a view that was already inflated. Subclasses pass the
 * looked-up views into the protected constructor, which stores each one once in a final field.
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
 * Public type for fragment_speech_library.
 */
public abstract class FragmentSpeechLibraryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.SpeechTabView mCategoryTabView;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  @NonNull
  public final android.widget.LinearLayout mTopicTabLayout;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.SpeechTabView mTopicTabView;

  @NonNull
  public final android.widget.TextView tvTopicKey;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclasses in this package pass 0
   * because they observe nothing.
   */
  protected FragmentSpeechLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      com.synolor.xinghuoxue.control.english.widget.SpeechTabView mCategoryTabView,
      com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView,
      androidx.recyclerview.widget.RecyclerView mRecyclerView,
      android.widget.LinearLayout mTopicTabLayout,
      com.synolor.xinghuoxue.control.english.widget.SpeechTabView mTopicTabView,
      android.widget.TextView tvTopicKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mCategoryTabView = mCategoryTabView;
    this.mEmptyView = mEmptyView;
    this.mRecyclerView = mRecyclerView;
    this.mTopicTabLayout = mTopicTabLayout;
    this.mTopicTabView = mTopicTabView;
    this.tvTopicKey = tvTopicKey;
  }

  @NonNull
  public static FragmentSpeechLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpeechLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeechLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeechLibraryBinding>inflateInternal(inflater, R.layout.fragment_speech_library, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSpeechLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentSpeechLibraryBinding>inflateInternal(inflater, R.layout.fragment_speech_library, null, false, component);
  }

  public static FragmentSpeechLibraryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_speech_library layout for a binding of
    // this type to be returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeechLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving this layout id to a FragmentSpeechLibraryBinding subclass.
    return (FragmentSpeechLibraryBinding)bind(component, view, R.layout.fragment_speech_library);
  }
}
