/*
 * Opens a QQ chat with a given number by starting a VIEW intent on an mqqwpa link. If that start
 * throws, it shows a toast asking the user to check that QQ is installed. Unless type equals
 * Constants.TOUCHUSH5, it then routes through ARouter to a web page of common problems.
 */
package qd.com.qidianhuyu.kuaishua.qq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;

public class QQ_Service {


    /**
     * 传入QQ号，打开与该号码的QQ会话
     *
     * @param qq QQ号
     */
    public static void joinQQ(Context mContext, String qq, int type) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;//uin是发送过去的qq号码
            // When no installed app can handle the mqqwpa scheme, startActivity throws
            // ActivityNotFoundException, which sends control to the fallback below.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            //需要检查是否安装qq
            ToastUtils.show(mContext, "请检查是否安装QQ");

            // Callers passing TOUCHUSH5 get only the toast and stay where they are.
            if(type == Constants.TOUCHUSH5)return;

            ARouter.getInstance()
                    .build("/qidianhuyu/ui/WebActivity")
                    .withString("url", "http://svideo.example/h5/commonProblem.html")
                    .withInt("type", 0)
                    .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                    .navigation(mContext);
        }

    }

}
