package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Stand-in for PersistentCookieJar's CookieCache (com.franmontiel.persistentcookiejar), not served
 * by any registry: the in-memory cookies of a PersistentCookieJar.
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies; one with the same name, domain and path as a cached one replaces it.
     */
    void addAll(Collection<Cookie> cookies);
}
