/*
 * Supplies the concrete binding for the ranking row. A static table gives each view with an id an
 * array slot. mapBindings fills an 11-slot array with the root at slot 0, and the constructor
 * hands those views to the parent in its parameter order. A dirty flag tracks whether a bind pass
 * is pending. No variables or observable fields exist, so a pass only resets the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WbRankingItemLayoutBindingImpl extends WbRankingItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 1 to 10. Slot 0 is left to the root, so mapBindings
     * is asked for 11 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvPlaceTag, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvPlaceTag, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvNoInRanking, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mAvatar, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvAvatarBorder, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvWordReadCount, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvContinuousDays, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvContinuousDays, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvStudentName, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mViewDivider, 10);
    }

    public WbRankingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WbRankingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index comes from the table above, not from the argument position. For example,
        // mAvatar is registered at slot 4 and so receives bindings[4]. The root, at slot 0,
        // becomes mClRoot, so this class keeps no separate root field. A 0 for the local field
        // count means nothing is observed.
        super(bindingComponent, root, 0
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.synolor.common.widget.AbdTextView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            , (com.synolor.common.widget.AbdTextView) bindings[2]
            , (com.synolor.common.widget.AbdTextView) bindings[9]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // mClRoot is the root here, so this clears the root's tag once the views are mapped.
        this.mClRoot.setTag(null);
        // Attaches this binding to the root view, so binding the same view again can return it.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a pass, so the binding reports pending until
        // executeBindings has run.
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
        // True whenever any flag bit is still set. The lock pairs with the one in executeBindings,
        // so a clear made there is seen here.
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
        // Clearing the flag completes the pass, because there are no bound expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
