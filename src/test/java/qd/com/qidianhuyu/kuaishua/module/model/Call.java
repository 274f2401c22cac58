/*
 * Collects the callbacks of one request made through the app's request classes and blocks the test
 * until the request finishes, by pumping the Robolectric main looper where those callbacks are
 * delivered. A test creates one Call per request and passes it as the listener. It then reads the
 * result with ok() for a success with code 0 or refused() for any other code, and both fail the
 * test on a network error or a timeout. login() chains the SMS-code and phone-login requests
 * through such calls and leaves the new token in SPModule, which later requests in the same test
 * depend on.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import android.os.Looper;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;
import qd.com.library.Constants;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One request's callbacks, awaited on the main looper (where the app gets them). */
final class Call<E> implements RequestListener<E> {
    /**
     * MIN_VALUE marks that neither onSuccess nor onFailed has run yet, so it can't be mistaken for
     * the success code 0.
     */
    int code = Integer.MIN_VALUE;
    E data;
    String msg;
    ExceptionHandle error;
    /**
     * Set only by onFinish; await polls it to know the request is over.
     */
    boolean finished;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int code, E data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public void onFailed(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void onError(ExceptionHandle handle) {
        error = handle;
    }

    @Override
    public void onFinish() {
        finished = true;
    }

    private Call<E> await() {
        // At most 500 rounds of idling plus a 10 ms sleep, about 5 s of real time, since the
        // answer comes from other threads and is then posted to the main looper.
        for (int i = 0; i < 500 && !finished; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the server", finished);
        // The message is built only when there was an error, so a network failure shows its text
        // and exception rather than a bare non-null value.
        assertNull(error == null ? null : error.getMsg() + " " + error.getException(), error);
        return this;
    }

    /** The data of a successful answer. */
    E ok() {
        // The server's message is the assertion text, so an unexpected refusal shows why the call
        // wasn't ok.
        assertEquals(await().msg, 0, code);
        return data;
    }

    /** The server's message of a refused request. */
    String refused() {
        // A call that only reached onError has already failed inside await, so here the code is
        // set by onFailed or onSuccess.
        assertNotEquals(0, await().code);
        return msg;
    }

    /** Logs a new user in by phone and the SMS code the server sent, stores the token as the login screen does. */
    static String login(String phone) {
        TestServer.get();
        Call<String> sms = new Call<>();
        LoginRequest.getPhoneAuthcode(RxLife.create(), phone, sms);
        sms.ok();
        Call<PhoneLoginReponseBean> login = new Call<>();
        // The code is read back from the server's record of the last SMS for this phone and
        // parsed, since doPhoneLogin takes it as an int.
        int code = Integer.parseInt(TestServer.get().backend.lastSmsCode(phone));
        LoginRequest.doPhoneLogin(RxLife.create(), phone, Constants.PHONEAUTHCODE_LOGIN, code, "02:00:00:00:00:00", "test", login);
        // Storing the token is what makes later requests in the test run as this user; the stored
        // value is what gets returned.
        SPModule.setAppToken(login.ok().getToken());
        return SPModule.getAppToken();
    }
}
