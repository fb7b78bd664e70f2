/*
 * Holds one process-wide object-storage client built from temporary STS credentials. getOSS()
 * returns null until initOOS() has run. Each initOOS() call replaces the client with one using the
 * new key pair and token.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.oos;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.framework.BaseApplication;

public class OssManager {

    public static final String ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
    private OSS oss;

    public static OssManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The nested holder is initialised by the JVM on the first getInstance() call. Class
     * initialisation gives one instance even when threads race.
     */
    private static abstract class InstanceHolder {
        private static final OssManager instance = new OssManager();
    }

    public OSS getOSS(){
        return oss;
    }

    public void initOOS(String akId,String akKey,String stsToken) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(akId, akKey, stsToken);
        // The endpoint comes from RootUrls, not the ENDPOINT constant of this class.
        oss = new OSSClient(BaseApplication.getApplication(), RootUrls.getOssEndpoint(), credentialProvider);
    }


}
