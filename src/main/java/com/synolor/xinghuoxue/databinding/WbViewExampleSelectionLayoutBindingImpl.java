/*
 * Supplies the concrete binding for the example selection view. A static table assigns slots 1 to
 * 7 to the views that carry ids. mapBindings collects them, plus the root at slot 0, into an
 * 8-slot array, and the constructor hands them to the parent. A dirty flag alone tracks whether a
 * pass is due. No variables are bound, so a pass only clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WbViewExampleSelectionLayoutBindingImpl extends WbViewExampleSelectionLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here decide which array index each cast below reads. The root is not listed
     * because it takes slot 0, hence 8 slots for 7 ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPlayYellowAudioView, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvExampleSentence, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOptionLayout, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvExampleOptionA, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvExampleOptionB, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvExampleOptionC, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvExampleOptionD, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public WbViewExampleSelectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WbViewExampleSelectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's, and the indices come from the table. For example,
        // mTvExampleSentence is registered at slot 2 and is read from bindings[2]. The count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView) bindings[1]
            , (com.synolor.common.widget.AbdTextView) bindings[4]
            , (com.synolor.common.widget.AbdTextView) bindings[5]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[2]
            );
        // The root is kept only in this private field. Callers reach it through getRoot, since the
        // parent declares no field for it.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Records this binding on the root view, so binding the same view again can find it.
        setRootTag(root);
        // Leaves the flag at 0x1 and asks for a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the full pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
