/*
 * Binding for the book-shelf variant with only left and right books. Its constructor finds 22
 * id-tagged views plus the root LinearLayout in one mapBindings pass and hands them to the parent
 * in field order. It leaves the ten middle fields empty, clears the root's tag and registers
 * itself on the root. With no variables and no observed fields, rebinding only resets the dirty
 * flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class WbItemHomeBookShelfBindingImpl extends WbItemHomeBookShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are local to this class. Here mClRightBook is in slot 9, so the constructor
        // reads bindings[9] for it, whereas the three-book variant uses slot 9 for the middle
        // book. Any edit to this map needs the matching cast updated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvPlank, 1);
        sViewsWithIds.put(R.id.mClLeftBook, 2);
        sViewsWithIds.put(R.id.mIvLeftBookBg, 3);
        sViewsWithIds.put(R.id.mIvLeftCover, 4);
        sViewsWithIds.put(R.id.mIvLeftCurrent, 5);
        sViewsWithIds.put(R.id.mTvLeftGrayBg, 6);
        sViewsWithIds.put(R.id.mTvLeftName, 7);
        sViewsWithIds.put(R.id.mIvLeftPointTag, 8);
        sViewsWithIds.put(R.id.mClRightBook, 9);
        sViewsWithIds.put(R.id.mIvRightBookBg, 10);
        sViewsWithIds.put(R.id.mIvRightCover, 11);
        sViewsWithIds.put(R.id.mIvRightCurrent, 12);
        sViewsWithIds.put(R.id.mTvRightGrayBg, 13);
        sViewsWithIds.put(R.id.mTvRightName, 14);
        sViewsWithIds.put(R.id.mIvRightPointTag, 15);
        sViewsWithIds.put(R.id.mPbLeftBg, 16);
        sViewsWithIds.put(R.id.mPbLeft, 17);
        sViewsWithIds.put(R.id.mTvLeftProgress, 18);
        sViewsWithIds.put(R.id.mPbRightBg, 19);
        sViewsWithIds.put(R.id.mPbRight, 20);
        sViewsWithIds.put(R.id.mTvRightProgress, 21);
        sViewsWithIds.put(R.id.mViewSpzce, 22);
    }

    /**
     * Root view from slot 0, kept here because the parent class declares no field for the root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll sets it to 0x1 and executeBindings clears it to 0.
     * As a result, hasPendingBindings is true from construction until the first rebind runs.
     */
    private long mDirtyFlags = -1L;

    public WbItemHomeBookShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are root slot 0 plus the 22 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    // The middle book views do not exist in this layout and are passed as null.
    private WbItemHomeBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.synolor.common.widget.StripedProgressBarView) bindings[17]
            , (android.view.View) bindings[16]
            , null
            , null
            , (com.synolor.common.widget.StripedProgressBarView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[18]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[13]
            , (com.synolor.common.widget.AbdTextView) bindings[14]
            , (com.synolor.common.widget.AbdTextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, leaving the plain tag free for other
        // code.
        this.rootLayout.setTag(null);

        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending rebind instead of running executeBindings here.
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
        // No variables are declared, so this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
