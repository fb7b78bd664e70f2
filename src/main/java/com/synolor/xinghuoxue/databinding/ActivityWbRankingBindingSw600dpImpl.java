/*
 * Serves the same ranking screen as ActivityWbRankingBindingImpl with an identical ten-slot map,
 * so both fill the abstract fields from the same slot numbers. Construction runs mapBindings,
 * casts the slots into fields, tags the root and schedules a first pass. The included row binding
 * is watched as local field 0: its whole-object changes set dirty bit 0x1. Each executeBindings
 * clears the flags and runs the row binding's pending pass. The slot numbers here and in the
 * sibling class feed the same constructor order.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWbRankingBindingSw600dpImpl extends ActivityWbRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Ten slots: the root at 0, the include host at 1, and the row binding at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"wb_ranking_item_layout"},
            new int[] {2},
            new int[] {com.synolor.xinghuoxue.R.layout.wb_ranking_item_layout});
        // Ids for the remaining seven views, in slots 3 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvTopBg, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBack, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTitle, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvExceedPercent, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvBottomTip, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClRanking, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvRanking, 9);
    }

    public ActivityWbRankingBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWbRankingBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, counts the observed local fields, here only the row binding. For
        // example, R.id.mRvRanking maps to 9, so bindings[9] becomes mRvRanking.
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
        // Drops the tag left on the include host after mapping.
        this.mClMyRanking.setTag(null);
        // Links the row binding so its field changes reach onFieldChange with local id 0.
        setContainedBinding(this.mMyRankingItemView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks this binding dirty. The row binding gets its own invalidateAll
                // next.
                mDirtyFlags = 0x2L;
        }
        mMyRankingItemView.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty row binding keeps this binding pending, even with its own flags at 0.
        if (mMyRankingItemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mMyRankingItemView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 belongs to the row binding registered in the constructor.
                return onChangeMyRankingItemView((com.synolor.xinghuoxue.databinding.WbRankingItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyRankingItemView(com.synolor.xinghuoxue.databinding.WbRankingItemLayoutBinding MyRankingItemView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 while keeping flag 1 if it is already set. executeBindings
                    // clears both together.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first under the lock lets a change that arrives mid-pass mark the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // The row binding's own pass runs synchronously here.
        executeBindingsOn(mMyRankingItemView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myRankingItemView
        flag 1 (0x2L): null
    flag mapping end*/
}
