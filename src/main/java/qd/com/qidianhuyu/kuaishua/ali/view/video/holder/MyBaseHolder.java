/*
 * Abstract base for the video list's view holders. It adds a bindView step, which gets the row
 * position, the whole item list and the adapter's button-click callback. It also redeclares the
 * view accessors as abstract, so each concrete layout must supply its cover image, player
 * container, share masks and animation views, returning null where that layout has none.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import qd.com.qidianhuyu.kuaishua.ali.view.video.LittleVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.BaseVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;

/**
 * 视频列表绘制
 */
public abstract class MyBaseHolder extends BaseVideoListAdapter.BaseHolder {

    public MyBaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * Implementations index the list themselves with the given position, so the position must be a
     * valid index into that list.
     */
    public abstract void bindView(int poisition, List<VideoListBean> videoListBeans, LittleVideoListAdapter.OnItemBtnClick mItemBtnClick);

    @Override
    public abstract ImageView getCoverView();


    @Override
    public abstract ViewGroup getContainerView();

    //微信分享按钮遮盖治疗完后，按钮修改成分享已回血/回复尸体
    @Override
    abstract public TextView getWeChatMasking();

    //朋友圈微信分享按钮遮盖治疗完后，按钮修改成分享已回血/回复尸体
    @Override
    abstract public TextView getWeFriengMasking();

    //点这里领取标签
    @Override
    public abstract LottieAnimationView getLottieWzkAnimationView();

}
