/*
 * Binds the material item layout with the same mapping as
 * MainHomeMaterialItemContentLayputBindingImpl: a 12-slot array whose slots 1 to 11 hold the
 * id-bearing views handed to the base class. No layouts are included and no fields or variables
 * are observed. Dirty state is one bit, 0x1, set by invalidateAll and reset by executeBindings,
 * which touches no view.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.MediumTextView;
import com.synolor.common.widget.TaskProgressView;

public class MainHomeMaterialItemContentLayputBindingSw600dpImpl extends MainHomeMaterialItemContentLayputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11 with the root at 0; for example tv_record_progress fills slot 10
        // and is passed on as tvRecordProgress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClCardView, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ivType, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_mark, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_material_type, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_finish, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tx_material_type, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.flProgress, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTaskProgressView, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_progress, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_record_progress, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_no_finish, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MainHomeMaterialItemContentLayputBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainHomeMaterialItemContentLayputBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so there is nothing for onFieldChange to route.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TaskProgressView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (MediumTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and asks for a rebind; the resulting pass just resets the mask.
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
        // The id and value are ignored, nothing is kept, and the call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the mask is all this pass does; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
