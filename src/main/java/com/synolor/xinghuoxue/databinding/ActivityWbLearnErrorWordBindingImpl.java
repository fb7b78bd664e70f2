/*
 * Binds an activity layout of 43 views in which four containers hold included copies of
 * view_correct_gif, twelve in all, and keeps those twelve child bindings in step with this one.
 * The static tables tell mapBindings where each include and each id-bearing view goes in the
 * bindings array. The constructor casts the slots into the base fields, adopts the twelve children
 * and schedules a first bind. All state is one dirty-flag word: bits 0x1 to 0x800 are set by child
 * change callbacks and 0x1000 by invalidateAll. executeBindings clears that word and then runs
 * each child's pending bindings, evaluating no expressions of its own.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * An implementation of {@link ActivityWbLearnErrorWordBinding} using dataBinding.
 */
public class ActivityWbLearnErrorWordBindingImpl extends ActivityWbLearnErrorWordBinding {

    /**
     * Include table for the 43 slots: for each parent slot it lists the child layout names, the
     * slots their bindings land in and the layout resource to inflate.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 17 to 42 so mapBindings can place views that carry an id but
     * no binding tag; only each id-to-slot pair matters, not the order of put calls, e.g.
     * rl_progress goes to slot 20 though it is put near the end.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared in the constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1000.
     */
    private long mDirtyFlags = -1L;

