/*
 * Event carrying a login outcome as one boolean; since the type alone does not say which outcome,
 * subscribers check isLoginSuccess().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvLoginIsSuccess extends BaseEvent {
    private boolean isLoginSuccess;

    public EvLoginIsSuccess(boolean isLoginSuccess) {
        this.isLoginSuccess = isLoginSuccess;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public void setIsLoginSuccess(boolean isLoginSuccess) {
        this.isLoginSuccess = isLoginSuccess;
    }
}
