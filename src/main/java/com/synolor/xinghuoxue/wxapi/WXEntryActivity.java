/*
 * Receives callbacks from the WeChat open SDK and passes their results on to the rest of the app
 * as RxBus events, then closes itself. Both onCreate and onNewIntent hand the incoming intent to
 * the shared IWXAPI, which calls back into onReq or onResp. onResp branches on the callback type:
 * a login code, a share result with a toast for errors, or a mini-program return whose extMsg is
 * posted only when the static miniProgramType was set to the pay value beforehand. That static
 * flag is shared by all instances and is reset to none after each mini-program return.
 */
package com.synolor.xinghuoxue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.synolor.common.R;
import com.synolor.common.event.RxEvents;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.common.wxShare.WXShardProxy;
import com.synolor.common.wxShare.WxShardInfo;
import com.synolor.framework.rxbus.RxBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Values for miniProgramType. Of these, onResp only compares against PAY and resets to NONE.
     */
    public static final int MINIPROGRAM_TYPE_NONE = 0;
    public static final int MINIPROGRAM_TYPE_PAY = 1;
    public static final int MINIPROGRAM_TYPE_TEN_ENGLISH = 2;
    //支付类型：
    public static final int MINIPROGRAM_TYPE_PAY_YL = 10;
    public static final int MINIPROGRAM_TYPE_PAY_TL = 20;
    /**
     * Static and public; it is neither read nor written in this class.
     */
    public static int pay_type;
    private IWXAPI wxApi;

    /**
     * Static so that it survives between the place that launches the mini program and the new
     * instance that gets the callback.
     */
    private static int miniProgramType;

    public static void setMinProogramType(int miniProgramType) {
        WXEntryActivity.miniProgramType = miniProgramType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty layout, since this screen only relays a result and then closes.
        setContentView(new FrameLayout(this));
        KLog.i("WXEntryActivity", "onCreate: " + (savedInstanceState == null));
        // Uses the shared instance from the proxy, so the callbacks arrive on the same API object
        // the app uses for its requests.
        wxApi = WXShardProxy.INSTANCE.getMIWXAPI();
        try {
            // handleIntent returns false when the intent is not one it can parse. In that case the
            // activity closes at once, since no callback will follow.
            if (!wxApi.handleIntent(getIntent(), this))
                finish();
        } catch (Exception e) {
            // An exception here is only printed. The activity stays open with an empty layout.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent returns the latest one rather than the one that
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        KLog.i("WXEntryActivity", "onReq");
        // Only a show-message request is handled. It forwards messageExt and closes; other
        // requests leave the activity open.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            WXMediaMessage wxMediaMessage = ((ShowMessageFromWX.Req) baseReq).message;
            String extInfo = wxMediaMessage.messageExt;
            RxBus.getInstance().post(new RxEvents.WeChatAwakeEvent(extInfo));
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        KLog.i("WXEntryActivity", "onResp " + baseResp.errCode);
        // Both branches post the same event type carrying the SendAuth code, so subscribers see
        // every auth outcome and can inspect the code themselves.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) baseResp).code;
                RxEvents.WeChatLGSuccessEvent successEvent = new RxEvents.WeChatLGSuccessEvent(code);
                RxBus.getInstance().post(successEvent);
                finish();
            } else {
                String code = ((SendAuth.Resp) baseResp).code;
                RxEvents.WeChatLGSuccessEvent successEvent = new RxEvents.WeChatLGSuccessEvent(code);
                RxBus.getInstance().post(successEvent);
                finish();
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Every case posts a ShareResultEvent, with true only for ERR_OK. Denied, unsupported
            // and unknown codes also show a short toast; a user cancel shows none.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://0
                    // The business type and extra objects come from static fields of WxShardInfo,
                    // which hold whatever the last share request set.
                    RxBus.getInstance().post(new RxEvents.ShareResultEvent(true, RxEvents.ShareResultEvent.SHARE_TYPE_WX, WxShardInfo.sBusinessType, WxShardInfo.sExtraObjects));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://-2
                    RxBus.getInstance().post(new RxEvents.ShareResultEvent(false, RxEvents.ShareResultEvent.SHARE_TYPE_WX, WxShardInfo.sBusinessType, WxShardInfo.sExtraObjects));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://-4
                    XToast.show(this, R.string.errcode_deny, null, Toast.LENGTH_SHORT, 1);
                    RxBus.getInstance().post(new RxEvents.ShareResultEvent(false, RxEvents.ShareResultEvent.SHARE_TYPE_WX, WxShardInfo.sBusinessType, WxShardInfo.sExtraObjects));
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT://-5
                    XToast.show(this, R.string.errcode_unsupported, null, Toast.LENGTH_SHORT, 1);
                    RxBus.getInstance().post(new RxEvents.ShareResultEvent(false, RxEvents.ShareResultEvent.SHARE_TYPE_WX, WxShardInfo.sBusinessType, WxShardInfo.sExtraObjects));
                    break;
                default:
                    XToast.show(this, R.string.errcode_unknown, null, Toast.LENGTH_SHORT, 1);
                    RxBus.getInstance().post(new RxEvents.ShareResultEvent(false, RxEvents.ShareResultEvent.SHARE_TYPE_WX, WxShardInfo.sBusinessType, WxShardInfo.sExtraObjects));
                    break;
            }
            // A single finish after the switch covers every share outcome.
            finish();
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // extMsg is posted only when the launch was marked as a payment. Otherwise the return
            // is dropped.
            if (WXEntryActivity.MINIPROGRAM_TYPE_PAY == miniProgramType
            ) {
                String inStr = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                RxEvents.WeChatPayEvent event = new RxEvents.WeChatPayEvent(inStr);
                RxBus.getInstance().post(event);
            }
            // Resetting to NONE means a later launch is not treated as a payment unless the type
            // is set again.
            setMinProogramType(WXEntryActivity.MINIPROGRAM_TYPE_NONE);
            finish();
        } else {
            // Any other response type is ignored, and the activity just closes.
            finish();
        }
    }
}
