/*
 * Holds one ad's ID, platform name and platform app and position IDs read from JSON. A missing key
 * gives an empty string through optString, not an exception.
 */
package com.example.taodousdk.model;

import java.io.Serializable;

import org.json.JSONObject;

public class KuaiShuaAd implements Serializable {

    public String adID;
    public String platform;
    public String appID;
    public String posID;

    public KuaiShuaAd fromJson(JSONObject jsonObject) {

        adID = jsonObject.optString("adID");
        platform = jsonObject.optString("platform");
        appID = jsonObject.optString("appID");
        posID = jsonObject.optString("posID");
        return this;
    }
}
