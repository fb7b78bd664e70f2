/*
 * Builds a shareable picture card for one pet in a full-screen dialog and shares the saved image
 * through QQ or WeChat. onCreate sets up the window, SDK handles and fonts, shows a loading state
 * and requests the scene list; handleSceneList finds the pet whose id equals petId, and
 * bindPetData fills the card and loads its icon. Once the icon has loaded, the scroll view is
 * drawn into a bitmap, saved as pet.jpg and shown as a preview, and only then is imagePath set for
 * the share methods. Each share dismisses the dialog, and the dismiss listener calls release to
 * cancel the request and clear the preview.
 */
package com.synolor.xinghuoxue.control.xpet.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.ft.sdk.FTAutoTrack;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.common.network.bean.response.xpet.share.SceneEntity;
import com.synolor.common.network.bean.response.xpet.share.SceneList;
import com.synolor.common.network.bean.response.xpet.share.XpetEntity;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.KLog;
import com.synolor.common.util.StatusBarColorUtil;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.wxShare.ShareUtil;
import com.synolor.common.wxShare.WXShardProxy;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.framework.widget.imageview.ScaleHeightImageView;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;

public class XPetShareDialog extends Dialog {

    /**
     * TYPE_GOT_PET selects the summoning headline in bindPetData; any other value gets the
     * show-off headline.
     */
    public static final int TYPE_MY_PET = 0;
    public static final int TYPE_GOT_PET = 1;
    private ScrollView scrollView;
    private ImageView rareImageView;
    private TextView nameTextView;
    private TextView attributesTextView;
    private ImageView iconImageView;
    private TextView storyTextView;
    private TextView shareTopTextView;
    private TextView storeTextView;
    private TextView shareBottomTextView;
    private IWXAPI wxApi;
    private Tencent tencent;
    private View wxTimelineLayout;
    private View wxSessionLayout;
    private View successLayout;
    private View qqZoneLayout;
    private View qqSessionLayout;
    private View closeImageView;
    private GifTipsView tipsView;
    private ScaleHeightImageView previewImageView;

    private Typeface storyFont;
    private Typeface boldFont;
    private int petType;
    private String petId;
    /**
     * One-based: bindPetData reads getIconUrls().get(iconIndex - 1), so position 1 picks the first
     * URL and the value must lie between 1 and the list size.
     */
    private int iconIndex;
    private XpetEntity pet;
    /**
     * Kept so release can cancel the scene-list request when the dialog closes.
     */
    private BaseSubscriber subscriber;
    /**
     * Stays null until the captured card has been saved; both share paths send this file.
     */
    private String imagePath;

    /**
     * A single listener serves all five buttons and dispatches by comparing the clicked view with
     * the stored references.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            if (view == wxTimelineLayout) {
                shareToWxTimeline();
            } else if (view == wxSessionLayout) {
                shareToWxSession();
            } else if (view == qqZoneLayout) {
                shareToQqZone();
            } else if (view == qqSessionLayout) {
                shareToQqSession();
            } else if (view == closeImageView) {
                close();
            }
        }
    };

    /**
     * The constructor only stores arguments; views are looked up in onCreate, and either font may
     * be null because onCreate loads a bundled font in its place.
     */
    public XPetShareDialog(Context context, int type,  String petId, int iconPosition, Typeface storyFont,Typeface boldFont) {
        super(context,R.style.dialog_xpet_share_style);
        petType = type;
        this.petId = petId;
        iconIndex = iconPosition;
        this.storyFont = storyFont;
        this.boldFont = boldFont;
    }

    private void shareToQqSession() {
        // true selects a QQ chat share, false a QQ Zone share, through the cflag value in
        // shareToQq.
        shareToQq(true);
    }

    private void shareToQqZone() {
        shareToQq(false);
    }

    private void shareToWxSession() {
        // true shares to a WeChat chat, false to the timeline.
        shareToWx(true);
    }

    private void shareToWxTimeline() {
        shareToWx(false);
    }

