/*
 * Callback reporting failure, or success with a map id and data.
 */
package qd.com.qidianhuyu.kuaishua.http;

public interface CacheListener<E> {
    void onFailed();

    Integer onSuccess(int mapId, E data);
}
