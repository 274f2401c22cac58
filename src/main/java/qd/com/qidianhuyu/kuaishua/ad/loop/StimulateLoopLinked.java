/*
 * Cycles reward video channel ids through a ring of nodes. initData chains each node to the next
 * and the final node back to the first, then sets the shared static cursor to the head.
 * currentChannelId returns the current id and moves on by one, so for ids 1, 2, 3 the fourth call
 * gives 1 again.
 */
package qd.com.qidianhuyu.kuaishua.ad.loop;

import java.util.List;

import qd.com.library.Constants;

public class StimulateLoopLinked {
    private String channel;
    private int channelId;
    private StimulateLoopLinked next;

    /**
     * A single class-wide cursor. Before initData it is null, and currentChannelId then returns
     * Constants.DEFAULT_STIMULATE.
     */
    private static StimulateLoopLinked current;

    public StimulateLoopLinked() {
    }

    public StimulateLoopLinked(String channel, int channelId) {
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

    public StimulateLoopLinked getNext() {
        return next;
    }

    public void setNext(StimulateLoopLinked next) {
        this.next = next;
    }

    public static int currentChannelId() {
        if (current == null) {
            return Constants.DEFAULT_STIMULATE;
        }
        int channelId = current.getChannelId();
        current = current.next;
        return channelId;
    }

    @Override
    public String toString() {
        return "StimulateLoopLinked{" +
                "channel='" + channel + '\'' +
                ", channelId=" + channelId +
                ", next=" + (next == null ? null : next.channel) +
                '}';
    }

    public static void initData(List<StimulateLoopLinked> channels) {
        for (int i = 0; i < channels.size(); i++) {
            // The final index links back to the head. With one channel the node loops onto itself,
            // and the same id repeats forever.
            if (i == channels.size() - 1) {
                channels.get(i).setNext(channels.get(0));
                break;
            }
            channels.get(i).setNext(channels.get(i+1));
        }

        // An empty list makes get(0) throw. A later call discards the old position and restarts at
        // this list's first node.
        current = channels.get(0);
    }
}
