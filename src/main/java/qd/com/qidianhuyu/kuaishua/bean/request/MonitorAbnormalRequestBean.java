/*
 * Request body for an error report, with the token as its only field.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :异常上报
 * <p>
 */
public class MonitorAbnormalRequestBean extends BaseRequestBean {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns ASCIISort.getSortResult over the one term token=…; a token that was never set yields
     * token=null rather than an empty term.
     */
    @Override
    public String getSignTerm() {
        String[] sort = new String[]{
                "token=" + getToken()
        };
        return ASCIISort.getSortResult(sort);
    }
}
