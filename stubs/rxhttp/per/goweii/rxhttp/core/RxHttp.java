package per.goweii.rxhttp.core;

import per.goweii.rxhttp.request.setting.RequestSetting;

/**
 * Stand-in for RxHttp (per.goweii.rxhttp), not served by any registry: written from the app's
 * calls. Holds the request setting that request.Api builds its
 * Retrofit/OkHttp client from.
 */
public final class RxHttp {

    private static RequestSetting sRequestSetting;

    private RxHttp() {
    }

    /**
     * The replacement needs no application context: nothing of it is kept.
     */
    public static void init(android.content.Context context) {
    }

    /**
     * Replaces the setting; the next request.Api call builds its clients from it.
     */
    public static void initRequest(RequestSetting setting) {
        sRequestSetting = setting;
    }

    public static RequestSetting getRequestSetting() {
        if (sRequestSetting == null) {
            throw new IllegalStateException("RxHttp.initRequest() has not been called");
        }
        return sRequestSetting;
    }
}
