/*
 * Concrete binding for the recent-record item layout. A static table assigns nine view ids to
 * slots 1 to 9, and the public constructor has mapBindings fill a ten-entry array from the view
 * tree. The private constructor casts those entries into the parent's fields and keeps the root
 * ConstraintLayout. A single dirty bit, guarded by this object's lock, records a pending rebind;
 * no view values are bound from data, so executeBindings just clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmItemRecentRecordLayoutBindingImpl extends LmItemRecentRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table, while the parent constructor takes its fields
        // alphabetically. For example, tvLastTime comes from slot 7 and tvLastTimeKey from slot 6.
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

    public LmItemRecentRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LmItemRecentRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings may have read, before setRootTag attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so this one bit is enough for
                // hasPendingBindings to return true until executeBindings runs.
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
            // The lock is held because invalidateAll writes the same long field, and long writes
            // are not guaranteed atomic in Java.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