    static {
        // 43 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, or slot indices below would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Slots 5 to 10 receive the six includes nested in slot 1, the container that the
        // constructor casts to mLlTranslationLayout.
        int[] _includes = {5, 6, 7, 8, 9, 10};
        String[] _includesSub = {"view_correct_gif", "view_correct_gif", "view_correct_gif", "view_correct_gif", "view_correct_gif", "view_correct_gif"};
        sIncludes.setIncludes(1, _includesSub, _includes, new int[]{R.layout.view_correct_gif, R.layout.view_correct_gif, R.layout.view_correct_gif, R.layout.view_correct_gif, R.layout.view_correct_gif, R.layout.view_correct_gif});

        // Slots 2, 3 and 4 each hold two includes, in slots 11/12, 13/14 and 15/16; these
        // containers become mLlImgItem1 to mLlImgItem3.
        sIncludes.setIncludes(2, new String[]{"view_correct_gif", "view_correct_gif"}, new int[]{11, 12}, new int[]{R.layout.view_correct_gif, R.layout.view_correct_gif});
        sIncludes.setIncludes(3, new String[]{"view_correct_gif", "view_correct_gif"}, new int[]{13, 14}, new int[]{R.layout.view_correct_gif, R.layout.view_correct_gif});
        sIncludes.setIncludes(4, new String[]{"view_correct_gif", "view_correct_gif"}, new int[]{15, 16}, new int[]{R.layout.view_correct_gif, R.layout.view_correct_gif});


        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mStatusBarView, 17);
        sViewsWithIds.put(R.id.mLlProgress, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.tv_progress, 22);
        sViewsWithIds.put(R.id.mWordItemView1, 23);
        sViewsWithIds.put(R.id.mWordItemView2, 24);
        sViewsWithIds.put(R.id.mWordItemView3, 25);
        sViewsWithIds.put(R.id.mViewSpace, 26);
        sViewsWithIds.put(R.id.mOptionItemView1, 27);
        sViewsWithIds.put(R.id.mOptionItemView2, 28);
        sViewsWithIds.put(R.id.mOptionItemView3, 29);
        sViewsWithIds.put(R.id.mLlGraphicLayout, 30);
        sViewsWithIds.put(R.id.mGuidelineImg1, 31);
        sViewsWithIds.put(R.id.mGuidelineImg12, 32);
        sViewsWithIds.put(R.id.mWordItemViewImg1, 33);
        sViewsWithIds.put(R.id.mOptionItemViewImg1, 34);
        sViewsWithIds.put(R.id.mGuidelineImg2, 35);
        sViewsWithIds.put(R.id.mGuidelineImg22, 36);
        sViewsWithIds.put(R.id.mWordItemViewImg2, 37);
        sViewsWithIds.put(R.id.mOptionItemViewImg2, 38);
        sViewsWithIds.put(R.id.mGuidelineImg3, 39);
        sViewsWithIds.put(R.id.mGuidelineImg32, 40);
        sViewsWithIds.put(R.id.mWordItemViewImg3, 41);
        sViewsWithIds.put(R.id.mOptionItemViewImg3, 42);
        sViewsWithIds.put(R.id.rl_progress, 20);
        sViewsWithIds.put(R.id.view_progress, 21);
    }

    /**
     * mapBindings walks the view tree once, filling a 43-element array from the static tables, and
     * the private constructor then reads only from that array.
     */
    public ActivityWbLearnErrorWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast in the base constructor's parameter order, so a slot number here must
     * agree with both static tables and its parameter position; a wrong pairing throws
     * ClassCastException or wires the wrong view to a field.
     */
    private ActivityWbLearnErrorWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, one per included child binding, matching
        // ids 0 to 11 handled in onFieldChange.
        super(bindingComponent, root, 12
                , (android.widget.ImageView) bindings[19]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[12]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[14]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[16]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[5]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[6]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[7]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[11]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[13]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[15]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[8]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[9]
                , (com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[31]
                , (androidx.constraintlayout.widget.Guideline) bindings[32]
                , (androidx.constraintlayout.widget.Guideline) bindings[35]
                , (androidx.constraintlayout.widget.Guideline) bindings[36]
                , (androidx.constraintlayout.widget.Guideline) bindings[39]
                , (androidx.constraintlayout.widget.Guideline) bindings[40]
                , (android.widget.LinearLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[27]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[28]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[29]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[34]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[38]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[42]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[26]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[23]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[24]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView) bindings[25]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemImgView) bindings[33]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemImgView) bindings[37]
                , (com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemImgView) bindings[41]
                , (android.widget.RelativeLayout) bindings[20]
                , (com.synolor.common.widget.BoldTextView) bindings[22]
                , (android.view.View) bindings[21]
        );
        // Each child is registered as contained so it rebinds with this binding; this has to
        // happen before invalidateAll below walks the children.
        setContainedBinding(this.mCorrectGifViewOptionImg1);
        setContainedBinding(this.mCorrectGifViewOptionImg2);
        setContainedBinding(this.mCorrectGifViewOptionImg3);
        setContainedBinding(this.mCorrectGifViewWord1);
        setContainedBinding(this.mCorrectGifViewWord2);
        setContainedBinding(this.mCorrectGifViewWord3);
        setContainedBinding(this.mCorrectGifViewWordImg1);
        setContainedBinding(this.mCorrectGifViewWordImg2);
        setContainedBinding(this.mCorrectGifViewWordImg3);
        setContainedBinding(this.mCorrectGifViewWordOption1);
        setContainedBinding(this.mCorrectGifViewWordOption2);
        setContainedBinding(this.mCorrectGifViewWordOption3);
        // Clearing the tags drops the layout markers data binding used to locate these containers,
        // so they are not mistaken for binding roots later.
        this.mLlImgItem1.setTag(null);
        this.mLlImgItem2.setTag(null);
        this.mLlImgItem3.setTag(null);
        this.mLlTranslationLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the views get bound without an
        // explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class locks on this, so a callback setting a bit and
        // a reset here cannot interleave.
        synchronized (this) {
            // 0x1000 is bit 12, one above the twelve per-child bits 0x1 to 0x800, so a full
            // invalidation stays distinct from a single child change; it replaces the word instead
            // of ORing into it.
            mDirtyFlags = 0x1000L;
        }
        // Children are invalidated outside the lock, each marking its own bindings dirty before
        // this binding asks for a rebind.
        mCorrectGifViewWord1.invalidateAll();
        mCorrectGifViewWord2.invalidateAll();
        mCorrectGifViewWord3.invalidateAll();
        mCorrectGifViewWordOption1.invalidateAll();
        mCorrectGifViewWordOption2.invalidateAll();
        mCorrectGifViewWordOption3.invalidateAll();
        mCorrectGifViewWordImg1.invalidateAll();
        mCorrectGifViewOptionImg1.invalidateAll();
        mCorrectGifViewWordImg2.invalidateAll();
        mCorrectGifViewOptionImg2.invalidateAll();
        mCorrectGifViewWordImg3.invalidateAll();
        mCorrectGifViewOptionImg3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the children are asked only when those flags
        // are zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first child with pending work ends the search, so the order of these checks does not
        // change the result.
        if (mCorrectGifViewWord1.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWord2.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWord3.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWordOption1.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWordOption2.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWordOption3.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWordImg1.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewOptionImg1.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWordImg2.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewOptionImg2.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewWordImg3.hasPendingBindings()) {
            return true;
        }
        if (mCorrectGifViewOptionImg3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing and returns true for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each of the twelve children then receives the same owner, null included, so all of them
        // follow one lifecycle with this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWord1.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWord2.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWord3.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWordOption1.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWordOption2.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWordOption3.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWordImg1.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewOptionImg1.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWordImg2.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewOptionImg2.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewWordImg3.setLifecycleOwner(lifecycleOwner);
        mCorrectGifViewOptionImg3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from local field n, 0 to 11, to a handler that sets bit 1 << n, e.g. id 5
        // gives 0x20 and id 11 gives 0x800; any other id returns false and leaves the flags
        // untouched.
        switch (localFieldId) {
            case 0:
                return onChangeCorrectGifViewWord1((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 1:
                return onChangeCorrectGifViewWord2((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 2:
                return onChangeCorrectGifViewWord3((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 3:
                return onChangeCorrectGifViewWordImg1((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 4:
                return onChangeCorrectGifViewWordOption1((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 5:
                return onChangeCorrectGifViewWordOption2((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 6:
                return onChangeCorrectGifViewOptionImg3((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 7:
                return onChangeCorrectGifViewOptionImg1((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 8:
                return onChangeCorrectGifViewWordImg2((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 9:
                return onChangeCorrectGifViewWordImg3((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 10:
                return onChangeCorrectGifViewOptionImg2((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 11:
                return onChangeCorrectGifViewOptionImg3Dirty((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
        }
        // False tells the base class that nothing here needs a rebind.
        return false;
    }

    // field id 0 stands for "all properties changed"
    private boolean onChangeCorrectGifViewWord1(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWord1, int fieldId) {
        // A notification for a single property id returns false and marks nothing, so only the
        // all-properties case makes this parent dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for the bit just set.
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewWord2(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWord2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewWord3(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWord3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewWordImg1(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWordImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewWordOption1(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWordOption1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewWordOption2(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWordOption2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewOptionImg3(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewOptionImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 6 sets 0x40; the other handlers follow the same pattern with their
                // own bit.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewOptionImg1(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewOptionImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewWordImg2(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWordImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewWordImg3(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewWordImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewOptionImg2(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewOptionImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCorrectGifViewOptionImg3Dirty(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding CorrectGifViewOptionImg3Dirty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change arriving during the pass sets its
        // bit again and is still reported by hasPendingBindings instead of being erased.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No view of this layout takes a computed value, so the pass only forwards to each child,
        // which runs its own bindings if any are pending.
        executeBindingsOn(mCorrectGifViewWord1);
        executeBindingsOn(mCorrectGifViewWord2);
        executeBindingsOn(mCorrectGifViewWord3);
        executeBindingsOn(mCorrectGifViewWordOption1);
        executeBindingsOn(mCorrectGifViewWordOption2);
        executeBindingsOn(mCorrectGifViewWordOption3);
        executeBindingsOn(mCorrectGifViewWordImg1);
        executeBindingsOn(mCorrectGifViewOptionImg1);
        executeBindingsOn(mCorrectGifViewWordImg2);
        executeBindingsOn(mCorrectGifViewOptionImg2);
        executeBindingsOn(mCorrectGifViewWordImg3);
        executeBindingsOn(mCorrectGifViewOptionImg3);
    }
}
