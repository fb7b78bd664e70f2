/*
 * Concrete binding for the default activity_text_read_home layout. mapBindings uses the static id
 * table to place each view in an array slot, the private constructor casts the slots and passes
 * them to the parent in field order, and a long flag records whether a binding pass is pending.
 * With no variables or observed fields, that pass does nothing beyond clearing the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadHomeBindingImpl extends ActivityTextReadHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so ids start at 1; for example R.id.text_title is put at 10,
     * and bindings[10] is cast to BoldTextView and becomes textTitle.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
     * Nonzero means a pass is pending: -1 at first, 1 after the constructor calls invalidateAll, 0
     * after executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityTextReadHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root slot plus the 16 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityTextReadHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields, not slot numbers: imageView36 comes first
        // from slot 7, and lineCardBottom from slot 4 comes before lineCardTop from slot 3.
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
        // Slot 0 is the root; the cast requires it to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found from it later.
        setRootTag(root);
        // Last step, so the first scheduled pass runs only once every field is assigned.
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
            // True until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept, so any id is ignored and true is returned.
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
    }
}
