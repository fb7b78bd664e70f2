/*
 * Exposes the seven named views of the word-reading result layout, among them the back image, the
 * title, the score, correct and error count labels, the read-again label and a results
 * RecyclerView, as final fields. Static factories inflate R.layout.activity_wr_word_read_result or
 * bind a root already inflated from it; the overloads without a component supply DataBindingUtil's
 * default one, and all of them end in ViewDataBinding.inflateInternal or the base bind lookup.
 * ActivityWrWordReadResultBindingImpl fills the fields.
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
 * Public type for activity_wr_word_read_result.
 */
public abstract class ActivityWrWordReadResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * Field names are camel case while the layout ids are snake case, so tvCorrectNum is the view
   * with id tv_correct_num.
   */
  @NonNull
  public final android.widget.TextView tvCorrectNum;

  @NonNull
  public final android.widget.TextView tvErrorNum;

  @NonNull
  public final android.widget.TextView tvReadAgain;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow alphabetical order of field name; the subclass maps slots to them, so slot 7
   * (tv_read_again) lands in tvReadAgain.
   */
  protected ActivityWrWordReadResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView mRecyclerView,
      android.widget.TextView tvCorrectNum,
      android.widget.TextView tvErrorNum,
      android.widget.TextView tvReadAgain,
      android.widget.TextView tvScore,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mRecyclerView = mRecyclerView;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrorNum = tvErrorNum;
    this.tvReadAgain = tvReadAgain;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWrWordReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrWordReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to build layout parameters.
    return ViewDataBinding.<ActivityWrWordReadResultBinding>inflateInternal(inflater, R.layout.activity_wr_word_read_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the XML root's layout parameters are dropped.
    return ViewDataBinding.<ActivityWrWordReadResultBinding>inflateInternal(inflater, R.layout.activity_wr_word_read_result, null, false, component);
  }

  public static ActivityWrWordReadResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrWordReadResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_wr_word_read_result, as the result is cast to this type.
    return (ActivityWrWordReadResultBinding)bind(component, view, R.layout.activity_wr_word_read_result);
  }
}
