/*
 * Maps the activity_wb_home view tree into the fields of ActivityWbHomeBinding. sViewsWithIds
 * gives each view id a slot from 1 to 10, mapBindings fills an 11-slot array with the root at slot
 * 0, and the constructor casts each slot into its field. No expressions or fields are observed, so
 * the dirty flag only records whether invalidateAll has run since the last executeBindings.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWbHomeBindingImpl extends ActivityWbHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the id table alone drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClTopLayout, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvTopBg, 2);
        // This variant gives mIvTopBg2 a slot, so the nullable field receives a real view here.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvTopBg2, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBottomBg, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvCenterBg, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBack, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvPrimaryTag, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvSecondaryTag, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvWordBank, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottomBtn, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityWbHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWbHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, and it is the sole source of pending work.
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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flag; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
