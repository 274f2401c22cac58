/*
 * Event carrying an integer award amount, set by the constructor or setAwardNum and read through
 * awardNum().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvPerfectInfoAward extends BaseEvent {
    private int num;

    public EvPerfectInfoAward(int num) {
        this.num = num;
    }

    public int awardNum() {
        return num;
    }

    public void setAwardNum(int num) {
        this.num = num;
    }
}
