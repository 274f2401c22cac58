/*
 * Delivers a posted HttpRequest result to that request's callback on the Looper where the request
 * was built; msg.obj is turned into text by concatenating it with an empty string.
 */
package com.example.taodousdk.http;

import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler {
    final HttpRequest request;

    ResponseHandler(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (request.httpReponse != null) {
            request.httpReponse.reponse("" + msg.obj);
        }
    }
}
