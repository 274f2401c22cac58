/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package qd.com.qidianhuyu.kuaishua;

import android.app.Activity;

public class RewardVideoActivity extends Activity {
}
