/*
 * Share reward request with no fields, giving a null sign term.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import qd.com.qidianhuyu.kuaishua.bean.BaseNullParamRequestBean;

public class ShareRwardRequestBean extends BaseNullParamRequestBean {
    @Override
    public String getSignTerm() {
        return null;
    }
}
