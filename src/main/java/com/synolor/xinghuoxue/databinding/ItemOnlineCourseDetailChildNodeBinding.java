/*
 * Holds the four id-bearing views of item_online_course_detail_child_node, an ImageView and three
 * TextViews, in final public fields set once by the constructor. inflate overloads create the
 * layout with ViewDataBinding.inflateInternal, and bind overloads wrap a view already inflated.
 * Both use R.layout.item_online_course_detail_child_node and, when no component is given,
 * DataBindingUtil.getDefaultComponent(). Callers read these fields to set text and images.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of item_online_course_detail_child_node with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemOnlineCourseDetailChildNodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPreLearn;

  /**
   * Parameter order is alphabetical by field name, not layout order; the subclass passes slot 4,
   * then 1, 2 and 3 to match it.
   */
  protected ItemOnlineCourseDetailChildNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivComplete, TextView title, TextView tvDesc,
      TextView tvPreLearn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComplete = ivComplete;
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvPreLearn = tvPreLearn;
  }

  @NonNull
  public static ItemOnlineCourseDetailChildNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; attachToRoot false keeps the view out of root but still takes its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineCourseDetailChildNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no parent layout params are applied.
    return ViewDataBinding.<ItemOnlineCourseDetailChildNodeBinding>inflateInternal(inflater, R.layout.item_online_course_detail_child_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineCourseDetailChildNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineCourseDetailChildNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineCourseDetailChildNodeBinding>inflateInternal(inflater, R.layout.item_online_course_detail_child_node, null, false, component);
  }

  public static ItemOnlineCourseDetailChildNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineCourseDetailChildNodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnlineCourseDetailChildNodeBinding)bind(component, view, R.layout.item_online_course_detail_child_node);
  }
}
