/*
 * Request for the user's share address with no fields, so getSignTerm gives null.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import qd.com.qidianhuyu.kuaishua.bean.BaseNullParamRequestBean;

/**
 * Describe :用户获取分享地址请求
 * <p>
 */
public class UserShareUrlRequestBean extends BaseNullParamRequestBean {
    @Override
    public String getSignTerm() {
        return null;
    }
}
