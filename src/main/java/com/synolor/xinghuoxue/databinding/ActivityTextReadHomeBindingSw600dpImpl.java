/*
 * Concrete binding for the Sw600dp variant of activity_text_read_home. Its id table and slot
 * numbers match the default home binding exactly, so both read the same indexes and fill the same
 * parent fields. mapBindings fills the array, the private constructor passes the slots up in field
 * order, and a flag tracks whether a binding pass is pending.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadHomeBindingSw600dpImpl extends ActivityTextReadHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Same sixteen ids and slots as the default variant; mEmptyView is at 15 and recyclerView
        // at 16, the highest slot.
        sViewsWithIds.put(R.id.line_rv_top, 1);
        sViewsWithIds.put(R.id.line_rv_bottom, 2);
        sViewsWithIds.put(R.id.line_card_top, 3);
        sViewsWithIds.put(R.id.line_card_bottom, 4);
        sViewsWithIds.put(R.id.line_tag_top, 5);
        sViewsWithIds.put(R.id.line_tag_bottom, 6);
        sViewsWithIds.put(R.id.imageView36, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.text_class_type, 9);
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.mClModeRead, 11);
        sViewsWithIds.put(R.id.mClModeReadTag, 12);
        sViewsWithIds.put(R.id.mClModeFreeRead, 13);
        sViewsWithIds.put(R.id.mClModeFreeReadTag, 14);
        sViewsWithIds.put(R.id.mEmptyView, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 at first, 1 once invalidateAll runs in the constructor, 0 after executeBindings; any
     * nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityTextReadHomeBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and the table's ids at 1 through 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityTextReadHomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot; for example slot 13 must be a
        // ModeCardView, which becomes mClModeFreeRead, while slot 11 becomes mClModeRead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.synolor.xinghuoxue.control.english.widget.ModeCardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.synolor.xinghuoxue.control.english.widget.ModeCardView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.synolor.xinghuoxue.control.english.widget.EmptyView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before the binding is recorded on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind after all fields are set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only binding work here is clearing the flag, since no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }
}
