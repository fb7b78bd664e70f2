/*
 * Abstract data binding type for the wr_item_vp_word_detail_dialog layout, exposing twelve views
 * as final fields: two ConstraintLayout Groups, four ImageViews, two LinearLayouts, a nested
 * ConstraintLayout and three TextViews. The fields are set once by the protected constructor,
 * which concrete subclasses call with views taken from their mapBindings array. Callers obtain
 * instances only through the static inflate overloads, which create the layout, or the bind
 * overloads, which wrap an existing root. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and every path resolves
 * R.layout.wr_item_vp_word_detail_dialog through ViewDataBinding, which returns a concrete
 * subclass such as WrItemVpWordDetailDialogBindingImpl.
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
 * Public type for wr_item_vp_word_detail_dialog.
 */
public abstract class WrItemVpWordDetailDialogBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references, so
   * those views are shown or hidden together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupEn;

  /**
   * Another Group; hide or show its referenced views through it rather than one by one.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupZh;

  @NonNull
  public final android.widget.ImageView ivCollectStatus;

  @NonNull
  public final android.widget.ImageView ivPlayAudio;

  @NonNull
  public final android.widget.ImageView ivWord;

  @NonNull
  public final android.widget.ImageView ivWordRight;

  @NonNull
  public final android.widget.LinearLayout llEn;

  @NonNull
  public final android.widget.LinearLayout llZh;

  /**
   * A ConstraintLayout nested under the root, not the root itself; the root is held only in the
   * concrete subclass.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mLeftCardView;

  @NonNull
  public final android.widget.TextView tvEnKey;

  @NonNull
  public final android.widget.TextView tvWord;

  @NonNull
  public final android.widget.TextView tvZhKey;

  /**
   * Parameters follow the alphabetical order of the field names. Several share a type, such as
   * ivWord and ivWordRight or tvEnKey and tvZhKey, so swapping two of them would compile yet bind
   * each field to the wrong view.
   */
  protected WrItemVpWordDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Group groupEn,
      androidx.constraintlayout.widget.Group groupZh,
      android.widget.ImageView ivCollectStatus,
      android.widget.ImageView ivPlayAudio,
      android.widget.ImageView ivWord,
      android.widget.ImageView ivWordRight,
      android.widget.LinearLayout llEn,
      android.widget.LinearLayout llZh,
      androidx.constraintlayout.widget.ConstraintLayout mLeftCardView,
      android.widget.TextView tvEnKey,
      android.widget.TextView tvWord,
      android.widget.TextView tvZhKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEn = groupEn;
    this.groupZh = groupZh;
    this.ivCollectStatus = ivCollectStatus;
    this.ivPlayAudio = ivPlayAudio;
    this.ivWord = ivWord;
    this.ivWordRight = ivWordRight;
    this.llEn = llEn;
    this.llZh = llZh;
    this.mLeftCardView = mLeftCardView;
    this.tvEnKey = tvEnKey;
    this.tvWord = tvWord;
    this.tvZhKey = tvZhKey;
  }

  @NonNull
  public static WrItemVpWordDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only shapes the layout params and the page view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrItemVpWordDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrItemVpWordDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrItemVpWordDetailDialogBinding>inflateInternal(inflater, R.layout.wr_item_vp_word_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrItemVpWordDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout params.
    return ViewDataBinding.<WrItemVpWordDetailDialogBinding>inflateInternal(inflater, R.layout.wr_item_vp_word_detail_dialog, null, false, component);
  }

  public static WrItemVpWordDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrItemVpWordDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of wr_item_vp_word_detail_dialog, or the result cannot be cast to this
    // type.
    return (WrItemVpWordDetailDialogBinding)bind(component, view, R.layout.wr_item_vp_word_detail_dialog);
  }
}
