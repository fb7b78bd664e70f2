/*
 * Gives typed access to the close icon, question-count text and ViewPager2 of
 * R.layout.wr_dialog_mp_result, along with factory methods that create that binding. The inflate
 * methods hand the layout id to ViewDataBinding.inflateInternal, and the bind methods hand it to
 * ViewDataBinding.bind. The public overloads without a component fill in DataBindingUtil's default
 * component. WrDialogMpResultBindingImpl looks up the three views and passes them to the
 * constructor here.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synolor.xinghuoxue.R;

public abstract class WrDialogMpResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTimuNum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass must pass views in this parameter order: close icon, count text, pager.
   */
  protected WrDialogMpResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvTimuNum, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTimuNum = tvTimuNum;
    this.viewPager = viewPager;
  }

  @NonNull
  public static WrDialogMpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added under root, and getRoot still gives the
    // layout's own root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrDialogMpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WrDialogMpResultBinding)androidx.databinding.ViewDataBinding.<WrDialogMpResultBinding>inflateInternal(inflater, R.layout.wr_dialog_mp_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WrDialogMpResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root's layout parameters are not applied.
    // This suits content that the caller places itself, such as a dialog.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrDialogMpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WrDialogMpResultBinding)androidx.databinding.ViewDataBinding.<WrDialogMpResultBinding>inflateInternal(inflater, R.layout.wr_dialog_mp_result, null, false, bindingComponent);
  }

  public static WrDialogMpResultBinding bind(@NonNull View view) {
    // For a view tree already built from wr_dialog_mp_result, so no new inflation happens.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrDialogMpResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WrDialogMpResultBinding)bind(bindingComponent, view, R.layout.wr_dialog_mp_result);
  }
}
