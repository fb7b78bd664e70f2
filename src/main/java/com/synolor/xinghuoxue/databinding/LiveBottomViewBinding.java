/*
 * Declares the ten id'd views of live_bottom_view, six ImageViews and four RelativeLayouts, as
 * final public fields, along with the static entry points that create a binding for that layout.
 * Inflate calls pass through to ViewDataBinding.inflateInternal and bind calls to
 * ViewDataBinding.bind, each with R.layout.live_bottom_view. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). LiveBottomViewBindingImpl is a subclass
 * that supplies the views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of live_bottom_view with an id, one public field each, fixed when the binding is made.
 */
public abstract class LiveBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBtnOpenChat;

  @NonNull
  public final ImageView mBtnTuya;

  @NonNull
  public final ImageView mIvSwitchCamera;

  @NonNull
  public final ImageView mIvSwitchFullScreen;

  @NonNull
  public final ImageView mIvToggleCamera;

  @NonNull
  public final ImageView mIvToggleMicro;

  @NonNull
  public final RelativeLayout mRlSwitchFullScreen;

  @NonNull
  public final RelativeLayout mRlToggleCamera;

  @NonNull
  public final RelativeLayout mRlToggleMicro;

  @NonNull
  public final RelativeLayout mSwitchTeacherViewLayout;

  /**
   * Each view is stored as given, so the subclass must pass them in this alphabetical order.
   * Because several parameters share a type, a mix-up still compiles and silently swaps fields,
   * for example mIvToggleCamera and mIvToggleMicro.
   */
  protected LiveBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBtnOpenChat, ImageView mBtnTuya, ImageView mIvSwitchCamera,
      ImageView mIvSwitchFullScreen, ImageView mIvToggleCamera, ImageView mIvToggleMicro,
      RelativeLayout mRlSwitchFullScreen, RelativeLayout mRlToggleCamera,
      RelativeLayout mRlToggleMicro, RelativeLayout mSwitchTeacherViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnOpenChat = mBtnOpenChat;
    this.mBtnTuya = mBtnTuya;
    this.mIvSwitchCamera = mIvSwitchCamera;
    this.mIvSwitchFullScreen = mIvSwitchFullScreen;
    this.mIvToggleCamera = mIvToggleCamera;
    this.mIvToggleMicro = mIvToggleMicro;
    this.mRlSwitchFullScreen = mRlSwitchFullScreen;
    this.mRlToggleCamera = mRlToggleCamera;
    this.mRlToggleMicro = mRlToggleMicro;
    this.mSwitchTeacherViewLayout = mSwitchTeacherViewLayout;
  }

  @NonNull
  public static LiveBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate ends here. root gives the layout parameters, and attachToRoot
   * decides whether the inflated view is added to root as a child, following LayoutInflater rules.
   */
  @NonNull
  @Deprecated
  public static LiveBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveBottomViewBinding>inflateInternal(inflater, R.layout.live_bottom_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static LiveBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveBottomViewBinding>inflateInternal(inflater, R.layout.live_bottom_view, null, false, component);
  }

  /**
   * Wraps an already inflated live_bottom_view root; the cast assumes the framework returns a
   * binding made for that layout.
   */
  public static LiveBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveBottomViewBinding)bind(component, view, R.layout.live_bottom_view);
  }
}
