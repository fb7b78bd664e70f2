/*
 * Binding for the sw600dp variant of dialog_speech_share_report, the resource used when the
 * smallest screen width is at least 600dp. Its id-to-slot table and casts match the default
 * implementation exactly, so both layout files must declare the same ids with compatible view
 * types, or a cast here fails at construction. After construction, binding is just a dirty flag
 * that invalidateAll raises, executeBindings lowers and hasPendingBindings reports.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class DialogSpeechShareReportBindingSw600dpImpl extends DialogSpeechShareReportBinding {

  /**
   * No included layouts carry bindings, so none are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Resource id to array slot, with slot 0 for the root view. For example, R.id.tag_you maps to
   * 24, and bindings[24] is cast to the SuperTextView passed as tagYou.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mClContentLayout, 1);
    sViewsWithIds.put(R.id.mPosterView, 2);
    sViewsWithIds.put(R.id.mTopLayout, 3);
    sViewsWithIds.put(R.id.guideline_h, 4);
    sViewsWithIds.put(R.id.mIvStudentAvatar, 5);
    sViewsWithIds.put(R.id.mTvStudentName, 6);
    sViewsWithIds.put(R.id.mTvPingjia, 7);
    sViewsWithIds.put(R.id.mTvScore, 8);
    sViewsWithIds.put(R.id.mTvLast, 9);
    sViewsWithIds.put(R.id.mIvLast, 10);
    sViewsWithIds.put(R.id.view_dash_line, 11);
    sViewsWithIds.put(R.id.mIvTag, 12);
    sViewsWithIds.put(R.id.iv_last_text, 13);
    sViewsWithIds.put(R.id.iv_last_tag, 14);
    sViewsWithIds.put(R.id.iv_this_text, 15);
    sViewsWithIds.put(R.id.iv_this_tag, 16);
    sViewsWithIds.put(R.id.mAbilityChartView, 17);
    sViewsWithIds.put(R.id.view_dash_line2, 18);
    sViewsWithIds.put(R.id.tv_cha, 19);
    sViewsWithIds.put(R.id.tag_cha, 20);
    sViewsWithIds.put(R.id.tv_liang, 21);
    sViewsWithIds.put(R.id.tag_liang, 22);
    sViewsWithIds.put(R.id.tv_you, 23);
    sViewsWithIds.put(R.id.tag_you, 24);
    sViewsWithIds.put(R.id.mTvTitle, 25);
    sViewsWithIds.put(R.id.mTvFullTextContent, 26);
    sViewsWithIds.put(R.id.iv_qrcode, 27);
    sViewsWithIds.put(R.id.mIvClose, 28);
    sViewsWithIds.put(R.id.mIvPoster, 29);
    sViewsWithIds.put(R.id.mClBottomLayout, 30);
    sViewsWithIds.put(R.id.mIvShareFriends, 31);
    sViewsWithIds.put(R.id.mTvShareFriends, 32);
    sViewsWithIds.put(R.id.mIvSharePyq, 33);
    sViewsWithIds.put(R.id.mTvSharePyq, 34);
  }
  /**
   * Root of the inflated tree, taken from slot 0; no field in the parent holds it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * All bits set, so the binding is pending from the start.
   */
  private long mDirtyFlags = -1L;
  public DialogSpeechShareReportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 35 slots: 34 from the id table and one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private DialogSpeechShareReportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // No local fields are observed. Each cast must agree with the view type in the sw600dp layout,
    // or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (com.coorchice.library.SuperTextView) bindings[14]
        , (com.synolor.common.widget.BoldTextView) bindings[13]
        , (android.widget.ImageView) bindings[27]
        , (com.coorchice.library.SuperTextView) bindings[16]
        , (com.synolor.common.widget.BoldTextView) bindings[15]
        , (com.synolor.xinghuoxue.control.english.widget.AbilityChartView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.synolor.common.widget.MediumTextView) bindings[26]
        , (com.synolor.common.widget.MediumTextView) bindings[9]
        , (com.synolor.common.widget.BoldTextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.synolor.common.widget.BoldTextView) bindings[32]
        , (com.synolor.common.widget.BoldTextView) bindings[34]
        , (com.synolor.common.widget.BoldTextView) bindings[6]
        , (com.synolor.common.widget.BoldTextView) bindings[25]
        , (com.coorchice.library.SuperTextView) bindings[20]
        , (com.coorchice.library.SuperTextView) bindings[22]
        , (com.coorchice.library.SuperTextView) bindings[24]
        , (com.synolor.common.widget.BoldTextView) bindings[19]
        , (com.synolor.common.widget.BoldTextView) bindings[21]
        , (com.synolor.common.widget.BoldTextView) bindings[23]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[18]
        );
    // mapBindings reads the root's tag to identify the layout; the tag is cleared afterwards.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the root to this binding so that the same instance is returned for later lookups on
    // this view tree.
    setRootTag(root);
    // Queues the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the instance lock so that other threads see the new flag value.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // The rebind is posted, not run immediately, and repeated calls before it runs fold into one
    // pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings has run once.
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
    // There are no observable fields, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so resetting the flag completes the pass.
        mDirtyFlags = 0;
    }
  }
}
