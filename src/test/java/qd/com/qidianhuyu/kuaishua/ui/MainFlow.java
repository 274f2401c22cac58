package qd.com.qidianhuyu.kuaishua.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;
import qd.com.library.Constants;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBAuthCodePresenter;
import qd.com.qidianhuyu.kuaishua.utils.WebHolder;

/** Steps the main screen tests share: log in, wait for the server, read views, call the H5 bridge. */
public final class MainFlow {

    private MainFlow() {
    }

    /** Runs the main looper (and its clock) until cond holds, up to 20 s; the app's requests answer there. */
    public static void await(String what, Callable<Boolean> cond) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** Logs a user in with the SMS code the server sent, as the phone login does. */
    public static void login(String phone) throws Exception {
        LoginRequest.getPhoneAuthcode(RxLife.create(), phone, new RequestListener<String>() {
            public void onStart() { }
            public void onSuccess(int code, String data) { }
            public void onFailed(int code, String msg) { }
            public void onError(ExceptionHandle handle) { }
            public void onFinish() { }
        });
        await("sms code", () -> TestServer.get().backend.lastSmsCode(phone) != null);
        int code = Integer.parseInt(TestServer.get().backend.lastSmsCode(phone));
        SPModule.setAppToken("");
        new LoginBAuthCodePresenter(null).doPhoneLogin(RxLife.create(), phone, Constants.PHONEAUTHCODE_LOGIN,
                code, "02:00:00:00:00:00", "GF_Channel_01");
        await("login", () -> !SPModule.getAppToken().isEmpty());
        SPModule.setAppislogin(true);
    }

    /** Every view with this id under root (dialogs sit in the decor view). */
    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The texts of the TextViews with this id in the window, e.g. "[+30, +40]". */
    public static String texts(android.app.Activity activity, int id) {
        List<CharSequence> texts = new ArrayList<>();
        for (View v : views(activity.getWindow().getDecorView(), id)) {
            texts.add(((TextView) v).getText());
        }
        return texts.toString();
    }

    /** The WebView WebHolder put into a WebContainer. */
    public static WebView webView(View container) {
        return (WebView) ((ViewGroup) container).getChildAt(0);
    }

    /** Calls a method of the page's bridge object on a bridge thread, as the H5 page does. */
    public static Object js(WebView webView, String name, Object... args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(WebHolder.JS_INTERFACE_NAME);
        Method method = null;
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                method = m;
            }
        }
        assertTrue(name, method != null && method.isAnnotationPresent(JavascriptInterface.class));
        final Method call = method;
        FutureTask<Object> task = new FutureTask<>(() -> call.invoke(bridge, args));
        HandlerThread thread = new HandlerThread("JavaBridge");
        thread.start();
        new Handler(thread.getLooper()).post(task);
        Object result = task.get(20, TimeUnit.SECONDS);
        thread.quitSafely();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }
}
