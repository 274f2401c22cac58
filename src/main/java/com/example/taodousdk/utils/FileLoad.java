/*
 * Downloads one ad video per source URL into the cache and passes the resulting path to every
 * registered listener. Callers register callbacks with loadFile and then call downloadFile. If the
 * file is already on disk, it is reported at once. If the URL is already registered in
 * Config.fileLoad, that running download is left alone. Otherwise this object registers itself and
 * downloads on a worker thread. Back on the SDK handler's thread, it unregisters, reports the load
 * time on success and calls the callbacks.
 */
package com.example.taodousdk.utils;

import android.content.Context;

import com.example.taodousdk.Config;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.http.ThreadService;
import com.example.taodousdk.okdownload.DownloadTask;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 把一个广告素材（视频）下载到缓存目录。下载期间登记在 Config.fileLoad，同一地址只下载一次；
 * 结束后在主线程把文件路径交给每个 loadFile 登记的回调（文件不存在即下载失败）。
 */
public class FileLoad {
    private final String sourceUrl;
    /**
     * Kept in registration order; loadFile skips a callback that is already in the list.
     */
    private final List<LoadCallBack> callBacks = new ArrayList<>();

    public FileLoad(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public interface LoadCallBack {
        void onComplete(String path);
    }

    /**
     * 素材在缓存目录 Config.DownLoad 下的路径：地址的 MD5 加原扩展名
     */
    public static String getFilePath(Context context, String url) {
        // A null URL is treated as empty, so the substring and hashing below still run.
        if (url == null) {
            url = "";
        }
        File dir = new File(context.getCacheDir(), Config.DownLoad);
        dir.mkdirs();
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Keeps the dot plus at most four characters: for ".../clip.mp4", name is "clip.mp4" and
        // dot is 4, so 8 − 4 = 4 ≤ 5 and ".mp4" stays; no dot or a longer tail gives no extension.
        String ext = dot < 0 || name.length() - dot > 5 ? "" : name.substring(dot);
        return new File(dir, md5(url) + ext).getPath();
    }

    public void loadFile(LoadCallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    /**
     * 已缓存则直接回调；正在下载则等它结束；否则开始下载，完成后上报下载耗时
     */
    public void downloadFile(Context context, final int adId) {
        final String path = getFilePath(context, sourceUrl);
        // A cached file is reported without downloading or timing anything.
        if (new File(path).exists()) {
            complete(path);
            return;
        }
        // Another FileLoad for this URL is already downloading, so this one returns without
        // calling its own callbacks.
        if (Config.isDowloading(sourceUrl)) {
            return;
        }
        // Registering before the worker starts keeps a second call for this URL from starting a
        // parallel download.
        Config.fileLoad.put(sourceUrl, this);
        ThreadService.execut(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                final boolean ok = download(sourceUrl, new File(path));
                final long time = System.currentTimeMillis() - start;
                // Posting back to the SDK handler runs the unregistering, the report and the
                // callbacks off the worker thread.
                TDSDK.getInstance().handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Config.removeFileLoad(sourceUrl);
                        if (ok) {
                            uploadLoadTime(adId, time);
                        }
                        complete(path);
                    }
                });
            }
        });
    }

    private void complete(final String path) {
        TDSDK.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                // Looping over a copy lets a callback call loadFile during the loop without a
                // ConcurrentModificationException.
                for (LoadCallBack callBack : new ArrayList<>(callBacks)) {
                    callBack.onComplete(path);
                }
            }
        });
    }

    /**
     * GET 地址写入 file
     */
    static boolean download(String url, File file) {
        try {
            // Success only means execute returned without throwing; any exception becomes false.
            new DownloadTask(url, file).execute(null);
            return true;
        } catch (Exception e) {
            LogUtils.ex(e);
            return false;
        }
    }

    private void uploadLoadTime(int adId, long time) {
        try {
            JSONObject json = new JSONObject();
            json.put("appID", TDSDK.getInstance().appid);
            json.put("adID", adId);
            json.put("url", sourceUrl);
            json.put("loadTime", time);
            // The report has no response handler, so nothing waits for the server's answer.
            ThreadService.execut(Config.UploadLoadFileTime, json, null);
        } catch (Exception e) {
            LogUtils.ex(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                // %02x prints each byte as two lowercase hex digits, treating negative bytes as
                // unsigned, so the name is 32 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is not available, the hex of hashCode still gives a usable file
            // name.
            return Integer.toHexString(s.hashCode());
        }
    }
}
