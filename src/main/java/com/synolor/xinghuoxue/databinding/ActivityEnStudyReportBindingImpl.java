/*
 * Maps the default activity_en_study_report layout, with 43 views that have ids, into the fields
 * of its base binding. The static table gives each id a slot from 1 to 43, and mapBindings fills a
 * 44-slot array with slot 0 as the root. The private constructor casts the slots into the base
 * constructor in its parameter order. There are no includes, variables or observed fields, so the
 * dirty state is one bit, 0x1, set by invalidateAll and cleared by executeBindings.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binding for the default activity_en_study_report layout. It declares no variables.
 */
public class ActivityEnStudyReportBindingImpl extends ActivityEnStudyReportBinding {

  /**
   * Null, because this layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 44, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 43 with no gaps, so a new view needs a new slot here, a larger count in
    // the public constructor and a cast in the super call.
    sViewsWithIds.put(R.id.lineTitleLeft, 1);
    sViewsWithIds.put(R.id.lineTitleTop, 2);
    sViewsWithIds.put(R.id.mStatusBarView, 3);
    sViewsWithIds.put(R.id.mClTop, 4);
    sViewsWithIds.put(R.id.mIvTopBg, 5);
    sViewsWithIds.put(R.id.mLlBack, 6);
    sViewsWithIds.put(R.id.mTvReportTitle, 7);
    sViewsWithIds.put(R.id.mLlShare, 8);
    sViewsWithIds.put(R.id.mCluserInfo, 9);
    sViewsWithIds.put(R.id.mIvAvatar, 10);
    sViewsWithIds.put(R.id.mTvUserName, 11);
    sViewsWithIds.put(R.id.mTvClassName, 12);
    sViewsWithIds.put(R.id.mTvCourseNum, 13);
    sViewsWithIds.put(R.id.mIvTitle, 14);
    sViewsWithIds.put(R.id.mTvTitle, 15);
    sViewsWithIds.put(R.id.mViewReview, 16);
    sViewsWithIds.put(R.id.mTvWordStudyTitle, 17);
    // Slots 18 and 27 are the two ring progress views, cast to RingProgressView as the last two
    // arguments of the super call.
    sViewsWithIds.put(R.id.mWordStudyProgressView, 18);
    sViewsWithIds.put(R.id.mIvCorrect, 19);
    sViewsWithIds.put(R.id.mTvCorrectWordStudyCount, 20);
    sViewsWithIds.put(R.id.mIvError, 21);
    sViewsWithIds.put(R.id.mTvErrorWordStudyCount, 22);
    sViewsWithIds.put(R.id.mIvCompleteNum, 23);
    sViewsWithIds.put(R.id.mTvCompleteWordStudyCount, 24);
    sViewsWithIds.put(R.id.mViewTest, 25);
    sViewsWithIds.put(R.id.mTvWordTestTitle, 26);
    sViewsWithIds.put(R.id.mWordTestProgressView, 27);
    sViewsWithIds.put(R.id.mIvCorrectTest, 28);
    sViewsWithIds.put(R.id.mTvCorrectWordTestCount, 29);
    sViewsWithIds.put(R.id.mIvErrorTest, 30);
    sViewsWithIds.put(R.id.mTvErrorWordTestCount, 31);
    sViewsWithIds.put(R.id.mIvCompleteNumTest, 32);
    sViewsWithIds.put(R.id.mTvCompleteWordTestCount, 33);
    sViewsWithIds.put(R.id.mClWordReadLayout, 34);
    sViewsWithIds.put(R.id.mTvWordReadTitle, 35);
    sViewsWithIds.put(R.id.mTvWordReadCount, 36);
    sViewsWithIds.put(R.id.mTvWordReadUnit, 37);
    sViewsWithIds.put(R.id.mIvTitleTextRead, 38);
    sViewsWithIds.put(R.id.mTvTitleTextRead, 39);
    sViewsWithIds.put(R.id.mClTextReadLayout, 40);
    sViewsWithIds.put(R.id.mTvTextReadContentTitle, 41);
    sViewsWithIds.put(R.id.mTvTextReadContentCount, 42);
    sViewsWithIds.put(R.id.mTvTextReadContentCountUnit, 43);
  }

  /**
   * The root ConstraintLayout in slot 0, kept only so its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityEnStudyReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 44 is one slot for each view with an id, plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }

  private ActivityEnStudyReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.Guideline) bindings[1],
        (androidx.constraintlayout.widget.Guideline) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[40],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[34],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[23],
        (android.widget.ImageView) bindings[32],
        (android.widget.ImageView) bindings[19],
        (android.widget.ImageView) bindings[28],
        (android.widget.ImageView) bindings[21],
        (android.widget.ImageView) bindings[30],
        (android.widget.ImageView) bindings[14],
        (android.widget.ImageView) bindings[38],
        (android.widget.ImageView) bindings[5],
        (android.widget.LinearLayout) bindings[6],
        (android.widget.LinearLayout) bindings[8],
        (android.view.View) bindings[3],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[24],
        (android.widget.TextView) bindings[33],
        (android.widget.TextView) bindings[20],
        (android.widget.TextView) bindings[29],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[22],
        (android.widget.TextView) bindings[31],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[42],
        (android.widget.TextView) bindings[43],
        (android.widget.TextView) bindings[41],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[39],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[36],
        (android.widget.TextView) bindings[35],
        (android.widget.TextView) bindings[37],
        (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[26],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
        (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[18],
        (com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView) bindings[27]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings read from the root; setRootTag then stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a first pass, which has no expressions to run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag bit, and assigning it replaces any earlier value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has cleared the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no field of this binding is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole pass, since nothing in the layout is bound from
      // expressions.
      mDirtyFlags = 0;
    }
  }
}
