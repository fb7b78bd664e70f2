/*
 * Abstract typed binding for the activity_speech_ai_library layout, exposing a FrameLayout and a
 * ConstraintLayout as final fields. Every static inflate and bind overload ends in one of the
 * component-taking variants. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class ActivitySpeechAiLibraryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout mClBottomLayout;

  /**
   * Each view is assigned once, so callers may read the fields without null checks after
   * construction. _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected ActivitySpeechAiLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, ConstraintLayout mClBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.mClBottomLayout = mClBottomLayout;
  }

  @NonNull
  public static ActivitySpeechAiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot are passed on unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeechAiLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechAiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivitySpeechAiLibraryBinding>inflateInternal(inflater, R.layout.activity_speech_ai_library, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechAiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeechAiLibraryBinding>inflateInternal(inflater, R.layout.activity_speech_ai_library, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an activity_speech_ai_library layout. The default component is
   * used.
   */
  public static ActivitySpeechAiLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechAiLibraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id.
    return (ActivitySpeechAiLibraryBinding)bind(component, view, R.layout.activity_speech_ai_library);
  }
}
