/*
 * Implements the word-detail binding by locating its 22 id-bearing views plus the root in one pass
 * over the inflated tree and handing them to the abstract parent's constructor. The static
 * id-to-slot table decides where each view lands in the bindings array, and the private
 * constructor reads those slots back by index. A single dirty flag records whether a binding pass
 * is pending. Because no variables or observable fields exist, executeBindings only clears that
 * flag, and construction marks everything dirty and requests a rebind.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class FragmentWordBankWordDetailInfoBindingImpl extends FragmentWordBankWordDetailInfoBinding {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root, so
        // ids start at 1, and each slot number must match the index read in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_word, 2);
        sViewsWithIds.put(R.id.tv_word, 3);
        sViewsWithIds.put(R.id.ll_phonetic, 4);
        sViewsWithIds.put(R.id.play_word, 5);
        sViewsWithIds.put(R.id.tv_phonetic, 6);
        sViewsWithIds.put(R.id.ll_my_audio, 7);
        sViewsWithIds.put(R.id.play_my_audio, 8);
        sViewsWithIds.put(R.id.tv_my_audio, 9);
        sViewsWithIds.put(R.id.mClContent, 10);
        sViewsWithIds.put(R.id.tv_paraphrase_zh, 11);
        sViewsWithIds.put(R.id.iv_paraphrase_zh, 12);
        sViewsWithIds.put(R.id.paraphraseViewZh, 13);
        sViewsWithIds.put(R.id.tv_paraphrase_en, 14);
        sViewsWithIds.put(R.id.iv_paraphrase_en, 15);
        sViewsWithIds.put(R.id.paraphraseViewEN, 16);
        sViewsWithIds.put(R.id.tv_example_sentence, 17);
        sViewsWithIds.put(R.id.iv_example_sentence, 18);
        sViewsWithIds.put(R.id.exampleSentenceView, 19);
        sViewsWithIds.put(R.id.mClNoSeeView, 20);
        sViewsWithIds.put(R.id.guideline1, 21);
        sViewsWithIds.put(R.id.mTvClickToSee, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as -1L, with all bits set, so the binding counts as dirty even before invalidateAll
     * runs; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentWordBankWordDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 23 is one root slot plus the 22 mapped ids. It must grow whenever an
        // entry is added to sViewsWithIds, or the new slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentWordBankWordDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 19
        // (exampleSentenceView) comes first and slot 3 (tvWord) comes last.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.ExampleSentenceView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.synolor.common.widget.AbdTextView) bindings[22]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[16]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[13]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[8]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.synolor.common.widget.AbdTextView) bindings[17]
            , (com.synolor.common.widget.AbdTextView) bindings[9]
            , (com.synolor.common.widget.AbdTextView) bindings[14]
            , (com.synolor.common.widget.AbdTextView) bindings[11]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified the root while the views were mapped; setRootTag then
        // attaches this binding to the root so a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; since executeBindings sets no view values, that pass
        // only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this so that hasPendingBindings and the reset in executeBindings see a
        // consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so the value is never stored and the method reports true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed-field change ever triggers a rebind; there are no
        // observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; no view property is set here, so views keep whatever
            // values the caller assigns.
            mDirtyFlags = 0;
        }
    }
}
