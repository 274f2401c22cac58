/*
 * Event holding a share-success flag; create it with the result and call post() to deliver it to
 * EventBus subscribers.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvIsShareSucced extends BaseEvent {
    private boolean isShareSucced;

    public EvIsShareSucced(boolean isShareSucced) {
        this.isShareSucced = isShareSucced;
    }

    public boolean isShareSucced() {
        return isShareSucced;
    }

    public void setShareSucced(boolean shareSucced) {
        isShareSucced = shareSucced;
    }
}
