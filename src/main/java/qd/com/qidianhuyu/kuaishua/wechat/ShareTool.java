/*
 * Shares the app's invite page as a web link through Umeng. shareTo builds the link from
 * Config.SHARE_URL and the stored invite code, adds the title, description and bundled logo
 * thumbnail, then starts a ShareAction. Every call reports back to the same listener field. Only a
 * successful result tells the rest of the app; start, error and cancel are just logged.
 */
package qd.com.qidianhuyu.kuaishua.wechat;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import qd.com.library.common.Config;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.event.EvIsShareSucced;

/**
 * @描述 友盟分享工具类
 */
public class ShareTool {
    private String TAG = "ShareTool";

    /**
     * @param url 未使用，分享链接由 Config.SHARE_URL 与邀请码拼接
     * @param title 标题
     * @param content 内容
     * @param activity 上下文
     * @param shareMedia 分享媒介
     */
    public void shareTo(String url, String title, String content,
                               Activity activity, SHARE_MEDIA shareMedia) {
        UMImage thumb = new UMImage(activity.getApplicationContext(), R.mipmap.qd_share_logo);
        // The code is appended with a literal "?code=", so this only forms a valid query when
        // Config.SHARE_URL has no query string of its own.
        String shareUrl = Config.SHARE_URL+"?code="+SPModule.getInviteCode();
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图
        // The fixed text "你好" is sent along with the web media, and the outcome arrives in
        // umShareListener.
        new ShareAction(activity).setPlatform(shareMedia).withText("你好").withMedia(web).setCallback(umShareListener).share();
    }
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i(TAG, "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // This is the only path that tells the app a share succeeded, by posting
            // EvIsShareSucced(true) before logging.
            new EvIsShareSucced(true).post();
            Log.i(TAG, "onResult" + "---" + share_media.name());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i(TAG, "onError" + "---" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i(TAG, "onCancel" + "---" + share_media.toString());
        }
    };
}
