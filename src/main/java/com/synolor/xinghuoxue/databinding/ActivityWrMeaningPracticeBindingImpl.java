/*
 * Holds typed references to five views of the meaning-practice screen plus its root
 * ConstraintLayout, and tracks whether a rebind is pending. The public constructor has mapBindings
 * walk the inflated tree into a six-slot array keyed by sViewsWithIds. The private constructor
 * casts those slots into the parent's fields and calls invalidateAll, which schedules
 * executeBindings; that method only clears the dirty flag, since nothing here is bound to data.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWrMeaningPracticeBindingImpl extends ActivityWrMeaningPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mProgressTitleBar, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewPager, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.next_view, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.btn_submit, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mSVGAImageViewResult, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWrMeaningPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: root plus five ids; a smaller count would make the casts below read
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWrMeaningPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional in the parent constructor's order, so slot 4 (btn_submit) comes
        // first as the ImageView; the 0 means no observable fields, so onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means executeBindings is still due.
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
        // Accepts any variable id and reports success without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
