/*
 * Callback for a DownloadContext that runs a group of DownloadTasks. taskEnd reports each task's
 * end with its cause, any exception and how many tasks remain; queueEnd reports that the queue has
 * stopped.
 */
package com.example.taodousdk.okdownload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.taodousdk.okdownload.core.cause.EndCause;

public interface DownloadContextListener {

    /**
     * 队列停止传递
     */
    void queueEnd(@NonNull DownloadContext context);

    /**
     * 任务完成传递
     */

    void taskEnd(
            @NonNull DownloadContext context,
            @NonNull DownloadTask task,
            @NonNull EndCause cause,

            @Nullable Exception exception,
            int remainCount);
}
