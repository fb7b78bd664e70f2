/*
 * Maps the nine views with ids in the wide-screen rank podium layout onto the fields of
 * PreviewHdItemRankPodiumBinding. The public constructor has mapBindings walk the inflated tree
 * and fill a ten-slot array from the id table, with the root LinearLayout in slot 0. The private
 * constructor then hands the slots to the base class in the base's own order. The only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds the sw600dp variant of preview_hd_item_rank_podium. It declares no variables or expressions, so it only maps the views.
 */
public class PreviewHdItemRankPodiumBindingSw600dpImpl extends PreviewHdItemRankPodiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 run second, first, then third place, each as avatar, name, time. The root
        // needs no entry because mapBindings puts it in slot 0.
        sViewsWithIds.put(R.id.mIvSecondAvatar, 1);
        sViewsWithIds.put(R.id.mTvSecondName, 2);
        sViewsWithIds.put(R.id.mTvSecondTime, 3);
        sViewsWithIds.put(R.id.mIvFirstAvatar, 4);
        sViewsWithIds.put(R.id.mTvFirstName, 5);
        sViewsWithIds.put(R.id.mTvFirstTime, 6);
        sViewsWithIds.put(R.id.mIvThirdAvatar, 7);
        sViewsWithIds.put(R.id.mTvThirdName, 8);
        sViewsWithIds.put(R.id.mTvThirdTime, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PreviewHdItemRankPodiumBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PreviewHdItemRankPodiumBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In base order the avatars come first: first place from slot 4, second from 1, third from
        // 7. The name and time pairs follow from slots 5 and 6, 2 and 3, then 8 and 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every flag bit, so this narrows the flags to 0x1 and
        // requests the first binding pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no observable fields are registered, which matches the local field
     * count of 0 passed to the base.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind pass only marks the binding clean, and the views
     * keep what the layout set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
