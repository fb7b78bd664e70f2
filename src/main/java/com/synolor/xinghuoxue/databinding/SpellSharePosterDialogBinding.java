/*
 * Exposes the nine id-carrying views of the spell_share_poster_dialog layout as final typed
 * fields, and provides the static factories that create such a binding. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * is already inflated. Both return a concrete subclass, and its constructor supplies every view
 * once. The overloads without a component argument add DataBindingUtil's default component and
 * then delegate to the deprecated forms that take one.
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
 * Public type for spell_share_poster_dialog.
 */
public abstract class SpellSharePosterDialogBinding extends ViewDataBinding {
  /**
   * Like every view field below, this is final and is filled once by the subclass constructor, so
   * it refers to the same view for the binding's whole lifetime.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClContentLayout;

  @NonNull
  public final android.widget.ImageView mIvBottom;

  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.ImageView mIvQrcode;

  @NonNull
  public final android.widget.TextView mTvCompleteCountValue;

  @NonNull
  public final android.widget.TextView mTvShareFriends;

  @NonNull
  public final android.widget.TextView mTvSharePyq;

  @NonNull
  public final android.widget.TextView mTvStudentName;

  @NonNull
  public final android.widget.TextView mTvTotalStartCountValue;

  /**
   * Each argument is stored in the field of the same name. Subclasses must pass the views in this
   * parameter order, which is not the order of their slot numbers.
   */
  protected SpellSharePosterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mClContentLayout,
      android.widget.ImageView mIvBottom,
      android.widget.ImageView mIvClose,
      android.widget.ImageView mIvQrcode,
      android.widget.TextView mTvCompleteCountValue,
      android.widget.TextView mTvShareFriends,
      android.widget.TextView mTvSharePyq,
      android.widget.TextView mTvStudentName,
      android.widget.TextView mTvTotalStartCountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClContentLayout = mClContentLayout;
    this.mIvBottom = mIvBottom;
    this.mIvClose = mIvClose;
    this.mIvQrcode = mIvQrcode;
    this.mTvCompleteCountValue = mTvCompleteCountValue;
    this.mTvShareFriends = mTvShareFriends;
    this.mTvSharePyq = mTvSharePyq;
    this.mTvStudentName = mTvStudentName;
    this.mTvTotalStartCountValue = mTvTotalStartCountValue;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view, and the
   * view is not added to it.
   */
  @NonNull
  public static SpellSharePosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpellSharePosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpellSharePosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the framework builds, and the type argument fixes the
    // return type without a cast.
    return ViewDataBinding.<SpellSharePosterDialogBinding>inflateInternal(inflater, R.layout.spell_share_poster_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpellSharePosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpellSharePosterDialogBinding>inflateInternal(inflater, R.layout.spell_share_poster_dialog, null, false, component);
  }

  public static SpellSharePosterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpellSharePosterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout. The layout id tells the framework
    // which binding to create for it.
    return (SpellSharePosterDialogBinding)bind(component, view, R.layout.spell_share_poster_dialog);
  }
}
