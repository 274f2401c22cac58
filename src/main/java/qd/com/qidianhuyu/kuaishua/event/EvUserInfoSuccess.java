/*
 * Event wrapping a MineInfoReponseBean given to the constructor, handed to EventBus subscribers
 * who read it with userInfoSuccess().
 */
package qd.com.qidianhuyu.kuaishua.event;

import qd.com.qidianhuyu.kuaishua.bean.reponse.MineInfoReponseBean;

public class EvUserInfoSuccess extends BaseEvent {
    private MineInfoReponseBean mineInfoReponseBean;


    public EvUserInfoSuccess(MineInfoReponseBean mineInfoReponseBean) {
        this.mineInfoReponseBean = mineInfoReponseBean;
    }

    /**
     * Returns the same bean reference that was passed in, without copying.
     */
    public MineInfoReponseBean userInfoSuccess() {
        return mineInfoReponseBean;
    }

    public void setUserInfo(MineInfoReponseBean mineInfoReponseBean) {
    }
}
