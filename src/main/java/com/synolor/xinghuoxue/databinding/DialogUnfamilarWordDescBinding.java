/*
 * Holds typed, final references to the six views of the dialog_unfamilar_word_desc layout: the
 * root LinearLayout, a title, three content text views and the MediumTextView button. Static
 * factories either inflate that layout or bind a view already inflated from it. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the library
 * chooses the concrete subclass. Every field is @NonNull, so each layout variant is expected to
 * contain all six views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

public abstract class DialogUnfamilarWordDescBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView mPositiveTv;

  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final BoldTextView tvContent2;

  @NonNull
  public final BoldTextView tvContent3;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Subclasses must pass the views in this order, and tvContent, tvContent2, tvContent3 and
   * tvTitle share one type, so swapping two of them still compiles. Values are stored without null
   * checks.
   */
  protected DialogUnfamilarWordDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumTextView mPositiveTv, LinearLayout mRootView,
      BoldTextView tvContent, BoldTextView tvContent2, BoldTextView tvContent3,
      BoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPositiveTv = mPositiveTv;
    this.mRootView = mRootView;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component and goes through the deprecated two-argument bind below.
   */
  public static DialogUnfamilarWordDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnfamilarWordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnfamilarWordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is true, the inflated tree is also added to
    // root.
    return ViewDataBinding.<DialogUnfamilarWordDescBinding>inflateInternal(inflater, R.layout.dialog_unfamilar_word_desc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnfamilarWordDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnfamilarWordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // window or container.
    return ViewDataBinding.<DialogUnfamilarWordDescBinding>inflateInternal(inflater, R.layout.dialog_unfamilar_word_desc, null, false, component);
  }

  @Deprecated
  public static DialogUnfamilarWordDescBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast holds because the layout id maps the view to a subclass of this type.
    return (DialogUnfamilarWordDescBinding)bind(component, view, R.layout.dialog_unfamilar_word_desc);
  }
}
