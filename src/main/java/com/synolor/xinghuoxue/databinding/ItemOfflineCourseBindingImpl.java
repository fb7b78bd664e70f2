/*
 * Builds the binding for item_offline_course by walking its view tree once into an 11-slot array,
 * slot 0 for the LinearLayout root and slots 1 to 10 for views found through sViewsWithIds, then
 * passing those ten views to the base class. The base constructor takes them in its own order, so
 * slots are read out of sequence. The layout carries no variables or observables, so after
 * construction the class only keeps the dirty-flag word that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, all under synchronized(this).
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds item_offline_course. It declares no variables or expressions, so it only maps the views.
 */
public class ItemOfflineCourseBindingImpl extends ItemOfflineCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor reads for that view; for
        // example view_status_dot is slot 2 and is read as bindings[2], the last argument.
        sViewsWithIds.put(R.id.mSubjectNameAndCurriculumNameView, 1);
        sViewsWithIds.put(R.id.view_status_dot, 2);
        sViewsWithIds.put(R.id.mTvCourseStatus, 3);
        sViewsWithIds.put(R.id.tv_course_date, 4);
        sViewsWithIds.put(R.id.tv_start_date, 5);
        sViewsWithIds.put(R.id.tv_course_progress, 6);
        sViewsWithIds.put(R.id.iv_teacher, 7);
        sViewsWithIds.put(R.id.tv_teacher, 8);
        sViewsWithIds.put(R.id.tv_teacher_type, 9);
        sViewsWithIds.put(R.id.mNoMoreTv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOfflineCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOfflineCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot: slot 1 must be a MyCurriculumTitleView, while slot 2 is taken only as
        // a plain View, so any view type fits there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.synolor.xinghuoxue.control.curriculum.mine.widget.MyCurriculumTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared after mapping, and setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; this narrows the flags to 0x1 and
        // requests the first pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked for this layout, so a field change never marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
