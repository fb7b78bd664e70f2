/*
 * Exposes seven id-bearing views of the preview_game_tip_dialog layout, three ImageViews and four
 * TextViews, as fields set once at construction. Every inflate overload reaches inflateInternal
 * and every bind overload reaches ViewDataBinding.bind with that layout's id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The data-binding library picks
 * the concrete class that fills the fields from the layout it finds.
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
 * Public type for preview_game_tip_dialog.
 */
public abstract class PreviewGameTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.ImageView mIvReport;

  @NonNull
  public final android.widget.ImageView mIvStartGame;

  @NonNull
  public final android.widget.TextView mTvConfirm;

  @NonNull
  public final android.widget.TextView mTvContent;

  @NonNull
  public final android.widget.TextView mTvStartGame;

  @NonNull
  public final android.widget.TextView mTvTitle;

  /**
   * Views arrive in field-name order, ImageViews first. A subclass must pass its layout slots in
   * this same order. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected PreviewGameTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvClose,
      android.widget.ImageView mIvReport,
      android.widget.ImageView mIvStartGame,
      android.widget.TextView mTvConfirm,
      android.widget.TextView mTvContent,
      android.widget.TextView mTvStartGame,
      android.widget.TextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvClose = mIvClose;
    this.mIvReport = mIvReport;
    this.mIvStartGame = mIvStartGame;
    this.mTvConfirm = mTvConfirm;
    this.mTvContent = mTvContent;
    this.mTvStartGame = mTvStartGame;
    this.mTvTitle = mTvTitle;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters. With attachToRoot
   * true, the inflated view is also added to root.
   */
  @NonNull
  public static PreviewGameTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container's layout parameters apply until the view is added
   * somewhere.
   */
  @NonNull
  public static PreviewGameTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewGameTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewGameTipDialogBinding>inflateInternal(inflater, R.layout.preview_game_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreviewGameTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewGameTipDialogBinding>inflateInternal(inflater, R.layout.preview_game_tip_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated preview_game_tip_dialog. Its existing views are
   * mapped into a binding, and nothing is inflated again.
   */
  public static PreviewGameTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewGameTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewGameTipDialogBinding)bind(component, view, R.layout.preview_game_tip_dialog);
  }
}
