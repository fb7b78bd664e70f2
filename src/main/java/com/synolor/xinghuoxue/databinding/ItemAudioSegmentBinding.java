/*
 * Exposes the ivPlaying image view and the tvTitle and tvDurationRange text views of
 * item_audio_segment as final fields, set once by a subclass constructor. The static inflate and
 * bind methods all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_audio_segment. The short overloads supply DataBindingUtil.getDefaultComponent() as
 * the component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of item_audio_segment with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemAudioSegmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvDurationRange;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is ivPlaying, tvDurationRange, tvTitle; subclasses must pass their array
   * slots in this order, not in the order their id table lists them.
   */
  protected ItemAudioSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlaying, TextView tvDurationRange, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlaying = ivPlaying;
    this.tvDurationRange = tvDurationRange;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAudioSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioSegmentBinding>inflateInternal(inflater, R.layout.item_audio_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and must be added
    // to a container by the caller.
    return ViewDataBinding.<ItemAudioSegmentBinding>inflateInternal(inflater, R.layout.item_audio_segment, null, false, component);
  }

  public static ItemAudioSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view already inflated from item_audio_segment; the cast is to this abstract
    // type, so either concrete subclass satisfies it.
    return (ItemAudioSegmentBinding)bind(component, view, R.layout.item_audio_segment);
  }
}
