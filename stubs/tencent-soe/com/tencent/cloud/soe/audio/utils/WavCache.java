// Stand-in for the Tencent oral evaluation (SOE) SDK's PCM file helper: writes 16-bit little-endian PCM samples to a file.
package com.tencent.cloud.soe.audio.utils;

import com.tencent.cloud.soe.log.AAILogger;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WavCache {
    private static final String TAG = "WavCache";

    private WavCache() {
    }

    /** Creates (or truncates) dirPath/fileName, making the folder if needed; returns null when the file can't be opened. */
    public static DataOutputStream creatPmcFileByPath(String dirPath, String fileName) {
        if (dirPath == null || fileName == null) {
            AAILogger.error(TAG, "creatPmcFileByPath: no path given");
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            AAILogger.error(TAG, "creatPmcFileByPath: can't make " + dir);
            return null;
        }
        try {
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(dir, fileName))));
        } catch (IOException e) {
            AAILogger.error(TAG, "creatPmcFileByPath: " + e);
            return null;
        }
    }

    /** Appends the first length samples, low byte first, as PCM files expect. */
    public static void savePcmData(DataOutputStream outputStream, short[] data, int length) {
        if (outputStream == null || data == null) {
            return;
        }
        int count = Math.min(length, data.length);
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            bytes[2 * i] = (byte) (data[i] & 0xff);
            bytes[2 * i + 1] = (byte) ((data[i] >> 8) & 0xff);
        }
        try {
            outputStream.write(bytes);
        } catch (IOException e) {
            AAILogger.error(TAG, "savePcmData: " + e);
        }
    }

    public static void closeDataOutputStream(DataOutputStream outputStream) {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            AAILogger.error(TAG, "closeDataOutputStream: " + e);
        }
    }
}
