/*
 * Request body for fetching the ad display configuration. It carries the version and the key
 * spelled "channnel". The sign term is built from both values as "key=value" pieces and handed to
 * ASCIISort.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

public class AdShowRequestBean extends BaseRequestBean {
    @SerializedName("version")
    String version;
    @SerializedName("channnel")
    String channnel;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannnel() {
        return channnel;
    }

    public void setChannnel(String channnel) {
        this.channnel = channnel;
    }

    @Override
    public String getSignTerm() {
        // String concatenation turns an unset field into the text "null", so a missing version
        // still yields "version=null" in the sign input.
        String[] sort = new String[]{
                "version=" + getVersion(),
                "channnel=" + getChannnel()
        };
        return ASCIISort.getSortResult(sort);
    }
}
