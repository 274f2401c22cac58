/*
 * Earns one watch reward for a new user and checks that the profile reply reflects it: the balance
 * and today's beans equal the reward, one viewing minute is counted and the user name is built
 * from the phone.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.rxhttp.core.RxLife;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MineInfoReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.VideoBeansReponseBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineRequestTest {

    @Test
    public void userInfoShowsTheBeansOfAWatchReward() {
        Call.login("13800000003");
        Call<VideoBeansReponseBean> reward = new Call<>();
        VideoRequest.getVideoBean(RxLife.create(), 2, reward);
        int num = reward.ok().getNum();

        Call<MineInfoReponseBean> mine = new Call<>();
        MineRequest.getMineInfo(RxLife.create(), mine);
        MineInfoReponseBean info = mine.ok();
        assertEquals(num, info.getBalance());
        // Today's beans come back as a string, so the earned int is compared through
        // String.valueOf.
        assertEquals(String.valueOf(num), info.getTodayBean());
        assertEquals(Integer.valueOf(1), info.getTodayViewMin());
        // The name ends with the phone's last four digits, 0003 for 13800000003.
        assertEquals("用户0003", info.getUsername());
    }
}
