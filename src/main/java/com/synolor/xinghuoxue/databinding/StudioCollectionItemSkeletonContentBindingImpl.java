/*
 * Keeps the alpha of three placeholder views in step with an ObservableFloat. setShimmerAlpha
 * subscribes to the observable as local field 0 and marks flag 0x1. A later set on the float comes
 * back through onFieldChange, which marks the same flag. Either path only schedules a rebind.
 * executeBindings later reads the float once and writes it to all three views, so several changes
 * before one pass cost a single update.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StudioCollectionItemSkeletonContentBindingImpl extends StudioCollectionItemSkeletonContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no slot here is found by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView3 are the only views whose alpha executeBindings sets.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StudioCollectionItemSkeletonContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three placeholder views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StudioCollectionItemSkeletonContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the shimmerAlpha observable, registered as field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // If setShimmerAlpha has not been called by the time the scheduled pass runs, views 1 to 3
        // get alpha 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, separate from the 0x1 shimmerAlpha flag. Either one
                // makes executeBindings rewrite all three alphas.
                mDirtyFlags = 0x2L;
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
        // 3 is BR.shimmerAlpha.
        if (3 == variableId) {
            // A value that is not an ObservableFloat throws ClassCastException here, while null is
            // accepted.
            setShimmerAlpha((androidx.databinding.ObservableFloat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShimmerAlpha(@Nullable androidx.databinding.ObservableFloat ShimmerAlpha) {
        // Moves the field-0 listener from the old observable to the new one, or drops it for null.
        // Only the current float can then mark this binding dirty.
        updateRegistration(0, ShimmerAlpha);
        this.mShimmerAlpha = ShimmerAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of applying the alpha now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 0 is the id given to updateRegistration in setShimmerAlpha.
                return onShimmerAlphaChanged((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onShimmerAlphaChanged(androidx.databinding.ObservableFloat ShimmerAlpha, int fieldId) {
        switch (fieldId) {
            // ObservableFloat.set reports fieldId 0. Returning true makes the base class schedule
            // a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // the flag again and gets its own pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableFloat shimmerAlpha = mShimmerAlpha;
        float javaLangObjectsafeUnboxShimmerAlpha = 0.0f;

        if ((dirtyFlags & 0x3L) != 0) {

                if ((shimmerAlpha) != (null)) {

                    // For example, after shimmerAlpha.set(0.4f), flag 0x1 is set, this line reads
                    // 0.4, and all three views below get alpha 0.4.
                    javaLangObjectsafeUnboxShimmerAlpha = shimmerAlpha.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                    // View.setAlpha needs API 11. Below that level the views keep their current
                    // alpha.
                    mboundView1.setAlpha(javaLangObjectsafeUnboxShimmerAlpha);
                    mboundView2.setAlpha(javaLangObjectsafeUnboxShimmerAlpha);
                    mboundView3.setAlpha(javaLangObjectsafeUnboxShimmerAlpha);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): shimmerAlpha
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
