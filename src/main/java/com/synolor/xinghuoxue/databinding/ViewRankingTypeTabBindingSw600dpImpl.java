/*
 * Holds typed references to the lecture and class tab views of a tab layout and tracks whether a
 * bind pass is pending. A static table gives each of eight view ids a slot from 1 to 8.
 * mapBindings fills a nine-slot array from root, and the private constructor passes slots 1 to 8
 * to the superclass and keeps slot 0, the root ConstraintLayout, for itself. Rebind state is one
 * dirty-flag long guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ViewRankingTypeTabBindingSw600dpImpl extends ViewRankingTypeTabBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number indexes the bindings array, so this table must agree with the casts in the
     * private constructor; for example mClassTabIndicator sits at slot 8, which becomes the
     * superclass's first view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLectureTabView, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLectureTabSelected, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLectureTabNormal, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLectureTabIndicator, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClassTabView, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClassTabSelected, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClassTabNoraml, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClassTabIndicator, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRankingTypeTabBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 9 counts slot 0 for the root plus the eight mapped ids; a smaller size would
        // leave the higher slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewRankingTypeTabBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.synolor.common.widget.BoldTextView) bindings[3]
            , (com.synolor.common.widget.BoldTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root, which has no entry in sViewsWithIds, so it is cast and kept here
        // instead of being passed up.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can record this binding on root, where a
        // later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks everything dirty and schedules the first bind pass once the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten with a single bit rather than OR-ed, because no other
                // bit is ever read.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as invalidateAll and executeBindings keeps the check
        // consistent with a concurrent set or clear.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
