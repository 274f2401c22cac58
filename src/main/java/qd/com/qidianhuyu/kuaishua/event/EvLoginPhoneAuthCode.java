/*
 * Event carrying a needs-phone-auth-code flag, set by the constructor or setNeedPhoneAuthCode and
 * read by subscribers after post().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvLoginPhoneAuthCode extends BaseEvent {
    private boolean isNeedPhoneAuthCode;

    public EvLoginPhoneAuthCode(boolean isNeedPhoneAuthCode) {
        this.isNeedPhoneAuthCode = isNeedPhoneAuthCode;
    }

    public boolean isNeedPhoneAuthCode() {
        return isNeedPhoneAuthCode;
    }

    public void setNeedPhoneAuthCode(boolean needPhoneAuthCode) {
        isNeedPhoneAuthCode = needPhoneAuthCode;
    }
}
