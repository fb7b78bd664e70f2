/*
 * Binds a screen's view tree to the fields of its superclass. A static table gives each view id or
 * included layout a slot in a 43-entry array. mapBindings fills that array, and the private
 * constructor casts each slot into a field. Twelve included view_correct_gif bindings are owned as
 * children. The layout has no expressions of its own, so the dirty flags only track those
 * children: a change reported for local field N sets bit 1<<N, invalidateAll sets the extra bit
 * 0x1000, and executeBindings clears the flags and then runs each child's pending bindings.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWbErrorWordLearnBindingImpl extends ActivityWbErrorWordLearnBinding  {

    /**
     * Slot plan for the included layouts. Container slot 1 holds six view_correct_gif includes in
     * slots 5 to 10, and container slots 2, 3 and 4 hold two each, in slots 11 to 16. mapBindings
     * puts each included binding object into its child slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 42. Slot 0 is the root and slots 1 to 16 come from sIncludes,
     * so every index from 0 to 42 has exactly one source.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 43 must equal the count passed to mapBindings, which is the highest slot, 42,
        // plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, 
            new String[] {"view_correct_gif", "view_correct_gif", "view_correct_gif", "view_correct_gif", "view_correct_gif", "view_correct_gif"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif});
        sIncludes.setIncludes(2, 
            new String[] {"view_correct_gif", "view_correct_gif"},
            new int[] {11, 12},
            new int[] {com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif});
        sIncludes.setIncludes(3, 
            new String[] {"view_correct_gif", "view_correct_gif"},
            new int[] {13, 14},
            new int[] {com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif});
        sIncludes.setIncludes(4, 
            new String[] {"view_correct_gif", "view_correct_gif"},
            new int[] {15, 16},
            new int[] {com.synolor.xinghuoxue.R.layout.view_correct_gif, com.synolor.xinghuoxue.R.layout.view_correct_gif});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the slot numbers matter here, not the order of the puts: the constructor reads
        // bindings[] by these exact indices, so renumbering one entry means changing its cast too.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mStatusBarView, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlProgress, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_progress, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.view_progress, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_progress, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordItemView1, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordItemView2, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordItemView3, 25);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mViewSpace, 26);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOptionItemView1, 27);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOptionItemView2, 28);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOptionItemView3, 29);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLlGraphicLayout, 30);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGuidelineImg1, 31);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGuidelineImg12, 32);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordItemViewImg1, 33);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOptionItemViewImg1, 34);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGuidelineImg2, 35);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGuidelineImg22, 36);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordItemViewImg2, 37);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOptionItemViewImg2, 38);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGuidelineImg3, 39);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGuidelineImg32, 40);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWordItemViewImg3, 41);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mOptionItemViewImg3, 42);
    }
    /**
     * The outer ConstraintLayout from slot 0. It is kept only so its tag can be cleared; the
     * superclass exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills the 43-slot array using both static tables; the
     * private constructor then reads that array by index.
     */
    public ActivityWbErrorWordLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityWbErrorWordLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, one per included child, matching
        // onFieldChange's ids 0 to 11. Each cast takes the slot assigned to that view: iv_back was
        // put at 19, so bindings[19] becomes the first view argument.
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
            , (com.synolor.common.widget.AbdTextView) bindings[22]
            , (android.view.View) bindings[21]
            );
        // Links each included binding to this one as its container. All twelve fields are set by
        // super() above and must exist before invalidateAll below calls into them.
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
        // Clears the tags on the four container layouts and, two lines down, on the root;
        // mapBindings used those tags to find the views.
        this.mLlImgItem1.setTag(null);
        this.mLlImgItem2.setTag(null);
        this.mLlImgItem3.setTag(null);
        this.mLlTranslationLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Marks this binding and every child dirty and schedules the first pass. It must run last,
        // after every child field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1000 sits just above the twelve child bits, 0x1 to 0x800, so a full invalidation sets
        // none of the per-child bits.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated directly rather than through flag bits, because executeBindings
        // runs every child whichever bits are set.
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
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1000 from invalidateAll, means pending work. The children
            // are asked only when this binding's own flags are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, because executeBindings is
        // what flushes the children.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing; no variable is read anywhere in this
        // binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every child, so their lifecycle-aware observation follows the same
        // owner as this binding.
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
        // localFieldId N selects the handler that sets bit 1<<N: id 5 sets 0x20 and id 11 sets
        // 0x800. Ids outside 0 to 11 fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChild0Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 1 :
                return onChild1Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 2 :
                return onChild2Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 3 :
                return onChild3Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 4 :
                return onChild4Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 5 :
                return onChild5Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 6 :
                return onChild6Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 7 :
                return onChild7Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 8 :
                return onChild8Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 9 :
                return onChild9Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 10 :
                return onChild10Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
            case 11 :
                return onChild11Changed((com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChild0Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change to the whole child object, is acted on. It sets bit 0x1 and
            // returns true, so a rebind is requested.
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }

            // Any other field id leaves the flags unchanged and returns false, which requests no
            // rebind.
            default: {
                return false;
            }
        }
    }
    /**
     * Same pattern as onChild0Changed with bit 0x2. Each following handler shifts the bit left by
     * one.
     */
    private boolean onChild1Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild2Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild3Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild4Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild5Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild6Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild7Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild8Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild9Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    private boolean onChild10Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }
    /**
     * 0x800 is the last child bit. A thirteenth child would collide with the 0x1000 bit that
     * invalidateAll sets.
     */
    private boolean onChild11Changed(com.synolor.xinghuoxue.databinding.ViewCorrectGifBinding binding, int fieldId) {
        switch (fieldId) {
            case com.synolor.xinghuoxue.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the children run, so a change reported
        // during the pass sets its bit again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, this pass only pushes pending work into each included
        // child, in the same order that invalidateAll uses.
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
