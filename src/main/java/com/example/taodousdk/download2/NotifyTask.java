/*
 * Runnable that publishes the listener's current notification builder through its notification
 * manager. It uses the download task's id, so each run for the same task updates one notification
 * entry.
 */
package com.example.taodousdk.download2;

import com.example.taodousdk.okdownload.DownloadTask;

class NotifyTask implements Runnable {
    final SimpleDownloadListener listener;
    final DownloadTask task;

    NotifyTask(SimpleDownloadListener listener, DownloadTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        listener.manager.notify(task.getId(), listener.builder.build());
    }
}
