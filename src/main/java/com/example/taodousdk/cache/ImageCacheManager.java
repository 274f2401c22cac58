package com.example.taodousdk.cache;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;

import com.example.taodousdk.Config;
import com.example.taodousdk.utils.FileLoad;

/**
 * 广告图片缓存：图片经 FileLoad 下载到缓存目录，再次使用时直接读文件。
 * 结果（失败为 null）在主线程交给 LoadListener。
 */
public class ImageCacheManager {
    private static Application application;

    public interface LoadListener<T> {
        void onLoadFinish(T t);
    }

    public static void init(Application app) {
        application = app;
    }

    public static void loadCacheAsBitmap(String url, final LoadListener<Bitmap> listener) {
        load(url, new FileLoad.LoadCallBack() {
            @Override
            public void onComplete(String path) {
                listener.onLoadFinish(BitmapFactory.decodeFile(path));
            }
        });
    }

    public static void loadCacheAsMovie(String url, final LoadListener<Movie> listener) {
        load(url, new FileLoad.LoadCallBack() {
            @Override
            public void onComplete(String path) {
                listener.onLoadFinish(Movie.decodeFile(path));
            }
        });
    }

    private static void load(String url, FileLoad.LoadCallBack callBack) {
        FileLoad load = Config.getFileLoad(url);
        load.loadFile(callBack);
        load.downloadFile(application, 0);
    }
}
