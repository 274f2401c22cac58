package qd.com.qidianhuyu.kuaishua.host;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host-only: on a device MediaPlayer reads the media it is given; Robolectric's knows none and
 * refuses every data source. This gives each one a length and a short preparation, so the app's
 * player prepares, plays and loops as on a device (no frame is drawn: there is no surface).
 * Robolectric resets it after each test: call it in the test's set-up.
 */
public final class Media {
    public static final int DURATION_MS = 10000;
    public static final int PREPARE_MS = 100;

    private Media() {
    }

    public static void serve() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION_MS, PREPARE_MS));
    }
}
