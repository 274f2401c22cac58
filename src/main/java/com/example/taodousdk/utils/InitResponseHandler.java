/*
 * Chains the device-info upload to SDK init: for any upload response, including an empty one, it
 * calls reqInit with the handler's context.
 */
package com.example.taodousdk.utils;

import com.example.taodousdk.http.HttpRequest;

class InitResponseHandler implements HttpRequest.HttpReponse {
    final PhoneInfoHandler handler;

    InitResponseHandler(PhoneInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void reponse(String result) {
        handler.impl.reqInit(handler.context);
    }
}
