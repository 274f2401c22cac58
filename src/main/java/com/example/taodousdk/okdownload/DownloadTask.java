package com.example.taodousdk.okdownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载任务：把 url GET 到 file（先写 .tmp，完成后改名）
 */
public class DownloadTask {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final int id = nextId.getAndIncrement();
    private final String url;
    private final File file;

    /**
     * 下载进度，在下载线程回调；total 未知时为 -1
     */
    public interface ProgressListener {
        void progress(DownloadTask task, long current, long total);
    }

    public DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    /**
     * 在当前线程下载，失败抛出异常
     */
    public void execute(ProgressListener listener) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5 * 1000);
            connection.setReadTimeout(20 * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            long total = connection.getContentLength();
            long current = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (listener != null) {
                        listener.progress(this, current, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("rename " + tmp);
            }
        } finally {
            tmp.delete();
            connection.disconnect();
        }
    }
}
