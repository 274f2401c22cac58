/*
 * Checks the reward-pop answer for a fresh user: the new-user box state is "1" on the first call
 * and "false" on the next, sharing is on and the draw count is "10", and the award config lists
 * two entries.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import per.goweii.rxhttp.core.RxLife;
import qd.com.qidianhuyu.kuaishua.bean.reponse.ConfAwardPopReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.RewardPopReponseBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainRequestTest {

    @Test
    public void theNewUserBoxPopsOnceAndTheConfigHasTwoCards() {
        Call.login("13800000005");
        // The first call consumes the box, which is why the second reads "false".
        assertEquals("1", rewardPop().getBoxStates());
        RewardPopReponseBean second = rewardPop();
        assertEquals("false", second.getBoxStates());
        assertEquals("1", second.getCanShare());
        assertEquals("10", second.getDraw()); // 与 AppSwitch.eggCount 一样，一天 10 颗金蛋

        Call<List<ConfAwardPopReponseBean>> conf = new Call<>();
        MainRequest.confRewardPop(RxLife.create(), conf);
        assertEquals(2, conf.ok().size());
    }

    /**
     * Each call makes its own request, so the two calls in the test reach the server twice.
     */
    private static RewardPopReponseBean rewardPop() {
        Call<RewardPopReponseBean> call = new Call<>();
        MainRequest.rewardPop(RxLife.create(), call);
        return call.ok();
    }
}
