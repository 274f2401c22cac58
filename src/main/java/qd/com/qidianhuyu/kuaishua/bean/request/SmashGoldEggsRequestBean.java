/*
 * Smash-golden-egg request with no fields, so the sign term is null.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import qd.com.qidianhuyu.kuaishua.bean.BaseNullParamRequestBean;

/**
 * Describe :砸金蛋
 * <p>
 */
public class SmashGoldEggsRequestBean extends BaseNullParamRequestBean {
    @Override
    public String getSignTerm() {
        return null;
    }
}
