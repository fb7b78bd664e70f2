/*
 * Binds the smallest-width-600dp layout of the book info screen. A static table maps 28 view ids
 * to slots 3 to 30. Slot 0 is the root, slot 1 is the container clBook and slot 2 is the binding
 * of the included book layout. mapBindings fills a 31-slot array, and the private constructor
 * passes its entries to ActivityLmBookInfoBinding in that parent's parameter order. The included
 * binding book1 is the only observed field: its changes set bit 0x1 through onFieldChange,
 * invalidateAll sets bit 0x2 and also invalidates book1, and executeBindings clears the bits and
 * then runs book1's pending bindings, all guarded by synchronized(this).
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityLmBookInfoBindingSw600dpImpl extends ActivityLmBookInfoBinding {

    /**
     * States that the view in slot 1 holds one included layout, lm_book_view_layout, whose binding
     * goes into slot 2. The 31 is the total slot count and must equal the count passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot. Slots must stay unique and below 31, because mapBindings
     * writes each view it finds into that index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared once mapping is done.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"lm_book_view_layout"},
            new int[] {2},
            new int[] {com.synolor.xinghuoxue.R.layout.lm_book_view_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_start, 3);
        sViewsWithIds.put(R.id.line_end, 4);
        sViewsWithIds.put(R.id.line_content_start, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tv_fileFormat, 8);
        sViewsWithIds.put(R.id.tv_fileFormat_value, 9);
        sViewsWithIds.put(R.id.tv_language, 10);
        sViewsWithIds.put(R.id.tv_language_value, 11);
        sViewsWithIds.put(R.id.tv_isbn, 12);
        sViewsWithIds.put(R.id.tv_isbn_value, 13);
        sViewsWithIds.put(R.id.tv_doi_key, 14);
        sViewsWithIds.put(R.id.tv_doi_value, 15);
        sViewsWithIds.put(R.id.stv_right_content_bg, 16);
        sViewsWithIds.put(R.id.tv_information_name, 17);
        sViewsWithIds.put(R.id.tv_author_key, 18);
        sViewsWithIds.put(R.id.tv_author, 19);
        sViewsWithIds.put(R.id.tv_publishYear_key, 20);
        sViewsWithIds.put(R.id.tv_publishYear, 21);
        sViewsWithIds.put(R.id.tv_publisher_key, 22);
        sViewsWithIds.put(R.id.tv_publisher, 23);
        sViewsWithIds.put(R.id.tv_series_name, 24);
        sViewsWithIds.put(R.id.tv_introduction, 25);
        sViewsWithIds.put(R.id.mFlTypeList, 26);
        sViewsWithIds.put(R.id.tv_copyright_key, 27);
        sViewsWithIds.put(R.id.tv_copyright, 28);
        sViewsWithIds.put(R.id.tv_sourceType_key, 29);
        sViewsWithIds.put(R.id.tv_sourceType, 30);
    }

    public ActivityLmBookInfoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, guided by sIncludes and sViewsWithIds, and returns the
        // filled 31-element array; the private constructor then only casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityLmBookInfoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because book1 is the single observed field, local id 0
        // in onFieldChange. The casts follow the parent's parameter order rather than slot order:
        // bindings[2] (book1) comes first, then bindings[1] (clBook), then bindings[6] for
        // iv_back.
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
        // Registers book1 as a child binding so that its changes reach onFieldChange as local
        // field 0. Without this, a change inside the included layout would not mark this binding
        // dirty.
        setContainedBinding(this.book1);
        // The tags on clBook and on the root are cleared after mapping, so neither view keeps a
        // layout marker once bound.
        this.clBook.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so the included layout is bound once before any change
        // arrives.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0x2, the unnamed flag in the mapping at the end, and drops any
     * pending 0x1. It then invalidates book1 so the included layout rebinds too. requestRebind
     * schedules executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        book1.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, and queries book1 only after the lock
     * is released. A set bit in either one means true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (book1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the same owner to book1, so the included layout follows the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.book1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 (book1) is handled. Any other local id returns false, telling the caller
     * that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBook((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. A change reported with fieldId 5, for example,
     * returns false and leaves mDirtyFlags unchanged.
     */
    private boolean onChangeBook(com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding BookField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Zeroes the flags under the lock before any work, so a bit set while this runs is kept for
     * the next pass. Running book1's pending bindings is the only binding work done here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(book1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book1
        flag 1 (0x2L): null
    flag mapping end*/
}
