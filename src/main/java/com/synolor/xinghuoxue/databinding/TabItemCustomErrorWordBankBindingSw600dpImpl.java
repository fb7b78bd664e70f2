/*
 * Binds the sw600dp variant of tab_item_custom_error_word_bank to
 * TabItemCustomErrorWordBankBinding. The public constructor has mapBindings walk the inflated tree
 * into a 10-slot array using sViewsWithIds. The private constructor hands slots 1 to 9 to the base
 * class and keeps slot 0 as the root. The only mutable state is the dirty flag: invalidateAll sets
 * it, requestRebind schedules executeBindings, and executeBindings just clears it because there is
 * nothing to bind.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

/**
 * Concrete binding for the sw600dp tab_item_custom_error_word_bank layout. It holds view references
 * only, with no variables or expressions.
 */
public class TabItemCustomErrorWordBankBindingSw600dpImpl extends TabItemCustomErrorWordBankBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these 9 ids need the size 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mViewSpace, 1);
        sViewsWithIds.put(R.id.mClNormalView, 2);
        sViewsWithIds.put(R.id.mIvNormalBookBg, 3);
        sViewsWithIds.put(R.id.mIvNormal, 4);
        sViewsWithIds.put(R.id.mTvNormal, 5);
        sViewsWithIds.put(R.id.mClSelectedView, 6);
        sViewsWithIds.put(R.id.mIvSelectedBookBg, 7);
        sViewsWithIds.put(R.id.mIvSelected, 8);
        sViewsWithIds.put(R.id.mTvSelected, 9);
    }
    /**
     * Root view, taken from slot 0, which mapBindings fills with the root itself rather than a
     * child found by id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TabItemCustomErrorWordBankBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so that constructor always receives a
        // filled array and never walks the tree itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TabItemCustomErrorWordBankBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // The cast throws ClassCastException if the root of this layout variant is not a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on the
        // same view returns this object instead of creating another.
        setRootTag(root);
        // Field initializers run after super() and before this body, so mDirtyFlags goes from all
        // bits set to 1 here and a first rebind is scheduled.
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
        // No variables exist, so any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor gets 0 local fields, so no observed field exists and no change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; with no variables or expressions, nothing is written to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
