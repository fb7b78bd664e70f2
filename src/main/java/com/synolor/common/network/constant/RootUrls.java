package com.synolor.common.network.constant;

import android.content.Context;

/**
 * Base URLs of the services (Xiao, NewXiao, Ketang, Insight, Xhmall) and the H5 and game pages.
 * All of them derive from one setting, the system property {@value #ROOT_URL_PROPERTY}
 * (for example http://127.0.0.1:8080/), which points the app at a server on this machine. The
 * getters read the property on each call, so KRetrofit*.resetAllRootUrl picks up a new value;
 * the public fields are read once, when this class is loaded.
 */
public class RootUrls {

    public static final String ROOT_URL_PROPERTY = "synolor.root.url";
    public static final String OSS_ENDPOINT_PROPERTY = "synolor.oss.endpoint";
    public static final String WHITEBOARD_BUCKET_PROPERTY = "synolor.whiteboard.bucket.url";
    public static final String UPLOAD_BUCKET_PROPERTY = "synolor.upload.bucket.url";

    private static final String DEFAULT_ROOT_URL = "http://localhost:8080/";

    /**
     * Environment codes, by the index a shared link carries (see BaseSchemeHelper). This build
     * talks to one environment, the production one.
     */
    private static final String[] ENV_STRINGS = {"prd", "pre", "test"};
    private static final int ENV_INDEX = 0;

    public static final String applicationId = "com.synolor.xinghuoxue";
    public static final String envPush = ENV_STRINGS[ENV_INDEX] + "_";

    public static final String xiaoKetangH5RootUrl = getXiaoKetangH5RootUrl();
    public static final String gameRootUrl = getRootUrl() + "game/";
    public static final String gameRootUrl2 = getRootUrl() + "game2/";

    /**
     * The setting, always ending with a slash.
     */
    private static String getRootUrl() {
        String root = System.getProperty(ROOT_URL_PROPERTY, DEFAULT_ROOT_URL);
        return root.endsWith("/") ? root : root + "/";
    }

    public static String getXiaoRootUrl() {
        return getRootUrl();
    }

    public static String getXiaoNewRootUrl() {
        return getRootUrl();
    }

    public static String getXiaoKetangRootUrl() {
        return getRootUrl();
    }

    public static String getXiaoKetangH5RootUrl() {
        return getRootUrl() + "h5/";
    }

    public static String getXiaoInsightRootUrl() {
        return getRootUrl();
    }

    public static String getXhmallRootUrl() {
        return getRootUrl();
    }

    public static String getGameRootUrl3() {
        return getRootUrl() + "game3/";
    }

    public static String getTimuTemplateBaseUrl() {
        return getRootUrl();
    }

    public static String getTimuTemplateSuffix() {
        return "question/template.json";
    }

    public static String getLogoutAccountUrl() {
        return getXiaoKetangH5RootUrl() + "pages/LogoutAccount/index";
    }

    /**
     * File domain, without the trailing slash: callers add "/" before a relative path.
     */
    public static String getDomain() {
        String root = getRootUrl();
        return root.substring(0, root.length() - 1);
    }

    public static String getEnvString() {
        return ENV_STRINGS[ENV_INDEX];
    }

    /**
     * Environment index of the root named by key (e.g. "xiao_root_index"); every root is in the
     * one environment of this build.
     */
    public static int getRoot(Context context, String key) {
        return ENV_INDEX;
    }

    /** The bucket of the laboratory's config (setting {@value #WHITEBOARD_BUCKET_PROPERTY}). */
    public static String getWhiteboardBucketUrl() {
        return System.getProperty(WHITEBOARD_BUCKET_PROPERTY, "https://whiteboard-bucket.example/");
    }

    /** The bucket of the app-log upload config (setting {@value #UPLOAD_BUCKET_PROPERTY}). */
    public static String getUploadBucketUrl() {
        return System.getProperty(UPLOAD_BUCKET_PROPERTY, "https://upload.example/");
    }

    /**
     * The object storage (Aliyun OSS) that uploads go to: the setting, else the Shenzhen region.
     */
    public static String getOssEndpoint() {
        return System.getProperty(OSS_ENDPOINT_PROPERTY, "https://oss-cn-shenzhen.aliyuncs.com");
    }
}
