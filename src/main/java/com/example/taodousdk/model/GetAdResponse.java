/*
 * Parses a get-ad response: base fields first, then rows into a TaoDouAd, but only when code is
 * 200.
 */
package com.example.taodousdk.model;

import org.json.JSONObject;

public class GetAdResponse extends BaseResponse {
    public TaoDouAd rows;

    public GetAdResponse fromMap(JSONObject json) {

        baseFromMap(json);
        try {
            if (code == 200) {

                rows = new TaoDouAd().fromJson(json.getJSONObject("rows"));
            }
        } catch (Exception e) {
            // A missing or non-object rows field leaves rows null instead of failing the parse.
            rows = null;
        }

        return this;
    }
}
