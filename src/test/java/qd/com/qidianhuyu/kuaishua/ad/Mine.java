/*
 * Fetches the logged-in user's server-side info for tests. It passes itself as the listener to
 * MineRequest.getMineInfo, then blocks in MainFlow.await until onFinish sets done. Only onSuccess
 * stores the bean, so a request that fails or errors leaves info() returning null.
 */
package qd.com.qidianhuyu.kuaishua.ad;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MineInfoReponseBean;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.MineRequest;
import qd.com.qidianhuyu.kuaishua.ui.MainFlow;

/** The logged-in user's figures as the server has them (through the app's own request). */
public final class Mine implements RequestListener<MineInfoReponseBean> {
    private MineInfoReponseBean info;
    private boolean done;

    public void onStart() { }
    public void onSuccess(int code, MineInfoReponseBean data) { info = data; }
    public void onFailed(int code, String msg) { }
    public void onError(ExceptionHandle handle) { }
    public void onFinish() { done = true; }

    public static MineInfoReponseBean info() throws Exception {
        Mine mine = new Mine();
        MineRequest.getMineInfo(RxLife.create(), mine);
        // The wait polls done, which only onFinish sets; a success alone does not end it.
        MainFlow.await("mine info", () -> mine.done);
        return mine.info;
    }
}
