/*
 * Runs the LaunchApp Robolectric class from a main method and prints each failure and a summary,
 * exiting with status 0 only when every test passed.
 */
package qd.com.qidianhuyu.kuaishua.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Command-line entry point: runs LaunchApp (a Robolectric-run class) through JUnitCore. */
public final class RunApp {
    public static void main(String[] args) {
        // Defaults to not using pre-instrumented jars, but a value already given with -D on the
        // command line is kept.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            f.getException().printStackTrace();
        }
        System.out.println(r.getRunCount() + " ran, " + r.getFailureCount() + " failed, "
                + r.getRunTime() + " ms");
        // Non-zero exit status on any failure lets scripts detect it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
