/*
 * Video request body with three fields: nonce_str, pem and type. Each is serialized under its
 * annotated key, and all three feed the sign term. getSignTerm builds one "key=value" string per
 * field and leaves the ordering and joining to ASCIISort.getSortResult.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

public class VideoBeans extends BaseRequestBean {
    @SerializedName("nonce_str")

    private String nonce_str;
    @SerializedName("pem")

    private String pem;
    @SerializedName("type")

    private int type;

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getSignTerm() {
        // Java allows the trailing comma, so the array holds exactly three entries. An unset type
        // appears as "type=0", and an unset string appears as "nonce_str=null" or "pem=null".
        String[] sort = new String[]{
                "nonce_str=" + getNonce_str(),
                "pem=" + getPem(),
                "type=" + getType(),
        };
        return ASCIISort.getSortResult(sort);
    }
}
