/*
 * Binds a series header layout whose root ConstraintLayout holds five included book-view bindings
 * and six id-bearing views, and keeps those child bindings in step with this one. The constructor
 * maps the view tree into 12 slots, hands the typed slots to the superclass, registers each
 * included binding as contained, then invalidates everything. Dirty state lives in one bit mask:
 * 0x1 to 0x10 mark book1 to book5 as changed and 0x20 marks a full refresh. Every change to the
 * mask happens under the object's lock, and executeBindings clears it before running the five
 * children in order.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LmItemSeriesHeaderLayoutBindingImpl extends LmItemSeriesHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds five instances of one book layout in slots 1 to 5, which the
        // constructor passes on as book1 to book5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.synolor.xinghuoxue.R.layout.lm_book_view_layout, com.synolor.xinghuoxue.R.layout.lm_book_view_layout,
                                com.synolor.xinghuoxue.R.layout.lm_book_view_layout, com.synolor.xinghuoxue.R.layout.lm_book_view_layout, com.synolor.xinghuoxue.R.layout.lm_book_view_layout});
        // Ids map to slots 6 to 11 so each view lands where the constructor's casts expect it; for
        // example tv_series_name goes to slot 7 and is passed on as a BoldTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.view_top_space, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_series_name, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_sourcetype_and_author, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_introduction, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_book_information, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mFlTypeList, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reads as pending from creation; the constructor
     * then replaces it with 0x20 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LmItemSeriesHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LmItemSeriesHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, one per included binding, matching
        // localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[1]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[2]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[3]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[4]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.synolor.common.widget.MediumTextView) bindings[10]
            , (com.synolor.common.widget.MediumTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (com.synolor.common.widget.MediumTextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Each child is registered as contained before invalidateAll, which is why invalidateAll
        // can call into book1 to book5 safely.
        setContainedBinding(this.book1);
        setContainedBinding(this.book2);
        setContainedBinding(this.book3);
        setContainedBinding(this.book4);
        setContainedBinding(this.book5);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping, and setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any per-book bits are replaced by the single
                // full-refresh bit.
                mDirtyFlags = 0x20L;
        }
        book1.invalidateAll();
        book2.invalidateAll();
        book3.invalidateAll();
        book4.invalidateAll();
        book5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this mask, then each child in turn, returning at the first with work pending;
            // if only book4 is dirty, book1 to book3 are asked and the call returns true at book4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (book1.hasPendingBindings()) {
            return true;
        }
        if (book2.hasPendingBindings()) {
            return true;
        }
        if (book3.hasPendingBindings()) {
            return true;
        }
        if (book4.hasPendingBindings()) {
            return true;
        }
        if (book5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored here: any id and value are ignored and true is reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        book1.setLifecycleOwner(lifecycleOwner);
        book2.setLifecycleOwner(lifecycleOwner);
        book3.setLifecycleOwner(lifecycleOwner);
        book4.setLifecycleOwner(lifecycleOwner);
        book5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 maps to book1 to book5; any other id returns false and leaves the
        // mask untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeBook1((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBook2((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBook3((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBook4((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 4 :
                return onChangeBook5((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeBook1(com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding Book1, int fieldId) {
        // Other field ids report no change; a whole-binding change ORs in this book's bit, so with
        // the mask at 0x20 a change to book1 leaves 0x21.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBook2(com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding Book2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBook3(com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding Book3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBook4(com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding Book4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBook5(com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding Book5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change recorded while they execute sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Only the children do work here; this class writes nothing to its six id-bearing views.
        executeBindingsOn(book1);
        executeBindingsOn(book2);
        executeBindingsOn(book3);
        executeBindingsOn(book4);
        executeBindingsOn(book5);
    }
}
