package com.synolor.xinghuoxue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synolor.common.event.RxEvents;
import com.synolor.framework.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The activity WeChat opens with its results: a mini program's answer is a payment only after a pay launch. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aMiniProgramAnswerIsAPaymentOnlyAfterAPayLaunch() {
        List<String> payments = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toObservable(RxEvents.WeChatPayEvent.class).subscribe(e -> payments.add(e.getExtraData()));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Opened without a WeChat result, it closes at once.
        assertTrue(entry.isFinishing());

        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"payResult\":\"success\"}";
        WXEntryActivity.setMinProogramType(WXEntryActivity.MINIPROGRAM_TYPE_PAY);
        entry.onResp(resp);
        // The type is reset: the same answer again is no payment.
        entry.onResp(resp);

        ShadowLooper.idleMainLooper();
        subscription.dispose();
        assertEquals(List.of("{\"payResult\":\"success\"}"), payments);
    }
}
