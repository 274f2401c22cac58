/*
 * Fetches the user's personal info through MineRequest and broadcasts a successful result as an
 * EvUserInfoSuccess event rather than writing to the fragment directly.
 */
package qd.com.qidianhuyu.kuaishua.presenter;

import com.just.agentweb.LogUtils;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.presenter.BaseFragmentPresenter;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MineInfoReponseBean;
import qd.com.qidianhuyu.kuaishua.event.EvUserInfoSuccess;
import qd.com.qidianhuyu.kuaishua.fragment.MainMineFragment;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.MineRequest;

public class MainMinePresenter extends BaseFragmentPresenter<MainMineFragment> {
    private MainMineFragment mainMineFragment;

    /**
     * Log tag for the response dump in onSuccess.
     */
    private String TAG = "MainMineInfo";

    public MainMinePresenter(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }
    //获取个人信息
    public void refreshData() {
        // Passes the base presenter's getRxLife() to the request. The start, finish, error and
        // failure callbacks are empty, so only a successful reply has an effect.
        MineRequest.getMineInfo(getRxLife(), new RequestListener<MineInfoReponseBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, MineInfoReponseBean data) {
                LogUtils.i(TAG, data.toString());

                // The whole MineInfoReponseBean goes out in the event, and this presenter keeps no
                // copy of it.
                new EvUserInfoSuccess(data).post();


            }

            @Override
            public void onError(ExceptionHandle handle) {
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public MainMineFragment getUI() {
        return mainMineFragment;
    }
}
