/*
 * Holds one ad's display and media data parsed from JSON, and reports user actions on it to ad
 * statistics. fromJson reads the server fields, then sets the placement ID, ad type and platform
 * ID to constants. upActionEvent sends those constants with the numeric adID.
 */
package com.example.taodousdk.model;

import com.example.taodousdk.TDSDK;

import java.io.Serializable;

import org.json.JSONObject;

public class TaoDouAd implements Serializable {
    public String adID;
    public String logoUrl;
    public String name;
    public String summary;
    public String type;
    public String imgUrl;
    public String videoUrl;
    public int height;
    public int width;
    public String clickUrl;
    public String pkg;
    /**
     * Countdown and voice settings are kept as the raw strings from JSON.
     */
    public String countDownTime;
    public String voiceSwitch;

    public String adPlcID;
    public int adtype;
    public int platId;


    public TaoDouAd fromJson(JSONObject jsonObject) {

        adID = jsonObject.optString("adID");
        logoUrl = jsonObject.optString("logoUrl");
        name = jsonObject.optString("name");
        summary = jsonObject.optString("summary");
        pkg = jsonObject.optString("package");
        type = jsonObject.optString("type");
        imgUrl = jsonObject.optString("imgUrl");
        videoUrl = jsonObject.optString("videoUrl");
        // Size comes from the videoWidth and videoHeight keys and is 0 when they are absent.
        width = jsonObject.optInt("videoWidth");
        height = jsonObject.optInt("videoHeight");
        clickUrl = jsonObject.optString("clickUrl");
        countDownTime = jsonObject.optString("countDownTime");
        voiceSwitch = jsonObject.optString("voiceSwitch");

        // These are set on every parse, whatever the JSON holds.
        adPlcID = "1";
        platId = 1;
        adtype = 3;

        return this;
    }

    public void upActionEvent(int action) {
        TDSDK.getInstance()
                .adStat(adPlcID, adtype, Integer.parseInt(adID), action, null, platId);
    }
}
