/*
 * Event carrying a single boolean flag, set at construction or via setIsZkEgg, published with
 * post().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvIsZkEgg extends BaseEvent {
    private boolean isZkEgg;

    public EvIsZkEgg(boolean isZkEgg) {
        this.isZkEgg = isZkEgg;
    }

    public boolean isZkEgg() {
        return isZkEgg;
    }

    public void setIsZkEgg(boolean isZkEgg) {
        this.isZkEgg = isZkEgg;
    }
}
