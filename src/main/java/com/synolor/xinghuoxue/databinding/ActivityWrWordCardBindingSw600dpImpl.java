/*
 * Provides the second concrete word card binding, filling the same base fields from a 15-slot
 * array that mapBindings builds from the inflated view tree. Its id-to-slot table and casts are
 * identical to ActivityWrWordCardBindingImpl, so both variants expose the same fourteen views. A
 * single dirty flag, guarded by synchronized blocks, records whether a binding pass is pending.
 * The pass only clears that flag, because no variables or observable fields are bound.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordCardBindingSw600dpImpl extends ActivityWrWordCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 14 in put order, for instance mFlcardContainer takes 12.
        // Slot 0 holds the root, hence the size 15 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_vp_top, 1);
        sViewsWithIds.put(R.id.line_vp_bottom, 2);
        sViewsWithIds.put(R.id.mProgressTitleBar, 3);
        sViewsWithIds.put(R.id.mClCollectWord, 4);
        sViewsWithIds.put(R.id.mIvCollect, 5);
        sViewsWithIds.put(R.id.mClPlayAudio, 6);
        sViewsWithIds.put(R.id.mIvPlayAudio, 7);
        sViewsWithIds.put(R.id.mTvPlayAudio, 8);
        sViewsWithIds.put(R.id.mClPreWord, 9);
        sViewsWithIds.put(R.id.mIvPreWord, 10);
        sViewsWithIds.put(R.id.mClCard, 11);
        sViewsWithIds.put(R.id.mFlcardContainer, 12);
        sViewsWithIds.put(R.id.mIvINo, 13);
        sViewsWithIds.put(R.id.mIvIYes, 14);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityWrWordCardBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityWrWordCardBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base parameter order: mClCard comes from slot 11, mClCollectWord
        // from slot 4 and mProgressTitleBar from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[3]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can then attach this binding to the root view;
        // invalidateAll afterwards queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 replaces the all-ones starting value that
                // the field initializer set.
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so returning false means no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire pass, after which hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
