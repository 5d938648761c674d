/*
 * Base class for the app's Robolectric tests. A static block starts one backend server on a free
 * port, points the app's host property at it, and makes RxJava's IO and main-thread schedulers run
 * work at once, so network answers arrive inside the call that asked for them. Before each test,
 * the server and two global flags are reset and the application is captured. Helpers launch
 * activities and drain the main looper, read started intents, toasts and view texts, and register
 * or log in a user through UserModel with MD5-hashed passwords.
 */
package com.zq.civil_servant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.blankj.utilcode.util.EncryptUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.model.UserModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Shared set-up: the backend stand-in on a free port of this machine, and Rx answers delivered at once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Port 0 lets the system choose a free port. This one static server is shared by every test in
     * every subclass, which is why resetState clears it before each test.
     */
    protected static final BackendServer backend = BackendServer.start(0);

    static {
        // Set before any test runs, so app code that reads this property sees the server's
        // address.
        System.setProperty("civil_servant.host", backend.url());
        // With immediate schedulers, subscribeOn and observeOn work runs synchronously on the
        // calling thread. MemberTest swaps the IO hook for a while and then restores this one.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    protected Application app;

    @Before
    public void resetState() {
        // The server and these static flags outlive a single test, so they are cleared here;
        // otherwise one test's accounts or payment result would carry into the next.
        backend.reset();
        AppConstant.updateCancel = false;
        AppConstant.isWXPaySuccess = false;
        app = RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible. idle(0) then runs
        // main-looper tasks that are already due, such as posted callbacks.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(0);
        return controller.get();
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view in the tree whose text is the given one. */
    protected static View findText(View root, String text) {
        // Pre-order depth-first search: a match on root wins before its children, and among
        // children the first matching subtree in index order wins. Returns null when nothing
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Registers an account through the app's own model, as the register screen does. */
    protected static void register(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("phonenumber", phone);
        // Both the password and its confirmation are sent as the MD5 hex string of the plain text.
        map.put("password", EncryptUtils.encryptMD5ToString(password));
        map.put("repassword", EncryptUtils.encryptMD5ToString(password));
        // toBlocking().first() waits for the first emission, so registration has finished before
        // this returns; an error from the request is thrown here.
        new UserModel().userRegistered(map).toBlocking().first();
    }

    /** Registers and logs in through the app's own model, storing what LoginActivity stores. */
    protected String loggedIn(String phone, String password) {
        register(phone, password);
        Map<String, Object> map = new HashMap<>();
        map.put("phonenumber", phone);
        map.put("password", EncryptUtils.encryptMD5ToString(password));
        BaseDataBean answer = new UserModel().userLogin(map).toBlocking().first();
        // Written after the login answer arrives; the token comes from that answer's data and is
        // also returned to the caller.
        SPUtils.setSharedBooleanData(app, "SettingFlag", true);
        SPUtils.setSharedStringData(app, "app_sso_token", answer.getData().getApp_sso_token());
        SPUtils.setSharedStringData(app, "phonenumber", phone);
        return answer.getData().getApp_sso_token();
    }
}
