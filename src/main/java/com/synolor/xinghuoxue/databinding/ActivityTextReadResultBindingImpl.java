/*
 * Default-variant binding for the text-read result layout. It locates the root plus thirteen
 * id-bearing views in a single tree walk, hands them to the abstract parent, and then manages a
 * one-bit dirty flag. The layout has no bound expressions or observed fields, so a rebind only
 * clears the flag and leaves the views untouched. Construction ends with invalidateAll, so the
 * first scheduled pass runs executeBindings once.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadResultBindingImpl extends ActivityTextReadResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why numbering starts at 1.
        sViewsWithIds.put(R.id.line_left, 1);
        sViewsWithIds.put(R.id.line_right, 2);
        sViewsWithIds.put(R.id.line_top_bg_bottom, 3);
        sViewsWithIds.put(R.id.line_rv_top, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title1, 6);
        sViewsWithIds.put(R.id.tv_learn_word_count, 7);
        sViewsWithIds.put(R.id.tv_title2, 8);
        sViewsWithIds.put(R.id.tv_title3, 9);
        sViewsWithIds.put(R.id.tv_learn_complete_count, 10);
        sViewsWithIds.put(R.id.tv_title4, 11);
        sViewsWithIds.put(R.id.tv_practice_again, 12);
        sViewsWithIds.put(R.id.mRecyclerView, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTextReadResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the thirteen mapped ids plus the root at index 0. mapBindings walks the view
        // tree once and drops each match into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTextReadResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false. Each cast index must agree with sViewsWithIds: for example, iv_back was mapped to
        // 5, so ivBack receives bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag from the root. setRootTag then records this binding on the
        // root, so a later bind on the same view finds it instead of mapping again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags. A 64-bit long is not guaranteed to be read and written
        // atomically across threads without it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays non-zero from construction until the scheduled executeBindings pass runs, so
            // this reports true in between.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and the value is discarded, since this binding holds no
        // variables.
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
            // There is nothing to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
