/*
 * Reads a response's status into code and info into msg, returning itself.
 */
package com.example.taodousdk.model;

import org.json.JSONObject;

public class BaseResponse {
    public int code;
    public String msg;

    public BaseResponse baseFromMap(JSONObject map) {
        code = map.optInt("status");
        msg = map.optString("info");
        return this;
    }
}
