/*
 * Abstract typed binding for the activity_speech_home layout. It exposes the content FrameLayout,
 * a bottom ConstraintLayout and three SpeechBottomTabBar views as public final fields. The static
 * inflate and bind overloads all end in inflateInternal or the library's bind, with the layout id
 * fixed. Overloads without a component use DataBindingUtil's default component.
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
import com.synolor.xinghuoxue.control.english.widget.SpeechBottomTabBar;

public abstract class ActivitySpeechHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout mClBottomLayout;

  /**
   * Three tab bars share the SpeechBottomTabBar type, so the constructor tells them apart only by
   * argument position.
   */
  @NonNull
  public final SpeechBottomTabBar tabSpeechAi;

  @NonNull
  public final SpeechBottomTabBar tabSpeechLibrary;

  @NonNull
  public final SpeechBottomTabBar tabSpeechPracticeRecord;

  /**
   * Assigns each argument to the field of the same name. A subclass must pass the three tab bars
   * in the order ai, library, practice record; swapping them compiles but binds the wrong views.
   */
  protected ActivitySpeechHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ConstraintLayout mClBottomLayout, SpeechBottomTabBar tabSpeechAi,
      SpeechBottomTabBar tabSpeechLibrary, SpeechBottomTabBar tabSpeechPracticeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.mClBottomLayout = mClBottomLayout;
    this.tabSpeechAi = tabSpeechAi;
    this.tabSpeechLibrary = tabSpeechLibrary;
    this.tabSpeechPracticeRecord = tabSpeechPracticeRecord;
  }

  @NonNull
  public static ActivitySpeechHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeechHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root view unattached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivitySpeechHomeBinding>inflateInternal(inflater, R.layout.activity_speech_home, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeechHomeBinding>inflateInternal(inflater, R.layout.activity_speech_home, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an activity_speech_home layout.
   */
  public static ActivitySpeechHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id.
    return (ActivitySpeechHomeBinding)bind(component, view, R.layout.activity_speech_home);
  }
}
