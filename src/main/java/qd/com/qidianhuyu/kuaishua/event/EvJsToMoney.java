/*
 * Event holding one boolean flag given at construction; subscribers read it with isJsToMoney after
 * post() delivers the instance.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvJsToMoney extends BaseEvent {
    private boolean isJsToMoney;

    public EvJsToMoney(boolean isJsToMoney) {
        this.isJsToMoney = isJsToMoney;
    }

    public boolean isJsToMoney() {
        return isJsToMoney;
    }

    public void setIsJsToMoney(boolean isJsToMoney) {
        this.isJsToMoney = isJsToMoney;
    }
}
