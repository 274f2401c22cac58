/*
 * Links two DrawListLoopLinked nodes into a ring with loop. It checks that the static
 * currentChannelId hands out channel ids in list order and wraps from the last back to the first.
 * It also checks that toString names the next node instead of following the ring.
 */
package qd.com.qidianhuyu.kuaishua.ad.loop;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Draw 广告渠道环：按顺序轮流给出渠道，成环后仍能打印 */
public class DrawListLoopLinkedTest {

    @Test
    public void ringHandsOutChannelsInTurnAndPrintsWithoutGoingRound() {
        DrawListLoopLinked toutiao = new DrawListLoopLinked("toutiao", 1);
        DrawListLoopLinked taodou = new DrawListLoopLinked("taodou", 2);
        DrawListLoopLinked.loop(Arrays.asList(toutiao, taodou));
        assertEquals(1, DrawListLoopLinked.currentChannelId());
        assertEquals(2, DrawListLoopLinked.currentChannelId());
        assertEquals(1, DrawListLoopLinked.currentChannelId());
        assertEquals("DrawListLoopLinked{channel='taodou', channelId=2, next=toutiao}", taodou.toString());
    }
}
