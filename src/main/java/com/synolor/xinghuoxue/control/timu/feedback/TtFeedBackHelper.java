/*
 * Acts as a process-wide singleton that caches the list of question feedback types.
 * getFeedBackFromHttps fetches the list, stores a successful result, and then forwards success or
 * failure to an optional callback. The cache starts empty and a failed fetch leaves it unchanged.
 * hasQuestionTypeData therefore reports whether a fetch has succeeded with a non-empty list.
 */
package com.synolor.xinghuoxue.control.timu.feedback;

import com.synolor.common.network.bean.request.timu.TimuFeedBackEntity;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TtFeedBackHelper {
    /**
     * The holder class is initialised on the first getInstance call, and the JVM runs that
     * initialisation once, so every caller shares one instance.
     */
    private static class SingletonHolder {
        private static final TtFeedBackHelper instance = new TtFeedBackHelper();
    }
    public static TtFeedBackHelper getInstance() {
        return SingletonHolder.instance;
    }

    private List<TimuFeedBackEntity> feedBackList = new ArrayList<>();

    public void getFeedBackFromHttps(final BaseNewSubscriber<List<TimuFeedBackEntity>> callback) {
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getTimuApi().getQuestionTypeList(), new BaseNewSubscriber<List<TimuFeedBackEntity>>() {
            @Override
            public void onNewSuccess(List<TimuFeedBackEntity> result) {
                // The result is stored before the callback runs, so the callback can already read
                // it through getTimuFeedBackList. A null result replaces the cache with null,
                // which hasQuestionTypeData treats as no data.
                feedBackList = result;
                // The callback may be null when a caller only wants to refresh the cache.
                if (callback != null) {
                    callback.onNewSuccess(result);
                }

            }

            @Override
            public void onNewFailed(int errorCode, String message, List<TimuFeedBackEntity> data, boolean isFromCache) {
                if (callback != null) {
                    callback.onNewFailed(errorCode, message, data, isFromCache);
                }
            }
        });
    }



    public List<TimuFeedBackEntity> getTimuFeedBackList() {
        return feedBackList;
    }

    public boolean hasQuestionTypeData() {
        return feedBackList != null && feedBackList.size() > 0;
    }

}
