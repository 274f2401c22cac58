/*
 * Holder for an ordinary video row with two WeChat share buttons. bindView records the row
 * position and the adapter's callback, shows or hides the share block from an application-wide
 * flag, and fills the author and caption view. A tap on either share button is passed to the
 * callback with that position and the matching masking text view, so the receiver can change the
 * overlay on this exact row. This layout has no Lottie animations, so both animation accessors
 * return null.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.view.video.LittleVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.ali.view.video.VideoInfoView;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;

/**
 * 视频布局
 */
public class MyNormalHolder extends MyBaseHolder implements View.OnClickListener {
    private ImageView thumb;
    public FrameLayout playerView;
    private ViewGroup rootView;
    private ImageView wxShare;
    private ImageView wxFriendShare;
    private VideoInfoView videoInfoView;
    private TextView wxShareMasking;
    private TextView wxFriendMasking;
    private View shareLayout;
    /**
     * Stored at bind time because holders are recycled. A click then reports the row that is
     * currently bound, not the one the holder was created for.
     */
    private int position;
    private LittleVideoListAdapter.OnItemBtnClick mItemBtnClick;

    public MyNormalHolder(@NonNull View itemView) {
        super(itemView);
        thumb = itemView.findViewById(R.id.video_normal_img_thumb);
        playerView = itemView.findViewById(R.id.video_normal_player_view);
        rootView = itemView.findViewById(R.id.video_normal_root_view);
        wxShare = itemView.findViewById(R.id.video_normal_wxshare);
        wxFriendShare = itemView.findViewById(R.id.video_normal_wxfriendshare);
        videoInfoView = itemView.findViewById(R.id.video_normal_content_view);
        wxShareMasking = itemView.findViewById(R.id.video_normal_wxshare_masking);
        wxFriendMasking = itemView.findViewById(R.id.video_normal_wxfriendshare_masking);
        shareLayout = itemView.findViewById(R.id.video_normal_share_layout);

    }

    @Override
    public void bindView(int position, List<VideoListBean> videoListBeans, LittleVideoListAdapter.OnItemBtnClick mItemBtnClick) {
        this.position = position;
        this.mItemBtnClick = mItemBtnClick;

        // Both buttons share this holder as listener, and onClick tells them apart by view id.
        wxShare.setOnClickListener(this);
        wxFriendShare.setOnClickListener(this);
        //两个分享按钮连同文字：服务器说不能分享时隐藏（isShare 即可见性）
        shareLayout.setVisibility(QiDianHuYuApplication.isShare);

        // Fills the author and caption from the bean at this position; a position outside the list
        // throws here.
        videoInfoView.setVideoInfo(videoListBeans.get(position));

    }

    @Override
    public ImageView getCoverView() {
        return thumb;
    }


    @Override
    public ViewGroup getContainerView() {
        return playerView;
    }

    //微信分享按钮遮盖治疗完后，按钮修改成分享已回血/回复尸体
    @Override
    public TextView getWeChatMasking() {
        return wxShareMasking;
    }

    //朋友圈微信分享按钮遮盖治疗完后，按钮修改成分享已回血/回复尸体
    @Override
    public TextView getWeFriengMasking() {
        return wxFriendMasking;
    }


    /**
     * The normal layout has no Lottie views, so both animation accessors return null.
     */
    @Override
    public LottieAnimationView getLottieWzkAnimationView() {
        return null;
    }

    @Override
    public LottieAnimationView getLottieZkAnimationView() {
        return null;
    }

    /**
     * Views whose id is not one of the two share buttons fall through the switch, and their clicks
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_normal_wxshare:
                //分享至微信
                if (mItemBtnClick != null) {
                    // The masking view is passed along with the position, so the callback can
                    // update the cover text on this row after sharing.
                    mItemBtnClick.onWxShareClick(position,wxShareMasking);
                }
                break;
            case R.id.video_normal_wxfriendshare:
                //分享至朋友圈
                if (mItemBtnClick != null) {
                    mItemBtnClick.onWxFriendClick(position,wxFriendMasking);
                }
                break;
        }
    }
}
