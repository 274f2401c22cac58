/*
 * Stores each OkHttp cookie as one string in the private SharedPreferences file
 * "CookiePersistence", keyed as the library keys it.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.franmontiel.persistentcookiejar),
 * not served by any registry: each cookie is one entry of the SharedPreferences file
 * "CookiePersistence", its fields joined by tabs.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * The library stores a hex string of the serialized cookie instead; such an entry has no tab,
     * so decode gets one field and loadAll drops it.
     */
    private static String encode(Cookie c) {
        return c.name() + "\t" + c.value() + "\t" + c.expiresAt() + "\t" + c.domain() + "\t" + c.path()
                + "\t" + c.secure() + "\t" + c.httpOnly() + "\t" + c.hostOnly();
    }

    private static Cookie decode(String s) {
        String[] f = s.split("\t", -1);
        if (f.length != 8) {
            return null;
        }
        Cookie.Builder b = new Cookie.Builder().name(f[0]).value(f[1]).expiresAt(Long.parseLong(f[2])).path(f[4]);
        if (Boolean.parseBoolean(f[7])) {
            b.hostOnlyDomain(f[3]);
        } else {
            b.domain(f[3]);
        }
        if (Boolean.parseBoolean(f[5])) {
            b.secure();
        }
        if (Boolean.parseBoolean(f[6])) {
            b.httpOnly();
        }
        return b.build();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = entry.getValue() instanceof String ? decode((String) entry.getValue()) : null;
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }
}
