/*
 * Shows a bottom-anchored two-column picker for one subject: the left list holds the subject's
 * publish versions and the right list holds the book versions of whichever publish version is
 * selected. The constructor stores the data and the listener. onCreate then sets up the window,
 * and initViews picks the starting selection from the subject's stored ids. Both adapters read and
 * write the shared selectedPublishId, selectedPublishName and selectedBookIds. Tapping a book
 * records it, dismisses the dialog and hands the publish and book ids and names to
 * ModifyMaterailListener.replace.
 */
package com.synolor.common.biz.user.view.userinfo.modify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.response.wrongtitle.BookVersion;
import com.synolor.common.network.bean.response.wrongtitle.PublishVersion;
import com.synolor.common.network.bean.response.wrongtitle.SubjectVersion;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ModifyMaterailReplaceDialog extends Dialog {
    private SubjectVersion subjectVersion;
    /**
     * 一级列表对应
     */
    private ListView leftListView;
    private PublishVersionAdapter publishAdapter;
    /**
     * 二级列表对应
     */
    private ListView rightListView;
    private BookVersionAdapter bookAdapter;
    /**
     * 外层组件
     */
    private View rootLayout;
    private TextView subjectText;
    private TextView cancelView;
    private ModifyMaterailListener listener;
    /**
     * 已选的
     */
    private String selectedPublishId;
    private String selectedPublishName;
    /**
     * Maps a publish id to the chosen book id. The book click clears it before each put, so after
     * any book tap it holds exactly one entry. The right list shows a check only for the book
     * stored under the current selectedPublishId.
     */
    private HashMap selectedBookIds = new HashMap();

    public interface ModifyMaterailListener {
        void replace(String publishId, String publishName, String bookId, String bookName);
    }

    public ModifyMaterailReplaceDialog(Context context, SubjectVersion subjectVersion, ModifyMaterailListener listener) {
        super(context, R.style.modify_materail_dialog_style);
        this.subjectVersion = subjectVersion;
        this.listener = listener;
    }

    /**
     * Tapping the outer layout or the cancel view closes the dialog without calling the listener.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            if (view == cancelView || view == rootLayout) {
                dismiss();
            }
        }
    };

    private void bindListeners() {
        rootLayout.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     */
    private void initViews() {
        rootLayout = this.findViewById(R.id.root_layout);
        leftListView = (ListView) this.findViewById(R.id.left_listview);
        rightListView = (ListView) this.findViewById(R.id.right_listview);
        cancelView = (TextView) this.findViewById(R.id.cancel);
        subjectText = (TextView) this.findViewById(R.id.current);
        subjectText.setText("学科：" + subjectVersion.getSubjectName());
        publishAdapter = new PublishVersionAdapter();
        bookAdapter = new BookVersionAdapter();
        leftListView.setAdapter(publishAdapter);
        rightListView.setAdapter(bookAdapter);
        selectedPublishId = subjectVersion.getPublishVersionID();
        selectedPublishName = subjectVersion.getPublishVersionName();

        // The stored book is pre-checked only when both the stored publish id and the stored book
        // id resolve. Every other path falls back to the first publish version and puts nothing in
        // selectedBookIds, so no book starts checked. Those fallbacks need getPublishVersionList
        // to hold at least one entry, since they call get(0).
        PublishVersion publishVersion = subjectVersion.getPublishVersionByID(selectedPublishId);
        if (publishVersion != null) {
            BookVersion bookVersion = publishVersion.getBookVersionByID(subjectVersion.getBookVersionID());
            if (bookVersion != null) {
                selectedPublishId = publishVersion.getId();
                selectedPublishName = publishVersion.getName();
                publishAdapter.setItems(subjectVersion.getPublishVersionList());
                bookAdapter.setItems(publishVersion.getBookVersionList());
                // Seeds the map so the right adapter can match the stored book id against the
                // current publish id.
                selectedBookIds.put(selectedPublishId, subjectVersion.getBookVersionID());
            } else {
                selectedPublishId = subjectVersion.getPublishVersionList().get(0).getId();
                selectedPublishName = subjectVersion.getPublishVersionList().get(0).getName();
                publishAdapter.setItems(subjectVersion.getPublishVersionList());
                bookAdapter.setItems(subjectVersion.getPublishVersionList().get(0).getBookVersionList());
            }
        } else {
            selectedPublishId = subjectVersion.getPublishVersionList().get(0).getId();
            selectedPublishName = subjectVersion.getPublishVersionList().get(0).getName();
            publishAdapter.setItems(subjectVersion.getPublishVersionList());
            bookAdapter.setItems(subjectVersion.getPublishVersionList().get(0).getBookVersionList());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (leftListView != null) {
            if (publishAdapter != null) {
                publishAdapter = null;
            }
            leftListView = null;
        }
        if (rightListView != null) {
            if (bookAdapter != null) {
                bookAdapter = null;
            }
            rightListView = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_materail_replace);
        Window window = getWindow();
        // Anchors the dialog at the bottom of the screen, full width, with its height following
        // the content.
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // initViews must come before bindListeners, because the listeners are attached to views
        // that initViews looks up.
        initViews();
        bindListeners();
    }

    private class PublishVersionAdapter extends BaseAdapter {
        ArrayList<PublishVersion> items = new ArrayList<>();

        /**
         * A null list becomes an empty one, so getCount and getView never see null.
         * notifyDataSetChanged then redraws the left column.
         */
        public void setItems(ArrayList<PublishVersion> items) {
            this.items = items;
            if (items == null) {
                this.items = new ArrayList<PublishVersion>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row's ViewHolder from its tag. A row is inflated and its
            // subviews are looked up only when there is nothing to recycle.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choice_version_list, parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.textview);
                holder.leftTag = convertView.findViewById(R.id.left_tag);
                holder.selectImage = (ImageView) convertView.findViewById(R.id.select_image);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PublishVersion item = items.get(position);
            holder.titleView.setText(item.getName());

            // The selected publish row gets a white background, a visible left tag and green text.
            // Every other row is grey with the tag hidden but still taking space. A row with an
            // empty id never shows as selected.
            if (!TextUtils.isEmpty(item.getId()) && item.getId().equals(selectedPublishId)) {
                holder.contentLayout.setBackgroundColor(Color.WHITE);
                holder.leftTag.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(Color.parseColor("#00D078"));
            } else {
                holder.contentLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
                holder.leftTag.setVisibility(View.INVISIBLE);
                holder.titleView.setTextColor(Color.parseColor("#5A5A5A"));
            }
            // The left column never shows the check image, and the top padding of each row is
            // forced to zero.
            holder.selectImage.setVisibility(View.GONE);
            convertView.setPadding(convertView.getPaddingLeft(), 0, convertView.getPaddingRight(), convertView.getPaddingBottom());

            convertView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    FTAutoTrack.trackViewOnClick(getClass(), view);
                    // Acts only when the tapped row has a non-empty id different from the current
                    // one, so tapping the selected row again does nothing. selectedBookIds is left
                    // untouched, so the newly loaded book list shows a check only if the map
                    // already holds an entry for the new publish id.
                    if (items.get(position) != null && !TextUtils.isEmpty(items.get(position).getId()) && !items.get(position).getId().equals(selectedPublishId)) {
                        selectedPublishId = items.get(position).getId();
                        selectedPublishName = items.get(position).getName();
                        // Loads the new publish version's books into the right column, then
                        // redraws the left column to move the highlight.
                        bookAdapter.setItems(items.get(position).getBookVersionList());
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    private class BookVersionAdapter extends BaseAdapter {
        ArrayList<BookVersion> items = new ArrayList<>();

        public void setItems(ArrayList<BookVersion> items) {
            this.items = items;
            if (items == null) {
                this.items = new ArrayList<BookVersion>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choice_version_list, parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.textview);
                holder.selectImage = (ImageView) convertView.findViewById(R.id.select_image);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
                holder.leftTag = convertView.findViewById(R.id.left_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BookVersion item = items.get(position);
            holder.titleView.setText(item.getName());
            // Green text and the check image mark the book whose id equals the entry stored for
            // the current publish id. For example, with map {p1: b2} and p1 selected, only row b2
            // is marked. With p3 selected, selectedBookIds.get returns null and no row is marked.
            if (!TextUtils.isEmpty(item.getId()) && item.getId().equals(selectedBookIds.get(selectedPublishId))) {
                holder.titleView.setTextColor(Color.parseColor("#00D078"));
                holder.selectImage.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setTextColor(Color.parseColor("#5A5A5A"));
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
            holder.leftTag.setVisibility(View.INVISIBLE);
            convertView.setPadding(convertView.getPaddingLeft(), 0, convertView.getPaddingRight(), convertView.getPaddingBottom());

            convertView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    FTAutoTrack.trackViewOnClick(getClass(), view);
                    // Clearing before the put keeps a single entry, so a book chosen under an
                    // earlier publish version is forgotten.
                    selectedBookIds.clear();
                    selectedBookIds.put(selectedPublishId, items.get(position).getId());
                    notifyDataSetChanged();
                    dismiss();
                    if (listener != null) {
                        // The book name is resolved again through subjectVersion using the same
                        // two ids. For example, tapping b2 under p1 calls replace("p1", the name
                        // of p1, "b2", the name of b2).
                        listener.replace(selectedPublishId, selectedPublishName, (String) selectedBookIds.get(selectedPublishId),
                                subjectVersion.getPublishVersionByID(selectedPublishId).
                                        getBookVersionByID((String) selectedBookIds.get(selectedPublishId)).getName());
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Both adapters share this holder because they inflate the same row layout.
     */
    private class ViewHolder {
        TextView titleView;
        ImageView selectImage;
        LinearLayout contentLayout;
        View leftTag;
    }
}
