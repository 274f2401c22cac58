/*
 * Requests the share link without a login and checks that it is the server's invite page address.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import per.goweii.rxhttp.core.RxLife;
import qd.com.qidianhuyu.kuaishua.bean.reponse.UserShareUrlReponseBean;
import qd.com.qidianhuyu.kuaishua.host.TestServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShareRequestTest {

    @Test
    public void theShareUrlIsTheInvitePage() {
        // Only the server is needed; no token is stored before the request.
        TestServer.get();
        Call<UserShareUrlReponseBean> call = new Call<>();
        ShareRequest.userShareUrl(RxLife.create(), call);
        assertEquals("http://app.example/h5/invite.html", call.ok().getShare_url());
    }
}
