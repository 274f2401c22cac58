/*
 * Keeps JSON copies of objects on disk, one file per key, in a qdcache folder of the app cache
 * directory; each file is named by MD5Coder.encode of its key. save writes with Gson, and getBean
 * reads the file back into the requested class and reports through CacheListener. read turns a
 * missing, unreadable or null-content file into NullCacheException, so getBean can call onFailed.
 * One instance is shared through a holder class that is created on the first getInstance.
 */
package qd.com.qidianhuyu.kuaishua.http;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import qd.com.library.base.base.BaseApplication;
import qd.com.library.encrypt.MD5Coder;

/**
 * Describe :本地数据缓存，每个 key 一个文件（Gson 存取），放在应用缓存目录 qdcache 下
 * <p>
 */
public class QDCache {

    private final Gson gson = new Gson();
    private File dir;

    public static QDCache getInstance() {
        return Singleton.INSTANCE;
    }

    private static final class Singleton {
        private static final QDCache INSTANCE = new QDCache();
    }

    public static void init() {
        getInstance().openDiskLruCache();
    }

    /**
     * 打开（清除缓存后重新建立）缓存目录
     */
    public void openDiskLruCache() {
        dir = new File(BaseApplication.getBaseApplication().getCacheDir(), "qdcache");
        dir.mkdirs();
    }

    public void save(String key, Object value) {
        // The folder is recreated before each write because FileWriter does not create missing
        // parent folders; mkdirs on an existing folder does nothing.
        openDiskLruCache();
        // FileWriter truncates an existing file, so saving the same key again replaces the old
        // value.
        try (Writer writer = new FileWriter(file(key))) {
            gson.toJson(value, writer);
        } catch (IOException ignored) {
            // 缓存写不进去时下次读取走 onFailed
        }
    }

    /**
     * 有缓存时回调 onSuccess(QDApi.ApiCode.SUCCESS, 数据)，没有或读不出时回调 onFailed()
     */
    public <T> void getBean(String key, Class<T> clazz, CacheListener<T> listener) {
        T bean;
        try {
            bean = read(key, clazz);
        } catch (NullCacheException e) {
            listener.onFailed();
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the listener is not turned
        // into onFailed.
        listener.onSuccess(QDApi.ApiCode.SUCCESS, bean);
    }

    private <T> T read(String key, Class<T> clazz) throws NullCacheException {
        try (Reader reader = new FileReader(file(key))) {
            T bean = gson.fromJson(reader, clazz);
            // Gson returns null for an empty file, which counts as no cache.
            if (bean == null) {
                throw new NullCacheException();
            }
            return bean;
        } catch (IOException | RuntimeException e) {
            throw new NullCacheException();
        }
    }

    private File file(String key) {
        if (dir == null) {
            openDiskLruCache();
        }
        return new File(dir, MD5Coder.encode(key));
    }
}
