/*
 * Drives the login requests against the test server: an SMS code, a login refused for a wrong
 * code, a successful login, and keep-login with the stored token. A second test shows that logging
 * the same phone in again makes the earlier token stale. A third calls the API service's logout
 * observable directly and reads the back end's answer without a token.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.rxhttp.core.RxLife;
import qd.com.library.Constants;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.reponse.KeepLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import qd.com.qidianhuyu.kuaishua.http.QDApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private static final String PHONE = "13800000001";

    @Test
    public void smsCodeLogsInAndTheTokenKeepsTheLogin() {
        TestServer.get();
        Call<String> sms = new Call<>();
        LoginRequest.getPhoneAuthcode(RxLife.create(), PHONE, sms);
        sms.ok();
        // The code comes from the server's own record, not from the SMS reply.
        int code = Integer.parseInt(TestServer.get().backend.lastSmsCode(PHONE));

        Call<PhoneLoginReponseBean> wrong = new Call<>();
        // code + 1 always differs from the code sent, so this login must be refused.
        LoginRequest.doPhoneLogin(RxLife.create(), PHONE, Constants.PHONEAUTHCODE_LOGIN, code + 1, "02:00:00:00:00:00", "test", wrong);
        assertEquals("验证码错误", wrong.refused());

        Call<PhoneLoginReponseBean> login = new Call<>();
        LoginRequest.doPhoneLogin(RxLife.create(), PHONE, Constants.PHONEAUTHCODE_LOGIN, code, "02:00:00:00:00:00", "test", login);
        PhoneLoginReponseBean user = login.ok();
        assertTrue(user.getUserId() > 0);
        assertFalse(user.getToken().isEmpty());

        // keepLogin takes no token argument, so the token has to be stored first for the server to
        // know the user.
        SPModule.setAppToken(user.getToken());
        Call<KeepLoginReponseBean> keep = new Call<>();
        LoginRequest.keepLogin(RxLife.create(), "test", keep);
        // The reply carries the same token, so keep-login doesn't issue a new one.
        assertEquals(user.getToken(), keep.ok().getToken());
    }

    @Test
    public void anOldTokenNoLongerKeepsTheLogin() {
        String first = Call.login("13800000002");
        // The second login for the same phone is what makes first stale; its own token is
        // discarded.
        Call.login("13800000002");
        // Putting the first token back makes keepLogin send the stale one.
        SPModule.setAppToken(first);
        Call<KeepLoginReponseBean> keep = new Call<>();
        LoginRequest.keepLogin(RxLife.create(), "test", keep);
        assertEquals("登录已失效，请重新登录", keep.refused());
    }

    /** The service's body-less logout reaches the back end, which wants a token first. */
    @Test
    public void logoutDeclarationReachesTheServer() {
        TestServer.get();
        // blockingFirst waits on the calling thread for the raw reply, so neither a Call nor
        // looper pumping is needed.
        assertEquals("请先登录", QDApi.api().logout().blockingFirst().getMsg());
    }
}
