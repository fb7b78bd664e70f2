/*
 * Provides the concrete binding for the oral-practice home layout. It finds the 17 id-tagged views
 * plus the root in a single tree walk and hands them to the base class fields. There are no
 * variables or observable fields, so the dirty flag is the only state: invalidateAll sets it under
 * the object's lock, executeBindings clears it, and hasPendingBindings reads it.
 * ActivityAiOralPracticeHomeBindingSw600dpImpl uses the same id table and slot order.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.EmptyView;
import com.synolor.xinghuoxue.control.english.widget.ModeCardView;

public class ActivityAiOralPracticeHomeBindingImpl extends ActivityAiOralPracticeHomeBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 17 hold the six guidelines first, then the header views, mode cards, list, report
     * button and empty view; slot 0 is the root, giving an array size of 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.mClModeOralPractice, 13);
        sViewsWithIds.put(R.id.mClModeOralPracticeTag, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.mOralPracticeReportBtn, 16);
        sViewsWithIds.put(R.id.empty_layout, 17);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityAiOralPracticeHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 equals the 17 mapped ids plus the root slot; lowering it would push slot 17
        // (empty_layout) out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityAiOralPracticeHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: the empty view is slot 17 but the first
        // argument, and lineCardBottom is slot 4 while lineRvTop is slot 1. Swapping two Guideline
        // slots would still run but attach the wrong guideline to a field.
        super(bindingComponent, root, 0, (EmptyView) bindings[17]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[6]
            , (Guideline) bindings[5]
            , (ModeCardView) bindings[13]
            , (ImageView) bindings[14]
            , (ModeCardView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[9]
            , (BoldTextView) bindings[10]
            );
        // The root is slot 0 and is expected to be a ConstraintLayout; its tag is cleared after
        // mapping, and setRootTag links this binding to the root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so hasPendingBindings reports false only after executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
