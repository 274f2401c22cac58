/*
 * Lets every event subclass publish itself on the default EventBus.
 */
package qd.com.qidianhuyu.kuaishua.event;

import org.greenrobot.eventbus.EventBus;

public class BaseEvent {
    public void post() {
        EventBus.getDefault().post(this);
    }
}
