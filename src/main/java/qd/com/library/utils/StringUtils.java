/*
 * Empty injectable class; Dagger builds it through the @Inject constructor.
 */
package qd.com.library.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 字符串工具，由 AppComponent 注入到页面
 */
@Singleton
public class StringUtils {

    @Inject
    public StringUtils() {
    }
}
