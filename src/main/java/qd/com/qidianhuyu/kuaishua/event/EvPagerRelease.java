/*
 * Event whose release flag starts false, having no constructor, until setPagerRelease is called
 * before posting.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvPagerRelease extends BaseEvent {
    private boolean pagerRelease;

    public boolean pagerRelease() {
        return pagerRelease;
    }

    public void setPagerRelease(boolean pagerRelease) {
        this.pagerRelease = pagerRelease;
    }
}
