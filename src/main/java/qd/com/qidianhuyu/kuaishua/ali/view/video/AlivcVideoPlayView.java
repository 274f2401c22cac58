/*
 * Vertical paging video feed that holds one AliPlayer and one TextureView and moves the
 * TextureView into the container of whichever page the list snaps to. A scroll that settles on a
 * new page, or the first layout after a refresh, calls onPageSelected. That method first releases
 * the previous page (stops the player, detaches the video or ad view, shows the cover), then shows
 * an ad view, prepares the video, or shows nothing. Near the end of the list it posts one
 * load-more event, and the next addMoreData or refreshVideoList clears that request. The host must
 * forward onResume, onPause and onDestroy.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

import java.util.List;

import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.BaseVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.IVideoSourceModel;
import qd.com.qidianhuyu.kuaishua.app.AppSwitch;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;
import qd.com.qidianhuyu.kuaishua.event.EvIsLoadVideoNext;
import qd.com.qidianhuyu.kuaishua.event.EvVideoStateChange;

/**
 * 上下翻页的视频列表：停在哪一页就播哪一页（一个播放器，画面随页移动），离开的那页停止；
 * 广告页放广告 view，激励视频入口页不播放
 */
public class AlivcVideoPlayView extends FrameLayout {
    private static final String TAG = "AlivcVideoPlayView";
    //离末尾还剩几条时加载下一页
    private static final int PRELOAD_COUNT = 2;
    //激励视频入口（getLittleViewType）
    private static final int TYPE_STIMULATE = 2;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private LittleVideoListAdapter adapter;
    /**
     * A single player is shared by every page; a page change stops it and points it at a new data
     * source instead of creating another player.
     */
    private AliPlayer aliPlayer;
    /**
     * The only video surface. It is removed from the old page and added to the new one, so at most
     * one page shows video at a time.
     */
    private TextureView textureView;
    /**
     * The ad view currently attached to a page, remembered so releasePage can detach it when the
     * page is left.
     */
    private View adView;

    /**
     * -1 means no page is selected; releasePage and getCurrentModel both treat it that way.
     */
    private int mCurrentPosition = -1;
    /**
     * Last state reported by the player's state listener; isPlaying and onResume decide from it
     * instead of asking the player.
     */
    private int mPlayerState = IPlayer.idle;
    //页面不可见时不开播
    private boolean mIsPause;
    /**
     * Set when a load-more event is posted and cleared by addMoreData or refreshVideoList, so the
     * last pages post the event only once per load.
     */
    private boolean mIsLoadingMore;
    //刷新后等列表布局好再播第一条
    private boolean mNeedSelectFirst;

    public AlivcVideoPlayView(Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The player and TextureView are created before the list, because the list listeners hand
        // each selected page to them.
        initPlayer();
        initList();
    }

