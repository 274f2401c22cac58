package com.example.taodousdk;

import static org.junit.Assert.assertEquals;

import com.example.taodousdk.model.TaoDouAd;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TDSDKTest extends AdTestBase {

    @Test
    public void initSendsPhoneInfoThenStoresTheConfigAndUploadsSensorsOnItsInterval() {
        Config.uploadInterval = 0;
        int phoneInfo = server.ads.count("SendPhoneInfo");
        initSdk();
        // (the Application's own init, running at the same time, may add one more, and its config may come first)
        until("init config", () -> Config.uploadInterval == 30 && server.ads.count("SendPhoneInfo") > phoneInfo);
        assertEquals(1, Config.sensor);
        assertEquals(0, Config.location);
        int sensors = server.ads.count("UploadSensorMsg");
        play(30000);
        // the init whose config came last set the upload going again, its interval from then on
        until("sensor upload", () -> {
            play(200);
            return server.ads.count("UploadSensorMsg") == sensors + 1;
        });
    }

    @Test
    public void statsArePostedToStatAd() throws Exception {
        int clicks = server.ads.stats("70", 2);
        int completes = server.ads.stats("71", 1);
        TDSDK.getInstance().adStat("70", 5, 62, 2, null, 0);
        TaoDouAd ad = new TaoDouAd().fromJson(new JSONObject("{\"adID\":\"21\"}"));
        ad.adPlcID = "71";
        ad.upActionEvent(1);
        until("stats", () -> server.ads.stats("70", 2) == clicks + 1 && server.ads.stats("71", 1) == completes + 1);
    }
}
