/*
 * Binds the alternate AI-read layout in the same way as the default binding, but with 18 slots:
 * the root in slot 0 and seventeen ids in slots 1 to 17. This layout has no line_card_left or
 * line_card_right ids, so those two superclass guideline arguments receive null and code using
 * them must handle that. The views are cast and passed to ActivityAiReadBinding, and a dirty flag
 * that only ever gets set and cleared drives the rebind cycle.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityAiReadBindingSw600dpImpl extends ActivityAiReadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the default layout, so the same id maps to another index; for
        // example, mIvToResult is 17 here and 19 there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top_bg_bottom, 1);
        sViewsWithIds.put(R.id.line_card_top, 2);
        sViewsWithIds.put(R.id.line_card_bottom, 3);
        sViewsWithIds.put(R.id.line_btn_menu_top, 4);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 5);
        sViewsWithIds.put(R.id.mProgressTitleBar, 6);
        sViewsWithIds.put(R.id.mTvSetting, 7);
        sViewsWithIds.put(R.id.mIvSetting, 8);
        sViewsWithIds.put(R.id.mClCard, 9);
        sViewsWithIds.put(R.id.mFlcardContainer, 10);
        sViewsWithIds.put(R.id.mTvEmpty, 11);
        sViewsWithIds.put(R.id.mStartAnimationView, 12);
        sViewsWithIds.put(R.id.mReadRecordView, 13);
        sViewsWithIds.put(R.id.mClPlayRecord, 14);
        sViewsWithIds.put(R.id.next_view, 15);
        sViewsWithIds.put(R.id.prev_view, 16);
        sViewsWithIds.put(R.id.mIvToResult, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiReadBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is root slot 0 plus the 17 mapped ids, and raising it is required when an
        // id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAiReadBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. The fourth and fifth guideline
        // positions, filled by the card left and right lines in the default layout, get null
        // because this layout has neither view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[6]
            , (com.synolor.xinghuoxue.control.english.widget.ReadRecordView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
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
        // This lock is shared with hasPendingBindings and executeBindings, which read or reset the
        // same flag.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields, so no change callback can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, the rebind only clears the flag, and hasPendingBindings
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
