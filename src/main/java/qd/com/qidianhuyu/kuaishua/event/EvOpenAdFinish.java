/*
 * Event with a read-only ad-finished flag, fixed by the constructor since no setter exists.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvOpenAdFinish extends BaseEvent {
    private boolean isAdFinish;

    public EvOpenAdFinish(boolean isAdFinish) {
        this.isAdFinish = isAdFinish;
    }
    public boolean isAdFinish() {
        return isAdFinish;
    }
}
