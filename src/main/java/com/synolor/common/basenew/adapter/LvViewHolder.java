/*
 * Wraps one list row view and caches its child views by id, so binding a row again does not repeat
 * findViewById lookups. A new holder stores itself as the row's tag; getHolder reads it back when
 * the ListView passes a recycled row, so that row keeps its cache and only its position changes.
 * Each setter finds a child through getView, casts it to the widget type it needs, applies one
 * change and returns the holder so calls can be chained.
 */
package com.synolor.common.basenew.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : list控件池封装
 * </pre>
 */
public class LvViewHolder {

    private final View convertView;

    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private SparseArray views;

    private Context context;

    protected int mPosition;

    protected int mLayoutId;

    public LvViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this.context = context;
        this.mPosition = position;
        this.convertView = itemView;
        views = new SparseArray();
        // getHolder depends on this tag to find the holder when this row comes back as
        // convertView.
        convertView.setTag(this);
    }

    public static LvViewHolder getHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row layout params from
            // parent and leaves attaching it to the ListView.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            LvViewHolder holder = new LvViewHolder(context, itemView, parent, position);
            // mLayoutId is set only on this path; a reused holder keeps the value it had when it
            // was created.
            holder.mLayoutId = layoutId;
            return holder;
        } else {
            LvViewHolder holder = (LvViewHolder) convertView.getTag();
            // A recycled row may now show a different item, so only its position is updated; the
            // view cache stays valid because the layout is the same.
            holder.mPosition = position;
            return holder;
        }
    }

    public View getConvertView() {
        return convertView;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public int getPosition() {
        return mPosition;
    }

    public void updatePosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public <T extends View> T getView(int viewId) {
        View view = (View) views.get(viewId);
        // A miss looks the id up in the row and caches the result; an id not found in the row is
        // cached as null, so each later call looks it up again.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.append(viewId, view);
        }
        // The caller picks T; if the view is of another type, the unchecked cast fails with a
        // ClassCastException where the result is used.
        return (T) view;
    }

    public LvViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public LvViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) getView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public LvViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public LvViewHolder setImageByUrl(int viewId, String url) {
        ImageView imageView = (ImageView) getView(viewId);
        // Glide loads the URL in the background and sets the image when it arrives, tied to the
        // lifecycle of context.
        Glide.with(context).load(url).into(imageView);
        return this;
    }

    public LvViewHolder setText(int viewId, String value) {
        TextView textView = (TextView) getView(viewId);
        textView.setText(value);
        return this;
    }

    public LvViewHolder setTextColor(int viewId, int textColor) {
        TextView textView = (TextView) getView(viewId);
        textView.setTextColor(textColor);
        return this;
    }

    public LvViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView textView = (TextView) getView(viewId);
        // The resource id is first turned into a color value, because setTextColor takes the color
        // itself, not its id.
        textView.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    public LvViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public LvViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public LvViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public LvViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public LvViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public LvViewHolder setVisible(int viewId, boolean isVisible) {
        View view = getView(viewId);
        // false uses GONE, so the hidden view also takes no space in the layout.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }
}
