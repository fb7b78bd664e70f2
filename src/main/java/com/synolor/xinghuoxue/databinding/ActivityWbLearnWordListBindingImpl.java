/*
 * Concrete binding for the word-list layout: it locates the root and six id-bearing views and
 * hands them to the base class, with no includes, no observed fields and no computed values. Its
 * one dirty flag is set by invalidateAll and cleared by executeBindings, which is the whole of a
 * rebind here.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * An implementation of {@link ActivityWbLearnWordListBinding} using dataBinding.
 */
public class ActivityWbLearnWordListBindingImpl extends ActivityWbLearnWordListBinding {

    /**
     * Left null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and the six ids fill slots 1 to 6, matching the count of 7 given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.line_titlebar_top, 1);
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.mRvWordList, 3);
        sViewsWithIds.put(R.id.mTvStudyCount, 4);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 5);
        sViewsWithIds.put(R.id.bottomBtn, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWbLearnWordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWbLearnWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
                , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.synolor.common.widget.AbdTextView) bindings[4]
                , (com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar) bindings[2]
        );
        // Clearing the root's tag removes the layout marker data binding placed on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the only state tracked is whether a rebind is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted, nothing is stored and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to handle, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does; hasPendingBindings then reports false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
