/*
 * Holds one OSS client for the whole process and rebuilds it only when a different endpoint is
 * requested. Both upload helpers call initOssIfNecessary before getOSS, which returns null until
 * that first call. The client gets temporary credentials by blocking on a backend request for an
 * STS token.
 */
package com.synolor.common.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.synolor.common.network.bean.response.storage.homework.StsToken;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.framework.BaseApplication;

import java.io.IOException;

import retrofit2.Call;

public class OssInstance {
    private OSS oss;
    private String endpoint;

    public static OssInstance getInstance() {
        return InstanceHolder.instance;
    }

    public OSS getOSS() {
        return oss;
    }

    public void initOssIfNecessary(String edp) {
        // The null check runs first, so endpoint is never read before the first build.
        if (oss == null || !this.endpoint.equals(edp)) {
            this.endpoint = edp;
            OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    Call<StsToken> call = KRetrofit.getInstance().getXiaoHttpService().getOssApi().getStsToken();
                    try {
                        StsToken st = call.execute().body();
                        if (st == null) {
                            return null;
                        }
                        return new OSSFederationToken(st.getAccessKeyId(), st.getAccessKeySecret(), st.getSecurityToken(), st.getExpiration());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };

            ClientConfiguration config = new ClientConfiguration();
            // 15 seconds each for connect and socket timeouts, at most 5 requests at once, and 2
            // retries after an error.
            config.setConnectionTimeout(15 * 1000);
            config.setSocketTimeout(15 * 1000);
            config.setMaxConcurrentRequest(5);
            config.setMaxErrorRetry(2);

            oss = new OSSClient(BaseApplication.getApplication(), edp, credentialProvider, config);
        }
    }

    /**
     * The JVM creates instance once, when getInstance first touches this class.
     */
    private static abstract class InstanceHolder {
        private final static OssInstance instance = new OssInstance();
    }
}
