/*
 * Enum-singleton factory that Dagger uses; each get builds a new StringUtils, and the caching is
 * done by ScopedProvider.
 */
package qd.com.library.utils;

import dagger.internal.Factory;

public enum StringUtils_Factory implements Factory<StringUtils> {
  INSTANCE;

  @Override
  public StringUtils get() {
    return new StringUtils();
  }

  public static Factory<StringUtils> create() {
    return INSTANCE;
  }
}
