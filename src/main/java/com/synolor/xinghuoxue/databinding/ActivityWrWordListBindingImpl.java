/*
 * Concrete binding for activity_wr_word_list: it finds the fourteen views by id, passes them up to
 * ActivityWrWordListBinding and keeps one dirty bit. The static id table feeds mapBindings, and
 * the private constructor casts the resulting array slots into the parent's fields. After that,
 * invalidateAll sets the bit and requests a rebind. executeBindings then only clears the bit,
 * because it writes nothing to any view. No field is observed, so field changes never schedule
 * work.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordListBindingImpl extends ActivityWrWordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot in the array from mapBindings. Slot 0 holds the root, so the
        // ids take 1 through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top_tab_line, 1);
        sViewsWithIds.put(R.id.line_bottom_tab_line, 2);
        sViewsWithIds.put(R.id.line_title_start, 3);
        sViewsWithIds.put(R.id.line_start, 4);
        sViewsWithIds.put(R.id.line_end, 5);
        sViewsWithIds.put(R.id.imageView12, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tab_course_material, 8);
        sViewsWithIds.put(R.id.tv_all_word, 9);
        sViewsWithIds.put(R.id.tv_collection_word, 10);
        sViewsWithIds.put(R.id.rv_word, 11);
        sViewsWithIds.put(R.id.layout_empty, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ActivityWrWordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root in slot 0 plus the 14 id slots. An id given slot 15
        // would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWrWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // R.id.iv_back sits in slot 7 but is the second view argument, ivBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root, so a later bind
        // on the same view can find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once, so the first rebind pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags happen under this binding's lock, so a rebind request
        // and executeBindings never interleave on the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to an observed object ever marks this binding dirty; the
        // local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a binding pass does here; no view is read or written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
