/*
 * Event with a load-failure flag from the constructor and a jump type left at 0 unless setJumpType
 * runs first.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvStimulateLoadFail extends BaseEvent {
    private boolean stimulateLoadFail;

    public EvStimulateLoadFail(boolean stimulateLoadFail) {
        this.stimulateLoadFail = stimulateLoadFail;
    }

    public boolean stimulateLoadFail() {
        return stimulateLoadFail;
    }

    public void stimulateLoadFail(boolean stimulateLoadFail) {
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Declared after its accessors, which Java allows for fields.
     */
    private int jumpType;


}
