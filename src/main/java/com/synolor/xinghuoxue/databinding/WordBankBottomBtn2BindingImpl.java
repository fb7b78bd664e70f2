/*
 * Connects the six views of the word_bank_bottom_btn2 layout to a binding object. A static table
 * gives each id a slot from 1 to 6. mapBindings fills a 7-slot array with the root LinearLayout at
 * 0, and the private constructor passes the slots to the parent. The dirty flag, guarded by the
 * instance lock, only tracks whether a rebind is pending, since executeBindings touches no view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WordBankBottomBtn2BindingImpl extends WordBankBottomBtn2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the id's index in the bindings array; index 0 belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_layout1, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottom_btn_normal, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottom_btn_press, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_layout2, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottom_btn_normal2, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottom_btn_press2, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public WordBankBottomBtn2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root slot plus the six slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WordBankBottomBtn2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name order, not slot order: bottomBtnNormal comes from
        // slot 2, bottomBtnNormal2 from slot 5 and bottomBtnPress from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding on the root view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value, here 1, makes hasPendingBindings report true.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
