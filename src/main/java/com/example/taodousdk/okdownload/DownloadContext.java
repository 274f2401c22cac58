package com.example.taodousdk.okdownload;

import android.os.Handler;
import android.os.Looper;

import com.example.taodousdk.http.ThreadService;
import com.example.taodousdk.okdownload.core.cause.EndCause;

/**
 * 一组下载任务：在后台依次下载，每个任务结束及整组结束都在主线程通知 DownloadContextListener
 */
public class DownloadContext {
    private final DownloadTask[] tasks;
    private final DownloadContextListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadContext(DownloadContextListener listener, DownloadTask... tasks) {
        this.listener = listener;
        this.tasks = tasks;
    }

    public void start(final DownloadTask.ProgressListener progress) {
        ThreadService.execut(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tasks.length; i++) {
                    final DownloadTask task = tasks[i];
                    final int remain = tasks.length - i - 1;
                    Exception error = null;
                    try {
                        task.execute(progress);
                    } catch (Exception e) {
                        error = e;
                    }
                    final Exception exception = error;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.taskEnd(DownloadContext.this, task,
                                    exception == null ? EndCause.COMPLETED : EndCause.ERROR, exception, remain);
                        }
                    });
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.queueEnd(DownloadContext.this);
                    }
                });
            }
        });
    }
}
