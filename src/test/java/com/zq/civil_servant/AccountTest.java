/*
 * Robolectric tests of the account screens. They cover LoginActivity in its login, register and
 * forgot-password modes, the token check when it opens, SettingActivity's logout and account
 * deletion, and MainActivity's mine tab. Accounts, membership and SMS codes are set up through
 * AppTest's register, loggedIn and backend. The tests drive the screens with clicks and typed
 * text, then check toasts, started activities and the shared-preference keys the screens write:
 * SettingFlag, member, phonenumber and app_sso_token.
 */
package com.zq.civil_servant;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.activity.*;
import com.zq.civil_servant.ui.main.model.UserModel;
import com.zq.civil_servant.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AccountTest extends AppTest {
    /**
     * Used by every test; the settings test logs in a second number for the account it deletes.
     */
    private static final String PHONE = "13800000001";

    /**
     * An empty value clears the field, which inputChecksComeInTheirOrder uses to reset each pass.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void tick(Activity a, boolean agreed) {
        ((CheckBox) a.findViewById(R.id.login_agree)).setChecked(agreed);
    }

    /**
     * Only the latest toast is compared, so this fails if a different check fired first.
     */
    private static void confirmShows(Activity a, String expected) {
        click(a, R.id.login_confirm);
        assertEquals(expected, toast());
    }

    /**
     * Runs 100 ms of pending work first so views posted after the last action exist, and returns
     * null when no view in the window shows the text.
     */
    private static View decorText(Activity a, String text) {
        idle(100);
        return findText(a.getWindow().getDecorView(), text);
    }

    private boolean flag(String key) {
        return SPUtils.getSharedBooleanData(app, key);
    }

    /**
     * Returns null when no activity start is pending; each call takes one start off the queue,
     * which the drain loops below rely on.
     */
    private String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * In each mode, confirm checks the phone, then the password, then the agreement, so filling
     * one field at a time reveals the next message. Only forget mode asks for a new password.
     */
    @Test
    public void inputChecksComeInTheirOrder() {
        LoginActivity a = launch(LoginActivity.class);
        // 0 means staying in the initial login mode; the other ids switch the form to register and
        // forget before the checks.
        for (int view : new int[]{0, R.id.register, R.id.forget}) {
            if (view != 0) click(a, view);
            type(a, R.id.phone_number, "");
            type(a, R.id.password, "");
            tick(a, false);
            confirmShows(a, "请输入手机号");
            type(a, R.id.phone_number, PHONE);
            confirmShows(a, view == R.id.forget ? "请输入新密码" : "请输入密码");
            type(a, R.id.password, "secret1");
            // repassword is filled in every pass so that modes asking for it reach the agreement
            // check.
            type(a, R.id.repassword, "secret1");
            confirmShows(a, "请阅读并同意《用户协议》和《隐私协议》");
        }
        // The loop ends in forget mode, where a ticked box moves confirm on to the SMS code check.
        tick(a, true);
        confirmShows(a, "请输入验证码");
    }

    /**
     * A wrong password keeps the screen open. The right one stores SettingFlag, the backend's
     * member state, the phone number and a non-empty token before finishing.
     */
    @Test
    public void loginSendsMd5PasswordAndStoresTheAccount() {
        register(PHONE, "secret1");
        backend.setMember(PHONE, true);
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.phone_number, PHONE);
        type(a, R.id.password, "wrong");
        tick(a, true);
        confirmShows(a, "账号或密码错误");
        assertFalse(a.isFinishing());
        type(a, R.id.password, "secret1");
        click(a, R.id.login_confirm);
        assertTrue(flag("SettingFlag"));
        assertTrue(flag("member"));
        assertEquals(PHONE, SPUtils.getSharedStringData(app, "phonenumber"));
        assertFalse(SPUtils.getSharedStringData(app, "app_sso_token").isEmpty());
        assertTrue(a.isFinishing());
    }

    /**
     * Successful registration returns the form to login mode, with the button reading 登录 and the
     * repeat-password row gone. A second registration of PHONE is refused, and after
     * back_to_login, confirm with the fields still filled finishes the activity.
     */
    @Test
    public void registerReturnsToLoginAndRefusesATakenPhone() {
        LoginActivity a = launch(LoginActivity.class);
        click(a, R.id.register);
        assertEquals("注册", text(a, R.id.login_confirm));
        type(a, R.id.phone_number, PHONE);
        type(a, R.id.password, "secret1");
        type(a, R.id.repassword, "secret1");
        tick(a, true);
        confirmShows(a, "注册成功，请登录");
        assertEquals("登录", text(a, R.id.login_confirm));
        assertEquals(View.GONE, a.findViewById(R.id.root_repassword).getVisibility());
        click(a, R.id.register);
        confirmShows(a, "该手机号已注册");
        click(a, R.id.back_to_login);
        click(a, R.id.login_confirm);
        assertTrue(a.isFinishing());
    }

    /**
     * idle(1000) leaves the countdown at 59秒, and a further idle(60000) passes the full minute, so
     * the button reads 重新获取 again. The code must match the backend's last SMS for PHONE before the
     * password changes.
     */
    @Test
    public void forgotPasswordSendsACodeAndChangesThePassword() {
        register(PHONE, "secret1");
        LoginActivity a = launch(LoginActivity.class);
        click(a, R.id.forget);
        click(a, R.id.send_sms);
        assertEquals("请输入手机号", toast());
        type(a, R.id.phone_number, PHONE);
        click(a, R.id.send_sms);
        assertEquals("验证码已发送", toast());
        idle(1000);
        assertEquals("59秒", text(a, R.id.send_sms));
        idle(60000);
        assertEquals("重新获取", text(a, R.id.send_sms));
        type(a, R.id.password, "secret2");
        tick(a, true);
        confirmShows(a, "请输入验证码");
        type(a, R.id.login_code, "bad");
        confirmShows(a, "验证码错误");
        type(a, R.id.login_code, backend.lastSmsCode(PHONE));
        confirmShows(a, "密码修改成功，请登录");
        click(a, R.id.login_confirm);
        assertTrue(a.isFinishing());
        assertTrue(flag("SettingFlag"));
    }

    /**
     * Three launches. A valid token shows the 请稍后 wait view, toasts 您已登录, sets member and closes.
     * A bad token toasts 您尚未登录, leaves SettingFlag false and stays open without the wait view. A
     * valid token with a failing getMemberInfo also stays open with no wait view.
     */
    @Test
    public void openingLoginChecksTheStoredToken() {
        loggedIn(PHONE, "secret1");
        backend.setMember(PHONE, true);
        LoginActivity a = launch(LoginActivity.class);
        assertNotNull(decorText(a, "请稍后"));
        assertEquals("您已登录", toast());
        assertTrue(flag("member"));
        assertTrue(a.isFinishing());
        SPUtils.setSharedStringData(app, "app_sso_token", "bad");
        a = launch(LoginActivity.class);
        assertEquals("您尚未登录", toast());
        assertFalse(flag("SettingFlag"));
        assertFalse(a.isFinishing());
        assertNull(decorText(a, "请稍后"));
        loggedIn(PHONE, "secret1");
        backend.failing("getMemberInfo");
        a = launch(LoginActivity.class);
        assertFalse(a.isFinishing());
        assertNull(decorText(a, "请稍后"));
    }

    /**
     * Logged out, the version row reads 1.0.0 and the logout, delete and personal rows are hidden;
     * a logged-in member sees all three.
     */
    @Test
    public void settingsShowAccountRowsAndLogOutOrDeleteTheAccount() {
        SettingActivity s = launch(SettingActivity.class);
        assertEquals("1.0.0", text(s, R.id.version));
        for (int id : new int[]{R.id.logout, R.id.user_destory, R.id.personal}) {
            assertEquals(View.GONE, s.findViewById(id).getVisibility());
        }
        loggedIn(PHONE, "secret1");
        SPUtils.setSharedBooleanData(app, "member", true);
        s = launch(SettingActivity.class);
        for (int id : new int[]{R.id.logout, R.id.user_destory, R.id.personal}) {
            assertEquals(View.VISIBLE, s.findViewById(id).getVisibility());
        }
        click(s, R.id.personal_switch);
        assertTrue(flag("personal_switch"));
        click(s, R.id.logout);
        assertNotNull(decorText(s, "是否要退出登录？"));
        // Confirming logout clears SettingFlag and member and finishes the screen.
        decorText(s, "确认").performClick();
        assertFalse(flag("SettingFlag"));
        assertFalse(flag("member"));
        assertTrue(s.isFinishing());

        loggedIn("13800000002", "secret2");
        s = launch(SettingActivity.class);
        click(s, R.id.user_destory);
        decorText(s, "确认").performClick();
        assertFalse(flag("SettingFlag"));
        assertTrue(s.isFinishing());
        Map<String, Object> map = new HashMap<>();
        map.put("phonenumber", "13800000002");
        map.put("password", EncryptUtils.encryptMD5ToString("secret2"));
        // UserModel is queried directly and blocks for its first answer; the deleted credentials
        // now fail, so the deletion reached the backend.
        assertEquals("账号或密码错误", new UserModel().userLogin(map).toBlocking().first().getMsg());
    }

    @Test
    public void mineTabFollowsTheLoginAndOpensItsScreens() throws IOException {
        AppConstant.updateCancel = true;
        MainActivity m = launch(MainActivity.class);
        click(m, R.id.rl_main_menu_three);
        assertEquals("登录/注册", text(m, R.id.userName));
        assertEquals(View.GONE, m.findViewById(R.id.member_center).getVisibility());
        while (nextStarted() != null) ;
        click(m, R.id.avatar);
        assertEquals(LoginActivity.class.getName(), started());
        int[] rows = {R.id.user_file, R.id.pri_file, R.id.contact, R.id.help, R.id.history, R.id.like, R.id.setting};
        Class<?>[] opens = {UserFileWebActivity.class, PrivateFileWebActivity.class, ContactActivity.class,
                HelpActivity.class, HistoryActivity.class, LikeActivity.class, SettingActivity.class};
        // rows[i] must open opens[i], so both arrays have to keep the same length and order.
        for (int i = 0; i < rows.length; i++) {
            click(m, rows[i]);
            assertEquals(opens[i].getName(), started());
        }
        File cached = new File(app.getCacheDir(), "c");
        assertTrue(cached.createNewFile());
        // Clicking the cache row must remove the file; the confirmation text is then looked up
        // inside the toast's own view.
        click(m, R.id.cache);
        assertFalse(cached.exists());
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "本地缓存已清除"));

        loggedIn(PHONE, "secret1");
        SPUtils.setSharedBooleanData(app, "paySwitch", true);
        m = launch(MainActivity.class);
        click(m, R.id.rl_main_menu_three);
        // With a token stored and paySwitch set, the tab greets the phone number and shows
        // member_center.
        assertEquals("欢迎您\n" + PHONE, text(m, R.id.userName));
        assertEquals(View.VISIBLE, m.findViewById(R.id.member_center).getVisibility());
        click(m, R.id.userName);
        assertNotNull(decorText(m, "您已登录"));
        while (nextStarted() != null) ;
        click(m, R.id.member_center);
        assertEquals(MemberCenterActivity.class.getName(), started());
        // There is no relaunch, so member_center reads the member flag at click time and now opens
        // PayedMemberCenterActivity.
        SPUtils.setSharedBooleanData(app, "member", true);
        click(m, R.id.member_center);
        assertEquals(PayedMemberCenterActivity.class.getName(), started());
    }
}
