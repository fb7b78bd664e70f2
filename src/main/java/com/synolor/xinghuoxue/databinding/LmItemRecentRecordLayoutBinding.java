/*
 * Typed holder for the views of the lm_item_recent_record_layout resource: three image views and
 * six text views. Each is a final field that the constructor sets once from a concrete subclass.
 * The static inflate overloads route through inflateInternal with this layout id, and the bind
 * overloads wrap a view that is already inflated. Any overload without a component first fetches
 * DataBindingUtil.getDefaultComponent().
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

import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

public abstract class LmItemRecentRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgSingle;

  @NonNull
  public final ImageView ivCoverImgSingle;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final MediumTextView tvLastTime;

  @NonNull
  public final TextView tvLastTimeKey;

  @NonNull
  public final MediumTextView tvName;

  @NonNull
  public final MediumTextView tvNameSingle;

  @NonNull
  public final MediumTextView tvNum;

  @NonNull
  public final TextView tvNumKey;

  /**
   * Arguments arrive in alphabetical field order, not in slot order, so the subclass has to cast
   * each slot to the matching parameter position. A change here must be matched there.
   */
  protected LmItemRecentRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBgSingle, ImageView ivCoverImgSingle, ImageView ivType,
      MediumTextView tvLastTime, TextView tvLastTimeKey, MediumTextView tvName,
      MediumTextView tvNameSingle, MediumTextView tvNum, TextView tvNumKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgSingle = ivBgSingle;
    this.ivCoverImgSingle = ivCoverImgSingle;
    this.ivType = ivType;
    this.tvLastTime = tvLastTime;
    this.tvLastTimeKey = tvLastTimeKey;
    this.tvName = tvName;
    this.tvNameSingle = tvNameSingle;
    this.tvNum = tvNum;
    this.tvNumKey = tvNumKey;
  }

  @NonNull
  public static LmItemRecentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's root is the inflated layout itself, even when attachToRoot adds it
    // under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemRecentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmItemRecentRecordLayoutBinding>inflateInternal(inflater, R.layout.lm_item_recent_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LmItemRecentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemRecentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters on the layout's root element are not applied
    // until the view is added to a container.
    return ViewDataBinding.<LmItemRecentRecordLayoutBinding>inflateInternal(inflater, R.layout.lm_item_recent_record_layout, null, false, component);
  }

  public static LmItemRecentRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmItemRecentRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves the subclass for this layout id, and the cast narrows the
    // general ViewDataBinding result to this type.
    return (LmItemRecentRecordLayoutBinding)bind(component, view, R.layout.lm_item_recent_record_layout);
  }
}
