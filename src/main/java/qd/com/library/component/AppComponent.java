/*
 * Dagger component that exposes a single app-wide StringUtils instance to the pages that depend on
 * it.
 */
package qd.com.library.component;

import javax.inject.Singleton;

import dagger.Component;

import qd.com.library.utils.StringUtils;

/**
 * 全局组件：各页面组件依赖它取全局对象
 */
@Singleton
@Component
public interface AppComponent {

    StringUtils getStringUtils();
}
