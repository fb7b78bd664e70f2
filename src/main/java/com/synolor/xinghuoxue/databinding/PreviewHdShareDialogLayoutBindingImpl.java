/*
 * Concrete binding for the default variant of the preview share dialog layout. The public
 * constructor has mapBindings walk the inflated tree and fill a 30-slot array from the id-to-slot
 * map. The private constructor then casts each slot into the matching base-class parameter and
 * keeps slot 0 as the root. The layout declares no variables or expressions, so the rebind cycle
 * only tracks a dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. Every access to the flag synchronizes on the binding
 * itself.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class PreviewHdShareDialogLayoutBindingImpl extends PreviewHdShareDialogLayoutBinding {

    /**
     * null tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the bindings array. Slots run 1 to 29 with no gaps, and slot 0
     * belongs to the root, which is why mapBindings is told the array holds 30 entries.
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
        // mIvClose takes slot 29, the last index of the 30-slot array, so one more id would need
        // slot 30 and a size of 31 in the constructor call.
        sViewsWithIds.put(R.id.mIvClose, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public PreviewHdShareDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects; for example, bindings[2] becomes
     * line1, bindings[1] becomes mClContentLayout and bindings[29] becomes mIvClose. If the layout
     * changes a view's widget type, the cast throws ClassCastException at construction.
     */
    private PreviewHdShareDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 is the layout root, which mapBindings places there because it is the tree it was
        // given.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker the library put on the root to locate it. setRootTag
        // then stores this binding on root so DataBindingUtil.getBinding(root) can return it
        // later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so a first bind pass is scheduled; until this call,
        // the flag holds its initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; the assignment replaces any
                // earlier value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a check from another thread sees the
            // latest set or clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observables are registered, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view attributes come from expressions, so clearing the flag is the whole bind
            // step; hasPendingBindings returns false after this.
            mDirtyFlags = 0;
        }
    }
}
