package qd.com.qidianhuyu.kuaishua.test;

import android.app.Activity;

/**
 * Description：测试界面
 */
public class MediaActivity extends Activity {

}
