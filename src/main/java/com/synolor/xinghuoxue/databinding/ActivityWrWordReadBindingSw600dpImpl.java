/*
 * Maps the same thirteen activity_wr_word_read views into ActivityWrWordReadBinding fields, with
 * the same slot table, array length and dirty-bit handling as ActivityWrWordReadBindingImpl.
 * mapBindings fills an array from the root view, and the private constructor casts each slot to
 * its field type in the parent's parameter order. invalidateAll sets one bit and requests a
 * rebind, and executeBindings only clears it. setVariable keeps nothing, and onFieldChange never
 * reports a change.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordReadBindingSw600dpImpl extends ActivityWrWordReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fixed id-to-slot entries from 1 to 13; slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_vp_top, 1);
        sViewsWithIds.put(R.id.line_vp_bottom, 2);
        sViewsWithIds.put(R.id.line_btn_menu_top, 3);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 4);
        sViewsWithIds.put(R.id.mProgressTitleBar, 5);
        sViewsWithIds.put(R.id.mClCard, 6);
        sViewsWithIds.put(R.id.mFlcardContainer, 7);
        sViewsWithIds.put(R.id.mStartAnimationView, 8);
        sViewsWithIds.put(R.id.mReadRecordView, 9);
        sViewsWithIds.put(R.id.mClPlayRecord, 10);
        sViewsWithIds.put(R.id.next_view, 11);
        sViewsWithIds.put(R.id.prev_view, 12);
        sViewsWithIds.put(R.id.mIvToResult, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ActivityWrWordReadBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 14 must be one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWrWordReadBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not the slots. For example,
        // R.id.mStartAnimationView is slot 8 but becomes mStartAnimationView, the eleventh view
        // argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[5]
            , (com.synolor.xinghuoxue.control.english.widget.ReadRecordView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's existing tag, then setRootTag attaches this binding to the root for
        // later lookup by bind.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings or hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; only bit 1 is ever set after construction.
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
        // No observable objects are tracked, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
