/*
 * Builds the binding for the variant whose root is a LinearLayout. A single walk of the inflated
 * tree stores each view with an id in a fixed slot, and those slots go to the parent constructor.
 * The layout declares no variables and no observable fields, so the rebind cycle only moves a
 * dirty flag: invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings
 * clears it without touching any view. Views found only in the other variant are passed as null.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class DialogStudyReportShareBindingImpl extends DialogStudyReportShareBinding {

    /**
     * No included layouts, so mapBindings fills slots only for the root and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is reserved for the root,
     * which is why numbering starts at 1. Example: R.id.mTvCancel maps to 41, and the private
     * constructor passes bindings[41] as the mTvCancel argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mClPosterView, 1);
        sViewsWithIds.put(R.id.mIvTopBg, 2);
        sViewsWithIds.put(R.id.mTvCourseNum, 3);
        sViewsWithIds.put(R.id.mTvReportTitle, 4);
        sViewsWithIds.put(R.id.mIvUser, 5);
        sViewsWithIds.put(R.id.mIvAvatar, 6);
        sViewsWithIds.put(R.id.mTvUserName, 7);
        sViewsWithIds.put(R.id.mTvClassName, 8);
        sViewsWithIds.put(R.id.mIvTitle, 9);
        sViewsWithIds.put(R.id.mTvTitle, 10);
        sViewsWithIds.put(R.id.mViewReview, 11);
        sViewsWithIds.put(R.id.mWordStudyProgressView, 12);
        sViewsWithIds.put(R.id.mTvWordStudyTitle, 13);
        sViewsWithIds.put(R.id.mIvCorrect, 14);
        sViewsWithIds.put(R.id.mTvCorrectWordStudyCount, 15);
        sViewsWithIds.put(R.id.mIvError, 16);
        sViewsWithIds.put(R.id.mTvErrorWordStudyCount, 17);
        sViewsWithIds.put(R.id.mIvCompleteNum, 18);
        sViewsWithIds.put(R.id.mTvCompleteWordStudyCount, 19);
        sViewsWithIds.put(R.id.mViewTest, 20);
        sViewsWithIds.put(R.id.mWordTestProgressView, 21);
        sViewsWithIds.put(R.id.mTvWordTestTitle, 22);
        sViewsWithIds.put(R.id.mIvCorrectTest, 23);
        sViewsWithIds.put(R.id.mTvCorrectWordTestCount, 24);
        sViewsWithIds.put(R.id.mIvErrorTest, 25);
        sViewsWithIds.put(R.id.mTvErrorWordTestCount, 26);
        sViewsWithIds.put(R.id.mIvCompleteNumTest, 27);
        sViewsWithIds.put(R.id.mTvCompleteWordTestCount, 28);
        sViewsWithIds.put(R.id.mClWordReadLayout, 29);
        sViewsWithIds.put(R.id.mTvWordReadTitle, 30);
        sViewsWithIds.put(R.id.mTvWordReadCount, 31);
        sViewsWithIds.put(R.id.mTvWordReadUnit, 32);
        sViewsWithIds.put(R.id.mIvTitleTextRead, 33);
        sViewsWithIds.put(R.id.mTvTitleTextRead, 34);
        sViewsWithIds.put(R.id.mClTextReadLayout, 35);
        sViewsWithIds.put(R.id.mTvTextReadContentCount, 36);
        sViewsWithIds.put(R.id.mTvTextReadContentCountUnit, 37);
        sViewsWithIds.put(R.id.mTvTextReadContentTitle, 38);
        sViewsWithIds.put(R.id.mLlShareWx, 39);
        sViewsWithIds.put(R.id.mLlSharePyq, 40);
        sViewsWithIds.put(R.id.mTvCancel, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogStudyReportShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots are the root at 0 plus the 41 ids above. The count must exceed the highest
        // index in sViewsWithIds, so adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must line up with the parent's parameter order. Null goes to lineTitleLeft,
     * lineTitleTop, mClBottomShareView, mClContent, mClTop and mCluserInfo, which this layout does
     * not contain.
     */
    private DialogStudyReportShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[12]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[21]
            );
        // Slot 0 always holds the root view, filled by mapBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried after inflation; setRootTag then stores this binding on
        // root, so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else in this layout can become dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately; the flag is already set, so
        // a check made in between still sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id is accepted, the value is discarded and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
