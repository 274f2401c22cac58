/*
 * Holder for an incentive row that shows a thumbnail inside a frame used as the player container.
 * bindView stores the position and the adapter's callback and makes the thumbnail clickable; a tap
 * reports only the position through onStimulateClick. The layout has no share masks or animations,
 * so those four accessors return null.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.view.video.LittleVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;

public class MyStimulateHolder extends MyBaseHolder implements View.OnClickListener {

    private ImageView thumb;
    private ViewGroup rootView;
    private FrameLayout palyView;
    /**
     * Set by bindView and read in onClick, so a recycled holder always reports the row it was last
     * bound to.
     */
    private int poisition;
    private LittleVideoListAdapter.OnItemBtnClick mItemBtnClick;


    public MyStimulateHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.video_stimulate_csj_rootView);
        thumb = itemView.findViewById(R.id.video_stimulate_csj_img_thumb);
        palyView = itemView.findViewById(R.id.video_stimulate_csj_img_thumb_layout);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_stimulate_csj_img_thumb:
                // Unlike the normal holder, the callback is not null-checked here, so bindView
                // must receive a non-null callback before the thumbnail can be tapped.
                mItemBtnClick.onStimulateClick(poisition);
                break;
        }
    }

    @Override
    public void bindView(int poisition, List<VideoListBean> videoListBeans, LittleVideoListAdapter.OnItemBtnClick mItemBtnClick) {
        this.poisition = poisition;
        this.mItemBtnClick = mItemBtnClick;
        // The thumbnail is the only click target; the surrounding frame is returned as the
        // container view.
        thumb.setOnClickListener(this);
    }

    @Override
    public ImageView getCoverView() {
        return thumb;
    }


    @Override
    public ViewGroup getContainerView() {
        return palyView;
    }



    /**
     * Returns null, as do the other share and animation accessors below, since this layout has
     * none of those views.
     */
    @Override
    public TextView getWeChatMasking() {
        return null;
    }


    @Override
    public TextView getWeFriengMasking() {
        return null;
    }


    @Override
    public LottieAnimationView getLottieWzkAnimationView() {
        return null;
    }

    @Override
    public LottieAnimationView getLottieZkAnimationView() {
        return null;
    }


}
