/*
 * Event carrying an integer bean count from the constructor, read by subscribers through
 * beanNum().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvVideoAwardBean extends BaseEvent {
    private int beanNum;

    public EvVideoAwardBean(int beanNum) {
        this.beanNum = beanNum;
    }

    public int beanNum() {
        return beanNum;
    }

    public void setBeanNum(int beanNum) {
    }
}
