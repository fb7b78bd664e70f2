/*
 * Concrete binding for activity_wr_word_read: it finds its thirteen views by id and gives them to
 * ActivityWrWordReadBinding's constructor. mapBindings walks the root and fills an array whose
 * slots come from the static id table, and the private constructor casts those slots into the
 * parent's typed fields. A single dirty bit is set by invalidateAll and cleared by
 * executeBindings, which writes no values into the views. No observable field is registered, so
 * only invalidateAll marks the binding dirty.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordReadBindingImpl extends ActivityWrWordReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot in the mapBindings array. Slot 0 is the root, so the ids use 1
        // through 13.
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

    public ActivityWrWordReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus 13 id slots. Any new id slot beyond 13 would need
        // this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWrWordReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, lineBtnMenuBottom comes first
        // but is slot 4, and nextView is slot 11 from R.id.next_view.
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
        // Clears the root tag, then setRootTag stores this binding on the root so a later bind on
        // that view can return it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so the first binding pass runs and resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access happens under this binding's lock, so invalidateAll and executeBindings
        // never interleave on mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings first runs.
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
        // Always false, so no observed change can mark this binding dirty; the field count passed
        // up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A binding pass only resets the flag and leaves every view unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
