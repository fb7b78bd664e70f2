/*
 * Binds the common tip dialog. mapBindings fills an 8-slot array, with the root ConstraintLayout
 * in slot 0 and seven views with ids in slots 1 to 7. The private constructor passes them to the
 * parent's fields, tags the root with this binding and sets a single dirty bit. invalidateAll,
 * hasPendingBindings and executeBindings share only that bit, under this binding's lock.
 * executeBindings clears the bit without setting any text.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WbDialogCommonTipBindingImpl extends WbDialogCommonTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mRootView gets slot 1, not 0. Slot 0 is the layout's own root, a different
        // ConstraintLayout kept in rootLayout.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRootView, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_title, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content1, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content2, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content3, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content4, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPositiveTv, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WbDialogCommonTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids. Raise it whenever a slot is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WbDialogCommonTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 7 (mPositiveTv) is passed first
        // and slot 2 (tvTitle) last.
        super(bindingComponent, root, 0
            , (com.synolor.common.widget.MediumTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            , (com.synolor.common.widget.AbdTextView) bindings[4]
            , (com.synolor.common.widget.AbdTextView) bindings[5]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so change callbacks are always rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Starts with every bit set, so a pending bind is reported from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
