/*
 * A relative layout that inflates the video-content layout into itself and shows one list item's
 * author and trimmed caption in two text views. Both text views are looked up once in init, so
 * setVideoInfo can be called again each time a recycled holder is rebound.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;

/**
 * 视频信息
 */
public class VideoInfoView extends RelativeLayout {

    private TextView userNickName;
    private TextView title;

    /**
     * Passes null attributes to the two-argument constructor, so both ways of creating the view
     * run init exactly once.
     */
    public VideoInfoView(Context context) {
        this(context, null);
    }

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View infoView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_cotent_view, this, true);

        userNickName = infoView.findViewById(R.id.tv_user_nick_name);
        title = infoView.findViewById(R.id.tv_title);

    }

    public void setVideoInfo(VideoListBean videoListBean) {
        // A null bean leaves both texts as they were, and a null caption keeps whatever title was
        // set before.
        if (videoListBean != null) {
            userNickName.setText(videoListBean.getAuthor());
            if (videoListBean.getCaption() != null)
                title.setText(videoListBean.getCaption().trim());
        }
    }
}
