/*
 * Event holding a video-end flag set in the constructor; stimulateVideoEnd() returns it to
 * subscribers after post() publishes the event.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvStimulateVideoEnd extends BaseEvent {
    private boolean stimulateVideoEnd;

    public EvStimulateVideoEnd(boolean stimulateVideoEnd) {
        this.stimulateVideoEnd = stimulateVideoEnd;
    }

    public boolean stimulateVideoEnd() {
        return stimulateVideoEnd;
    }

    public void setStimulateVideoEnd(boolean stimulateVideoEnd) {
    }
}