    private void initList() {
        recyclerView = new RecyclerView(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes every fling settle on exactly one full-height page, and
        // findSnapView in the scroll listener reports that page.
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new LittleVideoListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // 滑动停下时对齐的那一页就是当前页
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        int position = layoutManager.getPosition(snapView);
                        // Settling back on the same page does nothing, so a small drag does not
                        // restart the video.
                        if (position != mCurrentPosition) {
                            onPageSelected(position);
                        }
                    }
                }
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass; the flag makes this run once per
                // refresh, and waiting for children ensures page 0's holder exists, since
                // onPageSelected returns early without one.
                if (mNeedSelectFirst && recyclerView.getChildCount() > 0) {
                    mNeedSelectFirst = false;
                    onPageSelected(0);
                }
            }
        });
    }

    private void initPlayer() {
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Fires when the TextureView is attached to a page and its texture is ready; the
                // player draws into a Surface wrapping it.
                aliPlayer.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the texture when it is detached from
                // a page. The player drops the surface first and receives a new one when the view
                // is attached to the next page.
                aliPlayer.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        aliPlayer = AliPlayerFactory.createAliPlayer(getContext());
        // Looping keeps the current video repeating until the page changes.
        aliPlayer.setLoop(true);
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // If preparation finishes while the view is paused, the player stays prepared, and
                // onResume starts it because it checks for that state.
                if (!mIsPause) {
                    aliPlayer.start();
                }
            }
        });
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Rendering has reached the page held in mCurrentPosition, so its cover is hidden
                // only once real frames are showing, which avoids a blank gap.
                BaseVideoListAdapter.BaseHolder holder = currentHolder();
                if (holder != null && holder.getCoverView() != null) {
                    holder.getCoverView().setVisibility(GONE);
                }
            }
        });
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                mPlayerState = newState;
                // The state is stored before the event is posted, so listeners that call isPlaying
                // see the new value.
                new EvVideoStateChange().post();
            }
        });
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Errors are only logged; the page stays as it is until the user scrolls.
                Log.i(TAG, "onError:" + errorInfo.getMsg());
            }
        });
    }

    public void setItemBtnClick(LittleVideoListAdapter.OnItemBtnClick itemBtnClick) {
        adapter.setItemBtnClick(itemBtnClick);
    }

    //刷新：从第一条开始播
    public void refreshVideoList(List<VideoListBean> list) {
        // Must run before mCurrentPosition is reset, because it uses the old position to find the
        // page to release.
        releasePage();
        mCurrentPosition = -1;
        mIsLoadingMore = false;
        adapter.setData(list);
        recyclerView.scrollToPosition(0);
        // An empty list leaves nothing to select; otherwise the global layout listener plays page
        // 0 once the new items are laid out.
        mNeedSelectFirst = !list.isEmpty();
    }

    public void addMoreData(List<VideoListBean> list) {
        mIsLoadingMore = false;
        // Appended items only add pages; the current page and its playback stay untouched.
        adapter.addMoreData(list);
    }

    public List<VideoListBean> getVideoList() {
        // Returns the adapter's own list, not a copy, so changes made through it bypass the
        // adapter's notifications.
        return adapter.getDataList();
    }

    public IVideoSourceModel getCurrentModel() {
        // Returns null before any page is selected (-1) and when the position is past the current
        // item count.
        return mCurrentPosition >= 0 && mCurrentPosition < adapter.getItemCount()
                ? adapter.getDataList().get(mCurrentPosition) : null;
    }

    public boolean isPlaying() {
        // Only the started state counts; prepared, paused and stopped all return false.
        return mPlayerState == IPlayer.started;
    }

    private BaseVideoListAdapter.BaseHolder currentHolder() {
        // Returns null for position -1 or when that position is not laid out, so every caller
        // checks for null.
        return (BaseVideoListAdapter.BaseHolder) recyclerView.findViewHolderForLayoutPosition(mCurrentPosition);
    }

    private void onPageSelected(int position) {
        releasePage();
        mCurrentPosition = position;
        List<VideoListBean> list = adapter.getDataList();
        // With 10 items and PRELOAD_COUNT 2, selecting position 8 or 9 posts the event; with fewer
        // than 3 items every selection qualifies.
        if (!mIsLoadingMore && position >= list.size() - PRELOAD_COUNT) {
            mIsLoadingMore = true;
            new EvIsLoadVideoNext(true).post();
        }
        BaseVideoListAdapter.BaseHolder holder = currentHolder();
        // Without a laid-out holder there is no container to draw into, so nothing plays, although
        // the position is already recorded.
        if (holder == null) {
            return;
        }
        IVideoSourceModel model = list.get(position);
        ViewGroup container = holder.getContainerView();
        // The checks run in a fixed order: a TDNativeAd first, then a TTNativeExpressAd, then a
        // playable video. Type-2 entries and items with no URI play nothing.
        if (model.getTDNativeAd() != null) {
            showAd(container, model.getTDNativeAd().getADView());
            // show is called after the ad view is already inside the container.
            model.getTDNativeAd().show(container);
        } else if (model.getTTNativeExpressAd() != null) {
            showAd(container, model.getTTNativeExpressAd().getExpressAdView());
        } else if (model.getLittleViewType() != TYPE_STIMULATE && model.getUri() != null) {
            // Index 0 puts the video beneath the container's other children, so overlays added in
            // the layout stay on top.
            container.addView(textureView, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            aliPlayer.setDataSource(model.getUrlSource());
            // Preparation is asynchronous; playback starts in onPrepared unless the view is paused
            // by then.
            aliPlayer.prepare();
        }
        // 广告页上的金蛋，点广告砸开
        LottieAnimationView wzk = holder.getLottieWzkAnimationView();
        // A null unopened-egg view means this holder's layout has no egg. The opened egg is hidden
        // on every selection, and the unopened one is shown only when both the item's flag and
        // AppSwitch allow it.
        if (wzk != null) {
            holder.getLottieZkAnimationView().setVisibility(GONE);
            if (model.showEgg() && AppSwitch.isEggShow()) {
                wzk.setVisibility(VISIBLE);
                wzk.playAnimation();
            } else {
                wzk.setVisibility(GONE);
            }
        }
    }

    private void showAd(ViewGroup container, View view) {
        if (view == null) {
            return;
        }
        // An ad view can still be attached to another page; addView throws IllegalStateException
        // for a child that already has a parent, so it is detached first.
        removeFromParent(view);
        container.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adView = view;
    }

    //离开的那页：停止播放，画面和广告拿走，封面露出来
    private void releasePage() {
        // Nothing has been selected yet, so there is no player or view to release.
        if (mCurrentPosition < 0) {
            return;
        }
        // The player is stopped before its surface is detached, so it stops decoding for the page
        // being left.
        aliPlayer.stop();
        removeFromParent(textureView);
        removeFromParent(adView);
        adView = null;
        BaseVideoListAdapter.BaseHolder holder = currentHolder();
        if (holder != null && holder.getCoverView() != null) {
            // The cover is shown again so that revisiting this page shows the cover until the next
            // rendering start hides it.
            holder.getCoverView().setVisibility(VISIBLE);
        }
    }

    private static void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    //金蛋砸开
    public void showZkEgg() {
        // Acts on the current page only; it does nothing when that page is not laid out or has no
        // opened-egg view.
        BaseVideoListAdapter.BaseHolder holder = currentHolder();
        if (holder != null && holder.getLottieZkAnimationView() != null) {
            holder.getLottieWzkAnimationView().setVisibility(GONE);
            holder.getLottieZkAnimationView().setVisibility(VISIBLE);
            holder.getLottieZkAnimationView().playAnimation();
        }
    }

    public void onResume() {
        mIsPause = false;
        // Only a prepared or paused player is started here. A player still preparing starts in
        // onPrepared now that mIsPause is false.
        if (mPlayerState == IPlayer.prepared || mPlayerState == IPlayer.paused) {
            aliPlayer.start();
        }
    }

    public void onPause() {
        // The flag also stops a preparation that finishes later from starting playback.
        mIsPause = true;
        aliPlayer.pause();
    }

    public void onDestroy() {
        // The player is released for good; no method that uses it may be called afterwards.
        aliPlayer.release();
    }
}
