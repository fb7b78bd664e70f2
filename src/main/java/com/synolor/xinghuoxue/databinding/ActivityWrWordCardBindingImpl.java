/*
 * Fills the word card binding's view fields by mapping the inflated view tree into a 15-slot
 * array, and keeps a dirty flag that the data binding library checks. The public constructor calls
 * mapBindings with sViewsWithIds. The private constructor casts each slot into the matching base
 * field, tags the root and calls invalidateAll. No variables or observable fields are bound, so
 * executeBindings only clears the flag and a binding pass changes no view.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordCardBindingImpl extends ActivityWrWordCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each view id a slot from 1 to 14 in put order, for example mClCard takes 11. Slot
        // 0 is left for the root, so the array size passed to mapBindings is 15.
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

    public ActivityWrWordCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityWrWordCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. lineVpBottom comes from
        // slot 2 and lineVpTop from slot 1, matching the put calls for line_vp_bottom and
        // line_vp_top.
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
        // Clears the tag on the root view before setRootTag attaches this binding to it.
        // invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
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
        // Accepts any variable id and stores nothing, because the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass. For example, after the constructor sets it to
            // 1, the pending pass brings it to 0 and hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
