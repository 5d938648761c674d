/*
 * Robolectric tests for the start-up path: the first-launch consent dialog, the later-launch
 * splash that syncs switches and checks the login, the update check and update dialog, the usage
 * report, the bottom tabs and the full-screen ad. Each test follows the same pattern. It seeds the
 * test backend through `backend` setters and seeds local state through `SPUtils` shared
 * preferences, then launches an activity and inspects the dialogs, started intents, preferences
 * and views that result. The update tests depend on an order of steps: `MainActivity` must first
 * emit a `SplashActivity` intent carrying an "update" extra, and that intent is then relaunched to
 * reach the dialog.
 */
package com.zq.civil_servant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.DialogX;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.activity.MainActivity;
import com.zq.civil_servant.ui.main.activity.PrivateFileWebActivity;
import com.zq.civil_servant.ui.main.activity.SplashActivity;
import com.zq.civil_servant.ui.main.activity.UserFileWebActivity;
import com.zq.civil_servant.utils.DeviceIdUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class StartTest extends AppTest {
    /** Records the full-screen ads the app shows (the ad stand-in shows nothing itself without a listener). */
    @Implements(TTFullScreenVideoAd.class)
    public static class ShadowAd {
        /**
         * Static, so it carries over between tests; a test that reads it must zero it first.
         */
        static int shown;

        /**
         * Replaces the SDK method only in tests annotated with this shadow, counting each call
         * instead of displaying anything.
         */
        @Implementation
        protected void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String name) {
            shown++;
        }
    }

    /** The next started activity of the given class, skipping others; null if none. */
    private Intent started(Class<?> cls) {
        // Consumes started intents until one matches. Intents of other classes seen before the
        // match are dropped for good, and the loop returns null once `nextStarted` runs dry.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private SplashActivity laterLaunch(Intent intent) {
        // Marks consent as already given (the flag the agree button sets), so the splash takes the
        // later-launch path and skips the consent dialog.
        SPUtils.setSharedBooleanData(app, "notFirstEnter", true);
        return launch(SplashActivity.class, intent);
    }

    private Dialog updateDialog(String updateSwitch) {
        // Version 1.0.1 is newer than the installed one, so launching `MainActivity` emits a
        // `SplashActivity` intent for the update.
        backend.setUpdate("1.0.1", "files/app-release.apk", updateSwitch);
        launch(MainActivity.class);
        Intent update = started(SplashActivity.class);
        // Granted before the relaunch so the splash shows the dialog, not a permission request
        // (compare the denied-permission test).
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        laterLaunch(update);
        return ShadowDialog.getLatestDialog();
    }

    private void assertAgreed(SplashActivity splash) {
        assertTrue(SPUtils.getSharedBooleanData(app, "notFirstEnter"));
        assertTrue(SPUtils.getSharedBooleanData(app, "personal_switch"));
        assertEquals(DialogX.THEME.DARK, DialogX.globalTheme);
        // Advances the clock 1000 ms so the delayed start of `MainActivity` has run before it is
        // looked for.
        idle(1000);
        assertNotNull(started(MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeOpensMain() {
        // Starts from `LIGHT` so the `DARK` check in `assertAgreed` proves that agreeing switched
        // the theme.
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals("Copyright © 2021 公务员国考", text(splash, R.id.tv_activity_splash_app_name));
        assertEquals("公务员国考", text(splash, R.id.tv_activity_splash_app_center_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The two document links open their own screens while the consent dialog stays up and
        // nothing is stored yet.
        dialog.findViewById(R.id.pri_file).performClick();
        assertNotNull(started(PrivateFileWebActivity.class));
        dialog.findViewById(R.id.user_file).performClick();
        assertNotNull(started(UserFileWebActivity.class));
        assertFalse(SPUtils.getSharedBooleanData(app, "notFirstEnter"));
        dialog.findViewById(R.id.first_enter_agree).performClick();
        assertFalse(dialog.isShowing());
        assertAgreed(splash);
    }

    @Test
    public void firstLaunchCancelAsksAgainAndContinueAgrees() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Cancel does not close the consent dialog; a confirmation `AlertDialog` opens on top of
        // it, and both are showing.
        consent.findViewById(R.id.first_enter_cancel).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing() && consent.isShowing());
        assertNotNull(findText(confirm.getWindow().getDecorView(), "如若不同意您将无法使用我们的产品和服务！"));
        assertEquals("同意并继续", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the consent dialog's dismissal has happened before it is checked.
        idle(0);
        assertFalse(consent.isShowing());
        assertAgreed(splash);
    }

    @Test
    public void laterLaunchStoresSwitchesChecksLoginAndShowsSplashAd() {
        String phone = "13800000001";
        loggedIn(phone, "secret1");
        // Local values are set opposite to what the launch should store (the backend says pay off,
        // ads on, member), so each assert proves the launch overwrote them.
        SPUtils.setSharedBooleanData(app, "SettingFlag", false);
        backend.setMember(phone, true);
        backend.setSwitches(false, true);
        SPUtils.setSharedBooleanData(app, "paySwitch", true);
        SPUtils.setSharedBooleanData(app, "advertisingSwitch", true);
        SplashActivity splash = laterLaunch(new Intent(app, SplashActivity.class));
        assertFalse(SPUtils.getSharedBooleanData(app, "paySwitch"));
        assertTrue(SPUtils.getSharedBooleanData(app, "SettingFlag"));
        assertTrue(SPUtils.getSharedBooleanData(app, "member"));
        FrameLayout ad = splash.findViewById(R.id.splash_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
        // The splash ad holds the screen: 1000 ms in, `MainActivity` has not started; after 2000
        // ms more (3000 in total) it has, and the splash finishes.
        idle(1000);
        assertNull(started(MainActivity.class));
        idle(2000);
        assertNotNull(started(MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void badTokenAtLaunchClearsLoginAndMember() {
        // A token the backend never issued, so the launch's login check fails and both login flags
        // must be cleared.
        SPUtils.setSharedStringData(app, "app_sso_token", "bad");
        SPUtils.setSharedBooleanData(app, "SettingFlag", true);
        SPUtils.setSharedBooleanData(app, "member", true);
        laterLaunch(new Intent(app, SplashActivity.class));
        assertFalse(SPUtils.getSharedBooleanData(app, "SettingFlag"));
        assertFalse(SPUtils.getSharedBooleanData(app, "member"));
    }

    @Test
    public void newerVersionShowsUpdateDialogAndDownloads() throws InterruptedException {
        launch(MainActivity.class);
        // The backend's default data already reports a newer version, so the first launch toasts
        // and hands off to the splash with the "update" extra.
        assertEquals("已有新版本，请更新", toast());
        assertTrue(started(SplashActivity.class).hasExtra("update"));
        // Repeats that launch through the helper, this time relaunching the splash with storage
        // granted to get the dialog.
        Dialog dialog = updateDialog("0");
        assertTrue(dialog.isShowing());
        assertEquals("版本： 1.0.1", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        assertEquals("本次下载大小：5MB", ((TextView) dialog.findViewById(R.id.update_size)).getText().toString());
        assertEquals("\n1.修复已知问题\n2.优化播放体验", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        TextView agree = dialog.findViewById(R.id.update_agree);
        agree.performClick();
        assertEquals("下载中", agree.getText().toString());
        ProgressBar bar = dialog.findViewById(R.id.proBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Alternates a real-time sleep with running the main looper, up to 1000 rounds of 5 ms,
        // until the bar is non-zero and full. The `== 0` test keeps looping while both progress
        // and max are still 0, since `0 < 0` alone would stop at once.
        for (int i = 0; i < 1000 && (bar.getProgress() == 0 || bar.getProgress() < bar.getMax()); i++) {
            Thread.sleep(5);
            idle(0);
        }
        assertTrue(bar.getProgress() > 0);
        assertEquals(bar.getMax(), bar.getProgress());
    }

    @Test
    public void updateCheckKeepsHomeForEqualOlderOrLinklessVersion() {
        // Installed version becomes 1.0.1. The cases are an equal version, an older one, and a
        // newer one with no download link; none may start the splash, and `c[0]` labels whichever
        // case fails.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.1";
        String[][] cases = {{"1.0.1", "files/app-release.apk"}, {"1.0.0", "files/app-release.apk"}, {"1.0.2", ""}};
        for (String[] c : cases) {
            backend.setUpdate(c[0], c[1], "0");
            MainActivity main = launch(MainActivity.class);
            assertNull(c[0], started(SplashActivity.class));
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            assertTrue(c[0], home.isVisible());
        }
    }

    @Test
    public void updateDialogOptionalAndForcedForms() {
        Dialog optional = updateDialog("0");
        assertEquals(View.VISIBLE, optional.findViewById(R.id.update_cancel).getVisibility());
        assertEquals(View.VISIBLE, optional.findViewById(R.id.spilt_view).getVisibility());
        // Optional form: cancel sets the static `updateCancel` flag and returns to `MainActivity`,
        // and a later launch then skips the update check.
        optional.findViewById(R.id.update_cancel).performClick();
        assertTrue(AppConstant.updateCancel);
        assertNotNull(started(MainActivity.class));
        launch(MainActivity.class);
        assertNull(started(SplashActivity.class));
        // Cleared by hand because it is static. Left true, the forced case would get no splash
        // intent and `updateDialog` would relaunch with null.
        AppConstant.updateCancel = false;
        Dialog forced = updateDialog("1");
        // Forced form (switch "1") hides cancel and its divider, so the user cannot dismiss the
        // update.
        assertEquals(View.GONE, forced.findViewById(R.id.update_cancel).getVisibility());
        assertEquals(View.GONE, forced.findViewById(R.id.spilt_view).getVisibility());
    }

    @Test
    public void updateStoragePermissionDeniedOnceClosesTheSplash() {
        backend.setUpdate("1.0.1", "files/app-release.apk", "1");
        launch(MainActivity.class);
        Intent update = started(SplashActivity.class);
        String storage = "android.permission.WRITE_EXTERNAL_STORAGE";
        // Makes the permission request go ahead with a rationale pending; a single denial then
        // finishes the splash without opening `MainActivity`.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        SplashActivity splash = laterLaunch(update);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{storage}, asked.requestedPermissions);
        // The permission result is delivered by hand, reusing the request code and permissions the
        // activity actually asked for.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        assertTrue(splash.isFinishing());
        assertNull(started(MainActivity.class));
    }

    @Test
    public void mainSendsUsageReport() {
        // First launch with no stored phone number, second with one; reports arrive in launch
        // order.
        launch(MainActivity.class);
        SPUtils.setSharedStringData(app, "phonenumber", "13800000002");
        launch(MainActivity.class);
        List<Map<String, String>> reports = backend.usageReports();
        assertEquals(2, reports.size());
        Map<String, String> r = reports.get(0);
        // The first report carries the build's app, channel and version data plus the device id,
        // and it omits the phone key entirely rather than sending it empty.
        assertEquals(AppConstant.APP_CODE, r.get("appCode"));
        assertEquals("huawei", r.get("channelAbbreviation"));
        assertEquals("1", r.get("appVersionCode"));
        assertEquals("1.0.0", r.get("versionName"));
        assertEquals(DeviceIdUtil.getDeviceId(app), r.get("deviceUniqueCode"));
        assertFalse(r.containsKey("phonenumber"));
        assertEquals("13800000002", reports.get(1).get("phonenumber"));
    }

    private static int icon(Activity a, int id) {
        // Returns the resource id the view's drawable was created from, so the test can tell which
        // mipmap a tab is showing.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchFragmentsAndIconsAndBackMovesTaskBack() {
        MainActivity main = launch(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("HomeFragment");
        assertTrue(home.isVisible());
        assertEquals(R.mipmap.civil_servant16, icon(main, R.id.iv_main_menu_one));
        // Each tab click shows its fragment, hides the previous one and swaps both the old and the
        // new tab icons.
        click(main, R.id.rl_main_menu_two);
        assertTrue(fm.findFragmentByTag("ClassFragment").isVisible());
        assertTrue(home.isHidden());
        assertEquals(R.mipmap.civil_servant17, icon(main, R.id.iv_main_menu_one));
        assertEquals(R.mipmap.civil_servant03, icon(main, R.id.iv_main_menu_two));
        click(main, R.id.rl_main_menu_three);
        assertTrue(fm.findFragmentByTag("MineFragment").isVisible());
        assertTrue(fm.findFragmentByTag("ClassFragment").isHidden());
        assertEquals(R.mipmap.civil_servant04, icon(main, R.id.iv_main_menu_two));
        assertEquals(R.mipmap.civil_servant09, icon(main, R.id.iv_main_menu_three));
        click(main, R.id.rl_main_menu_one);
        // Going back to home reuses the same fragment instance rather than creating a new one.
        assertSame(home, fm.findFragmentByTag("HomeFragment"));
        assertTrue(home.isVisible());
        assertTrue(fm.findFragmentByTag("MineFragment").isHidden());
        assertEquals(R.mipmap.civil_servant10, icon(main, R.id.iv_main_menu_three));
        // Back is consumed (`onKeyDown` returns true) and moves the task to the background instead
        // of finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    @Config(shadows = ShadowAd.class)
    public void fullScreenAdShownOnlyToNonMembers() {
        // Zeroed because the counter is static and shared across tests.
        ShadowAd.shown = 0;
        SPUtils.setSharedBooleanData(app, "advertisingSwitch", true);
        assertFalse(launch(MainActivity.class).isFinishing());
        // With the ad switch on, a non-member sees exactly one full-screen ad per launch.
        assertEquals(1, ShadowAd.shown);
        SPUtils.setSharedBooleanData(app, "member", true);
        launch(MainActivity.class);
        // Once member is set, another launch leaves the count at 1.
        assertEquals(1, ShadowAd.shown);
    }
}
