/*
 * Binds the same five practice-screen views and root as ActivityWrMeaningPracticeBindingImpl, with
 * an identical id-to-slot table. Views reach the shared parent fields through the same path.
 * mapBindings fills a six-slot array, the private constructor casts each slot and tags the root,
 * and invalidateAll queues one executeBindings pass that just resets the dirty flag. Keep the slot
 * table and the casts in step with the other class, so code using the parent fields sees the same
 * views in both.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWrMeaningPracticeBindingSw600dpImpl extends ActivityWrMeaningPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 5 because slot 0 always holds the root ConstraintLayout cast at the
        // end of the private constructor.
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

    public ActivityWrMeaningPracticeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 6 sizes the array for the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWrMeaningPracticeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the parent constructor's parameters, not slot numbers: slot 4 first,
        // then 1, 5, 3 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag
            // written on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, though no variable is stored or used.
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
            // After this, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
