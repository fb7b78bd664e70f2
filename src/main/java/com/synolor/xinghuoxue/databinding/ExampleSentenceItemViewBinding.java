/*
 * Exposes the two sentence TextViews and the AudioPlayIconView of example_sentence_item_view,
 * along with static factories for the binding. Each inflate overload ends in inflateInternal with
 * this layout's id. The overloads lacking a component supply DataBindingUtil.getDefaultComponent
 * before delegating to the deprecated explicit-component ones. bind attaches a binding to an
 * existing view from this layout rather than inflating one.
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
 * Public type for example_sentence_item_view.
 */
public abstract class ExampleSentenceItemViewBinding extends ViewDataBinding {
  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView playWord;

  @NonNull
  public final android.widget.TextView tvSentenceEn;

  @NonNull
  public final android.widget.TextView tvSentenceZh;

  /**
   * Parameters follow the field order playWord, tvSentenceEn, tvSentenceZh, which is not the slot
   * order the subclass maps them from.
   */
  protected ExampleSentenceItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView playWord,
      android.widget.TextView tvSentenceEn,
      android.widget.TextView tvSentenceZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playWord = playWord;
    this.tvSentenceEn = tvSentenceEn;
    this.tvSentenceZh = tvSentenceZh;
  }

  @NonNull
  public static ExampleSentenceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters; root may be null when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExampleSentenceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExampleSentenceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExampleSentenceItemViewBinding>inflateInternal(inflater, R.layout.example_sentence_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExampleSentenceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExampleSentenceItemViewBinding>inflateInternal(inflater, R.layout.example_sentence_item_view, null, false, component);
  }

  public static ExampleSentenceItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExampleSentenceItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to produce; the cast narrows the
    // ViewDataBinding it returns.
    return (ExampleSentenceItemViewBinding)bind(component, view, R.layout.example_sentence_item_view);
  }
}
