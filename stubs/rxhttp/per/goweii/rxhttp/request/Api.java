package per.goweii.rxhttp.request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import per.goweii.rxhttp.core.RxHttp;
import per.goweii.rxhttp.request.setting.RequestSetting;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for RxHttp's Api (per.goweii.rxhttp), not served by any registry: subclasses get
 * their Retrofit service through {@link #api(Class)}, built on OkHttp from the setting given to
 * RxHttp.initRequest. A request carrying the header {@link Header#BASE_URL_REDIRECT} goes to the
 * base URL the setting's redirect map holds for the header's value; every other request goes to
 * the setting's base URL, asked for at the moment the request is sent.
 */
public class Api {

    public static class Header {
        public static final String BASE_URL_REDIRECT = "RxHttp-BaseUrl-Redirect";
    }

    private static RequestSetting sBuiltFrom;
    private static String sBuiltBaseUrl;
    private static Retrofit sRetrofit;
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected static synchronized <T> T api(Class<T> clazz) {
        RequestSetting setting = RxHttp.getRequestSetting();
        if (setting != sBuiltFrom) {
            sBuiltFrom = setting;
            sBuiltBaseUrl = setting.getBaseUrl();
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new BaseUrlInterceptor(setting, sBuiltBaseUrl));
            setting.setOkHttpClient(builder);
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(sBuiltBaseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            SERVICES.clear();
        }
        Object service = SERVICES.get(clazz);
        if (service == null) {
            service = sRetrofit.create(clazz);
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }

    /**
     * Puts the base URL in force now (the redirect target, or the default) in place of the one
     * Retrofit was built with, and drops the redirect header.
     */
    static final class BaseUrlInterceptor implements Interceptor {
        private final RequestSetting setting;
        private final String builtBaseUrl;

        BaseUrlInterceptor(RequestSetting setting, String builtBaseUrl) {
            this.setting = setting;
            this.builtBaseUrl = builtBaseUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String redirect = request.header(Header.BASE_URL_REDIRECT);
            String base = redirect == null ? null : setting.getRedirectBaseUrl().get(redirect);
            if (base == null) {
                base = setting.getBaseUrl();
            }
            Request.Builder builder = request.newBuilder().removeHeader(Header.BASE_URL_REDIRECT);
            if (url.startsWith(builtBaseUrl)) {
                builder.url(base + url.substring(builtBaseUrl.length()));
            }
            return chain.proceed(builder.build());
        }
    }
}
