/*
 * Checks that one WeChat account, serialized as a user bean in JSON, binds to the first phone user
 * who claims it and is refused for a second user.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.rxhttp.core.RxLife;
import qd.com.qidianhuyu.kuaishua.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BindAccountRequestTest {

    @Test
    public void aWeChatAccountBindsToOneUserOnly() {
        UserInfoBean wx = new UserInfoBean();
        wx.setOpenId("openid-bind-1");
        wx.setNickName("小明");
        // The same JSON string is sent for both users, so the server sees the same open id twice.
        String json = new Gson().toJson(wx);

        Call.login("13800000006");
        Call<String> bind = new Call<>();
        BindAccountRequest.bindWeChat(RxLife.create(), json, "13800000006", 1, bind);
        assertEquals("绑定成功", bind.ok());

        // Logging in another phone replaces the stored token, so the second bind runs as a
        // different user.
        Call.login("13800000007");
        Call<String> other = new Call<>();
        BindAccountRequest.bindWeChat(RxLife.create(), json, "13800000007", 1, other);
        assertEquals("该微信已绑定其他账号", other.refused());
    }
}
