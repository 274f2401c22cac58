package per.goweii.rxhttp.request.setting;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's RequestSetting (per.goweii.rxhttp), not served by any registry. The
 * base URLs are asked for at every request, so they may change while the app runs.
 */
public interface RequestSetting {

    /** Default base URL, ending in "/". */
    String getBaseUrl();

    /**
     * Value of the request header {@code RxHttp-BaseUrl-Redirect} → base URL that replaces the
     * default one for that request.
     */
    Map<String, String> getRedirectBaseUrl();

    /** The response code that means success; any other code goes to onFailed. */
    int getSuccessCode();

    /** Last touches on the OkHttp client (cookie jar, interceptors...). */
    void setOkHttpClient(OkHttpClient.Builder builder);
}
