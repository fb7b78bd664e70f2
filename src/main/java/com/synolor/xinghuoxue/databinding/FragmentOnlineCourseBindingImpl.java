/*
 * Builds the concrete binding for a layout whose root view is the SwipeRefreshLayout itself, with
 * six child ids listed in a static table. mapBindings fills a seven-slot array, and the private
 * constructor casts the slots into the superclass fields, slot 0 included. No variables are bound,
 * so the dirty flag is the only state: it is set on invalidation and cleared when bindings run.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class FragmentOnlineCourseBindingImpl extends FragmentOnlineCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1. For example, btn_consult maps to 4, and
        // bindings[4] is cast to SuperTextView for btnConsult.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.mLlEmpty, 2);
        sViewsWithIds.put(R.id.mLlEmptyDesc, 3);
        sViewsWithIds.put(R.id.btn_consult, 4);
        sViewsWithIds.put(R.id.mCommonTipsView, 5);
        sViewsWithIds.put(R.id.mGifTipsView, 6);
    }

    public FragmentOnlineCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (com.synolor.common.widget.tipslayout.CommonTipsView) bindings[5]
            , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Because bindings[0] was passed as swipeRefresh, that field is also the root view, and
        // its tag is cleared through the field before setRootTag.
        this.swipeRefresh.setTag(null);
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
        // Reads the flag under the same lock that executeBindings clears it with, so this turns
        // false only after a bind pass has run.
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
        // the layout declares no variables, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
