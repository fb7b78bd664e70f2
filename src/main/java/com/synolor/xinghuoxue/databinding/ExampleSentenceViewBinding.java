/*
 * Exposes the single RecyclerView of example_sentence_view and the static ways to obtain the
 * binding. The inflate overloads reach inflateInternal with this layout's id, and those without a
 * component parameter pass DataBindingUtil.getDefaultComponent to the deprecated ones that take
 * it. bind connects a binding to a view that was already inflated from this layout.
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
 * Public type for example_sentence_view.
 */
public abstract class ExampleSentenceViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already found by the subclass's slot mapping and is stored once in a
   * final field.
   */
  protected ExampleSentenceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ExampleSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExampleSentenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExampleSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExampleSentenceViewBinding>inflateInternal(inflater, R.layout.example_sentence_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExampleSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExampleSentenceViewBinding>inflateInternal(inflater, R.layout.example_sentence_view, null, false, component);
  }

  public static ExampleSentenceViewBinding bind(@NonNull View view) {
    // The default component is passed through as is; the delegate's component parameter accepts
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExampleSentenceViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExampleSentenceViewBinding)bind(component, view, R.layout.example_sentence_view);
  }
}
