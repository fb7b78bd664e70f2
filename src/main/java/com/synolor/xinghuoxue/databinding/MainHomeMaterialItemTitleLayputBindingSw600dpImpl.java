/*
 * Builds the sw600dp binding for main_home_material_item_title_layput with the same six-slot
 * mapping as the default variant: views 1 to 5 go to the base fields, and slot 0 stays as the root
 * LinearLayout. The constructor ends in invalidateAll, so a fresh binding always reports pending
 * bindings until executeBindings clears mDirtyFlags. No data flows to the views, because
 * executeBindings does nothing beyond clearing the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout-sw600dp/main_home_material_item_title_layput. It has no variables and only passes its views to the base class.
 */
public class MainHomeMaterialItemTitleLayputBindingSw600dpImpl extends MainHomeMaterialItemTitleLayputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.view_space, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_type, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_title, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mNoCompleteTaskCountView, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvNoTaskCount, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MainHomeMaterialItemTitleLayputBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainHomeMaterialItemTitleLayputBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the spacer view, is passed last because the parameters are ordered by field
        // name, not by slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // setTag(null) drops the layout marker tag read during mapping; setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No observable fields are registered, since the count passed up is 0, so returning false
        // tells the base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
