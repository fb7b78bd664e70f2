/*
 * Connects the material item layout's eleven id-bearing views to the typed fields of its base
 * class, with no variables, observed fields or included layouts. The constructor maps the root
 * view into 12 slots, passes each slot to super in the base class's parameter order and marks the
 * binding for a first pass. The only dirty bit is 0x1, a full refresh, which invalidateAll sets
 * and executeBindings clears without updating any view.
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

public class MainHomeMaterialItemContentLayputBindingImpl extends MainHomeMaterialItemContentLayputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 11, slot 0 being the root; the constructor relies on this,
        // e.g. iv_finish in slot 5 becomes ivFinish.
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

    public MainHomeMaterialItemContentLayputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainHomeMaterialItemContentLayputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange has no cases.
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
        // Leaves the mask at 0x1 and schedules a rebind; since executeBindings only clears the
        // mask, that pass changes no views.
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
        // Nothing is stored; any id and value are ignored and true is returned.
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
            // Clearing the mask is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
