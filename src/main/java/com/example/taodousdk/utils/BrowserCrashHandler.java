/*
 * Keeps a crash trace across a restart and reports it later. init makes this object the default
 * uncaught-exception handler and remembers the one that was there before. On each crash,
 * uncaughtException writes the stack trace to td_crash.log in the cache directory and then hands
 * the crash to that earlier handler. On the next init, if the log exists, upload reads it whole,
 * wraps it in a JSON report with app, device and version fields, and posts it on a worker. init
 * has to run first, since logFile stays null until it does.
 */
package com.example.taodousdk.utils;

import android.app.Application;
import android.os.Build;

import com.example.taodousdk.Config;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.http.HttpRequest;
import com.example.taodousdk.http.ThreadService;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

/**
 * 崩溃记录：未捕获的异常写进缓存目录的 td_crash.log 后交还给原来的处理器；
 * 下次初始化时把记录 POST 到 UploadErrorData，上报成功后删除。
 */
public class BrowserCrashHandler implements Thread.UncaughtExceptionHandler {
    private static BrowserCrashHandler instance;
    private Thread.UncaughtExceptionHandler previous;
    private File logFile;

    public static synchronized BrowserCrashHandler getInstance() {
        if (instance == null) {
            instance = new BrowserCrashHandler();
        }
        return instance;
    }

    public void init(Application application) {
        logFile = new File(application.getCacheDir(), "td_crash.log");
        // The check stops a second init from storing this object as its own predecessor, which
        // would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        if (logFile.exists()) {
            upload(application);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            // Opening without append replaces any earlier trace, so the file holds only the latest
            // crash.
            FileOutputStream out = new FileOutputStream(logFile);
            out.write(trace.toString().getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        // Passing the crash on keeps whatever the earlier handler does; with none recorded, the
        // method simply returns after logging.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }

    private void upload(Application application) {
        try {
            byte[] data = new byte[(int) logFile.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(logFile));
            in.readFully(data);
            in.close();
            JSONObject json = new JSONObject();
            json.put("appID", TDSDK.getInstance().appid);
            json.put("deviceID", DeviceInfoUtils.deviceUUID(application));
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("sdkVersion", Config.SDKVERSION);
            json.put("error", new String(data, "UTF-8"));
            ThreadService.execut(Config.UploadErrorData, json, new HttpRequest.HttpReponse() {
                @Override
                public void reponse(String result) {
                    // An empty reply counts as a failed upload, so the file stays and is sent
                    // again on the next init.
                    if (!result.isEmpty()) {
                        logFile.delete();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.ex(e);
        }
    }
}
