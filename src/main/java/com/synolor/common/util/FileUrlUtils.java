package com.synolor.common.util;

import com.synolor.common.util.ext.CommonExtKt;

/**
 * Full address of a file the server names by its path; the rules are those of
 * CommonExtKt.getFileCompleteUrl (the stored file domain, else RootUrls' domain).
 */
public class FileUrlUtils {

    /**
     * "" for a null or empty path, a URL starting with "http" unchanged, otherwise domain + "/" +
     * path (one slash).
     */
    public static String getFileUrl(String path) {
        return CommonExtKt.getFileCompleteUrl(path);
    }
}
