/*
 * Event carrying a close flag from the constructor plus a count and a jump type; the two ints
 * default to 0 unless their setters run before post().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvStimulateEndClose extends BaseEvent {
    private boolean stimulateEndClose;
    private int num;
    private int jumpType;

    public EvStimulateEndClose(boolean stimulateEndClose) {
        this.stimulateEndClose = stimulateEndClose;
    }

    public boolean stimulateEndClose() {
        return stimulateEndClose;
    }

    public void stimulateEndClose(boolean stimulateEndClose) {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
