/*
 * Implements the integral-detail binding for the layout whose id table lists seventeen views,
 * without bottom_line or imageView32. One call to mapBindings walks the inflated tree and puts
 * each listed view in its slot. The private constructor passes those slots to the parent in its
 * parameter order, with null for the two absent views. The dirty flag only tracks whether a pass
 * is pending: executeBindings clears it and sets nothing, since no variables or observed fields
 * exist.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class IntegralDetailActivity2BindingImpl extends IntegralDetailActivity2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. Each number here must equal the index
        // read back below; for example, iv_back lands in slot 3.
        sViewsWithIds.put(R.id.imageView31, 1);
        sViewsWithIds.put(R.id.imageView35, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.textView23, 4);
        sViewsWithIds.put(R.id.left_line, 5);
        sViewsWithIds.put(R.id.right_line, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.center_line, 8);
        sViewsWithIds.put(R.id.layout_right, 9);
        sViewsWithIds.put(R.id.pointRecycleView, 10);
        sViewsWithIds.put(R.id.info_layout, 11);
        sViewsWithIds.put(R.id.mAvatarImage, 12);
        sViewsWithIds.put(R.id.textName, 13);
        sViewsWithIds.put(R.id.text_point, 14);
        sViewsWithIds.put(R.id.imageView34, 15);
        sViewsWithIds.put(R.id.tvExpirePoint, 16);
        sViewsWithIds.put(R.id.cardRecyclerView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L marks the binding dirty from the start; invalidateAll narrows this to bit 0, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public IntegralDetailActivity2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IntegralDetailActivity2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two literal nulls fill bottomLine and imageView32, which this class's id table does
        // not map.
        super(bindingComponent, root, 0
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, after which setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, which leaves the views unchanged and clears the dirty flag.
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
            // Any nonzero flag, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, as no variables are declared.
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
            // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps the
            // flag consistent.
            mDirtyFlags = 0;
        }
    }
}
