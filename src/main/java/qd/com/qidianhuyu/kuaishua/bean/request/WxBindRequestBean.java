/*
 * Request body for binding a phone number or WeChat account. It sends type, wechat_userinfo and
 * phone under their annotated keys. All three always go into the sign term, whichever binding type
 * is chosen.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :绑定手机号或者微信
 * <p>
 */
public class WxBindRequestBean extends BaseRequestBean {
    @SerializedName("type")
    private int type;
    @SerializedName("wechat_userinfo")
    private String wechat_userinfo;
    @SerializedName("phone")
    private String phone;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWechat_userinfo() {
        return wechat_userinfo;
    }

    public void setWechat_userinfo(String wechat_userinfo) {
        this.wechat_userinfo = wechat_userinfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getSignTerm() {
        // A phone bind with no WeChat data still signs "wechat_userinfo=null", because
        // concatenation prints null fields as that text. An unset type signs as "type=0".
        String[] sort = new String[]{"type=" + getType(), "wechat_userinfo=" + getWechat_userinfo(), "phone=" + getPhone()};
        return ASCIISort.getSortResult(sort);
    }
}
