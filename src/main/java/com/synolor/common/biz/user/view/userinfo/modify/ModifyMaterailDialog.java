/*
 * A bottom sheet for picking a publisher version and a book version for one subject, which then
 * saves that choice to the server. The left list shows the subject's publisher versions, and
 * choosing one swaps the right list to that publisher's book versions. Tapping a book version
 * records it in selectedBookVersions under the current publisher id and calls saveVersion straight
 * away. saveVersion shows a loading overlay, sends the request, and on success updates the given
 * SubjectVersion in place, passes it to the listener and dismisses the dialog. publishVersionId
 * and publishVersionName are shared state read by both adapters and by saveVersion.
 */
package com.synolor.common.biz.user.view.userinfo.modify;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.network.bean.response.common.EmptyEntity;
import com.synolor.common.network.bean.response.user.SetSubjectVersionParam;
import com.synolor.common.network.bean.response.user.SetSubjectVersionsParam;
import com.synolor.common.network.bean.response.wrongtitle.BookVersion;
import com.synolor.common.network.bean.response.wrongtitle.PublishVersion;
import com.synolor.common.network.bean.response.wrongtitle.SubjectVersion;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.framework.widget.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ModifyMaterailDialog extends Dialog {
    private ListView leftListView;
    private ListView rightListView;
    private CommonActivity activity;
    private PublishVersionAdapter publishAdapter;
    private BookVersionAdapter bookAdapter;
    private TextView cancelView;
    private TextView currentView;
    /**
     * Maps a publisher version id to the chosen book version id. initViews puts into an empty map
     * and each book tap clears it before putting, so it holds at most one entry, keyed by the
     * publisher that was current when it was written.
     */
    private HashMap selectedBookVersions = new HashMap();
    private LinearLayout rootLayout;
    private RelativeLayout gifBg;
    private GifTipsView tipsView;
    private SubjectVersion subjectVersion;
    /**
     * The publisher highlighted in the left list. The left adapter compares rows against it, the
     * right adapter uses it as the map key, and saveVersion sends it.
     */
    private String publishVersionId;
    private String publishVersionName;
    private ModifyMaterailListener listener;
    /**
     * The latest save request, kept so that a new save and dismiss can pass it to
     * KRetrofit.unsubscriber.
     */
    private BaseSubscriber subscriber;

    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(this.getClass(),v);
            // Taps on the outer root layout or on cancel close the dialog. gifBg is also given
            // this listener but matches neither view, so taps on the loading overlay are swallowed
            // while a save runs.
            if (v == cancelView || v == rootLayout) {
                dismiss();
            }
        }
    };

    public ModifyMaterailDialog(CommonActivity activity, SubjectVersion subjectVersion, ModifyMaterailListener listener) {
        super(activity, R.style.modify_materail_dialog_style);
        this.activity = activity;
        this.subjectVersion = subjectVersion;
        this.listener = listener;
    }

    /**
     * Builds a one-element request from the subject's id and name, the current publisher, and the
     * book id stored for that publisher. The book name is looked up through the subject's
     * publisher and book lists, so both must contain those ids when this runs. Any earlier request
     * is unsubscribed first, after the overlay is shown.
     */
    private void saveVersion() {
        showLoading();
        KRetrofit.unsubscriber(this.subscriber);
        SetSubjectVersionsParam params = new SetSubjectVersionsParam();
        SetSubjectVersionParam param = new SetSubjectVersionParam();
        param.setSubjectID(subjectVersion.getSubjectID());
        param.setSubjectName(subjectVersion.getSubjectName());
        param.setPublishVersionID(publishVersionId);
        param.setPublishVersionName(publishVersionName);
        param.setBookVersionID((String) selectedBookVersions.get(publishVersionId));
        param.setBookVersionName(subjectVersion.getPublishVersionByID(publishVersionId).getBookVersionByID((String) selectedBookVersions.get(publishVersionId)).getName());
        ArrayList<SetSubjectVersionParam> params1 = new ArrayList<>();
        params1.add(param);
        params.setParams(params1);
        this.subscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi().setSubjectsVersions(params), new BaseSubscriber() {
            @Override
            public void onSuccess(Object response) {
                EmptyEntity rsp = (EmptyEntity) response;
                tipsView.hide();
                gifBg.setVisibility(View.GONE);
                if (listener != null) {
                    // The subject is updated only when a listener is set. Because it is the object
                    // the activity's list holds, the activity's list already reflects the change
                    // before success is called.
                    subjectVersion.setSubjectID(subjectVersion.getSubjectID());
                    subjectVersion.setSubjectName(subjectVersion.getSubjectName());
                    subjectVersion.setPublishVersionID(publishVersionId);
                    subjectVersion.setPublishVersionName(publishVersionName);
                    subjectVersion.setBookVersionID((String) selectedBookVersions.get(publishVersionId));
                    subjectVersion.setBookVersionName(subjectVersion.getPublishVersionByID(publishVersionId).getBookVersionByID((String) selectedBookVersions.get(publishVersionId)).getName());
                    listener.success(subjectVersion);
                }
                // The dialog closes only on success. onFailed below hides the overlay and shows
                // the message but leaves the dialog open, so the user can pick again.
                dismiss();
            }

            @Override
            public void onFailed(int code, String message, String requestId, boolean finish) {
                tipsView.hide();
                gifBg.setVisibility(View.GONE);
                XToast.show(activity, message, null, Toast.LENGTH_SHORT, 1);
                if (listener != null) {
                    listener.failed();
                }
            }
        });
        activity.addRetrofitSubscriber(this.subscriber);
    }

    private void bindListeners() {
        rootLayout.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        gifBg.setOnClickListener(this.clickListener);
    }

    /**
     * Picks the initial publisher: the subject's saved publisher when it exists and still contains
     * the saved book version, otherwise the first publisher in the list with no book marked. The
     * fallback needs getPublishVersionList to be non-empty.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.root_layout);
        leftListView = findViewById(R.id.left_listview);
        rightListView = findViewById(R.id.right_listview);
        cancelView = findViewById(R.id.cancel);
        currentView = findViewById(R.id.current);
        gifBg = findViewById(R.id.gif_bg);
        tipsView = findViewById(R.id.gifTipsView);
        currentView.setText("学科：" + subjectVersion.getSubjectName());
        publishAdapter = new PublishVersionAdapter();
        bookAdapter = new BookVersionAdapter();
        leftListView.setAdapter(publishAdapter);
        rightListView.setAdapter(bookAdapter);
        this.publishVersionId = subjectVersion.getPublishVersionID();
        this.publishVersionName = subjectVersion.getPublishVersionName();
        PublishVersion defPublishVersion = subjectVersion.getPublishVersionByID(publishVersionId);
        // For example, if the saved publisher id is missing from the list, defPublishVersion is
        // null, so the first publisher is highlighted, its books fill the right list, and no check
        // mark shows because the map stays empty.
        if (defPublishVersion == null || defPublishVersion.getBookVersionByID(subjectVersion.getBookVersionID()) == null) {
            this.publishVersionId = subjectVersion.getPublishVersionList().get(0).getId();
            this.publishVersionName = subjectVersion.getPublishVersionList().get(0).getName();
            publishAdapter.setItems(subjectVersion.getPublishVersionList());
            bookAdapter.setItems(subjectVersion.getPublishVersionList().get(0).getBookVersionList());
        } else {
            publishVersionId = defPublishVersion.getId();
            publishVersionName = defPublishVersion.getName();
            publishAdapter.setItems(subjectVersion.getPublishVersionList());
            bookAdapter.setItems(defPublishVersion.getBookVersionList());
            // Seeding the map makes the saved book show its check mark in the right list.
            selectedBookVersions.put(publishVersionId, subjectVersion.getBookVersionID());
        }
    }

    private void showLoading() {
        gifBg.setVisibility(View.VISIBLE);
        tipsView.showLoading(R.drawable.tips_timu_gif, null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after every dismiss, including the one at the end of onSuccess, so the stored
        // subscriber is always passed to KRetrofit.unsubscriber when the dialog closes.
        KRetrofit.unsubscriber(this.subscriber);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_materail);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Tapping outside the sheet closes it in the same way as the cancel view.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // Together with BOTTOM gravity this gives a full-width sheet sized to its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initViews();
        bindListeners();
    }

    // 出版版本
    private class PublishVersionAdapter extends BaseAdapter {
        /**
         * Publisher versions for the left column. setItems takes a raw list and replaces the
         * reference.
         */
        ArrayList<PublishVersion> items = new ArrayList<>();

        PublishVersionAdapter() {
        }

        public void setItems(ArrayList items) {
            this.items = items;
            if (items == null) {
                this.items = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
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
            VersionViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_choice_version_list, parent, false);
                holder = new VersionViewHolder();
                holder.nameText = convertView.findViewById(R.id.textview);
                holder.selectImage = convertView.findViewById(R.id.select_image);
                holder.contentLayout = convertView.findViewById(R.id.content_layout);
                holder.leftTag = convertView.findViewById(R.id.left_tag);
                convertView.setTag(holder);
            } else {
                holder = (VersionViewHolder) convertView.getTag();
            }
            PublishVersion item = items.get(position);
            holder.nameText.setText(item.getName());
            // The row whose id equals publishVersionId gets a white background, the left tag and
            // the highlight color, and every other row gets the dimmed style. Both branches set
            // every property because rows are recycled.
            if (!TextUtils.isEmpty(item.getId()) && item.getId().equals(publishVersionId)) {
                holder.contentLayout.setBackgroundColor(Color.WHITE);
                holder.leftTag.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(Color.parseColor("#00D078"));
            } else {
                holder.contentLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
                holder.leftTag.setVisibility(View.INVISIBLE);
                holder.nameText.setTextColor(Color.parseColor("#5A5A5A"));
            }
            // The check mark never appears in the left column; selection there is shown only by
            // the background and the tag.
            holder.selectImage.setVisibility(View.GONE);

            convertView.setPadding(convertView.getPaddingLeft(), 0, convertView.getPaddingRight(), convertView.getPaddingBottom());
            convertView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(this.getClass(),v);
                    // Rows with a null item or an empty id ignore taps.
                    if (items.get(position) == null || TextUtils.isEmpty(items.get(position).getId())) {
                        return;
                    }
                    // Choosing a different publisher loads its book list on the right and redraws
                    // the left list to move the highlight; tapping the current one does nothing.
                    // The stored book is keyed by the previous publisher, so the new book list
                    // shows no check mark until a book is tapped.
                    if (!items.get(position).getId().equals(publishVersionId)) {
                        publishVersionId = items.get(position).getId();
                        publishVersionName = items.get(position).getName();
                        bookAdapter.setItems(items.get(position).getBookVersionList());
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    //版本
    private class BookVersionAdapter extends BaseAdapter {
        /**
         * Book versions of the publisher that is currently selected.
         */
        ArrayList<BookVersion> items = new ArrayList<>();

        BookVersionAdapter() {
        }

        public void setItems(ArrayList<BookVersion> items) {
            this.items = items;
            if (items == null) {
                this.items = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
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
            VersionViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_choice_version_list, parent, false);
                holder = new VersionViewHolder();
                holder.nameText = convertView.findViewById(R.id.textview);
                holder.leftTag = convertView.findViewById(R.id.left_tag);
                holder.selectImage = convertView.findViewById(R.id.select_image);
                holder.contentLayout = convertView.findViewById(R.id.content_layout);
                convertView.setTag(holder);
            } else {
                holder = (VersionViewHolder) convertView.getTag();
            }
            BookVersion item = items.get(position);
            holder.nameText.setText(item.getName());
            // A row is checked when its id equals the book stored for the current publisher. After
            // a publisher switch the map lookup misses, so no row is checked.
            if (!TextUtils.isEmpty(item.getId()) && item.getId().equals(ModifyMaterailDialog.this.selectedBookVersions.get(publishVersionId))) {
                holder.nameText.setTextColor(Color.parseColor("#00D078"));
                holder.selectImage.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setTextColor(Color.parseColor("#5A5A5A"));
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
            holder.leftTag.setVisibility(View.INVISIBLE);
            convertView.setPadding(convertView.getPaddingLeft(), 0, convertView.getPaddingRight(), convertView.getPaddingBottom());
            convertView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FTAutoTrack.trackViewOnClick(this.getClass(),v);
                    // Clearing first keeps only the newest choice. The tap saves immediately, with
                    // no confirm step.
                    selectedBookVersions.clear();
                    selectedBookVersions.put(publishVersionId, items.get(position).getId());
                    notifyDataSetChanged();
                    saveVersion();
                }
            });
            return convertView;
        }
    }

    private class VersionViewHolder {
        TextView nameText;
        View leftTag;  // 左侧tag
        ImageView selectImage;  // 右侧打勾
        LinearLayout contentLayout;  // 整个view
    }

    /**
     * success receives the same SubjectVersion object that was passed to the constructor, already
     * updated. failed is called after the error message has been shown, and the dialog is still
     * open.
     */
    public interface ModifyMaterailListener {
        void failed();

        void success(SubjectVersion subjectVersion);
    }
}
