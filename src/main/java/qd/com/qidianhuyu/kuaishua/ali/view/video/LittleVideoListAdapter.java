/*
 * Turns a list of video beans into recycler rows of three kinds. getItemViewType reads each bean's
 * type from the inherited list, and onCreateViewHolder maps that type to a holder and layout.
 * onBindViewHolder runs the base binding first, then gives the holder the position, the whole list
 * and the shared click callback, which stays null until setItemBtnClick is called.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.view.video.holder.MyBaseHolder;
import qd.com.qidianhuyu.kuaishua.ali.view.video.holder.MyDrawVideoHolder;
import qd.com.qidianhuyu.kuaishua.ali.view.video.holder.MyNormalHolder;
import qd.com.qidianhuyu.kuaishua.ali.view.video.holder.MyStimulateHolder;
import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.BaseVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;

public class LittleVideoListAdapter extends BaseVideoListAdapter<MyBaseHolder, VideoListBean> {

    public static final String TAG = "LittleVideoListAdapter";

    private OnItemBtnClick mItemBtnClick;

    /**
     * Row button events, each reported with the adapter position; the two share callbacks also get
     * the tapped text view.
     */
    public interface OnItemBtnClick {
        void onWxShareClick(int position, TextView tv);

        void onWxFriendClick(int position, TextView tv);

        void onDownLoadApkClick(int position);

        void onStimulateClick(int position);

        void onH5LoadClick(int position);
    }

    public LittleVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public MyBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 pick distinct holders and layouts; any other value, such as 0, falls
        // back to the normal row.
        switch (viewType) {
            case 1:
                return new MyNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_normal, parent, false));
            case 2:
                return new MyStimulateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_stimulate_chuanshanjia, parent, false));
            case 3:
                return new MyDrawVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_adh5, parent, false));
            default:
                return new MyNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyBaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Passes the full list plus the position rather than a single bean, along with whatever
        // callback is currently set.
        holder.bindView(position, list, mItemBtnClick);
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    /**
     * Affects only rows bound after this call; nothing here rebinds rows already on screen.
     */
    public void setItemBtnClick(OnItemBtnClick itemBtnClick) {
        mItemBtnClick = itemBtnClick;
    }
}
