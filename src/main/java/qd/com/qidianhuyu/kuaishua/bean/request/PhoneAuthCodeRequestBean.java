/*
 * Request for an SMS code that holds only the phone number, with one instance shared through
 * getInstance.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :获取手机验证码
 * <p>
 */
public class PhoneAuthCodeRequestBean extends BaseRequestBean {
    @SerializedName("phone")
    private String phone;

    /**
     * Returns the same object on each call. It is built when the Singleton holder class is first
     * loaded, so a phone set by one caller is still there for the next.
     */
    public static PhoneAuthCodeRequestBean getInstance() {
        return Singleton.INSTANCE;
    }

    public static final class Singleton {
        private static final PhoneAuthCodeRequestBean INSTANCE = new PhoneAuthCodeRequestBean();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Signs only phone=…; a phone that was never set gives phone=null.
     */
    @Override
    public String getSignTerm() {
        String[] sort = new String[]{
                "phone=" + getPhone()
        };
        return ASCIISort.getSortResult(sort);
    }
}
