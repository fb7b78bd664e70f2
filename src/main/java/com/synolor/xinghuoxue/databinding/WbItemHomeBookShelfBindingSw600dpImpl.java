/*
 * Binding for the book-shelf variant with left, middle and right books; unlike the two-book
 * binding, every field of the parent receives a view. One mapBindings pass fills 33 slots: the
 * root LinearLayout in slot 0 and the 32 id-tagged views in slots 1 to 32. The constructor casts
 * these into the parent's alphabetical argument order, then tags the root and marks the binding
 * dirty. There are no variables or observed fields, so rebinding only resets the dirty flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class WbItemHomeBookShelfBindingSw600dpImpl extends WbItemHomeBookShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The middle group, slots 9 to 15, sits between the left group (2 to 8) and the right
        // group (16 to 22). The progress rows follow as left 23 to 25, middle 26 to 28 and right
        // 29 to 31. Within the middle group, the gray background (12) comes before the current
        // marker (13), the reverse of the left and right groups. The casts therefore read
        // bindings[13] for mIvMiddleCurrent and bindings[12] for mTvMiddleGrayBg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvPlank, 1);
        sViewsWithIds.put(R.id.mClLeftBook, 2);
        sViewsWithIds.put(R.id.mIvLeftBookBg, 3);
        sViewsWithIds.put(R.id.mIvLeftCover, 4);
        sViewsWithIds.put(R.id.mIvLeftCurrent, 5);
        sViewsWithIds.put(R.id.mTvLeftGrayBg, 6);
        sViewsWithIds.put(R.id.mTvLeftName, 7);
        sViewsWithIds.put(R.id.mIvLeftPointTag, 8);
        sViewsWithIds.put(R.id.mClMiddleBook, 9);
        sViewsWithIds.put(R.id.mIvMiddleBookBg, 10);
        sViewsWithIds.put(R.id.mIvMiddleCover, 11);
        sViewsWithIds.put(R.id.mTvMiddleGrayBg, 12);
        sViewsWithIds.put(R.id.mIvMiddleCurrent, 13);
        sViewsWithIds.put(R.id.mTvMiddleName, 14);
        sViewsWithIds.put(R.id.mIvMiddlePointTag, 15);
        sViewsWithIds.put(R.id.mClRightBook, 16);
        sViewsWithIds.put(R.id.mIvRightBookBg, 17);
        sViewsWithIds.put(R.id.mIvRightCover, 18);
        sViewsWithIds.put(R.id.mIvRightCurrent, 19);
        sViewsWithIds.put(R.id.mTvRightGrayBg, 20);
        sViewsWithIds.put(R.id.mTvRightName, 21);
        sViewsWithIds.put(R.id.mIvRightPointTag, 22);
        sViewsWithIds.put(R.id.mPbLeftBg, 23);
        sViewsWithIds.put(R.id.mPbLeft, 24);
        sViewsWithIds.put(R.id.mTvLeftProgress, 25);
        sViewsWithIds.put(R.id.mPbMiddleBg, 26);
        sViewsWithIds.put(R.id.mPbMiddle, 27);
        sViewsWithIds.put(R.id.mTvMiddleProgress, 28);
        sViewsWithIds.put(R.id.mPbRightBg, 29);
        sViewsWithIds.put(R.id.mPbRight, 30);
        sViewsWithIds.put(R.id.mTvRightProgress, 31);
        sViewsWithIds.put(R.id.mViewSpzce, 32);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Holds all bits set until the constructor's invalidateAll sets it to 0x1. executeBindings
     * then clears it, which ends the pending state that hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    public WbItemHomeBookShelfBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots are root slot 0 plus the 32 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private WbItemHomeBookShelfBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must match the id map above; for example, mClMiddleBook is
        // bindings[9] and mClRightBook is bindings[16]. A mix-up between views of the same type
        // compiles and silently swaps them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (com.synolor.common.widget.StripedProgressBarView) bindings[24]
            , (android.view.View) bindings[23]
            , (com.synolor.common.widget.StripedProgressBarView) bindings[27]
            , (android.view.View) bindings[26]
            , (com.synolor.common.widget.StripedProgressBarView) bindings[30]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (com.synolor.common.widget.AbdTextView) bindings[14]
            , (com.synolor.common.widget.AbdTextView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (com.synolor.common.widget.AbdTextView) bindings[21]
            , (com.synolor.common.widget.AbdTextView) bindings[31]
            , (android.view.View) bindings[32]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag after mapBindings has read it.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so it can be looked up from that view later.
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
        // Returns true for any id, since there are no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
