/*
 * Gives RxHttp its base address, one redirect mapping, the success code and the cookie jar. Both
 * addresses go through Config.server on each call. The success code returned here is the one
 * BaseRequest compares every reply code against.
 */
package qd.com.qidianhuyu.kuaishua.http;

import com.example.taodousdk.Config;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import per.goweii.rxhttp.request.setting.DefaultRequestSetting;

/**
 * Describe :网络请求配置：默认接口地址 app.example，带重定向头 https://svideo.example/ 的接口
 * 走 svideo.example；两者都经 Config.server 换成设定的服务器（每次请求时读取）
 * <p>
 */
public class RxHttpRequestSetting extends DefaultRequestSetting {

    private static final String BASE_URL = "http://app.example/";
    private static final String SVIDEO_URL = "https://svideo.example/";

    private final PersistentCookieJar cookieJar;

    public RxHttpRequestSetting(PersistentCookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override
    public String getBaseUrl() {
        return Config.server(BASE_URL);
    }

    @Override
    public Map<String, String> getRedirectBaseUrl() {
        return Collections.singletonMap(SVIDEO_URL, Config.server(SVIDEO_URL));
    }

    @Override
    public int getSuccessCode() {
        return QDApi.ApiCode.SUCCESS;
    }

    @Override
    public void setOkHttpClient(OkHttpClient.Builder builder) {
        // Cookies the server sets are kept in the PersistentCookieJar and sent back on later
        // requests.
        builder.cookieJar(cookieJar);
    }
}
