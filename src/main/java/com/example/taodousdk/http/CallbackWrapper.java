/*
 * Passes an HttpReponse result on to the delegate only when one was given, so a null callback does
 * nothing.
 */
package com.example.taodousdk.http;

final class CallbackWrapper implements HttpRequest.HttpReponse {
    final HttpRequest.HttpReponse delegate;

    CallbackWrapper(HttpRequest.HttpReponse delegate) {
        this.delegate = delegate;
    }

    @Override
    public void reponse(String string) {
        if (delegate!=null) {
            delegate.reponse(string);
        }
    }
}
