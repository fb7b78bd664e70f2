/*
 * Concrete binding for the PDF list menu item layout. A static table gives each view that has an
 * id a slot in a nine-entry array. The public constructor has mapBindings fill that array from the
 * view tree, and the private one casts the slots into the parent's fields. A dirty-flag word
 * records whether a rebind is pending; no view values are set from data here, so executeBindings
 * only clears that flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmItemPdfListMenuLayoutBindingImpl extends LmItemPdfListMenuLayoutBinding {

    /**
     * Null because this binding resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1 and the array length passed to mapBindings is 9.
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

    public LmItemPdfListMenuLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array in which bindings[i] is the view whose id
        // maps to i, with the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LmItemPdfListMenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag attaches this binding to the root view so
        // that later lookups on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use. Any non-zero value means a rebind is pending,
                // which is what hasPendingBindings reports.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Written under the same lock invalidateAll uses, because a write to a long is not
            // guaranteed atomic in Java without it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
