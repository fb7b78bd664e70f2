/*
 * Maps the book-info layout's views into 31 slots and passes them to the abstract binding, which
 * exposes them as fields. One included layout, the book view, gets its own child binding; this
 * class forwards invalidation, lifecycle owner and execution to it. Dirty state is a two-bit set
 * in mDirtyFlags, guarded by the instance lock: one bit for a change reported by the child and one
 * for a full invalidation. No expressions are bound here, so executeBindings only clears the flags
 * and runs the child's pending work.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLmBookInfoBindingImpl extends ActivityLmBookInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the view that contains the include, holds lm_book_view_layout, whose binding
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"lm_book_view_layout"},
            new int[] {2},
            new int[] {com.synolor.xinghuoxue.R.layout.lm_book_view_layout});
        // Id-found views take slots 3 to 30; together with the root at 0, the include host at 1
        // and the child at 2, all 31 slots are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_start, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_start, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tvTitle, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_fileFormat, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_fileFormat_value, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_language, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_language_value, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_isbn, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_isbn_value, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_doi_key, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_doi_value, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_right_content_bg, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_information_name, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_author_key, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_author, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_publishYear_key, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_publishYear, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_publisher_key, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_publisher, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_series_name, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_introduction, 25);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mFlTypeList, 26);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_copyright_key, 27);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_copyright, 28);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_sourceType_key, 29);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_sourceType, 30);
    }
    /**
     * Root view at slot 0; it has no field in the parent class, so it is kept here only so its tag
     * can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a change in book1 and 0x2 a full invalidation; -1L starts with every bit set,
     * so the object is dirty until its first execution.
     */
    private long mDirtyFlags = -1L;

    public ActivityLmBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is indexed by slot, with 31 entries to match the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityLmBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, only book1, which is localFieldId 0 in
        // onFieldChange; each cast must match the view type at its slot.
        super(bindingComponent, root, 1
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[26]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (com.synolor.common.widget.MediumTextView) bindings[19]
            , (com.synolor.common.widget.BoldTextView) bindings[18]
            , (com.synolor.common.widget.MediumTextView) bindings[28]
            , (com.synolor.common.widget.BoldTextView) bindings[27]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            , (com.synolor.common.widget.MediumTextView) bindings[15]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (com.synolor.common.widget.MediumTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[17]
            , (com.synolor.common.widget.MediumTextView) bindings[25]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.MediumTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (com.synolor.common.widget.MediumTextView) bindings[11]
            , (com.synolor.common.widget.MediumTextView) bindings[21]
            , (com.synolor.common.widget.BoldTextView) bindings[20]
            , (com.synolor.common.widget.MediumTextView) bindings[23]
            , (com.synolor.common.widget.BoldTextView) bindings[22]
            , (com.synolor.common.widget.MediumTextView) bindings[24]
            , (com.synolor.common.widget.MediumTextView) bindings[30]
            , (com.synolor.common.widget.BoldTextView) bindings[29]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            );
        // Registering book1 as contained sends its rebind requests through this binding.
        setContainedBinding(this.book1);
        // Clears the lookup tags left on the include host and the root after mapping.
        this.clBook.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last, because it reaches into book1, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any 0x1 bit and leaves only the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its views are rebound and not only this object's flags.
        book1.invalidateAll();
        // Asks the framework to run executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then book1; either one being dirty makes this return
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (book1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout follows this binding's lifecycle.
        book1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, book1, is handled; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBook1((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeBook1(com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding Book1, int fieldId) {
        // Only fieldId 0 counts; it ORs in 0x1, so flags of 0 become 0x1 and hasPendingBindings
        // turns true. Other fieldIds return false.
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
            // Cleared before the child runs, so a change reported during its execution sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs only the bindings book1 still has pending.
        executeBindingsOn(book1);
    }
}
