/*
 * Binds a series header layout with the same 12-slot mapping as
 * LmItemSeriesHeaderLayoutBindingImpl: a root ConstraintLayout, five included book-view bindings
 * in slots 1 to 5 and six id-bearing views in slots 6 to 11. After construction every included
 * binding is contained by this one and everything is invalidated. One lock-guarded mask records
 * work: 0x1, 0x2, 0x4, 0x8 and 0x10 flag book1 to book5, and 0x20 flags a full refresh. Calls that
 * invalidate, report pending work or set a lifecycle owner fan out to all five children, and
 * executeBindings clears the mask and then runs each child in order.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LmItemSeriesHeaderLayoutBindingSw600dpImpl extends LmItemSeriesHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; the five book layouts sit under the root at slots 1 to 5 and become
        // book1 to book5 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.synolor.xinghuoxue.R.layout.lm_book_view_layout, com.synolor.xinghuoxue.R.layout.lm_book_view_layout,
                                com.synolor.xinghuoxue.R.layout.lm_book_view_layout, com.synolor.xinghuoxue.R.layout.lm_book_view_layout, com.synolor.xinghuoxue.R.layout.lm_book_view_layout});
        // The mapping pass uses these ids to fill slots 6 to 11; for example tv_introduction fills
        // slot 9, which the constructor casts to MediumTextView.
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
     * All bits set at creation, so the binding reports pending work before its first pass;
     * invalidateAll in the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public LmItemSeriesHeaderLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LmItemSeriesHeaderLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 gives one observed field per book, the same ids 0 to 4 that onFieldChange
        // switches on.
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
        // Containment is set up before invalidateAll, which reaches into every book binding.
        setContainedBinding(this.book1);
        setContainedBinding(this.book2);
        setContainedBinding(this.book3);
        setContainedBinding(this.book4);
        setContainedBinding(this.book5);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that guided mapping from the root ConstraintLayout; setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so earlier per-book bits are dropped in favour of the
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
            // Reports true at the first place work is found, looking at this mask before book1
            // through book5; a dirty book2 stops the scan after two children.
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
        // Stores nothing: the id and value passed in are ignored and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, possibly null, reaches every included binding.
        super.setLifecycleOwner(lifecycleOwner);
        book1.setLifecycleOwner(lifecycleOwner);
        book2.setLifecycleOwner(lifecycleOwner);
        book3.setLifecycleOwner(lifecycleOwner);
        book4.setLifecycleOwner(lifecycleOwner);
        book5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 through 4 stand for book1 through book5; an unknown id falls through to false with
        // the mask left as it was.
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
        // Only field id 0 marks this book dirty; for example, starting from 0x20, a book1 change
        // makes the mask 0x21.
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
            // Reset happens first, so a child change arriving during the loop below keeps its bit.
            mDirtyFlags = 0;
        }
        // All work is delegated to the books; none of the six id-bearing views is written here.
        executeBindingsOn(book1);
        executeBindingsOn(book2);
        executeBindingsOn(book3);
        executeBindingsOn(book4);
        executeBindingsOn(book5);
    }
}
