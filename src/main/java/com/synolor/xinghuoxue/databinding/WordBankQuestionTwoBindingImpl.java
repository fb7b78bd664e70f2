/*
 * Connects an inflated LinearLayout tree to the fields of WordBankQuestionTwoBinding. The static
 * block maps 19 view ids to slots 1 to 19. The public constructor has mapBindings gather those
 * views, plus the root at slot 0, into an array of 20. The private constructor casts each slot
 * into the parent's parameter order and tags the root. There are no variables or observable
 * fields, so executeBindings only resets the dirty flags that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WordBankQuestionTwoBindingImpl extends WordBankQuestionTwoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no other layouts through includes.
        sIncludes = null;
        // Values are slot indexes. For example, R.id.rl_top goes to slot 1 and reaches the parent
        // as rlTop. Numbers must stay unique and less than 20, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_top, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_word, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_word, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ll_phonetic, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_phonetic, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.play_word, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ll_my_audio, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_my_audio, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.play_my_audio, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_paraphrase_zh, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_paraphrase_zh, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.paraphraseViewZh, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_paraphrase_en, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_paraphrase_en, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.paraphraseViewEN, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_example_sentence, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_example_sentence, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.exampleSentenceView, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottomBtn, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WordBankQuestionTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings makes one pass over the tree, placing each view whose id is listed above at
        // its slot and the root LinearLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WordBankQuestionTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent constructor's parameter order, so slots appear out of numeric
        // order. For example, bottomBtn comes first from slot 19, and tvWord comes last from slot
        // 3. A cast that names the wrong slot or type fails with a ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[19]
            , (com.synolor.xinghuoxue.control.english.widget.ExampleSentenceView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[15]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[12]
            , (com.synolor.xinghuoxue.control.english.widget.PlayWordBankView) bindings[9]
            , (com.synolor.xinghuoxue.control.english.widget.PlayWordBankView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            , (com.synolor.common.widget.BoldTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the layout root now that the root has been mapped into slot 0.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that binding the same view again finds it.
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, because the layout has no binding expressions.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this class uses; hasPendingBindings treats any nonzero value
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of calling it directly here.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and a field change never
        // makes the binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
