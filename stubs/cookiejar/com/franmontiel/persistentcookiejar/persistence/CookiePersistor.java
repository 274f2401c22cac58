package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Stand-in for PersistentCookieJar's CookiePersistor (com.franmontiel.persistentcookiejar), not
 * served by any registry: where the persistent cookies outlive the process.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
