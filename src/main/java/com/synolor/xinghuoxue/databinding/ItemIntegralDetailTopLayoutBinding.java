/*
 * Holds typed references to six views of the item_integral_detail_top_layout layout, and creates
 * instances either by inflating that layout or by attaching to a root already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_integral_detail_top_layout, and the library picks the concrete subclass whose
 * constructor fills the fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take a component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

/**
 * Binding for item_integral_detail_top_layout: avatar, name, total and expiring points, and the card strip.
 */
public abstract class ItemIntegralDetailTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView mAvatarImage;

  @NonNull
  public final RecyclerView mRvImage;

  @NonNull
  public final TextView tvExpirePoint;

  @NonNull
  public final TextView tvNOCard;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Receives views the subclass has already found and cast; the fields are final, so they point at
   * the same views for the life of the binding, and _localFieldCount tells the base class how many
   * observables to watch.
   */
  protected ItemIntegralDetailTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView mAvatarImage, RecyclerView mRvImage, TextView tvExpirePoint, TextView tvNOCard, TextView tvPoint, TextView tvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatarImage = mAvatarImage;
    this.mRvImage = mRvImage;
    this.tvExpirePoint = tvExpirePoint;
    this.tvNOCard = tvNOCard;
    this.tvPoint = tvPoint;
    this.tvStudentName = tvStudentName;
  }

  @NonNull
  public static ItemIntegralDetailTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // lends layout parameters and the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralDetailTopLayoutBinding>inflateInternal(inflater, R.layout.item_integral_detail_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralDetailTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no parent-supplied layout parameters
    // until the caller places it in a container.
    return ViewDataBinding.<ItemIntegralDetailTopLayoutBinding>inflateInternal(inflater, R.layout.item_integral_detail_top_layout, null, false, component);
  }

  public static ItemIntegralDetailTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralDetailTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated item_integral_detail_top_layout; the cast
    // narrows the binding the library builds for that layout id.
    return (ItemIntegralDetailTopLayoutBinding)bind(component, view, R.layout.item_integral_detail_top_layout);
  }
}
