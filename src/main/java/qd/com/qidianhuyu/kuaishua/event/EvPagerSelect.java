/*
 * Event carrying an integer pager type from the constructor, returned by pagerSelect() to
 * subscribers.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvPagerSelect extends BaseEvent {
    private int type;

    public EvPagerSelect(int type) {
        this.type = type;
    }

    public int pagerSelect() {
        return type;
    }

    public void setPagerType(int type) {
    }
}
