package com.synolor.framework.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: delete, measure, copy, save images and read content URIs.
 */
public class FileUtil {

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * Deletes a single file; false when it is missing or a directory.
     */
    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    public static boolean deleteDir(String path) {
        return !TextUtils.isEmpty(path) && deleteDir(new File(path));
    }

    /**
     * Deletes the directory with everything in it. A plain file is deleted too.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * Bytes of a file, or of everything under a directory; 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * The extension after the last dot of the last path segment, without the dot, with any query
     * or fragment of a URL left out: "a/b.pdf?x=1" gives "pdf". Empty when there is none.
     */
    public static String getSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String name = path.substring(path.lastIndexOf('/', end - 1) + 1, end);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    public static boolean createDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Writes the bitmap as dir/name, PNG when the name ends in .png and JPEG otherwise. Returns
     * the file's path, or null when it could not be written.
     */
    public static String saveImage(Bitmap bitmap, String dir, String name) {
        if (bitmap == null || TextUtils.isEmpty(dir) || TextUtils.isEmpty(name)) {
            return null;
        }
        File folder = new File(dir);
        if (!createDirectory(folder)) {
            return null;
        }
        File file = new File(folder, name);
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(getSuffix(name))
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                file.delete();
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }

    public static boolean copyFile(String fromPath, String toPath) {
        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath)) {
            return false;
        }
        try (InputStream in = new FileInputStream(fromPath)) {
            return writeStream(in, new File(toPath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies a file given by path or by content/file URI string to toPath inside the app's own
     * storage.
     */
    public static boolean copyOutFileToApp(Context context, String from, String toPath) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(toPath)) {
            return false;
        }
        if (!UriUtil.isUri(from)) {
            return copyFile(from, toPath);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(from))) {
            return in != null && writeStream(in, new File(toPath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The whole content behind the URI; an empty array when it cannot be read.
     */
    public static byte[] getByteFromUri(Context context, Uri uri) {
        if (uri == null) {
            return new byte[0];
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return new byte[0];
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * The file path behind a file or media content URI; null when the provider gives none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static boolean writeStream(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            createDirectory(parent);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
