/*
 * Declares typed view fields for the word-list screen layout and the static ways to get its
 * binding: the inflate overloads create views from activity_wb_learn_word_list, while bind wraps a
 * view already inflated from it. Every path goes through ViewDataBinding, which builds the
 * concrete binding and passes the located views to the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;
import com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar;

public abstract class ActivityWbLearnWordListBinding extends ViewDataBinding {
    @NonNull
    public final WordBankBottomBtn bottomBtn;
    @NonNull
    public final Guideline lineBtnMenuBottom;
    @NonNull
    public final Guideline lineTitlebarTop;
    @NonNull
    public final RecyclerView mRvWordList;
    @NonNull
    public final AbdTextView mTvStudyCount;
    @NonNull
    public final WordBankTitlebar titlebar;

    protected ActivityWbLearnWordListBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             WordBankBottomBtn bottomBtn,
                                             Guideline lineBtnMenuBottom,
                                             Guideline lineTitlebarTop, RecyclerView mRvWordList,
                                             AbdTextView mTvStudyCount, WordBankTitlebar titlebar) {
        // _localFieldCount tells the base class how many observable fields to track; the concrete
        // binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The six views are assigned once here and never replaced, giving callers direct typed
        // access.
        this.bottomBtn = bottomBtn;
        this.lineBtnMenuBottom = lineBtnMenuBottom;
        this.lineTitlebarTop = lineTitlebarTop;
        this.mRvWordList = mRvWordList;
        this.mTvStudyCount = mTvStudyCount;
        this.titlebar = titlebar;
    }

    @NonNull
    public static ActivityWbLearnWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null; attachToRoot
        // decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWbLearnWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding, typed by the
        // generic argument.
        return ViewDataBinding.<ActivityWbLearnWordListBinding>inflateInternal(inflater, R.layout.activity_wb_learn_word_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWbLearnWordListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWbLearnWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false mean no parent container supplies layout params and the root is returned
        // unattached.
        return ViewDataBinding.<ActivityWbLearnWordListBinding>inflateInternal(inflater, R.layout.activity_wb_learn_word_list, null, false, component);
    }

    public static ActivityWbLearnWordListBinding bind(@NonNull View view) {
        // The view must be the root of a hierarchy inflated from activity_wb_learn_word_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWbLearnWordListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given this layout id, and the cast to this class relies on the view
        // coming from that layout.
        return (ActivityWbLearnWordListBinding) bind(component, view, R.layout.activity_wb_learn_word_list);
    }

}
