/*
 * Declares the typed handle to the views of layout activity_wb_error_word_home: a title bar, a
 * bottom button, two RecyclerViews, a tips view, text views and guidelines. The static inflate
 * methods create the views and the binding together, while bind wraps a view tree that is already
 * inflated. Both paths end in base ViewDataBinding methods, which produce the concrete subclass
 * that fills these fields. Each field is set once in the constructor and is final after that.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.AbdTextView;
import com.synolor.common.widget.tipslayout.CommonTipsView2;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn;
import com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar;

/**
 * Abstract because the field values come from a subclass that maps the view tree; callers read
 * fields such as mRvWordList directly once they hold a binding.
 */
public abstract class ActivityWbErrorWordHomeBinding extends ViewDataBinding {
    @NonNull
    public final WordBankBottomBtn bottomBtn;
    @NonNull
    public final Guideline lineBtnMenuBottom;
    @NonNull
    public final Guideline lineTitleBarTop;
    @NonNull
    public final ConstraintLayout mClList;
    @NonNull
    public final CommonTipsView2 mCommonTipsView;
    @NonNull
    public final RecyclerView mRvWordList;
    @NonNull
    public final RecyclerView mTopRv;
    @NonNull
    public final AbdTextView mTvRules;
    @NonNull
    public final WordBankTitlebar titlebar;
    @NonNull
    public final AbdTextView tvNextDateKey;
    @NonNull
    public final AbdTextView tvProgressKey;

    /**
     * Stores each view the subclass has already located. _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected ActivityWbErrorWordHomeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, WordBankBottomBtn bottomBtn, Guideline lineBtnMenuBottom,
        Guideline lineTitleBarTop, ConstraintLayout mClList, CommonTipsView2 mCommonTipsView,
        RecyclerView mRvWordList, RecyclerView mTopRv, AbdTextView mTvRules,
        WordBankTitlebar titlebar, AbdTextView tvNextDateKey, AbdTextView tvProgressKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.lineBtnMenuBottom = lineBtnMenuBottom;
        this.lineTitleBarTop = lineTitleBarTop;
        this.mClList = mClList;
        this.mCommonTipsView = mCommonTipsView;
        this.mRvWordList = mRvWordList;
        this.mTopRv = mTopRv;
        this.mTvRules = mTvRules;
        this.titlebar = titlebar;
        this.tvNextDateKey = tvNextDateKey;
        this.tvProgressKey = tvProgressKey;
    }

    /**
     * Uses the app's default binding component. With attachToRoot true the new views are added to
     * root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityWbErrorWordHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWbErrorWordHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWbErrorWordHomeBinding>inflateInternal(inflater, R.layout.activity_wb_error_word_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's XML layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityWbErrorWordHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWbErrorWordHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityWbErrorWordHomeBinding>inflateInternal(inflater, R.layout.activity_wb_error_word_home, null, false, component);
    }

    /**
     * Wraps a view tree inflated some other way, passing the layout id so the base class can
     * produce the matching subclass.
     */
    public static ActivityWbErrorWordHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWbErrorWordHomeBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityWbErrorWordHomeBinding)bind(component, view, R.layout.activity_wb_error_word_home);
    }
}
