/*
 * Base ListView adapter that keeps a list of items and one row layout id. getView gets a reused or
 * newly inflated LvViewHolder for the row and passes it, with the item and position, to the
 * subclass's convert, which fills the row. refreshData and deleteList change the list and then
 * notify the ListView so its rows redraw.
 */
package com.synolor.common.basenew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <pre>
 *     desc   : 封装后的适配器
 * </pre>
 */
public abstract class CommomLvAdapter<T> extends BaseAdapter {

    public Context mContext;

    //数据集合
    public List<T> mDataList;

    private final int layoutId;

    public CommomLvAdapter(Context mContext, List<T> mDataList, int layoutId) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.layoutId = layoutId;
    }

    public abstract void convert(LvViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows; getItem, getView and
        // deleteList read the list directly and need it non-null.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LvViewHolder holder = LvViewHolder.getHolder(mContext, convertView, parent, layoutId, position);
        convert(holder, mDataList.get(position), position);
        return holder.getConvertView();
    }

    public void refreshData(List<T> dataList) {
        // The given list is kept as is, so later changes to it made by the caller show up here
        // after the next notify.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    //删除列表
    public void deleteList(int position) {
        mDataList.remove(position);
        notifyDataSetChanged();
    }
}
