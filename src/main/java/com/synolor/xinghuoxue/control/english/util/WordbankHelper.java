/*
 * Singleton that supplies oral-evaluation STS credentials, preferring the copy WordBankUtils keeps
 * in "word_bank". If that copy is missing or older than 55 minutes, it requests fresh credentials
 * through KRetrofitGf, saves them, and then reports them. The caller's GetOralStsCallback receives
 * exactly one of onSuccess or onFailed per call.
 */
package com.synolor.xinghuoxue.control.english.util;

import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts;
import com.synolor.common.network.retrofit.BaseGfSubscriber;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.framework.BaseApplication;

public class WordbankHelper {

    public static WordbankHelper getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final WordbankHelper instance = new WordbankHelper();

        private InstanceHolder() {
        }
    }

    public void getOralEvaluationFollowReadSts(GetOralStsCallback getOralStsCallback) {

        OralEvaluationFollowReadSts oralEvaluationSTS = WordBankUtils.getOralEvaluationSTS(BaseApplication.getApplication());
        boolean oralEvaluationSTSIsExpired = WordBankUtils.getOralEvaluationSTSIsExpired(BaseApplication.getApplication());

        // On a cache hit, onSuccess runs before this method returns, with no network request.
        if (oralEvaluationSTS != null && !oralEvaluationSTSIsExpired) {
            getOralStsCallback.onSuccess(oralEvaluationSTS);
        } else {

            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getOralEvaluationFollowReadStsAPI(), new BaseGfSubscriber<OralEvaluationFollowReadSts>() {
                @Override
                public void onNewFailed(int code, String message, OralEvaluationFollowReadSts data, boolean showToast) {

                    getOralStsCallback.onFailed(message);


                }

                @Override
                public void onNewSuccess(OralEvaluationFollowReadSts data) {

                    // Saving the data before calling onSuccess restamps its time, so requests
                    // within the next 55 minutes are served from the cache.
                    if (data != null) {
                        WordBankUtils.setOralEvaluationSTS(BaseApplication.getApplication(), data);
                        getOralStsCallback.onSuccess(data);
                    } else {
                        getOralStsCallback.onFailed("No STS data returned");
                    }
                }
            });
        }

    }

}
