/*
 * Concrete binding for the sw600dp variant of the preview share dialog layout, built on the same
 * abstract binding as the default implementation. Construction runs in two stages: mapBindings
 * fills a 30-slot array from the id map, and the private constructor hands those slots to the base
 * class in the order it declares. The variant has no variables or expressions, so binding state is
 * a single dirty flag. The flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each inside a lock on this object.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class PreviewHdShareDialogLayoutBindingSw600dpImpl extends PreviewHdShareDialogLayoutBinding {

    /**
     * No included layouts need binding, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the sw600dp tree. It assigns the same slot to each id as
     * PreviewHdShareDialogLayoutBindingImpl, so both variants feed the shared constructor
     * identically.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mClContentLayout, 1);
        sViewsWithIds.put(R.id.line_1, 2);
        sViewsWithIds.put(R.id.line_2, 3);
        sViewsWithIds.put(R.id.line_3, 4);
        sViewsWithIds.put(R.id.mIvTop, 5);
        sViewsWithIds.put(R.id.mTvActivityName, 6);
        sViewsWithIds.put(R.id.mTvPreviewStatus, 7);
        sViewsWithIds.put(R.id.mIvLeftYellowIcon, 8);
        sViewsWithIds.put(R.id.mIvRightYellowIcon, 9);
        sViewsWithIds.put(R.id.mTvDesc1, 10);
        sViewsWithIds.put(R.id.mTvDesc2, 11);
        sViewsWithIds.put(R.id.mTvDesc3, 12);
        sViewsWithIds.put(R.id.mTvDesc4, 13);
        sViewsWithIds.put(R.id.mTvDesc5, 14);
        sViewsWithIds.put(R.id.mTvDesc6, 15);
        sViewsWithIds.put(R.id.mClRemainDayLayout, 16);
        sViewsWithIds.put(R.id.mTvRemainDays, 17);
        sViewsWithIds.put(R.id.mIvRemainDays, 18);
        sViewsWithIds.put(R.id.mClGetPointLayout, 19);
        sViewsWithIds.put(R.id.mTvGetPoint, 20);
        sViewsWithIds.put(R.id.mIvGetPoint, 21);
        sViewsWithIds.put(R.id.mTvInviteFriends, 22);
        sViewsWithIds.put(R.id.mIvStudentAvatar, 23);
        sViewsWithIds.put(R.id.mTvStudentName, 24);
        sViewsWithIds.put(R.id.mIvQrcode, 25);
        sViewsWithIds.put(R.id.mTvQrcode, 26);
        sViewsWithIds.put(R.id.mTvSharePyq, 27);
        sViewsWithIds.put(R.id.mTvShareFriends, 28);
        // Slot 29 is the highest index, which sets the array size of 30 passed to mapBindings.
        sViewsWithIds.put(R.id.mIvClose, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public PreviewHdShareDialogLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 counts the root in slot 0 plus the 29 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must line up with the base constructor's parameter list; for example,
     * bindings[16] goes to mClRemainDayLayout and bindings[26] to the plain TextView mTvQrcode. A
     * mismatch between the sw600dp XML widget types and these casts fails at construction with
     * ClassCastException.
     */
    private PreviewHdShareDialogLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[15]
            , (com.synolor.common.widget.BoldTextView) bindings[20]
            , (com.synolor.common.widget.BoldTextView) bindings[22]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.common.widget.BoldTextView) bindings[28]
            , (com.synolor.common.widget.BoldTextView) bindings[27]
            , (com.synolor.common.widget.BoldTextView) bindings[24]
            );
        // The root sits in slot 0 of the array that mapBindings returned.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the library's marker tag from the root; the next call records this binding on root
        // for later lookup through DataBindingUtil.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flag from its initial -1 to 1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later through executeBindings, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so any id is accepted and the object is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a bind pass does, since no view properties are bound.
            mDirtyFlags = 0;
        }
    }
}
