/*
 * Fetches popup and configuration data for MainActivity and turns it into dialogs and global
 * flags. rewardPop decides which reward popups to show and sets Config.MAMMON_POP and
 * QiDianHuYuApplication.isShare. getConfContent opens one ConfPopDialog per returned entry.
 * monitorAbnormal is static, needs no presenter instance and only logs the outcome. The screen is
 * reached through the activity stored by the constructor and returned by getUI.
 */
package qd.com.qidianhuyu.kuaishua.presenter.activity;

import android.util.Log;
import android.view.View;

import java.util.List;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.presenter.BasePresenter;
import qd.com.library.common.Config;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.bean.reponse.ConfAwardPopReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MonitorAbnormalReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.RewardPopReponseBean;
import qd.com.qidianhuyu.kuaishua.dialog.ConfPopDialog;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.MainRequest;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;

public class MainPresenter extends BasePresenter<MainActivity> {

    private MainActivity mainActivity;

    public MainPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public MainActivity getUI() {
        return mainActivity;
    }

    public void rewardPop(RxLife rxLife){
        MainRequest.rewardPop(rxLife, new RequestListener<RewardPopReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, RewardPopReponseBean rewardPopReponseBean) {
                // The box popup appears only for a boxStates that is neither "false" nor empty.
                // For example, "false" or "" shows nothing, while any other string is passed
                // unchanged to showRewardPop.
                if(!rewardPopReponseBean.getBoxStates().equals("false")){
                    if(!rewardPopReponseBean.getBoxStates().equals("")){
                        getUI().showRewardPop(rewardPopReponseBean.getBoxStates());
                    }
                }

                // A non-null, non-empty draw sets Config.MAMMON_POP to true and shows the user
                // popup. A null or "" draw clears it, so after each successful response the flag
                // matches that response.
                if(rewardPopReponseBean.getDraw() != null && !rewardPopReponseBean.getDraw().equals("")){
                    Config.MAMMON_POP = true;
                    getUI().showUserPop();
                }else{
                    Config.MAMMON_POP = false;
                }
                // Any canShare other than "1", including an empty string, yields View.GONE.
                QiDianHuYuApplication.isShare = rewardPopReponseBean.getCanShare().equals("1")?View.VISIBLE:View.GONE;//0表示可分享
            }

            // An error leaves both isShare and MAMMON_POP as they were. Only onSuccess and
            // onFailed write isShare.
            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int code, String msg) {
                if (!SPModule.getAppisLogin()){
                    // A failed request resets sharing to View.VISIBLE only when the user is not logged in. A
                    // logged-in user keeps the previous value.
                    QiDianHuYuApplication.isShare = View.VISIBLE;

                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void getConfContent(RxLife rxLife,String type){
        MainRequest.confRewardPop(rxLife, new RequestListener<List<ConfAwardPopReponseBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<ConfAwardPopReponseBean> data) {
                // Each entry opens its own dialog, built from its description and image, in list
                // order. An empty list shows nothing, and several entries mean several dialogs.
                for(ConfAwardPopReponseBean pop:data){
                    ConfPopDialog.with(getUI()).cardDescribe(pop.getDescription())
                            .cardBg(pop.getImg())
                            .show();
                }

            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Being static, this method cannot call getUI. It runs the request under the caller's RxLife
     * and only writes a log line for success or failure, so the response body is not used.
     */
    public static void monitorAbnormal(RxLife rxLife){
        MainRequest.monitorAbnormal(rxLife, new RequestListener<MonitorAbnormalReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, MonitorAbnormalReponseBean data) {
                Log.i("alexsmith","请求服务器成功");
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("alexsmith","请求服务器失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
