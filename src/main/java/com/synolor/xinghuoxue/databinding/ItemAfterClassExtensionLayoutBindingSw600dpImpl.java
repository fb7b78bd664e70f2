/*
 * Binds the sw600dp variant of item_after_class_extension_layout, which Android picks on screens
 * at least 600dp wide in their smallest dimension, to the same base fields as the default variant.
 * mapBindings fills five slots (the FrameLayout root plus four id-bearing views), and the private
 * constructor casts them into the base class. No expressions exist, so a binding pass only clears
 * the dirty flag that invalidateAll set.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout-sw600dp/item_after_class_extension_layout. It has no variables and only passes its views to the base class.
 */
public class ItemAfterClassExtensionLayoutBindingSw600dpImpl extends ItemAfterClassExtensionLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers match the default variant, so both constructors cast the same indexes.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_root, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ivIcon, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvTitle, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvDesc, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemAfterClassExtensionLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and ids 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAfterClassExtensionLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is clRoot, ivIcon, tvDesc, tvTitle, so slot 4 is passed ahead of slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass that will call executeBindings.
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
            // Nonzero means pending, whether it is the all-ones initial value or the 0x1 from
            // invalidateAll.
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
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Starts at all bits set; Java runs this initializer right after the super constructor, before
     * the constructor body calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
