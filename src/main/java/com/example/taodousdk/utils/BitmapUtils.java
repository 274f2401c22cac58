package com.example.taodousdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.taodousdk.Config;

/**
 * 加载广告图片：经 FileLoad 下载（已缓存则直接读），在主线程回调，失败时为 null
 */
public class BitmapUtils {

    public interface LoadCallBack {
        void onComplete(Bitmap bmp);
    }

    public void loadBmp(Context context, int adId, String url, final LoadCallBack callBack) {
        FileLoad load = Config.getFileLoad(url);
        load.loadFile(new FileLoad.LoadCallBack() {
            @Override
            public void onComplete(String path) {
                callBack.onComplete(BitmapFactory.decodeFile(path));
            }
        });
        load.downloadFile(context, adId);
    }
}
