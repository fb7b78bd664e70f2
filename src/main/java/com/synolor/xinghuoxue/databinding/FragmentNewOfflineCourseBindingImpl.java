/*
 * Builds the concrete binding for a layout whose root is a FrameLayout and whose nine child ids
 * are listed in a static table. mapBindings turns that table into a ten-slot array, and the
 * private constructor casts each slot to the type the superclass field expects. No variables or
 * observables are bound, so the only state is a dirty flag. invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class FragmentNewOfflineCourseBindingImpl extends FragmentNewOfflineCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes start at 1 because slot 0 is the root view. For example, swipeRefresh maps to 7,
        // so bindings[7] is cast to SwipeRefreshLayout for the swipeRefresh parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nologinOrEmptyLayout, 1);
        sViewsWithIds.put(R.id.tv_course, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tv_schedule, 4);
        sViewsWithIds.put(R.id.mLearnCalendarView, 5);
        sViewsWithIds.put(R.id.mCommonTipsView, 6);
        sViewsWithIds.put(R.id.swipeRefresh, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.mGifTipsView, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNewOfflineCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one root slot plus the nine ids above, so it must grow whenever the table
        // does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNewOfflineCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.synolor.common.widget.tipslayout.CommonTipsView2) bindings[6]
            , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[9]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.synolor.common.widget.gf.sticky.ParentRecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root FrameLayout has no public field in the superclass, so it is kept privately
        // here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Nothing is stored: any id and value are accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observable is registered and no
        // change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout declares no variables, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
