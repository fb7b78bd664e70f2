/*
 * Builds the binding for the variant whose root is a ConstraintLayout. This tree adds two
 * guidelines and the containers mClContent, mClTop, mCluserInfo and mClBottomShareView, and it has
 * no mIvUser. The constructor maps the tree into 47 slots, passes them to the parent in its fixed
 * parameter order and stores the root. The rebind cycle only moves a dirty flag, since the layout
 * has no variables or observed fields: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it. Slot numbers differ from the LinearLayout
 * variant for the same view, so indices cannot be copied between the two classes.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class DialogStudyReportShareBindingSw600dpImpl extends DialogStudyReportShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index, with 0 kept for the root. Example: R.id.line_title_left is slot 6 and
     * R.id.line_title_top slot 5. The parent expects lineTitleLeft first, so the constructor
     * passes bindings[6] before bindings[5], not in slot order.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mClContent, 1);
        sViewsWithIds.put(R.id.mClPosterView, 2);
        sViewsWithIds.put(R.id.mClTop, 3);
        sViewsWithIds.put(R.id.mIvTopBg, 4);
        sViewsWithIds.put(R.id.line_title_top, 5);
        sViewsWithIds.put(R.id.line_title_left, 6);
        sViewsWithIds.put(R.id.mTvCourseNum, 7);
        sViewsWithIds.put(R.id.mTvReportTitle, 8);
        sViewsWithIds.put(R.id.mCluserInfo, 9);
        sViewsWithIds.put(R.id.mIvAvatar, 10);
        sViewsWithIds.put(R.id.mTvUserName, 11);
        sViewsWithIds.put(R.id.mTvClassName, 12);
        sViewsWithIds.put(R.id.mIvTitle, 13);
        sViewsWithIds.put(R.id.mTvTitle, 14);
        sViewsWithIds.put(R.id.mViewReview, 15);
        sViewsWithIds.put(R.id.mWordStudyProgressView, 16);
        sViewsWithIds.put(R.id.mTvWordStudyTitle, 17);
        sViewsWithIds.put(R.id.mIvCorrect, 18);
        sViewsWithIds.put(R.id.mTvCorrectWordStudyCount, 19);
        sViewsWithIds.put(R.id.mIvError, 20);
        sViewsWithIds.put(R.id.mTvErrorWordStudyCount, 21);
        sViewsWithIds.put(R.id.mIvCompleteNum, 22);
        sViewsWithIds.put(R.id.mTvCompleteWordStudyCount, 23);
        sViewsWithIds.put(R.id.mViewTest, 24);
        sViewsWithIds.put(R.id.mWordTestProgressView, 25);
        sViewsWithIds.put(R.id.mTvWordTestTitle, 26);
        sViewsWithIds.put(R.id.mIvCorrectTest, 27);
        sViewsWithIds.put(R.id.mTvCorrectWordTestCount, 28);
        sViewsWithIds.put(R.id.mIvErrorTest, 29);
        sViewsWithIds.put(R.id.mTvErrorWordTestCount, 30);
        sViewsWithIds.put(R.id.mIvCompleteNumTest, 31);
        sViewsWithIds.put(R.id.mTvCompleteWordTestCount, 32);
        sViewsWithIds.put(R.id.mClWordReadLayout, 33);
        sViewsWithIds.put(R.id.mTvWordReadTitle, 34);
        sViewsWithIds.put(R.id.mTvWordReadCount, 35);
        sViewsWithIds.put(R.id.mTvWordReadUnit, 36);
        sViewsWithIds.put(R.id.mIvTitleTextRead, 37);
        sViewsWithIds.put(R.id.mTvTitleTextRead, 38);
        sViewsWithIds.put(R.id.mClTextReadLayout, 39);
        sViewsWithIds.put(R.id.mTvTextReadContentCount, 40);
        sViewsWithIds.put(R.id.mTvTextReadContentCountUnit, 41);
        sViewsWithIds.put(R.id.mTvTextReadContentTitle, 42);
        sViewsWithIds.put(R.id.mClBottomShareView, 43);
        sViewsWithIds.put(R.id.mLlShareWx, 44);
        sViewsWithIds.put(R.id.mLlSharePyq, 45);
        sViewsWithIds.put(R.id.mTvCancel, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogStudyReportShareBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 slots are the root at 0 plus the 46 ids above. The count must exceed the highest
        // index, 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private DialogStudyReportShareBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For instance
        // mClBottomShareView is third but comes from slot 43, and the only null, for mIvUser,
        // fills the slot of the one view this tree lacks.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , null
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[16]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[25]
            );
        // Slot 0 always holds the root, here a ConstraintLayout, unlike the LinearLayout root of
        // the other variant.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root carried after inflation, then attaches this binding to root, so
        // later binds on that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, because nothing else in this layout can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with the writers in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted, its value is ignored and true comes back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view values depend on binding expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
