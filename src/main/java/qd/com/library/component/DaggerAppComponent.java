/*
 * Dagger implementation of AppComponent. The builder takes no modules. Construction wires one
 * scoped provider, and every getStringUtils call reads from that provider.
 */
package qd.com.library.component;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.utils.StringUtils;
import qd.com.library.utils.StringUtils_Factory;

public final class DaggerAppComponent implements AppComponent {
  private Provider<StringUtils> stringUtilsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider creates the StringUtils on the first get and caches it, so every later call
    // returns that same instance as the @Singleton scope requires.
    this.stringUtilsProvider = ScopedProvider.create(StringUtils_Factory.create());
  }

  @Override
  public StringUtils getStringUtils() {
    return stringUtilsProvider.get();
  }

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
