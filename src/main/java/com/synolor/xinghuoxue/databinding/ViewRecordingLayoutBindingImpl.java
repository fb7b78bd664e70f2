/*
 * Wires the recording layout's views into ViewRecordingLayoutBinding and tracks pending binds with
 * one dirty flag. mapBindings fills a three-slot array from root, using a table that puts
 * iv_record in slot 1 and mProgressBar in slot 2. The root ConstraintLayout in slot 0 becomes
 * clRecord. invalidateAll sets the flag under the instance lock and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it; no variables or fields are
 * observed.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ViewRecordingLayoutBindingImpl extends ViewRecordingLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots must match the casts below: slot 1 goes to ivRecord and slot 2 goes to
     * mProgressBar.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_record, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mProgressBar, 2);
    }

    public ViewRecordingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A size of 3 covers root slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecordingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.synolor.xinghuoxue.common.widget.CircularProgressBarView) bindings[2]
            );
        // Because the root is exposed as clRecord, its tag is cleared through that field, so no
        // separate root field is needed; setRootTag then records this binding on root.
        this.clRecord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no other flag bit is ever tested.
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
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass has nothing to push to views and only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
