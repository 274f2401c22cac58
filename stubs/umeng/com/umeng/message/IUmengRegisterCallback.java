package com.umeng.message;

/**
 * Stand-in for Umeng push's register callback (com.umeng.umsdk:push 6.0.1); see PushAgent.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
