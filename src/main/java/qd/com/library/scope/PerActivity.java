/*
 * Declares a runtime-retained javax.inject scope annotation for scoping injected objects.
 */
package qd.com.library.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
