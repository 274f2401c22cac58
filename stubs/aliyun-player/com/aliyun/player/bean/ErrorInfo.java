/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry:
 * only what the app's code names. What went wrong, as the player reports it.
 */
package com.aliyun.player.bean;

public class ErrorInfo {
    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
