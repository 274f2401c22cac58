/*
 * Holder for the H5 ad layout. The constructor looks up the views and prepares two Lottie
 * animations from their asset folders, each set to play once. bindView puts the item's author and
 * caption into the embedded info view and registers this holder as the load button's click
 * listener. The adapter reaches the cover, the player container and both animations through the
 * accessors. This layout has no share masks, so those accessors return null.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.view.video.LittleVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.ali.view.video.VideoInfoView;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;

/**
 * H5广告布局
 */
public class MyDrawVideoHolder extends MyBaseHolder implements View.OnClickListener {

    private ImageView thumb;
    /**
     * The player container handed out by getContainerView; it is public, so outside code can also
     * reach it directly.
     */
    public FrameLayout playerView;
    private ViewGroup rootView;
    private TextView loadH5;

    private LottieAnimationView lottieAnimationViewWZK;
    private LottieAnimationView lottieAnimationViewZK;

    private VideoInfoView video_adh5_content_view;

    public MyDrawVideoHolder(View itemView) {
        super(itemView);
        thumb = itemView.findViewById(R.id.video_adh5_img_thumb);
        playerView = itemView.findViewById(R.id.video_adh5_player_view);
        rootView = itemView.findViewById(R.id.video_adh5_root_view);
        loadH5 = itemView.findViewById(R.id.video_adh5_load_button);
        video_adh5_content_view = itemView.findViewById(R.id.video_adh5_content_view);

        lottieAnimationViewWZK = itemView.findViewById(R.id.video_adh5_player_lottieanimationview_wzk);
        lottieAnimationViewZK = itemView.findViewById(R.id.video_adh5_player_lottieanimationview_zk);

        // Each animation loads its JSON and the images it references from its own assets folder.
        // loop(false) makes each play() run the animation once.
        lottieAnimationViewWZK.setImageAssetsFolder("wzk/");
        lottieAnimationViewWZK.setAnimation("wzk/data.json");
        lottieAnimationViewWZK.loop(false);

        lottieAnimationViewZK.setImageAssetsFolder("zk/");
        lottieAnimationViewZK.setAnimation("zk/data.json");
        lottieAnimationViewZK.loop(false);

    }

    @Override
    public void bindView(int poisition, List<VideoListBean> videoListBeans, LittleVideoListAdapter.OnItemBtnClick mItemBtnClick) {
        // The holder itself is the listener, so one object handles every click on this row.
        // Setting it again on each bind does no harm.
        loadH5.setOnClickListener(this);
        // get throws IndexOutOfBoundsException when the position lies outside the list.
        video_adh5_content_view.setVideoInfo(videoListBeans.get(poisition));

        List<View> clickInfoViews = new ArrayList<>();
        clickInfoViews.add(loadH5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_adh5_load_button:

                break;
        }
    }

    @Override
    public ImageView getCoverView() {
        return thumb;
    }


    @Override
    public ViewGroup getContainerView() {
        return playerView;
    }

    /**
     * This layout has no WeChat share buttons, so both masking accessors return null and callers
     * must check for null before using them.
     */
    @Override
    public TextView getWeChatMasking() {
        return null;
    }

    @Override
    public TextView getWeFriengMasking() {
        return null;
    }


    /**
     * Returns the animation set up in the constructor. It is not started here; the caller decides
     * when to play it.
     */
    @Override
    public LottieAnimationView getLottieWzkAnimationView() {
        return lottieAnimationViewWZK;
    }

    @Override
    public LottieAnimationView getLottieZkAnimationView() {
        return lottieAnimationViewZK;
    }


}
