/*
 * Request for the main screen's user info with no fields. getSignTerm returns null.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import qd.com.qidianhuyu.kuaishua.bean.BaseNullParamRequestBean;

/**
 * Describe :主界面中用户信息请求
 * <p>
 */
public class MainMineInfoRequestBean extends BaseNullParamRequestBean {
    @Override
    public String getSignTerm() {
        return null;
    }
}
