/*
 * Concrete binding for choose_item_skeleton_content that drives the opacity of ten views from one
 * ObservableFloat. Construction maps the layout into eleven slots, wires six views to the parent's
 * fields, keeps four more privately, and marks everything dirty. A new value arrives either
 * through setContentItemAlpha or, once registered, through onFieldChange when the observable's
 * value changes; both set dirty bit 0x1 and request a rebind. executeBindings later snapshots the
 * flags, reads the float once and applies it to every view, so several changes between frames lead
 * to one update.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChooseItemSkeletonContentBindingImpl extends ChooseItemSkeletonContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view here is located by id; mapBindings finds all eleven through the binding tags on
        // them, and the constructor clears those tags afterwards.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The extraView fields are bound views that the parent does not expose, and they receive the
     * same alpha as the public ones.
     */
    @NonNull
    private final android.view.View extraView1;
    @NonNull
    private final android.view.View extraView2;
    @NonNull
    private final android.view.View extraView3;
    @NonNull
    private final android.view.View extraView4;

    /**
     * Bit 0x1 marks the alpha as changed and bit 0x2 forces a full rebind; -1 starts with every
     * bit set.
     */
    private long mDirtyFlags = -1L;

    public ChooseItemSkeletonContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten alpha-bound views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChooseItemSkeletonContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable field, index 0, which updateRegistration uses for
        // contentItemAlpha. The casts take bt1, bt2 and bt3 from slots 5, 7 and 9, and circle1 to
        // circle3 from slots 4, 6 and 8.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Tags were needed only to locate the views during mapping, so each one is reset to null.
        this.bt1.setTag(null);
        this.bt2.setTag(null);
        this.bt3.setTag(null);
        this.circle1.setTag(null);
        this.circle2.setTag(null);
        this.circle3.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraView1 = (android.view.View) bindings[1];
        this.extraView1.setTag(null);
        this.extraView2 = (android.view.View) bindings[10];
        this.extraView2.setTag(null);
        this.extraView3 = (android.view.View) bindings[2];
        this.extraView3.setTag(null);
        this.extraView4 = (android.view.View) bindings[3];
        this.extraView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, but executeBindings tests the mask 0x3, so this alone
                // makes every view take the current alpha.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id this class routes to the alpha setter, and every other id is refused with
        // false.
        if (2 == variableId) {
            setContentItemAlpha((androidx.databinding.ObservableFloat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentItemAlpha(@Nullable androidx.databinding.ObservableFloat ContentItemAlpha) {
        // Registering first moves the change listener from any previous observable to the new one;
        // passing null only drops the old registration.
        updateRegistration(0, ContentItemAlpha);
        this.mContentItemAlpha = ContentItemAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told about the change under the same id that setVariable
        // accepts, and the rebind is then scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, registered in setContentItemAlpha; returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onContentItemAlphaChanged((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onContentItemAlphaChanged(androidx.databinding.ObservableFloat ContentItemAlpha, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the alpha dirty; any other id returns false and leaves the flags
            // unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets them again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableFloat contentItemAlpha = mContentItemAlpha;
        float javaLangObjectsafeUnboxContentItemAlpha = 0.0f;

        // 0x3 covers both the alpha bit and the full-rebind bit, so either one reapplies the
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean ContentItemAlphaJavaLangObjectNull = false;
                float contentItemAlphaJavaLangObjectGet = 0.0f;

                // With a null observable the value stays 0.0f, so every view becomes fully
                // transparent; an ObservableFloat holding 0.4f gives each view alpha 0.4f.
                ContentItemAlphaJavaLangObjectNull = (contentItemAlpha) != (null);
                if (ContentItemAlphaJavaLangObjectNull) {

                    contentItemAlphaJavaLangObjectGet = contentItemAlpha.get();

                javaLangObjectsafeUnboxContentItemAlpha = contentItemAlphaJavaLangObjectGet;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha needs API level 11, so builds below it leave the views unchanged.
            if(getBuildSdkInt() >= 11) {

                    bt1.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    bt2.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    bt3.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    circle1.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    circle2.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    circle3.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    extraView1.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    extraView2.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    extraView3.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
                    extraView4.setAlpha(javaLangObjectsafeUnboxContentItemAlpha);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): contentItemAlpha
        flag 1 (0x2L): null
    flag mapping end*/
}
