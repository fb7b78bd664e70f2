package com.synolor.framework.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * Tells a file's type from its first bytes (its signature), for a file path or a content/file URI
 * string; and a MIME type from a file name's extension.
 */
public class FileTypeUtil {

    private static final byte[] GIF = {'G', 'I', 'F', '8'};
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
    private static final byte[] JPG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    private static final byte[] PDF = {'%', 'P', 'D', 'F', '-'};

    public static boolean isGif(Context context, String path) {
        return startsWith(context, path, GIF);
    }

    public static boolean isPNG(Context context, String path) {
        return startsWith(context, path, PNG);
    }

    public static boolean isJPG(Context context, String path) {
        return startsWith(context, path, JPG);
    }

    public static boolean isPDF(Context context, String path) {
        return startsWith(context, path, PDF);
    }

    /**
     * The MIME type for the extension of the path, such as "audio/mpeg" for ".mp3"; null when the
     * extension is missing or unknown.
     */
    public static String getMimeTypeForFile(String path) {
        String suffix = FileUtil.getSuffix(path);
        if (TextUtils.isEmpty(suffix)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.toLowerCase(Locale.ROOT));
    }

    private static boolean startsWith(Context context, String path, byte[] signature) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        byte[] head = new byte[signature.length];
        try (InputStream in = UriUtil.isUri(path)
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            if (in == null) {
                return false;
            }
            int read = 0;
            while (read < head.length) {
                int n = in.read(head, read, head.length - read);
                if (n < 0) {
                    return false;
                }
                read += n;
            }
        } catch (Exception e) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if (head[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }
}
