/*
 * Declares the view references of the activity_lm_doi_web layout, which are a back ImageView, a
 * title text view, a divider View and a WebView, and provides static inflate and bind factories
 * that resolve that layout id through ViewDataBinding. The non-deprecated overloads fill in
 * DataBindingUtil's default component and delegate to deprecated overloads that take the component
 * explicitly.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityLmDoiWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MediumTextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WebView webView;

  /**
   * Each field is final and is assigned once here from views a subclass has already found.
   * _localFieldCount is the number of observed fields that subclass tracks.
   */
  protected ActivityLmDoiWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MediumTextView tvTitle, View viewLine, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @NonNull
  public static ActivityLmDoiWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLmDoiWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below. The four-argument form lets the caller
   * choose a parent and whether to attach to it.
   */
  @NonNull
  @Deprecated
  public static ActivityLmDoiWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLmDoiWebBinding>inflateInternal(inflater, R.layout.activity_lm_doi_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLmDoiWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLmDoiWebBinding>inflateInternal(inflater, R.layout.activity_lm_doi_web, null, false, component);
  }

  public static ActivityLmDoiWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for view against activity_lm_doi_web, so view must come from that
   * layout.
   */
  @Deprecated
  public static ActivityLmDoiWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLmDoiWebBinding)bind(component, view, R.layout.activity_lm_doi_web);
  }
}