    private void initViews() {
        // Requires setContentView to have run, which is why onCreate calls this after setting the
        // layout.
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        rareImageView = (ImageView) findViewById(R.id.xpet_rare_imageview);
        nameTextView  = (TextView) findViewById(R.id.xpet_name_textview);
        shareTopTextView = (TextView) findViewById(R.id.xpet_top_share_textview);
        storeTextView  = (TextView) findViewById(R.id.xpet_top_bg_store_textview);
        shareBottomTextView = (TextView) findViewById(R.id.xpet_bottom_share_textview);
        storyTextView = (TextView) findViewById(R.id.xpet_story_textview);
        iconImageView = (ImageView) findViewById(R.id.xpet_icon_imageview);
        attributesTextView = (TextView) findViewById(R.id.xpet_name_attributes_textview);
        successLayout = findViewById(R.id.success_layout);
        previewImageView = (ScaleHeightImageView) findViewById(R.id.preview_imageview);
        wxTimelineLayout = findViewById(R.id.share_wx_timeline_layout);
        wxSessionLayout = findViewById(R.id.share_wx_session_layout);
        qqZoneLayout = findViewById(R.id.share_qq_zone_layout);
        qqSessionLayout = findViewById(R.id.share_qq_session_layout);
        closeImageView = findViewById(R.id.share_close_imageview);
        tipsView = (GifTipsView) findViewById(R.id.gifTipsView);

        nameTextView.setTypeface(boldFont);
        attributesTextView.setTypeface(boldFont);
        shareTopTextView.setTypeface(boldFont);
        storeTextView.setTypeface(boldFont);
        storyTextView.setTypeface(storyFont);
        shareBottomTextView.setTypeface(boldFont);
        wxTimelineLayout.setOnClickListener(clickListener);
        wxSessionLayout.setOnClickListener(clickListener);
        qqZoneLayout.setOnClickListener(clickListener);
        qqSessionLayout.setOnClickListener(clickListener);
        closeImageView.setOnClickListener(clickListener);
    }

    private void loadPet() {
        // The request is tied to the dialog's life: success continues in handleSceneList, failure
        // shows the server message and closes the dialog.
        subscriber = KRetrofit.subscriber(KRetrofit.getInstance().getNewXiaoHttpsService().getXPetApi().getSceneList(),
                new BaseSubscriber() {
            @Override
            public void onSuccess(Object baseResponse) {
                handleSceneList((SceneList) baseResponse);
            }

            @Override
            public void onFailed(int code, String message, String data, boolean present) {
                // A failure that arrives after the dialog has closed is dropped without a toast.
                if (!isShowing()) {
                    return;
                }
                XToast.show(getContext(), message, null, Toast.LENGTH_SHORT, 1);
                dismiss();
            }
        });
    }

    private void handleSceneList(SceneList response) {
        // A response that arrives after dismissal is ignored, so no views of a closed dialog are
        // filled.
        if (!isShowing()) {
            return;
        }
        // The inner break stops at the first pet with the id; after the inner loop, pet names the
        // field again, so the outer break ends the search at the first scene that contains it.
        for (SceneEntity sceneEntity : response.getSceneList()) {
            for (XpetEntity pet : sceneEntity.getPetList()) {
                if (pet.getId().equals(petId)) {
                    this.pet = pet;
                    break;
                }
            }
            if (pet != null) {
                break;
            }
        }
        bindPetData();
    }

    private void shareToQq(final boolean qqSession) {
        if (!ShareUtil.isQQClientInstalled(getContext())) {
            XToast.show(getContext(), "您还未安装QQ", null, Toast.LENGTH_SHORT, 1);
            return;
        }
        // The listener registration and the share call both need the top activity, cast to
        // CommonActivity.
        if (ActivityManager.mTopActivity == null) {
            return;
        }
        // All four share buttons are disabled so a second share cannot start; they are not
        // re-enabled because the dialog is dismissed at the end.
        wxTimelineLayout.setEnabled(false);
        wxSessionLayout.setEnabled(false);
        qqZoneLayout.setEnabled(false);
        qqSessionLayout.setEnabled(false);
        // Each callback clears the listener on the top activity; completion and cancel also post a
        // ShareResultEvent carrying petType and petId.
        IUiListener iUiListener = new IUiListener(){

            @Override
            public void onComplete(Object o) {
                KLog.i("XPetShareDialog","qq onComplete");
                RxBus.getInstance().post(new RxEvents.ShareResultEvent(true, RxEvents.ShareResultEvent.SHARE_TYPE_QQ, RxEvents.ShareResultEvent.BUSINESS_TYPE_XPET,
                        new Object[]{petType, petId}));
                ((CommonActivity)(ActivityManager.mTopActivity)).setIUiListener(null);
            }

            @Override
            public void onError(UiError uiError) {
                KLog.i("XPetShareDialog","qq onError " + uiError.errorCode);
                ((CommonActivity)(ActivityManager.mTopActivity)).setIUiListener(null);
            }

            @Override
            public void onCancel() {
                KLog.i("XPetShareDialog","qq onCancel");
                RxBus.getInstance().post(new RxEvents.ShareResultEvent(true, RxEvents.ShareResultEvent.SHARE_TYPE_QQ, RxEvents.ShareResultEvent.BUSINESS_TYPE_XPET,
                        new Object[]{petType, petId}));
                ((CommonActivity)(ActivityManager.mTopActivity)).setIUiListener(null);
            }

            @Override
            public void onWarning(int i) {

            }
        };
        // 分享本地图片
        Bundle params = new Bundle();
        // Shares the local pet.jpg saved after the icon capture, not a URL.
        params.putString("imageLocalUrl", imagePath);
        params.putInt("req_type", 5);
        params.putInt("cflag", qqSession ? 2 : 1);
        ((CommonActivity)(ActivityManager.mTopActivity)).setIUiListener(iUiListener);
        tencent.shareToQQ(ActivityManager.mTopActivity, params, iUiListener);
        // Dismissing runs release through the dismiss listener; the share result is handled by the
        // listener held by the activity.
        dismiss();
    }

