/*
 * Keeps draw ad channels in a ring and hands out their ids in turn. loop links the list into a
 * circle, with each node pointing to the next and the last one pointing back to the first. It then
 * sets the shared static cursor to the first node. Each currentChannelId call returns the cursor's
 * id and moves the cursor one step, so channels A, B, C yield A, B, C, A and so on.
 */
package qd.com.qidianhuyu.kuaishua.ad.loop;

import java.util.List;

import qd.com.library.Constants;

public class DrawListLoopLinked {
    private String channel;
    private int channelId;
    private DrawListLoopLinked next;

    /**
     * Shared by every instance. It is null until loop runs, and while it is null, currentChannelId
     * returns Constants.DEFAULT_DRAWAD.
     */
    private static DrawListLoopLinked current;

    public DrawListLoopLinked() {
    }

    public DrawListLoopLinked(String channel, int channelId) {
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

    public DrawListLoopLinked getNext() {
        return next;
    }

    public void setNext(DrawListLoopLinked next) {
        this.next = next;
    }

    public static int currentChannelId() {
        if (current == null) {
            return Constants.DEFAULT_DRAWAD;
        }
        int channelId = current.getChannelId();
        current = current.next;
        return channelId;
    }

    @Override
    public String toString() {
        return "DrawListLoopLinked{" +
                "channel='" + channel + '\'' +
                ", channelId=" + channelId +
                ", next=" + (next == null ? null : next.channel) +
                '}';
    }

    public static void loop(List<DrawListLoopLinked> channels) {
        for (int i = 0; i < channels.size(); i++) {
            // With a single element the last index is 0, so that node is linked to itself and
            // every call returns its id.
            if (i == channels.size() - 1) {
                channels.get(i).setNext(channels.get(0));
                break;
            }
            channels.get(i).setNext(channels.get(i + 1));
        }

        // The list must not be empty, or get(0) throws. Calling loop again restarts the rotation
        // from the new list's first node.
        current = channels.get(0);
    }
}
