/*
 * Checks that a reward doubles only once: a watch reward's amount doubles and a repeat for the
 * same amount is refused, and an amount the server didn't grant here (150) likewise doubles once
 * and then is refused.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.rxhttp.core.RxLife;
import qd.com.qidianhuyu.kuaishua.bean.reponse.DoubleRewardReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.VideoBeansReponseBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DoubleBeanRequestTest {

    @Test
    public void anAwardDoublesOnce() {
        Call.login("13800000004");
        Call<VideoBeansReponseBean> reward = new Call<>();
        VideoRequest.getVideoBean(RxLife.create(), 2, reward);
        int num = reward.ok().getNum();

        Call<DoubleRewardReponseBean> twice = new Call<>();
        // Doubling is requested by amount, so the num just earned is passed back exactly as read
        // from the reward reply.
        DoubleBeanRequest.doubleReward(RxLife.create(), twice, num);
        // For example a reward of 20 must come back as 40.
        assertEquals(2 * num, twice.ok().getNum());

        Call<DoubleRewardReponseBean> again = new Call<>();
        DoubleBeanRequest.doubleReward(RxLife.create(), again, num);
        assertEquals("翻倍奖励已领取", again.refused());

        // H5 宝箱、签到的奖励服务器不经手，也翻倍一次
        Call<DoubleRewardReponseBean> box = new Call<>();
        // 150 was never issued by the server in this test, yet it still doubles to 2 × 150 = 300.
        DoubleBeanRequest.doubleReward(RxLife.create(), box, 150);
        assertEquals(300, box.ok().getNum());
        Call<DoubleRewardReponseBean> boxAgain = new Call<>();
        DoubleBeanRequest.doubleReward(RxLife.create(), boxAgain, 150);
        assertEquals("翻倍奖励已领取", boxAgain.refused());
    }
}
