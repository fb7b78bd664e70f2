/*
 * Shows phone-number search results as list rows and reports which entry's button was tapped. When
 * a user is logged in and there are several results, setItems drops the first entry flagged as the
 * logged-in user. It then records whether the only entry left is that user. getView reuses rows
 * through a ViewHolder, whose bind step uses that flag to set the button's text, colour and
 * enabled state. A tap on a row's button hands the bean bound to that row to the caller's
 * OnItemBtnClickListener.
 */
package com.synolor.xinghuoxue.control.tab.learn.search.result;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.user.search.SearchPhoneBean;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;

/**
 * 描述：搜索结果界面的Adapter
 */
public class SearchResultAdapter extends BaseAdapter {
    private int verifyTextColor;
    private int currentLoginTextColor;
    private OnItemBtnClickListener listener;
    /**
     * Computed once in setItems and read by every ViewHolder.bind call, so all rows agree on the
     * button state.
     */
    private boolean currentUserOnly;// 标记搜索结果是否只有一个当前登录用户

    /**
     * Raw list holding SearchPhoneBean entries; setItems replaces null with an empty list, so
     * later reads need no null check.
     */
    private ArrayList items;
    private int topPadding;

    public SearchResultAdapter(Context context, ArrayList<SearchPhoneBean> searchResultBean, OnItemBtnClickListener listener) {
        setItems(searchResultBean);
        this.listener = listener;
        Resources res = context.getResources();
        verifyTextColor = Color.WHITE;
        currentLoginTextColor = res.getColor(R.color.common_minor_button_text);
        // 18.5dp converted to pixels once here; getView applies it only as the top padding of row
        // 0.
        topPadding = DisplayUtil.dp2px(context, 18.5f);
    }

    /**
     * The caller's list is kept as is, so the removal below also changes the list the caller
     * passed in.
     */
    private void setItems(ArrayList items) {
        this.items = items;
        if (this.items == null) this.items = new ArrayList<>();

        // 账号已登录，且结果数量大于1，去掉重复的当前用户结果项
        if (AccountManager.getInstance().hasUserLogined() && this.items.size() > 1) {
            // Only the first flagged entry is removed, and the break right after remove leaves the
            // for-each loop before its iterator advances over the changed list. Example: three
            // results with one flagged leave two rows.
            for (Object i : items) {
                SearchPhoneBean bean = (SearchPhoneBean) i;
                if (bean.isLoginFlag()) {
                    items.remove(bean);
                    break;
                }
            }
        }

        // Example: one flagged result gives true. When logged out, nothing is removed, so a list
        // of a flagged entry plus one other keeps both and gives false.
        currentUserOnly = this.items.size() == 1 && ((SearchPhoneBean) this.items.get(0)).isLoginFlag();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the bean; callers that need the bean use getPhoneBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SearchPhoneBean getPhoneBean(int position) {
        return (SearchPhoneBean) items.get(position);
    }

    /**
     * Padding is set on every call, and to zero for any row other than the first, because a
     * recycled view that once showed row 0 would otherwise keep its extra top padding.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list attaches the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_search_item_result_phone, parent, false);
            holder = new ViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // holder.bind()
        holder.bind(parent.getContext(), (SearchPhoneBean) items.get(position), position);

        // setPadding
        convertView.setPadding(convertView.getPaddingLeft(),
                position == 0 ? topPadding : 0,
                convertView.getPaddingRight(),
                convertView.getPaddingBottom());

        return convertView;
    }


    /**
     * A holder lives as long as its recycled row, so phoneBean is overwritten on each bind. The
     * click listener always reports the bean the row shows now.
     */
    private class ViewHolder {
        TextView phoneTv;
        TextView btnTv;
        TextView tipsTv;
        SearchPhoneBean phoneBean;


        /**
         * Created once per holder and reads phoneBean only at click time, so rebinding needs no
         * new listener.
         */
        private OnSingleClickListener clickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                if (listener != null) listener.onItemClick(phoneBean);
            }
        };

        void bindViews(View itemView) {
            phoneTv = itemView.findViewById(R.id.mPhoneTv);
            btnTv = itemView.findViewById(R.id.mBtnTv);
            tipsTv = itemView.findViewById(R.id.mBottomTipsTv);
            btnTv.setOnClickListener(clickListener);
        }

        /**
         * Button state follows currentUserOnly alone: disabled with the grey "current login" text,
         * or enabled with white "go verify" text. The bottom tip is visible only on the last row,
         * and never when the single result is the current user.
         */
        void bind(Context context, SearchPhoneBean phoneBean, int position) {
            this.phoneBean = phoneBean;
            phoneTv.setText(this.phoneBean.getPhone());

            if (currentUserOnly) {
                btnTv.setEnabled(false);
                btnTv.setText("当前登录");
                btnTv.setTextColor(currentLoginTextColor);
            } else {
                btnTv.setEnabled(true);
                btnTv.setText("前去验证");
                btnTv.setTextColor(verifyTextColor);
            }

            // 底部提示只在最后一项显示
            if (currentUserOnly) tipsTv.setVisibility(View.GONE);
            else if (position == getCount() - 1) tipsTv.setVisibility(View.VISIBLE);
            else tipsTv.setVisibility(View.GONE);
        }
    }

    public interface OnItemBtnClickListener {
        void onItemClick(SearchPhoneBean phoneBean);
    }

}
