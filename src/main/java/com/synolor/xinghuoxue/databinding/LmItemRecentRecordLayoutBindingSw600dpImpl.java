/*
 * Binding class with the same code as LmItemRecentRecordLayoutBindingImpl, for the same abstract
 * recent-record type. Nine ids map to slots 1 to 9, and mapBindings fills a ten-slot array whose
 * index 0 is the root ConstraintLayout. The remaining slots are cast into the parent's fields, and
 * one dirty bit marks a pending rebind. No expression sets view values, so a rebind only resets
 * that bit.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmItemRecentRecordLayoutBindingSw600dpImpl extends LmItemRecentRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Worked mapping: tv_name_single lands in slot 4 and is passed on as tvNameSingle, while
        // tv_name in slot 5 becomes tvName. Moving a slot here without changing the matching cast
        // gives a ClassCastException or a field holding the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_bg_single, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_cover_img_single, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_type, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_name_single, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_name, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_last_time_key, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_last_time, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_num_key, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_num, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LmItemRecentRecordLayoutBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns bindings[i] for each slot i. A slot whose id is not found in the
        // inflated tree stays null, and the matching parent field then holds null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LmItemRecentRecordLayoutBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.synolor.common.widget.MediumTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.synolor.common.widget.MediumTextView) bindings[5]
            , (com.synolor.common.widget.MediumTextView) bindings[4]
            , (com.synolor.common.widget.MediumTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The root cast, like the others, fails at once with ClassCastException if the view types
        // in the tree differ.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings is scheduled once
        // after construction.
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
            // Read under the same lock used for each write, so the full 64-bit value is seen.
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
        // The local field count passed up is 0, so no observable fields are registered and no
        // field change can trigger a rebind.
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
