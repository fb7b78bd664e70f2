/*
 * Declares typed handles for a word list row with a word, a smaller text line, a play-audio image
 * and a collect-status image, plus the factories that build them. inflate builds the row from
 * R.layout.wr_item_word_list, and bind wraps a view already inflated from that layout. Both use
 * the default binding component unless one is passed.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class WrItemWordListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollectStatus;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final BoldTextView tvWord;

  @NonNull
  public final BoldTextView tvWordSmall;

  /**
   * Both subclasses pass 0 local fields and a view for each of the four handles.
   */
  protected WrItemWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollectStatus, ImageView ivPlayAudio, BoldTextView tvWord,
      BoldTextView tvWordSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectStatus = ivCollectStatus;
    this.ivPlayAudio = ivPlayAudio;
    this.tvWord = tvWord;
    this.tvWordSmall = tvWordSmall;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated row.
   */
  @NonNull
  public static WrItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row is unattached and gets no container layout parameters.
   */
  @NonNull
  public static WrItemWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end in inflateInternal, which inflates the layout and returns its
   * binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static WrItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrItemWordListBinding>inflateInternal(inflater, R.layout.wr_item_word_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WrItemWordListBinding>inflateInternal(inflater, R.layout.wr_item_word_list, null, false, component);
  }

  /**
   * Delegates with the default component; the layout id is passed along so the binding created
   * matches this row.
   */
  public static WrItemWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrItemWordListBinding bind(@NonNull View view, @Nullable Object component) {
    return (WrItemWordListBinding)bind(component, view, R.layout.wr_item_word_list);
  }
}
