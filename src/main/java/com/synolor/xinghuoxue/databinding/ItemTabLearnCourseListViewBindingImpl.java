/*
 * Builds the binding for the course list tab layout, whose root is a FrameLayout kept privately
 * rather than exposed. A static table gives each of the fifteen child ids its own slot, and the
 * public constructor has mapBindings fill a sixteen-slot array from the inflated tree. The private
 * constructor passes those slots up in field order, keeps slot 0 as the root, tags it and
 * schedules a first rebind. No variables or expressions are declared, so the dirty flag only marks
 * whether a rebind is pending.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.tipslayout.CommonTipsView2;
import com.synolor.xinghuoxue.R;

public class ItemTabLearnCourseListViewBindingImpl extends ItemTabLearnCourseListViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the child ids use slots 1 through 15 and mapBindings is asked for 16
     * slots; adding an id here means raising that count to match.
     */
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content_layout, 1);
        sViewsWithIds.put(R.id.iv_course, 2);
        sViewsWithIds.put(R.id.tv_subname, 3);
        sViewsWithIds.put(R.id.iv_course_type, 4);
        sViewsWithIds.put(R.id.tv_course_name, 5);
        sViewsWithIds.put(R.id.iv_address, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.iv_teacher, 8);
        sViewsWithIds.put(R.id.tv_teacher, 9);
        sViewsWithIds.put(R.id.ll_bottom_view, 10);
        sViewsWithIds.put(R.id.iv_divider, 11);
        sViewsWithIds.put(R.id.tv_tiaoke_tag, 12);
        sViewsWithIds.put(R.id.tv_next_course_date, 13);
        sViewsWithIds.put(R.id.ll_empty, 14);
        sViewsWithIds.put(R.id.mCommonTipsView, 15);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Any non-zero value means pending; starting at -1 keeps hasPendingBindings true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemTabLearnCourseListViewBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
        );
    }
    private ItemTabLearnCourseListViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each argument is read by the slot given in sViewsWithIds: for example ivAddress, the
        // first argument, is slot 6 (iv_address), and tvTiaokeTag, the last, is slot 12.
        super(
                bindingComponent,
                root,
                0
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (View) bindings[11]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[14]
            , (CommonTipsView2) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (BoldTextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
        );
        // Read after super because the base constructor takes no root argument of this type;
        // setTag(null) then removes the tag mapBindings used to find the root.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field and the root tag are
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the same lock as executeBindings keeps the check in
            // hasPendingBindings consistent across threads.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is kept and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind from expressions, executing bindings only resets the flag to 0.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and this always
        // reports no change.
        return false;
    }
}
