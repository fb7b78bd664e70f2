/*
 * Maps the Sw600dp variant of activity_wb_home into the same ActivityWbHomeBinding fields. It uses
 * a 10-slot array: slots 1 to 9 come from sViewsWithIds and slot 0 is the root. mIvTopBg2 has no
 * slot in this table and is passed as null, so code using that field must handle null for this
 * variant. Nothing is observed, and the dirty flag only tracks a pending invalidateAll.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWbHomeBindingSw600dpImpl extends ActivityWbHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers differ from the other variant: mIvBack is slot 3 here and slot 6 there. The
        // constructor's indices belong to this table only.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClTopLayout, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvTopBg, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBack, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvPrimaryTag, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBottomBg, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvCenterBg, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvSecondaryTag, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvWordBank, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottomBtn, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityWbHomeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWbHomeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 9, bottomBtn,
        // comes first, and the null for mIvTopBg2 is seventh.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, set whenever a full rebind is requested.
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
        // A pass only clears the flag, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
