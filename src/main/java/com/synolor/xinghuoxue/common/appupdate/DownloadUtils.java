/*
 * Runs HTTP GET downloads on a five-thread pool and streams each response into a file. The
 * response body is read in 1 MB chunks. Every chunk posts a progress callback, and the run ends
 * with a single success or error callback. All callbacks go through one static Handler, built with
 * the no-argument constructor. That constructor ties it to the looper of whichever thread first
 * loads this class, so the first use must come from the main thread for the comments' "main
 * thread" claims to hold. Connection, stream and file are closed in finally on every path.
 */
package com.synolor.xinghuoxue.common.appupdate;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadUtils {
    // 用于管理后台线程的线程池
    private static ExecutorService executor = Executors.newFixedThreadPool(5);
    //用于在主线程回调的 Handler
    private static Handler mainHandler = new Handler();

    /**
     * 下载文件的方法
     * @param urlString 要下载的URL
     * @param savePath 文件保存的目录
     * @param fileName 文件名
     * @param callback 下载完成后的回调
     */
    public static void downloadFile(final String urlString, final String savePath, final String fileName, final DownloadFileCallback callback) {
        // At most five downloads run at once; further calls wait in the pool's queue.
        executor.execute(new Runnable() {  // 在后台线程中执行下载操作
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                FileOutputStream fos = null;

                try {
                    // 创建 URL 对象并打开连接
                    URL url = new URL(urlString);
                    connection = (HttpURLConnection) url.openConnection();

                    // 设置连接超时时间
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Each timeout is 10 seconds; a timeout raises an exception that reaches
                    // onError.
                    connection.connect();  // 开始连接

                    // 检查响应码是否为 200 (HTTP_OK)
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();  // 获取文件的输入流

                        // 获取文件大小
                        final int totalLength = connection.getContentLength();
                        // getContentLength gives -1 when the length is unknown or exceeds int
                        // range. A percentage needs the total, so such responses fail; the return
                        // still passes through finally.
                        if (totalLength <= 0) {
                            notifyError(new Exception("下载链接无效"), callback);
                            return;
                        }

                        // 创建保存文件的目录
                        File directory = new File(savePath);
                        if (!directory.exists()) {
                            // If mkdirs fails, the FileOutputStream constructor then throws, and
                            // the catch block reports the error.
                            directory.mkdirs();  // 如果目录不存在，则创建目录
                        }

                        // 创建文件输出流
                        fos = new FileOutputStream(new File(savePath, fileName));
                        // read may fill less than the buffer, so progress is posted once per read,
                        // not once per megabyte.
                        byte[] buffer = new byte[1024 * 1024];  // 创建一个字节数组以存储读取的数据
                        int length;
                        long downloadedLength = 0;

                        // 循环读取数据并写入本地文件
                        while ((length = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, length);
                            downloadedLength += length;

                            // 按照进度百分比更新 UI（在主线程中回调）
                            final long finalDownloadedLength = downloadedLength;
                            // The float division avoids integer truncation; e.g. 3,000,000 of
                            // 12,000,000 bytes gives 25.
                            final int progress = (int) ((float) finalDownloadedLength / totalLength * 100);
                            notifyProgress(totalLength, finalDownloadedLength, progress, callback);
                            //确保读取的数量不要超过文件的大小
                            if (downloadedLength > totalLength) {
                                break;
                            }
                        }
                        fos.flush();  // 刷新并确保所有数据都写入到文件

                        // 下载成功后回调成功信息    ------> 回到主线程
                        notifySuccess(callback, savePath, fileName);
                    } else {
                        notifyError(new Exception("下载失败"), callback);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    notifyError(e, callback);  // 如果发生异常，回调错误信息
                } finally {
                    // Runs on success, error, the early return and exceptions alike, releasing
                    // everything opened so far.
                    closeQuietly(connection, inputStream, fos);  // 关闭资源

                }
            }
        });
    }

    /**
     * 关闭资源的方法
     */
    private static void closeQuietly(HttpURLConnection connection, InputStream inputStream, FileOutputStream fileOutputStream) {
        // Each resource is null-checked because failure can happen before any of them is opened.
        // IOExceptions are printed, not rethrown, so one failed close does not skip the rest.
        if (connection != null) {
            connection.disconnect();  // 关闭 HttpURLConnection
        }
        if (inputStream != null) {
            try {
                inputStream.close();  // 关闭输入流
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();  // 关闭文件输出流
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在主线程中回调失败信息
     */
    private static void notifyError(final Exception e, final DownloadFileCallback callback) {
        // A null callback drops the outcome; the download itself still runs.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);  // 回调错误信息
                }
            });
        }
    }

    /**
     * 在主线程中回调下载进度
     */
    private static void notifyProgress(final int totalLength, final long downloadedLength, final int progress, final DownloadFileCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(progress, downloadedLength, totalLength);  // 回调下载进度
                }
            });
        }
    }

    /**
     * 在主线程中回调下载成功信息
     */
    private static void notifySuccess(final DownloadFileCallback callback, final String savePath, final String fileName) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Rebuilds the File from the same directory and name that the download wrote
                    // to.
                    callback.onSuccess(new File(savePath, fileName));  // 回调成功信息
                }
            });
        }
    }
}
