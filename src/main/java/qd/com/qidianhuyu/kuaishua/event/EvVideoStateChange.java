/*
 * Payload-free event; its type alone signals the change when posted.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvVideoStateChange extends BaseEvent {
}
