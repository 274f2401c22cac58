/*
 * Node holding a channel name and id plus a link to the next node. loop() joins a list of nodes
 * into a ring and points a static cursor, shared by every instance, at the first node.
 * currentChannel() then moves that cursor one step around the ring. loop() must run before
 * currentChannel().
 */
package qd.com.qidianhuyu.kuaishua.test;

import java.util.List;

public class LoopLinked {

    private String channel;
    private int channelId;
    private LoopLinked next;

    /**
     * Shared by all instances; a second loop() call replaces the ring the cursor walks.
     */
    private static LoopLinked current, first;


    public LoopLinked() {

    }

    public LoopLinked(String channel, int channelId) {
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

    public LoopLinked getNext() {
        return next;
    }

    public void setNext(LoopLinked next) {
        this.next = next;
    }

    public static void currentChannel() {
        // Throws NullPointerException if loop() has not set current yet.
        current = current.next;
    }

    @Override
    public String toString() {
        // Only next's channel is printed; printing next in full would follow the ring forever.
        return "StimulateLoopLinked{" +
                "channel='" + channel + '\'' +
                ", channelId=" + channelId +
                ", next=" + (next == null ? null : next.channel) +
                '}';
    }

    //将列表首尾相连成环，当前节点指向第一个
    public static void loop(List<LoopLinked> ladder) {
        // For [A, B, C] this links A to B and B to C, and the last index wraps C back to A. A
        // single-element list links to itself.
        for (int i = 0; i < ladder.size(); i++) {
            if (i == ladder.size() - 1) {
                ladder.get(i).setNext(ladder.get(0));
            } else {
                ladder.get(i).setNext(ladder.get(i + 1));
            }
        }

        // An empty list makes get(0) throw IndexOutOfBoundsException.
        current = ladder.get(0);

    }


}
