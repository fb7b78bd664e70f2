/*
 * Exposes the fifteen named views of the item_tab_learn_course_list_view layout as final fields,
 * and the static bind and inflate entry points that create the binding. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, and those give
 * ViewDataBinding this layout's id and cast the result. The subclass resolves each view from a
 * mapped array and passes them all to the protected constructor, so every field is assigned once
 * at construction. The layout's root is not among these fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.tipslayout.CommonTipsView2;
import com.synolor.xinghuoxue.R;

public abstract class ItemTabLearnCourseListViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    public final ImageView ivCourseType;
    /**
     * Declared as a plain View, so any widget class can carry the iv_divider id without breaking
     * the cast in the subclass.
     */
    @NonNull
    public final View ivDivider;
    @NonNull
    public final ImageView ivTeacher;
    @NonNull
    public final LinearLayout llBottomView;
    /**
     * The content container (ll_content_layout); the other views sit inside it or beside it in the
     * same tree.
     */
    @NonNull
    public final LinearLayout llContentLayout;
    /**
     * Container for the ll_empty id, passed in together with mCommonTipsView so callers can switch
     * between the content and the empty state.
     */
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final CommonTipsView2 mCommonTipsView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvNextCourseDate;
    @NonNull
    public final BoldTextView tvSubname;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    public final TextView tvTiaokeTag;

    /**
     * Only subclasses call this; the fifteen view arguments are in alphabetical field order, not
     * in layout slot order, so each one has to be matched to its slot by the caller.
     */
    protected ItemTabLearnCourseListViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivAddress, ImageView ivCourse, ImageView ivCourseType,
        View ivDivider, ImageView ivTeacher, LinearLayout llBottomView,
        LinearLayout llContentLayout, LinearLayout llEmpty, CommonTipsView2 mCommonTipsView,
        TextView tvAddress, TextView tvCourseName, TextView tvNextCourseDate, BoldTextView tvSubname,
        TextView tvTeacher, TextView tvTiaokeTag) {
        // The base class keeps the component, the root and the local field count; the views are
        // stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddress = ivAddress;
        this.ivCourse = ivCourse;
        this.ivCourseType = ivCourseType;
        this.ivDivider = ivDivider;
        this.ivTeacher = ivTeacher;
        this.llBottomView = llBottomView;
        this.llContentLayout = llContentLayout;
        this.llEmpty = llEmpty;
        this.mCommonTipsView = mCommonTipsView;
        this.tvAddress = tvAddress;
        this.tvCourseName = tvCourseName;
        this.tvNextCourseDate = tvNextCourseDate;
        this.tvSubname = tvSubname;
        this.tvTeacher = tvTeacher;
        this.tvTiaokeTag = tvTiaokeTag;
    }

    public static ItemTabLearnCourseListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTabLearnCourseListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the root are ignored until the caller attaches
        // the view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTabLearnCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params; with true the inflater
        // also adds the view to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTabLearnCourseListViewBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from item_tab_learn_course_list_view,
        // since ViewDataBinding picks the binding class by layout id.
        return (ItemTabLearnCourseListViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_tab_learn_course_list_view);
    }

    @Deprecated
    @NonNull
    public static ItemTabLearnCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemTabLearnCourseListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tab_learn_course_list_view,
        null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemTabLearnCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // All other static factories of this class reach this method or the two-argument inflate,
        // which differ only in parent and attach arguments.
        return (ItemTabLearnCourseListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tab_learn_course_list_view,
            parent, attachToParent, bindingComponent);
    }
}
