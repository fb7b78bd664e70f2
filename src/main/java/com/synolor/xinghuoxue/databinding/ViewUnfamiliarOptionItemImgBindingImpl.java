/*
 * Wires the image option item's views into ViewUnfamiliarOptionItemImgBinding and tracks pending
 * binds with one dirty flag. Here the root is a RelativeLayout held in its own field. The table
 * maps mClRoot, mIvContent and mIvContent2 to slots 1 to 3, and mapBindings fills a four-slot
 * array. The constructor passes slots 1 to 3 up and keeps slot 0. invalidateAll, executeBindings
 * and hasPendingBindings set, clear and read the flag under the instance lock.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ViewUnfamiliarOptionItemImgBindingImpl extends ViewUnfamiliarOptionItemImgBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the text variant, mClRoot has an id and a slot here because it sits inside the
     * RelativeLayout root rather than being the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClRoot, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvContent, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvContent2, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewUnfamiliarOptionItemImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A size of 4 is root slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewUnfamiliarOptionItemImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[2]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[3]
            );
        // Slot 0 is the RelativeLayout root; it has no id entry, so it is kept here instead of
        // going to the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty.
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
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset, because no values are bound to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
