// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), not served by any
// registry: the result callback; each answer is a TokenRet in JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
