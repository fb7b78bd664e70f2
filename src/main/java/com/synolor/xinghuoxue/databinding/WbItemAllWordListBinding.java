/*
 * Typed handle over the word-list item layout: it holds final references to the six views the
 * layout exposes and offers static bind and inflate entry points that resolve to a concrete
 * binding subclass. Each inflate overload ends in inflateInternal with the same layout id, and
 * each bind overload ends in the base bind with that id. Only the overloads that take a component
 * name the layout id. The view fields are filled once by the subclass constructor and are never
 * reassigned.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView;

public abstract class WbItemAllWordListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PlayYellowAudioView mPlayYellowAudioView;

  @NonNull
  public final AbdTextView tvWord;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  /**
   * Reachable only from subclass constructors, since the class is abstract; they pass views
   * already found in the inflated tree. The int is the count of observed local fields, which is
   * forwarded to the base class.
   */
  protected WbItemAllWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, LinearLayout llRoot, PlayYellowAudioView mPlayYellowAudioView,
      AbdTextView tvWord, View viewLine, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.llRoot = llRoot;
    this.mPlayYellowAudioView = mPlayYellowAudioView;
    this.tvWord = tvWord;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  /**
   * Binds an already-inflated root of this layout using the process-wide default component. That
   * component is null unless one was installed through DataBindingUtil.
   */
  public static WbItemAllWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WbItemAllWordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WbItemAllWordListBinding)bind(component, view, R.layout.wb_item_all_word_list);
  }

  @NonNull
  public static WbItemAllWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WbItemAllWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WbItemAllWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WbItemAllWordListBinding)inflateInternal(inflater, R.layout.wb_item_all_word_list, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WbItemAllWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and the inflater has no
    // parent from which to build the root's layout params.
    return (WbItemAllWordListBinding)inflateInternal(inflater, R.layout.wb_item_all_word_list, null, false, component);
  }
}
