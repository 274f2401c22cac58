package per.goweii.rxhttp.request.setting;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's DefaultRequestSetting (per.goweii.rxhttp), not served by any registry:
 * no redirects, client left as built.
 */
public abstract class DefaultRequestSetting implements RequestSetting {

    @Override
    public Map<String, String> getRedirectBaseUrl() {
        return Collections.emptyMap();
    }

    @Override
    public void setOkHttpClient(OkHttpClient.Builder builder) {
    }
}
