/*
 * Implements the integral-detail binding for the layout that also contains bottom_line and
 * imageView32, so all nineteen fields of the parent receive a view and none is null. mapBindings
 * fills a 20-slot array from the id table, and the private constructor reads the slots back in the
 * parent's parameter order. The root ConstraintLayout comes from slot 0. Dirty-flag handling
 * matches the other implementation: construction marks the binding dirty and requests a pass, and
 * executeBindings only clears the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class IntegralDetailActivity2BindingSw600dpImpl extends IntegralDetailActivity2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Compared with IntegralDetailActivity2BindingImpl, slots shift after each inserted id.
        // imageView32 takes slot 2, so imageView35 moves to 3 and iv_back to 4; the indices read
        // below must follow this table, not the other class's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView31, 1);
        sViewsWithIds.put(R.id.imageView32, 2);
        sViewsWithIds.put(R.id.imageView35, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.textView23, 5);
        sViewsWithIds.put(R.id.left_line, 6);
        sViewsWithIds.put(R.id.right_line, 7);
        sViewsWithIds.put(R.id.top_line, 8);
        sViewsWithIds.put(R.id.bottom_line, 9);
        sViewsWithIds.put(R.id.center_line, 10);
        sViewsWithIds.put(R.id.layout_right, 11);
        sViewsWithIds.put(R.id.pointRecycleView, 12);
        sViewsWithIds.put(R.id.info_layout, 13);
        sViewsWithIds.put(R.id.mAvatarImage, 14);
        sViewsWithIds.put(R.id.textName, 15);
        sViewsWithIds.put(R.id.text_point, 16);
        sViewsWithIds.put(R.id.imageView34, 17);
        sViewsWithIds.put(R.id.tvExpirePoint, 18);
        sViewsWithIds.put(R.id.cardRecyclerView, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Initially all bits are set, so hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public IntegralDetailActivity2BindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IntegralDetailActivity2BindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (bottom_line) is read first because bottomLine is the parent's first view
        // parameter; slot 2 fills imageView32 in fifth place.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[15]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used to recognise the root during mapping before setRootTag attaches
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass; with nothing to bind, it just resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since no variables or fields add bits.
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets no view properties; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
