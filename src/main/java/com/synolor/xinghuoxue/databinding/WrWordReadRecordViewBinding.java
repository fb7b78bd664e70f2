/*
 * Exposes the three id-bearing views of the wr_word_read_record_view layout as public final
 * fields, and gives static ways to obtain a binding for that layout. Each inflate or bind overload
 * that takes no component fills in DataBindingUtil.getDefaultComponent(). It then forwards to the
 * overload that passes R.layout.wr_word_read_record_view to inflateInternal or to the base bind.
 * The object returned is a concrete subclass, chosen by data binding for the layout variant in
 * use. That subclass finds the views by id and hands them to the protected constructor.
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
 * Public type for wr_word_read_record_view.
 */
public abstract class WrWordReadRecordViewBinding extends ViewDataBinding {
  /**
   * Each implementation fills this from slot 1 of its mapped view array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRecord;

  @NonNull
  public final android.widget.ImageView ivRecord;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.WodkBankRoundProgressbar mProgressBar;

  /**
   * Only subclasses call this; the _localFieldCount they pass counts observable fields to track,
   * and both implementations pass 0.
   */
  protected WrWordReadRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRecord,
      android.widget.ImageView ivRecord,
      com.synolor.xinghuoxue.control.english.widget.WodkBankRoundProgressbar mProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecord = clRecord;
    this.ivRecord = ivRecord;
    this.mProgressBar = mProgressBar;
  }

  @NonNull
  public static WrWordReadRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrWordReadRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrWordReadRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated tree, and attachToRoot decides
    // whether the tree is also added to root.
    return ViewDataBinding.<WrWordReadRecordViewBinding>inflateInternal(inflater, R.layout.wr_word_read_record_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrWordReadRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached, so the caller adds
    // getRoot() to a parent.
    return ViewDataBinding.<WrWordReadRecordViewBinding>inflateInternal(inflater, R.layout.wr_word_read_record_view, null, false, component);
  }

  public static WrWordReadRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrWordReadRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build around an already inflated
    // view.
    return (WrWordReadRecordViewBinding)bind(component, view, R.layout.wr_word_read_record_view);
  }
}
