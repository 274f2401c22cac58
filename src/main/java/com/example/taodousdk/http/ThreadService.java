/*
 * Shared pool of 30 threads for background work, so at most 30 tasks run at once and the rest
 * queue.
 */
package com.example.taodousdk.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ThreadService {
    static ExecutorService executorService = Executors.newFixedThreadPool(30);

    public static void execut(Runnable runnable) {
        executorService.execute(runnable);
    }

    public static void execut(String url, JSONObject jsonObject, HttpRequest.HttpReponse httpReponse) {
        // The HttpRequest is built on the caller's thread, so its response arrives on that
        // thread's Looper, wrapped so a null callback is ignored.
        execut(new HttpRequest(url, jsonObject, new CallbackWrapper(httpReponse)));
    }
}
