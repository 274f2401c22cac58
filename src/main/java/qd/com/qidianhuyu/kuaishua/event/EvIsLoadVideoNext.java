/*
 * Event carrying a single need-next flag, set in the constructor or setter, for subscribers
 * receiving it through EventBus.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvIsLoadVideoNext extends BaseEvent {
    private boolean isNeedNext;

    public EvIsLoadVideoNext(boolean isNeedNext) {
        this.isNeedNext = isNeedNext;
    }

    public boolean isNeedNext() {
        return isNeedNext;
    }

    public void setNeedNext(boolean needNext) {
        isNeedNext = needNext;
    }
}
