/*
 * Fills the abstract ActivityWbErrorWordHomeBinding with the views of its layout and keeps one
 * pending-rebind flag. A static table gives each of eleven view ids a slot. mapBindings collects
 * the views into a 12-slot array with the root in slot 0, and the private constructor casts each
 * slot into the superclass argument order. With no variables or observed fields, setVariable,
 * onFieldChange and executeBindings do no binding work beyond clearing the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ActivityWbErrorWordHomeBindingImpl extends ActivityWbErrorWordHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes the private constructor reads; for example,
     * mRvWordList is slot 8 and is read as bindings[8].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_title_bar_top, 1);
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.mTvRules, 3);
        sViewsWithIds.put(R.id.mTopRv, 4);
        sViewsWithIds.put(R.id.mClList, 5);
        sViewsWithIds.put(R.id.tvProgressKey, 6);
        sViewsWithIds.put(R.id.tvNextDateKey, 7);
        sViewsWithIds.put(R.id.mRvWordList, 8);
        sViewsWithIds.put(R.id.mCommonTipsView, 9);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 10);
        sViewsWithIds.put(R.id.bottomBtn, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 12 passed to mapBindings is the highest slot, 11, plus one for the root.
     */
    public ActivityWbErrorWordHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWbErrorWordHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bottomBtn is the first argument but comes from slot 11, and lineTitleBarTop is the third
        // argument from slot 1. Changing the slot table without this list would cast a view to the
        // wrong type or store it in the wrong field.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.synolor.common.widget.tipslayout.CommonTipsView2) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            , (com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar) bindings[2]
            , (com.synolor.common.widget.AbdTextView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so one pass of executeBindings is scheduled right after
        // construction.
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
        // Nothing is stored, since the layout has no variables to receive the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which reads the same field under
        // the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
