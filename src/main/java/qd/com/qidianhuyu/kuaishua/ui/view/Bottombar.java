/*
 * Bottom navigation bar that inflates layout_bottom_view into itself and forwards taps on its
 * video, money and user tabs to an OnBottomItemClickListener. Tapping does not change the
 * selection; the owner calls changeButtonSelect to mark one tab activated, recolor the two text
 * labels and set the bar's background. Two badge labels, one with reward text and one on the user
 * tab, are shown and hidden separately.
 */
package qd.com.qidianhuyu.kuaishua.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.com.qidianhuyu.kuaishua.R;

/**
 * 底部button
 */
public class Bottombar extends FrameLayout implements View.OnClickListener {

    private Context context;
    private FrameLayout tabVideo;
    private FrameLayout tabUser;
    private ImageView tabMoney;
    private LinearLayout bottomTabBg;
    private TextView mBottomVideoText;
    private TextView mBottomUserText;
    private TextView mTab_bottom_reward_pop;
    private TextView mTab_bottom_user_pop;

    public Bottombar(Context context) {
        this(context,null);
    }

    public Bottombar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
        // Lets children draw outside this bar's bounds.
        setClipChildren(false);
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view, so view.findViewById and the plain
        // findViewById call below search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_view,this,true);
        //引用控件
        tabVideo = view.findViewById(R.id.tab_bottom_video);
        tabUser = view.findViewById(R.id.tab_bottom_user);
        tabMoney = view.findViewById(R.id.tab_bottom_money_icon);
        bottomTabBg=view.findViewById(R.id.bottom_tab_bg);
        mBottomVideoText=view.findViewById(R.id.tab_bottom_video_text);
        mBottomUserText=view.findViewById(R.id.tab_bottom_user_text);
        mTab_bottom_reward_pop =view.findViewById(R.id.tab_bottom_reward_pop);
        mTab_bottom_user_pop =findViewById(R.id.tab_bottom_user_pop);
        //默认选中视频
        tabVideo.setActivated(true);
        //引用监听
        tabMoney.setOnClickListener(this);
        tabVideo.setOnClickListener(this);
        tabUser.setOnClickListener(this);
    }

    /**
     * Shows the reward badge and sets its text; it stays visible until rewardPopHide.
     */
    public void rewardPopShow(String msg) {
        mTab_bottom_reward_pop.setVisibility(VISIBLE);
        mTab_bottom_reward_pop.setText(msg);
    }
    public void rewardPopHide() {
        mTab_bottom_reward_pop.setVisibility(GONE);
    }


    /**
     * The user badge has no text setter; only its visibility changes.
     */
    public void userPopShow() {
        mTab_bottom_user_pop.setVisibility(VISIBLE);
    }
    public void userPopHide() {
        mTab_bottom_user_pop.setVisibility(GONE);
    }

    /**
     * 底部点击按钮事件
     */
    public interface OnBottomItemClickListener {
        void onVideoItemClick();
        void onUserItemClick();
        void onMoneyItemClick();
    }

    /**
     * Null until setOnBottomItemClickListener is called; taps are ignored until then.
     */
    private OnBottomItemClickListener onBottomItemClickListener;

    /**
     * Dispatches by view id to the matching callback and leaves the tabs' activated state alone.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_bottom_video) {
            if (onBottomItemClickListener!=null){
                onBottomItemClickListener.onVideoItemClick();
            }
        } else if (v.getId() == R.id.tab_bottom_user) {
            if (onBottomItemClickListener!=null){
                onBottomItemClickListener.onUserItemClick();
            }
        }else if (v.getId() == R.id.tab_bottom_money_icon) {
            if (onBottomItemClickListener!=null){
                onBottomItemClickListener.onMoneyItemClick();
            }
        }
    }

    /**
     * 更改文字颜色，图片，状态
     * @param position 选中的page
     * @param videoTextColor 视频按钮的字体颜色
     * @param userTextColor 我的按钮的字体颜色
     */
    public  void changeButtonSelect(int position,String videoTextColor , String userTextColor) {
        // Color.parseColor expects formats such as "#RRGGBB" and throws IllegalArgumentException
        // for a string it cannot parse.
        mBottomVideoText.setTextColor(Color.parseColor(videoTextColor));
        mBottomUserText.setTextColor(Color.parseColor(userTextColor));
        // Position 0 is video on a transparent background, 1 the money icon and 2 user, both on
        // white; any other value leaves every tab unactivated and the background unchanged.
        tabVideo.setActivated(false);
        tabMoney.setActivated(false);
        tabUser.setActivated(false);
        //赚钱为金色钱包样式因此这里直接设置没有文字颜色
        if(position == 0){
            tabVideo.setActivated(true);
            bottomTabBg.setBackgroundColor(Color.TRANSPARENT);
        }else if(position == 1){
            tabMoney.setActivated(true);
            bottomTabBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if(position == 2){
            tabUser.setActivated(true);
            bottomTabBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }


    /**
     * Replaces any earlier listener; passing null turns tap forwarding off.
     */
    public void setOnBottomItemClickListener(OnBottomItemClickListener onBottomItemClickListener) {
        this.onBottomItemClickListener = onBottomItemClickListener;
    }
}
