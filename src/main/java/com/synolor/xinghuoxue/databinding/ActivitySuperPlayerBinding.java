/*
 * Gives typed access to the two views of activity_super_player: the XhSuperPlayerView and the
 * RelativeLayout that holds the player. The bind factories wrap a view that already exists. The
 * inflate factories create the hierarchy and then wrap it. Each overload without a component
 * forwards DataBindingUtil.getDefaultComponent() to a deprecated overload that names
 * R.layout.activity_super_player. The subclass fills both fields through the protected
 * constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView;
import com.synolor.xinghuoxue.R;

public abstract class ActivitySuperPlayerBinding extends ViewDataBinding {
  @NonNull
  public final XhSuperPlayerView mSuperPlayerView;

  @NonNull
  public final RelativeLayout superplayerRlPlayer;

  /**
   * The player view comes before its container because parameters are in field-name order. The
   * subclass takes each one from a different slot.
   */
  protected ActivitySuperPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XhSuperPlayerView mSuperPlayerView, RelativeLayout superplayerRlPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSuperPlayerView = mSuperPlayerView;
    this.superplayerRlPlayer = superplayerRlPlayer;
  }

  public static ActivitySuperPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuperPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by its layout id and casts the base result to this
    // type.
    return (ActivitySuperPlayerBinding)bind(component, view, R.layout.activity_super_player);
  }

  @Deprecated
  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySuperPlayerBinding)inflateInternal(inflater, R.layout.activity_super_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached, so the caller must add binding.getRoot() to a
    // window or container itself.
    return (ActivitySuperPlayerBinding)inflateInternal(inflater, R.layout.activity_super_player, null, false, component);
  }
}
