/*
 * Binds the AI-read activity's default layout by finding nineteen views by resource id, plus the
 * root, and handing them to the ActivityAiReadBinding superclass. The public constructor calls
 * mapBindings, which fills an array of 20 slots: slot 0 is the root ConstraintLayout and slots 1
 * to 19 are the ids listed in sViewsWithIds. The private constructor then casts each slot to its
 * view type. A single dirty flag drives the rebind cycle, and since no variables or observable
 * fields are bound, a rebind only clears that flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityAiReadBindingImpl extends ActivityAiReadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts carry their own bindings here, so mapBindings gets null for them.
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. A view whose id is missing
        // here is not captured, and every slot number must be unique and below the count of 20
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top_bg_bottom, 1);
        sViewsWithIds.put(R.id.line_card_top, 2);
        sViewsWithIds.put(R.id.line_card_bottom, 3);
        sViewsWithIds.put(R.id.line_card_left, 4);
        sViewsWithIds.put(R.id.line_card_right, 5);
        sViewsWithIds.put(R.id.line_btn_menu_top, 6);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 7);
        sViewsWithIds.put(R.id.mProgressTitleBar, 8);
        sViewsWithIds.put(R.id.mTvSetting, 9);
        sViewsWithIds.put(R.id.mIvSetting, 10);
        sViewsWithIds.put(R.id.mClCard, 11);
        sViewsWithIds.put(R.id.mFlcardContainer, 12);
        sViewsWithIds.put(R.id.mTvEmpty, 13);
        sViewsWithIds.put(R.id.mStartAnimationView, 14);
        sViewsWithIds.put(R.id.mReadRecordView, 15);
        sViewsWithIds.put(R.id.mClPlayRecord, 16);
        sViewsWithIds.put(R.id.next_view, 17);
        sViewsWithIds.put(R.id.prev_view, 18);
        sViewsWithIds.put(R.id.mIvToResult, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is root slot 0 plus the 19 mapped ids, so adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAiReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the superclass constructor's parameter
        // order, while the 0 is the number of observable local fields. For example, bindings[7] is
        // the line_btn_menu_bottom view and bindings[19] is the mIvToResult view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.synolor.common.widget.BoldTextView) bindings[19]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[8]
            , (com.synolor.xinghuoxue.control.english.widget.ReadRecordView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to root so it can later be found from the view.
        setRootTag(root);
        // Sets the dirty flag so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This monitor guards mDirtyFlags, which hasPendingBindings and executeBindings also read
        // or write under the same lock.
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value marks pending work.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so clearing the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
