/*
 * Reports storage state and space, and finds removable SD card mount points. Free and total sizes
 * come from StatFs as a block count multiplied by block size, and several checks use a fixed 20
 * MiB threshold. Card discovery runs from getAllSdcardPath, which parses the output of the "mount"
 * command, to getExternalSdCardPath, which picks a single card. From there, getAbleExtraSDPath
 * keeps the card only if isAppDirWritable can create a file in the app folder on it, and
 * isExternalSdCardMounted reduces that result to a boolean. Nothing is cached, so each call
 * queries the system again.
 */
package com.synolor.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class StorageUtil {
    /**
     * Tests writability by making head/Android/data/<package>/ and then creating and deleting a
     * marker file in it. Returns false for a null argument, a failed mkdirs or delete, a failed
     * createNewFile, or any exception.
     */
    private static boolean isAppDirWritable(Context context, String head) {
        if (head == null) {
            return false;
        }

        if (context == null) {
            return false;
        }

        // The application context supplies the package name, and it also works when an Activity
        // context is passed.
        context = context.getApplicationContext();
        head = head + File.separator + "Android" + File.separator + "data"
                + File.separator + context.getPackageName() + File.separator;
        File file = new File(head);

        if (!file.exists()) {
            if (!file.mkdirs())
                return false;
        } else if (!file.isDirectory()) {
            // A plain file at the directory's path is deleted and replaced by a directory before
            // the probe runs.
            if (!file.delete())
                return false;
            if (!file.mkdirs())
                return false;
        }
        File file2 = new File(file, ".keysharetestgzc");
        try {
            // An existing marker is removed first, so createNewFile returning false means the file
            // could not be created rather than that it already existed.
            if (file2.exists())
                file2.delete();
            if (!file2.createNewFile())
                return false;
            // The delete result is ignored, because a successful create has already proved the
            // directory is writable.
            file2.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("NewApi")
    public static long getAvailableBytes(File file) {
        StatFs statFs = new StatFs(file.getPath());
        long size;
        // For example, 1000 available blocks × 4096 bytes gives 4,096,000 bytes; both values are
        // longs, so large volumes do not overflow int.
        size = statFs.getAvailableBlocksLong()
                * statFs.getBlockSizeLong();
        return size;
    }

    /*
     * 是否有足够的容量
     * @param 最小需要的容量
     * @return true表示有足够的剩余容量，false表示容量不足
     */
    public static boolean enoughSpaceOnInternalSdCard(long minSpace) {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return false;
        }

        // The comparison is strict: if the free space exactly equals minSpace, the result is
        // false.
        return minSpace < getAvaliableSizeOnInternalSdcard();
    }

    /**
     * 机身是否有足够的容量
     */
    public static boolean enoughSpaceOnPhone(long minSpace){
        // Measures the data partition, not shared storage, and also requires strictly more than
        // minSpace.
        return getRealSizeOnPhone() > minSpace;
    }

    public static String getAbleExtraSDPath(Context context) {
        // Null when the card is not found, or when the app folder on it cannot be written.
        String r = getExternalSdCardPath();
        if (isAppDirWritable(context, r))
            return r;
        return null;
    }

    /**
     * Each mount line is split on single spaces, and field 1 is taken as the mount point. Lines
     * that mention extSdCard are kept unless the line or path contains an excluded word. Other
     * lines need no excluded word, a fat, fuse or ntfs type, and "sd" in the mount point.
     * Duplicates are skipped.
     */
    public static List<String> getAllSdcardPath() {
        List<String> result = new ArrayList<String>();
        String stockPath = getInternalSdcardPath();
        Process process = null;
        try {
            // If exec or reading throws, the error is logged and the list holds only the internal
            // path added below.
            process = Runtime.getRuntime().exec("mount");
            InputStream is = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String info = "";
            while ((info = br.readLine()) != null) {
                if (info.contains("extSdCard")) {
                    String[] parts = info.split(" ");
                    if (parts != null && parts.length > 1) {
                        String p = parts[1];
                        if (p != null && !result.contains(p)) {
                            // Here "secure", "asec" and "media" are tested against the mount
                            // point, while the remaining words are tested against the whole line.
                            if (!p.contains("secure") && !p.contains("asec")
                                    && !p.contains("media")
                                    && !info.contains("system")
                                    && !info.contains("cache")
                                    && !info.contains("sys")
                                    && !info.contains("data")
                                    && !info.contains("tmpfs")
                                    && !info.contains("shell")
                                    && !info.contains("root")
                                    && !info.contains("acct")
                                    && !info.contains("proc")
                                    && !info.contains("misc")
                                    && !info.contains("obb")
                                    && !info.contains("internal"))
                                result.add(p);
                        }
                    }
                } else if (!info.contains("secure")
                        && !info.contains("asec") && !info.contains("media")
                        && !info.contains("system")
                        && !info.contains("cache") && !info.contains("sys")
                        && !info.contains("data") && !info.contains("tmpfs")
                        && !info.contains("shell") && !info.contains("root")
                        && !info.contains("acct") && !info.contains("proc")
                        && !info.contains("misc") && !info.contains("obb")
                        && !info.contains("internal")) {
                    if (info.contains("fat") || info.contains("fuse")
                            || info.contains("ntfs")) {
                        String cs[] = info.split(" ");
                        if (cs != null && cs.length > 1) {
                            if (cs[1] != null && !result.contains(cs[1])) {
                                if (cs[1].contains("sd"))
                                    result.add(cs[1]);
                            }
                        }
                    }

                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the child process is always destroyed.
            if (process != null) {
                process.destroy();
            }
        }
        // The internal storage path is appended last when missing, so the list is never empty.
        if (!result.contains(stockPath)) {
            result.add(stockPath);
        }
        return result;
    }

    /**
     * 获取手机剩余容量
     */
    @SuppressLint("NewApi")
    public static long getAvaliableSizeOnInternalSdcard() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    public static String getExternalSdCardPath() {
        List<String> all = getAllSdcardPath();

        // A card is returned only when exactly two paths were found; for example,
        // ["/storage/sdcard1", "/storage/emulated/0"] gives "/storage/sdcard1". One path, or three
        // or more, gives null.
        if (all.size() == 2) {
            for (String string : all) {
                if (string != null) {
                    if (!string.equals(getInternalSdcardPath())) {
                        return string;
                    }
                }
            }
            return null;
        }
        return null;
    }

    @SuppressLint("NewApi")
    public static long getInternalSDTotalSize() {
        File sdf = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(sdf.getPath());
        // Total capacity is block size × total block count, in contrast with the available-block
        // count used elsewhere.
        return sf.getBlockSizeLong() * sf.getBlockCountLong();
    }

    public static String getInternalSdcardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 机身可用存储空间
     */
    @SuppressLint("NewApi")
    public static long getRealSizeOnPhone(){
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }


    @SuppressLint("NewApi")
    public static long getSDAvalableSize(String path) {
        StatFs stat = new StatFs(path);

        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    @SuppressLint("NewApi")
    public static long getSDTotalSize(String path) {
        StatFs sf = new StatFs(path);
        return sf.getBlockSizeLong() * sf.getBlockCountLong();
    }

    public static boolean isExternalSdCardMounted(Context context) {
        if (getAbleExtraSDPath(context) != null) {
            return true;
        }
        return false;
    }

    /**
     * A pure prefix test: with internal "/storage/emulated/0", "/storage/emulated/0/x" gives false
     * and "/storage/sdcard1/x" gives true. Any non-empty path outside that prefix counts as extra,
     * including relative paths.
     */
    public static boolean isExtraPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith(getInternalSdcardPath())) {
            return false;
        }
        return true;
    }

    /*
     * 是否有足够的容量
     * @return true表示有足够的剩余容量，false表示容量不足
     */
    public static boolean isInternalSdcardEnoughSpace() {
        // 20 × 1024 × 1024 = 20,971,520 bytes, written as long arithmetic.
        return enoughSpaceOnInternalSdCard(20 * 1024L * 1024L);
    }

    /*
     * 检测SD卡是否加载成功
     */
    public static boolean isInternalSdcardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * The path must already exist for StatFs to be called, and the space must be strictly greater
     * than 20 MiB.
     */
    public static boolean isSDEnoughSpace(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        File sd = new File(file);
        if (!sd.exists()) {
            return false;
        }
        long size = getAvailableBytes(sd);
        if (size > 20 * 1024L * 1024L) {
            return true;
        }
        return false;
    }
}
