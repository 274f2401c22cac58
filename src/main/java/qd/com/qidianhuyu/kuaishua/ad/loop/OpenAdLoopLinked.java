/*
 * Serves splash ad channel ids round-robin from a circular list. initData joins the given nodes
 * head to tail into a loop and parks the static cursor on the first one. Every currentChannelId
 * call returns that node's id and steps forward, so two channels alternate on each call.
 */
package qd.com.qidianhuyu.kuaishua.ad.loop;

import java.util.List;

import qd.com.library.Constants;

public class OpenAdLoopLinked {
    private String channel;
    private int channelId;
    private OpenAdLoopLinked next;

    /**
     * Static and shared. It stays null before initData, and in that case currentChannelId returns
     * Constants.DEFAULT_OPENAD without advancing.
     */
    private static OpenAdLoopLinked current;

    public OpenAdLoopLinked() {
    }

    public OpenAdLoopLinked(String channel, int channelId) {
        this.channel = channel;
        this.channelId = channelId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public OpenAdLoopLinked getNext() {
        return next;
    }

    public void setNext(OpenAdLoopLinked next) {
        this.next = next;
    }

    public static int currentChannelId() {
        if (current == null) {
            return Constants.DEFAULT_OPENAD;
        }
        int channelId = current.getChannelId();
        current = current.next;
        return channelId;
    }

    @Override
    public String toString() {
        return "OpenAdLoopLinked{" +
                "channel='" + channel + '\'' +
                ", channelId=" + channelId +
                ", next=" + (next == null ? null : next.channel) +
                '}';
    }

    public static void initData(List<OpenAdLoopLinked> channels) {
        for (int i = 0; i < channels.size(); i++) {
            // The last node links back to index 0, which closes the ring. A one-item list
            // therefore points to itself.
            if (i == channels.size() - 1) {
                channels.get(i).setNext(channels.get(0));
                break;
            }
            channels.get(i).setNext(channels.get(i+1));
        }

        // Needs at least one element, since get(0) throws on an empty list. Re-running initData
        // resets the rotation to this head.
        current = channels.get(0);
    }
}
