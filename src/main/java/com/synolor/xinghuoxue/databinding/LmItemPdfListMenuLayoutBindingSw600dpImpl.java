/*
 * Second concrete binding for the same abstract PDF list menu item type, with code identical to
 * LmItemPdfListMenuLayoutBindingImpl. It uses the same id-to-slot table and the same nine-slot
 * array filled by mapBindings. Eight of those slots are cast into the parent's view fields and
 * slot 0 into the root ConstraintLayout. A single dirty bit marks a pending rebind.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmItemPdfListMenuLayoutBindingSw600dpImpl extends LmItemPdfListMenuLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor. Slot 7 becomes ivCurrent,
        // 8 tvCurrent, 5 tvNum, 4 tvNumBg and 6 tvTitle; slots 3, 2 and 1 become the end, start
        // and top space views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.view_top_space, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.view_start_space, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.view_end_space, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_num_bg, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_num, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_title, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_current, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_current, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LmItemPdfListMenuLayoutBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one more than the highest slot, 8, which leaves index 0 for the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LmItemPdfListMenuLayoutBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        // bindings[0] is the root. Its cast throws ClassCastException here if the inflated root is
        // not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag and calls requestRebind, which schedules executeBindings
        // instead of running it immediately.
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
            // Read under the lock because a read of a long is not guaranteed atomic without it.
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
