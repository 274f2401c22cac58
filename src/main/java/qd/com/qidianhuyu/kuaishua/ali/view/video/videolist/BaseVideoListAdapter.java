/*
 * Holds the list items, loads each item's cover image into a reused holder, and leaves holder
 * creation and layout to subclasses. The host reads the live item list through getDataList.
 * BaseHolder defines the views the video page needs: the cover, the container for video or ad
 * views, and the egg animations.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video.videolist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import qd.com.qidianhuyu.kuaishua.ali.utils.image.ImageLoaderImpl;

/**
 * 视频列表适配器基类：持有数据，绑定时加载封面；子类按类型创建 holder
 */
public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends IVideoSourceModel>
        extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * The adapter owns this list; setData and addMoreData copy items into it rather than keeping
     * the caller's list.
     */
    protected List<T> list = new ArrayList<>();
    private ImageLoaderImpl imageLoader = new ImageLoaderImpl();

    public BaseVideoListAdapter(Context context) {
        this.context = context;
    }

    //刷新：替换全部数据
    public void setData(List<T> data) {
        list.clear();
        // Copying the items means that later changes to the caller's list do not affect the
        // adapter. notifyDataSetChanged rebinds every visible holder.
        list.addAll(data);
        notifyDataSetChanged();
    }

    //加载更多：追加在末尾
    public void addMoreData(List<T> data) {
        int start = list.size();
        list.addAll(data);
        // With 10 items and 5 appended, positions 10 to 14 are reported as inserted, so existing
        // holders keep their state.
        notifyItemRangeInserted(start, data.size());
    }

    public List<T> getDataList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // 复用的 holder 先露出封面，开始播放后由播放器隐藏
        ImageView cover = holder.getCoverView();
        // Holders without a cover view skip image loading. A subclass that overrides this method
        // must call super to keep the cover behavior.
        if (cover != null) {
            cover.setVisibility(View.VISIBLE);
            imageLoader.loadImage(context, list.get(position).getFirstFrame()).into(cover);
        }
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        //封面
        public abstract ImageView getCoverView();

        //播放器（或广告 view）放在这里
        public abstract ViewGroup getContainerView();

        public abstract TextView getWeChatMasking();

        public abstract TextView getWeFriengMasking();

        //金蛋（未砸开）
        public abstract LottieAnimationView getLottieWzkAnimationView();

        //金蛋（砸开）
        public abstract LottieAnimationView getLottieZkAnimationView();
    }
}
