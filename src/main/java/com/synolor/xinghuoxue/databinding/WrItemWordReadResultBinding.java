/*
 * Declares the seven view fields shared by the layout variants of the word read result item, plus
 * the static entry points that produce a binding. The inflate overloads without a component fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * inflate R.layout.wr_item_word_read_result through inflateInternal. The bind overloads follow the
 * same chain for a view tree that is already inflated, and implementations fill the fields through
 * the protected constructor.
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
 * Public type for wr_item_word_read_result.
 */
public abstract class WrItemWordReadResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlayAudio;

  @NonNull
  public final android.widget.ImageView ivPlayMyAudio;

  @NonNull
  public final android.widget.ImageView ivScoreLevel;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvMyPhonetic;

  @NonNull
  public final android.widget.TextView tvStandardPhonetic;

  @NonNull
  public final android.widget.TextView tvWord;

  /**
   * Fields are final and set once here, so each keeps pointing at the same view for the life of
   * the binding; a _localFieldCount of 0 means no observable fields are tracked.
   */
  protected WrItemWordReadResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlayAudio,
      android.widget.ImageView ivPlayMyAudio,
      android.widget.ImageView ivScoreLevel,
      android.widget.ImageView ivStatus,
      android.widget.TextView tvMyPhonetic,
      android.widget.TextView tvStandardPhonetic,
      android.widget.TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlayMyAudio = ivPlayMyAudio;
    this.ivScoreLevel = ivScoreLevel;
    this.ivStatus = ivStatus;
    this.tvMyPhonetic = tvMyPhonetic;
    this.tvStandardPhonetic = tvStandardPhonetic;
    this.tvWord = tvWord;
  }

  @NonNull
  public static WrItemWordReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrItemWordReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the three-argument form called with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrItemWordReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrItemWordReadResultBinding>inflateInternal(inflater, R.layout.wr_item_word_read_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrItemWordReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached from any view
    // group.
    return ViewDataBinding.<WrItemWordReadResultBinding>inflateInternal(inflater, R.layout.wr_item_word_read_result, null, false, component);
  }

  public static WrItemWordReadResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrItemWordReadResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout's implementation classes extend this type.
    return (WrItemWordReadResultBinding)bind(component, view, R.layout.wr_item_word_read_result);
  }
}
