/*
 * Presenter for MainVideoFragment that starts VideoRequest calls tied to getRxLife() and turns
 * each reply into a fragment update, a toast or an event. List data and incentive-video data go
 * straight to the fragment, and failures there are only logged. The circle reward posts an
 * EvVideoAwardBean on every outcome, carrying 0 unless the call succeeds. Share and egg rewards
 * show the amount on success and the server msg as a toast on a failed code. Transport errors
 * change nothing except for the circle reward, and smashGoldEggs clears AppSwitch.AdIsClick once
 * its request ends.
 */
package qd.com.qidianhuyu.kuaishua.presenter;

import android.util.Log;
import android.widget.TextView;

import java.util.List;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.presenter.BaseFragmentPresenter;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.app.AppSwitch;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.ShareRwardReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.SmashGoldEggsReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.VideoBeansReponseBean;
import qd.com.qidianhuyu.kuaishua.event.EvVideoAwardBean;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.VideoRequest;

public class MainVideoPresenter extends BaseFragmentPresenter<MainVideoFragment> {
    /**
     * The fragment the constructor receives; getUI returns it, and the callbacks below call into
     * it.
     */
    private MainVideoFragment mainVideoFragment;

    private String TAG = "MainVideoPresenter";

    //观看视频转满一圈的奖励类型（激励视频为 2）
    private static final int TYPE_VIDEO_CIRCLE = 1;

    public MainVideoPresenter(MainVideoFragment mainVideoFragment) {
        this.mainVideoFragment = mainVideoFragment;
    }

    //视频列表，page 从 1 开始
    public void getVideoList(final int page) {
        VideoRequest.getVideoList(getRxLife(), page, new RequestListener<List<VideoListBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, List<VideoListBean> data) {
                // page is final, so the callback, which runs later on the main thread, still
                // reports the page this request was for; overlapping calls each report their own
                // page.
                mainVideoFragment.showVideoList(page, data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed code only reaches the log, so the fragment keeps whatever list it
                // already shows.
                Log.i(TAG, "getVideoList:" + msg);
            }

            @Override
            public void onError(ExceptionHandle handle) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //激励视频入口
    public void getSimulateVideo() {
        VideoRequest.getSimulateVideo(getRxLife(), new RequestListener<List<VideoListBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, List<VideoListBean> data) {
                // Incentive entries are handed over without a page number, unlike getVideoList.
                mainVideoFragment.addStimulateList(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i(TAG, "getSimulateVideo:" + msg);
            }

            @Override
            public void onError(ExceptionHandle handle) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //转满一圈领金豆，领不到时为 0
    public void getVideoAward() {
        VideoRequest.getVideoBean(getRxLife(), TYPE_VIDEO_CIRCLE, new RequestListener<VideoBeansReponseBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, VideoBeansReponseBean data) {
                // The earned num becomes the event payload; the two failure paths below post 0
                // instead, so exactly one event is posted for each reply or error.
                new EvVideoAwardBean(data.getNum()).post();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed code both shows the server msg and posts 0.
                ToastUtils.show(mainVideoFragment.getActivity(), msg);
                new EvVideoAwardBean(0).post();
            }

            @Override
            public void onError(ExceptionHandle handle) {
                // A transport error posts 0 without a toast.
                new EvVideoAwardBean(0).post();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //分享成功领奖，masking 为分享按钮上的遮盖
    public void shareReward(final TextView masking) {
        VideoRequest.shareReward(getRxLife(), new RequestListener<ShareRwardReponseBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, ShareRwardReponseBean data) {
                // masking is handed back to the fragment unchanged, together with the amount.
                mainVideoFragment.showShareAward(masking, data.getNum());
            }

            @Override
            public void onFailed(int code, String msg) {
                // Unlike the circle reward, a failed share reward posts no event and leaves
                // masking untouched.
                ToastUtils.show(mainVideoFragment.getActivity(), msg);
            }

            @Override
            public void onError(ExceptionHandle handle) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //砸金蛋
    public void smashGoldEggs() {
        VideoRequest.smashGoldEggs(getRxLife(), new RequestListener<SmashGoldEggsReponseBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, SmashGoldEggsReponseBean data) {
                mainVideoFragment.showEggAward(data.getNum());
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(mainVideoFragment.getActivity(), msg);
            }

            @Override
            public void onError(ExceptionHandle handle) {
            }

            @Override
            public void onFinish() {
                // Clearing the flag in onFinish rather than onSuccess also resets it after a
                // failed code or an error; it stays set only if rxLife disposes the request before
                // it ends.
                AppSwitch.AdIsClick = false;
            }
        });
    }

    @Override
    public MainVideoFragment getUI() {
        return mainVideoFragment;
    }
}
