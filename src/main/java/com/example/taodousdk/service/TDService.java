package com.example.taodousdk.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import com.example.taodousdk.Config;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.http.ThreadService;
import com.example.taodousdk.utils.DeviceInfoUtils;
import com.example.taodousdk.utils.LogUtils;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK 的后台工作：按初始化配置定时上报传感器 / 位置信息，预缓存广告素材
 */
public class TDService {
    private static Context appContext;

    private static final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            Config.sensorX = event.values[0];
            Config.sensorY = event.values[1];
            Config.sensorZ = event.values[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private static final Runnable upload = new Runnable() {
        @Override
        public void run() {
            try {
                if (Config.sensor == 1) {
                    JSONObject json = base();
                    json.put("x", Config.sensorX);
                    json.put("y", Config.sensorY);
                    json.put("z", Config.sensorZ);
                    ThreadService.execut(Config.UploadSensorMsg, json, null);
                }
                if (Config.location == 1) {
                    readLocation();
                    JSONObject json = base();
                    json.put("latitude", Config.latitude);
                    json.put("longitude", Config.longitude);
                    ThreadService.execut(Config.UploadLocationMsg, json, null);
                }
            } catch (Exception e) {
                LogUtils.ex(e);
            }
            TDSDK.getInstance().handler.postDelayed(this, Config.uploadInterval * 1000L);
        }
    };

    /**
     * 初始化配置到达后调用：sensor == 1 时监听加速度传感器，之后每 uploadInterval 秒上报一次
     * （location == 1 时连同最近的位置）
     */
    public static void initSdkSev(Context context) {
        appContext = context.getApplicationContext();
        TDSDK.getInstance().handler.removeCallbacks(upload);
        if (Config.uploadInterval <= 0 || (Config.sensor != 1 && Config.location != 1)) {
            return;
        }
        if (Config.sensor == 1) {
            SensorManager sm = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sm.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        TDSDK.getInstance().handler.postDelayed(upload, Config.uploadInterval * 1000L);
    }

    /**
     * 预先下载 ads 中各条广告还没有缓存的视频
     */
    public static void cacheSev(Context context, JSONArray ads) {
        if (context == null || ads == null) {
            return;
        }
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            String videoUrl = ad == null ? "" : ad.optString("videoUrl");
            // downloadFile itself skips what is cached or already downloading
            if (videoUrl.endsWith("mp4")) {
                Config.getFileLoad(videoUrl).downloadFile(context, ad.optInt("adID"));
            }
        }
    }

    private static void readLocation() {
        if (appContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            Config.latitude = location.getLatitude();
            Config.longitude = location.getLongitude();
        }
    }

    private static JSONObject base() throws Exception {
        JSONObject json = new JSONObject();
        json.put("appID", TDSDK.getInstance().appid);
        json.put("deviceID", DeviceInfoUtils.deviceUUID(appContext));
        return json;
    }
}
