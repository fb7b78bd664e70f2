/*
 * Fills the ranking screen binding from an inflated view tree and keeps the included row binding
 * in step with it. The public constructor runs mapBindings over a ten-slot array. The private
 * constructor casts each slot into the matching field, and invalidateAll then schedules a first
 * pass. Later whole-object changes to the row binding set bit 0x1 of mDirtyFlags through
 * onFieldChange. executeBindings clears the flags and forwards the pass to the row binding. No
 * individual bit is read back, so any dirty state leads to the same work.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWbRankingBindingImpl extends ActivityWbRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slot 1 hosts one include: the wb_ranking_item_layout row goes in slot 2, so mapBindings
        // creates a binding there instead of storing a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"wb_ranking_item_layout"},
            new int[] {2},
            new int[] {com.synolor.xinghuoxue.R.layout.wb_ranking_item_layout});
        // Views found by resource id land in slots 3 to 9. Slot 0 is the root, and slots 1 and 2
        // come from tags and the include above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvTopBg, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBack, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTitle, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvExceedPercent, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBottomTip, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClRanking, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvRanking, 9);
    }

    public ActivityWbRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWbRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the row binding, which is the id
        // onFieldChange switches on. The casts must match the slot numbers in the static block:
        // R.id.mIvBack maps to 4, so bindings[4] is the third view argument.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.synolor.xinghuoxue.databinding.WbRankingItemLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            );
        // Clears the tag that mapBindings read to locate this view, so app code sees no leftover
        // tag.
        this.mClMyRanking.setTag(null);
        // Registers the row binding as a child, so its changes and rebinds are routed through this
        // binding.
        setContainedBinding(this.mMyRankingItemView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so bind() on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. The row binding is invalidated separately below, not through
                // flag 0.
                mDirtyFlags = 0x2L;
        }
        mMyRankingItemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the row binding also counts, even when this binding's own flags are
        // clear.
        if (mMyRankingItemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the class holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the row binding shares this binding's lifecycle.
        mMyRankingItemView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyRankingItemView((com.synolor.xinghuoxue.databinding.WbRankingItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks flag 0 and returns true, so the library
     * schedules a rebind. Any other field id is ignored.
     */
    private boolean onChangeMyRankingItemView(com.synolor.xinghuoxue.databinding.WbRankingItemLayoutBinding MyRankingItemView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so a change arriving during the
            // pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs any pending pass of the row binding now instead of waiting for its own scheduled
        // one.
        executeBindingsOn(mMyRankingItemView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myRankingItemView
        flag 1 (0x2L): null
    flag mapping end*/
}
