/*
 * Builds the path strings where the app keeps downloads, caches, photos, shared files and other
 * local data; it only assembles strings and never creates directories. Most paths start from one
 * root directory that getRootDirPath resolves once and keeps for later calls. Cache-type folders
 * are nested under root/CacheData/, and the lesson and document paths add encoded id and url
 * segments below that. The share paths are the exception: they start from the app's external files
 * directory, not from the cached root. Every directory path ends in File.separator so callers can
 * append a file name directly.
 */
package com.synolor.framework.util;

import android.content.Context;

import java.io.File;

public class StoragePathUtil {

    /**
     * Set on the first getRootDirPath call and returned unchanged afterwards, so a root chosen by
     * the fallback stays in use for the life of the process.
     */
    private static String rootDirCache;

    public static String getRootDirPath(Context context) {

        if (rootDirCache == null) {
            try {

                // getExternalCacheDir can return null when shared storage is unavailable; the
                // NullPointerException that follows is caught, and the fallback below is used.
                rootDirCache = context.getExternalCacheDir().getAbsolutePath()
                        + File.separator;
            } catch (Exception e) {
                // The fallback is the app's folder under shared storage, for example
                // "/storage/emulated/0/Android/data/<package>/", without the cache subfolder the
                // first branch would give.
                rootDirCache = StorageUtil.getInternalSdcardPath()
                        + File.separator + "Android" + File.separator + "data"
                        + File.separator + context.getPackageName()
                        + File.separator;
            }
        }

        return rootDirCache;
    }

    /**
     * Example result: root + "CacheData/voiceCache/lesson/<encoded lessonId>/<encoded url>.mp3",
     * giving one file per lesson and url pair.
     */
    public static String getDownloadVoicePath(Context context, String lessonId,String url) {
        String dir = getVoiceCacheDir(context);
        String fileName;
        fileName = "lesson" + File.separator  + MD5Util.encode(lessonId) + File.separator + MD5Util.encode(url) + ".mp3"  ;

        return dir + fileName;
    }

    public static String getHomeworkImageDir(Context context , String homeWorkId){
        return getRootDirPath(context) + "homework" + File.separator + MD5Util.encode(homeWorkId) + File.separator;
    }

    /**
     * Same nesting as the voice path but under PDFCache; type is appended with no separator after
     * it, so it becomes the file name inside a per-url directory.
     */
    public static String getDownloadDocumentPath(Context context, String lessonId,String url,String type) {
        String dir = getDocumentCacheDir(context);
        String fileName;
        fileName = "lesson" + File.separator  + MD5Util.encode(lessonId) + File.separator + MD5Util.encode(url) + File.separator + type  ;

        return dir + fileName;
    }

    /**
     * Returns the per-url directory, which is the parent of the path getDownloadDocumentPath
     * gives; the type argument is not used.
     */
    public static String getDownloadDocumentPath2(Context context, String lessonId,String url,String type) {
        String dir = getDocumentCacheDir(context);
        String fileName;
        fileName = "lesson" + File.separator  + MD5Util.encode(lessonId) + File.separator + MD5Util.encode(url) + File.separator  ;

        return dir + fileName;
    }

    /**
     * The lesson-level directory under PDFCache, which holds every per-url directory of that
     * lesson.
     */
    public static String getDownloadDocumentPath3(Context context, String lessonId) {
        String dir = getDocumentCacheDir(context);
        String fileName;
        fileName = "lesson" + File.separator  + MD5Util.encode(lessonId) + File.separator ;

        return dir + fileName;
    }

    /**
     * A fixed LearnMaterial folder under PDFCache, shared by all lessons.
     */
    public static String getDownloadDocumentPath4(Context context) {
        String dir = getDocumentCacheDir(context);
        String fileName;
        fileName = File.separator + "LearnMaterial" + File.separator ;

        return dir + fileName;
    }

