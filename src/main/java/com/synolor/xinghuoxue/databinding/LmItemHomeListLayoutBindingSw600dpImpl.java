/*
 * Creates the binding used for the sw600dp form of the home list item layout. A ConstraintLayout
 * root holds five included book layouts in slots 1 to 5 and a background image in slot 6. The
 * static tables drive mapBindings, and the constructor casts the resulting slots and makes the
 * five book bindings children of this one. Every public operation (invalidate, pending check,
 * lifecycle owner, rebind) is passed down to all five books. Book changes are recorded as bits 0
 * to 4 of one long mask guarded by this object's monitor, and bit 5 marks this binding itself.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.synolor.xinghuoxue.R;

public class LmItemHomeListLayoutBindingSw600dpImpl extends LmItemHomeListLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries cover the root, the five book slots and the background image. This must
        // equal the count later passed to mapBindings.
        sIncludes = new IncludedLayouts(7);
        // Includes are attached under the view in slot 0. Position i of the name, slot and
        // layout-id arrays describes the same include; for example, position 0 places a
        // lm_book_view_layout binding in slot 1, which becomes book1.
        sIncludes.setIncludes(0, 
            new String[] {"lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout", "lm_book_view_layout"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.lm_book_view_layout,
                R.layout.lm_book_view_layout,
                R.layout.lm_book_view_layout,
                R.layout.lm_book_view_layout,
                R.layout.lm_book_view_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LmItemHomeListLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LmItemHomeListLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves one tracked local field per book, so book1 through book5 report as
        // localFieldId 0 through 4.
        super(bindingComponent, root, 5
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[1]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[2]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[3]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[4]
            , (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Once contained, a book no longer schedules its own rebind; its requests are routed up to
        // this binding.
        setContainedBinding(this.book1);
        setContainedBinding(this.book2);
        setContainedBinding(this.book3);
        setContainedBinding(this.book4);
        setContainedBinding(this.book5);
        // mapBindings has already read the root's tag, which is cleared here before setRootTag
        // stores this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any earlier bits with just the self flag
                // 0x20. Each book's own state is reset by its invalidateAll call below.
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
        // The lock covers only the read of the mask. The book checks below run outside it and stop
        // at the first book that still has work.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then each book in turn, so the item and its
        // included layouts share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        book1.setLifecycleOwner(lifecycleOwner);
        book2.setLifecycleOwner(lifecycleOwner);
        book3.setLifecycleOwner(lifecycleOwner);
        book4.setLifecycleOwner(lifecycleOwner);
        book5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 selects the handler for book1 to book5. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onBook1Changed((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 1 :
                return onBook2Changed((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 2 :
                return onBook3Changed((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 3 :
                return onBook4Changed((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
            case 4 :
                return onBook5Changed((com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, setting its book's bit (book1 0x1 through book5 0x10)
     * and returning true so a rebind is scheduled. Other field ids leave the mask alone and return
     * false. Example: with the mask at 0x20, a book5 change with fieldId 0 makes it 0x30.
     */
    private boolean onBook1Changed(LmBookViewLayoutBinding book1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBook2Changed(LmBookViewLayoutBinding book2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBook3Changed(LmBookViewLayoutBinding book3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBook4Changed(LmBookViewLayoutBinding book4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBook5Changed(LmBookViewLayoutBinding book5, int fieldId) {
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
        // Clearing the mask before the nested rebinds, and under the lock, means a book change
        // reported mid-pass leaves a fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each book's pending bindings are executed now, within this pass, from book1 to book5.
        executeBindingsOn(book1);
        executeBindingsOn(book2);
        executeBindingsOn(book3);
        executeBindingsOn(book4);
        executeBindingsOn(book5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book1
        flag 1 (0x2L): book2
        flag 2 (0x4L): book3
        flag 3 (0x8L): book4
        flag 4 (0x10L): book5
        flag 5 (0x20L): null
    flag mapping end*/
}
