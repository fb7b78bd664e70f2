/*
 * Exposes the four views of fragment_speech_practice_record as final fields on one type, shared by
 * the concrete bindings beneath it. Each inflate overload that lacks a component supplies
 * DataBindingUtil's default one and delegates, ending in inflateInternal with
 * R.layout.fragment_speech_practice_record. bind wraps a view inflated elsewhere the same way. The
 * fields are set once in the protected constructor.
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
 * Public type for fragment_speech_practice_record.
 */
public abstract class FragmentSpeechPracticeRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.SpeechTabView mCategoryTabView;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * Subclasses must pass views in this parameter order, whatever slots they came from.
   */
  protected FragmentSpeechPracticeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      com.synolor.xinghuoxue.control.english.widget.SpeechTabView mCategoryTabView,
      com.synolor.xinghuoxue.control.english.widget.EmptyView mEmptyView,
      androidx.recyclerview.widget.RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mCategoryTabView = mCategoryTabView;
    this.mEmptyView = mEmptyView;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static FragmentSpeechPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpeechPracticeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeechPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_speech_practice_record and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<FragmentSpeechPracticeRecordBinding>inflateInternal(inflater, R.layout.fragment_speech_practice_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSpeechPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root carries no container layout parameters.
    return ViewDataBinding.<FragmentSpeechPracticeRecordBinding>inflateInternal(inflater, R.layout.fragment_speech_practice_record, null, false, component);
  }

  public static FragmentSpeechPracticeRecordBinding bind(@NonNull View view) {
    // The view must be the root of this layout for bind to produce a binding of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeechPracticeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpeechPracticeRecordBinding)bind(component, view, R.layout.fragment_speech_practice_record);
  }
}