    /**
     * The url and type are joined before encoding, so each type gets its own directory; for
     * example, url "a" with type 2 encodes "a2". This path is rooted at the cached root, not at
     * PDFCache.
     */
    public static String getDownloadFilePath(Context context, String lessonId,String url,int type) {
        String dir = getRootDirPath(context);
        String fileName;
        fileName = "lesson" + File.separator  + MD5Util.encode(lessonId) + File.separator + MD5Util.encode(url+type) + File.separator ;

        return dir + fileName;
    }

    public static String getIconDirPath(Context context) {
        return getRootDirPath(context) + "icon" + File.separator;
    }

    private static String getCacheDataDir(Context context) {
        return getRootDirPath(context) + "CacheData" + File.separator;
    }

    public static String getImageCacheDir(Context context) {
        return getCacheDataDir(context) + "imageCache" + File.separator;
    }

    public static String getqqShareDirPath(Context context) {
        return getShareDir(context)+"qqshare" + File.separator;
    }

    public static String getDocumentCacheDir(Context context) {
        return getCacheDataDir(context) + "PDFCache" + File.separator;
    }
    /**
     * Returns a file path with no trailing separator.
     */
    public static String getZBOODocumentCachePath(Context context,String url) {
        return getDocumentCacheDir(context) + "zboopdf" + File.separator  + MD5Util.encode(url);
    }
    public static String getVoiceCacheDir(Context context) {
        return getCacheDataDir(context) + "voiceCache" + File.separator;
    }


    /**
     * id and type are used raw, not encoded, and version is written as a decimal number, so each
     * version gets its own folder.
     */
    public static String getLocalH5DownloadPath(Context context,String id,String type,int version) {
         return getRootDirPath(context) + "localH5" + File.separator + type + File.separator + id + File.separator + version + File.separator;
    }
    /**
     * The unzip folder is nested inside the download folder for the same id, type and version.
     */
    public static String getLocalH5UnZipPath(Context context,String id ,String type,int version) {
        return getLocalH5DownloadPath(context,id,type,version) + "unzip" + File.separator;
    }


    public static String getCropDir(Context context) {
        return getCacheDataDir(context) + "crop" + File.separator;
    }

    public static String getCropAvatarDir(Context context) {
        return getCacheDataDir(context) + "avatarCache" + File.separator;
    }

    public static String getFont(Context context) {
        return getRootDirPath(context) + "font" + File.separator;
    }

    /**
     * Only id is encoded; type and trackName are inserted as given.
     */
    public static String getKHLXDir(Context context,String id,String type,String trackName) {
        return getRootDirPath(context) + "khlx" + File.separator + MD5Util.encode(id)+ File.separator + type + File.separator +trackName+  File.separator;
    }


    /**
     * No trailing separator: the index is the last path segment, for example root +
     * "ten/listenSpeak/3".
     */
    public static String getTenListenSpeakAudioDir(Context context,int index) {
        return getRootDirPath(context) + "ten"+File.separator+"listenSpeak" + File.separator + index ;
    }

    /**
     * The current millisecond time becomes the file name, so calls within the same millisecond
     * return the same path.
     */
    public static String getTakePhotoPath(Context context){
        return getRootDirPath(context) + "photo" + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 获取xp的分享图片
     */
    public static String getXpetShareImageDir(Context context){
        return getShareDir(context) + "pet" + File.separator;
    }

    public static String getShareDir(Context context) {

            // Joining a File with strings uses its path; if getExternalFilesDir returns null, the
            // result starts with "null".
            return context.getExternalFilesDir(null) + File.separator + "shareData" + File.separator;

    }

    /**
     * Derived from the package name, so the authority changes with the application id.
     */
    public static String getShareFileProvider(Context context){
        return context.getPackageName() + ".appFileProvider";
    }

    public static String getDownloadAPK(Context context) {
        return getRootDirPath(context) + "updateApk" + File.separator;
    }


    public static String getDynamicCameraDir(Context context) {
        return getRootDirPath(context) + "dynamiccamera" + File.separator;
    }

    public static String getOssCompressDir(Context context) {
        return getRootDirPath(context)+ "osscompress"+ File.separator;
    }
}
