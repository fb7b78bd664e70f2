/*
 * Exposes the status ImageView and the item TextView of word_bank_item_calendar_weeks as final
 * fields, together with static factories that inflate or bind that layout. Inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call inflateInternal or the base bind with
 * R.layout.word_bank_item_calendar_weeks. A concrete subclass passes both views once through the
 * protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Holds the views of one day of the week strip on the word bank dashboard
 * (word_bank_item_calendar_weeks).
 */
public abstract class WordBankItemCalendarWeeksBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvItem;

    /**
     * The views arrive already located and no lookup happens here, so a subclass must pass them in
     * the order ivStatus, then tvItem.
     */
    protected WordBankItemCalendarWeeksBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivStatus, TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.tvItem = tvItem;
    }

    @NonNull
    public static WordBankItemCalendarWeeksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the item's layout attributes are resolved against
        // root but the view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WordBankItemCalendarWeeksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WordBankItemCalendarWeeksBinding>inflateInternal(inflater, R.layout.word_bank_item_calendar_weeks, root, attachToRoot, component);
    }

    @NonNull
    public static WordBankItemCalendarWeeksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WordBankItemCalendarWeeksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root element's layout attributes are not resolved against any
        // container.
        return ViewDataBinding.<WordBankItemCalendarWeeksBinding>inflateInternal(inflater, R.layout.word_bank_item_calendar_weeks, null, false, component);
    }

    public static WordBankItemCalendarWeeksBinding bind(@NonNull View view) {
        // view must be the root inflated from word_bank_item_calendar_weeks, because the result is
        // cast to this binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordBankItemCalendarWeeksBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of word_bank_item_calendar_weeks, as the result is cast to its binding.
        return (WordBankItemCalendarWeeksBinding)bind(component, view, R.layout.word_bank_item_calendar_weeks);
    }
}