    private void showLoading() {
        // While loading, the success layout is hidden behind the animated tips view; hideLoading
        // reverses both steps.
        successLayout.setVisibility(View.GONE);
        tipsView.showLoading(R.drawable.tips_timu_gif,null);
    }

    private void hideLoading() {
        tipsView.hide();
        successLayout.setVisibility(View.VISIBLE);
    }

    private void shareToWx(boolean wxSession) {
        if (!wxApi.isWXAppInstalled()) {
            XToast.show(getContext(), "您还未安装微信", null, Toast.LENGTH_SHORT, 1);
            return;
        }
        wxTimelineLayout.setEnabled(false);
        wxSessionLayout.setEnabled(false);
        qqZoneLayout.setEnabled(false);
        qqSessionLayout.setEnabled(false);
        ArrayList<Object> params = new ArrayList<>();
        params.add(petType);
        params.add(petId);
        // The WeChat path sends the same petType and petId payload as the QQ events, in a list,
        // along with the session flag.
        WXShardProxy.INSTANCE.sharedImageByPath(getContext(), imagePath, params, RxEvents.ShareResultEvent.BUSINESS_TYPE_XPET, wxSession);
        dismiss();
    }

    private void bindPetData() {
        // Any rarity other than R, SR or SSR leaves the rarity image as set in the layout.
        switch (pet.getRare()) {
            case "R":
                rareImageView.setImageResource(R.drawable.xpet_share_rare_r);
                break;
            case "SR":
                rareImageView.setImageResource(R.drawable.xpet_share_rare_sr);
                break;
            case "SSR":
                rareImageView.setImageResource(R.drawable.xpet_share_rare_ssr);
                break;
        }
        String name = "";
        // Puts one character per line for vertical text: a name "Abc" becomes "A\nb\nc".
        for (int i = 0; i < pet.getName().length(); i ++) {
            if (i == 0) {
                name += pet.getName().charAt(i);
            } else {
                name += "\n" + pet.getName().charAt(i);
            }
        }
        nameTextView.setText(name);

        String keyword = "";
        // A null or empty keyword leaves the attribute text empty.
        if (!TextUtils.isEmpty(pet.getKeyword())) {
            for (int i = 0; i < pet.getKeyword().length(); i++) {
                if (i == 0) {
                    keyword += pet.getKeyword().charAt(i);
                } else {
                    keyword += "\n" + pet.getKeyword().charAt(i);
                }
            }
        }
        attributesTextView.setText(keyword);

        if (TYPE_GOT_PET == petType) {
            // Both headlines and the footer use the name of the logged-in student.
            shareTopTextView.setText(String.format("恭喜%s!\n召唤出%s级灵宠！", AccountManager.getInstance().getLoginStudent().getName(), pet.getRare()));
        } else {
            shareTopTextView.setText(String.format("%s忍不住晒一下%s级灵宠宝宝", AccountManager.getInstance().getLoginStudent().getName(), pet.getRare()));
        }
        shareBottomTextView.setText(String.format("快来和%s一起解锁灵宠世界，快乐学习！", AccountManager.getInstance().getLoginStudent().getName()));
        storyTextView.setText(pet.getStory());
        // The card is captured only after this icon has loaded at screen width, so the saved image
        // contains it; a load error closes the dialog instead.
        GlideLoader.get(getContext()).displayImageWithWidth(pet.getIconUrls().get(iconIndex - 1), DisplayUtil.getDisplayWidth(getContext()), iconImageView, GlideLoader.DEFAULT_OPTIONS_NORMAL, new ImageLoadListener(){

            @Override
            public boolean onComplete(Drawable drawable, String s) {
                if (!isShowing()) {
                    return false;
                }
                // Posting defers the capture until queued work on the view has run, and the dialog
                // is checked again because it may have closed in between.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowing()) {
                            return;
                        }
                        Bitmap bitmap = captureScrollView(scrollView, true);
                        if (bitmap == null) {
                            XToast.show(getContext(), "生成图片失败", null, Toast.LENGTH_SHORT, 1);
                            dismiss();
                            return;
                        }
                        // The file name is fixed, so each share overwrites the previous pet.jpg in
                        // that folder.
                        imagePath = FileUtil.saveImage(bitmap, StoragePathUtil.getXpetShareImageDir(getContext()), "pet.jpg");
                        if (TextUtils.isEmpty(imagePath)) {
                            XToast.show(getContext(), "保存图片失败", null, Toast.LENGTH_SHORT, 1);
                            dismiss();
                            return;
                        }
                        hideLoading();
                        // The preview keeps the capture's aspect ratio: a 1080 by 3240 bitmap
                        // gives 1080 / 3240 ≈ 0.333.
                        previewImageView.setWidthDHeight((float) (bitmap.getWidth()) * 1f / bitmap.getHeight());
                        // The bitmap is recycled once its size has been read and the file saved;
                        // the preview is loaded from the saved file.
                        bitmap.recycle();
                        GlideLoader.get(getContext()).displayImage(imagePath, previewImageView, GlideLoader.DEFAULT_OPTIONS_DISK_NONE);
                    }
                });
                return false;
            }

            @Override
            public boolean onException(Exception e, String s) {
                if (!isShowing()) {
                    return false;
                }
                // An icon load error shows the no-network tip and closes the dialog.
                XToast.show(getContext(), R.string.net_tips_no_net, null, Toast.LENGTH_SHORT, 1);
                dismiss();
                return false;
            }
        });
    }

    private void release() {
        // Runs on every dismiss: cancels a pending scene request, stops the loading view and drops
        // the preview image.
        KRetrofit.unsubscriber(subscriber);
        tipsView.hide();
        previewImageView.setImageDrawable(null);
    }

    private static Bitmap captureScrollView(ScrollView scrollView, boolean rgb8888) {
        // The bitmap is sized to the scroll view's width and the summed height of its children,
        // not the view's own height; one child 2400 pixels tall in a 1080-wide view gives 1080 by
        // 2400 pixels, about 10.4 MB in ARGB_8888.
        int h = 0;
        try {
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, rgb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            return bitmap;
        } catch (Throwable throwable) {
            KLog.throwable("XPetShareDialog", throwable, true);
            return null;
        }
    }

    private void close() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xpet_share);
        // Touches outside do not close the dialog, so it closes only through the close button, a
        // share or an error.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        StatusBarColorUtil.setStatusBarDarkMode(window, true);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // An empty ColorDrawable is transparent, so the full-screen window adds no background of
        // its own.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(lp);
        window.setWindowAnimations(0);

        // Calls release on every dismiss, whether from a share, the close button or an error path.
        setOnDismissListener(DetachDialogDismissListener.wrap(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                release();
            }
        }));

        wxApi = WXShardProxy.INSTANCE.getMIWXAPI();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext(), StoragePathUtil.getShareFileProvider(getContext()));

        // Caller-supplied fonts win; the bundled fonts are used only when null was passed in.
        if (storyFont == null) {
            storyFont = ResourcesCompat.getFont(getContext(), R.font.fzktjw);
        }
        if (boldFont == null) {
            boldFont = ResourcesCompat.getFont(getContext(), R.font.source_han_serif_cn_bold);
        }

        // Order matters: views must exist before showLoading touches them, and loadPet's callbacks
        // bind data into those views.
        initViews();
        showLoading();
        loadPet();
    }
}
