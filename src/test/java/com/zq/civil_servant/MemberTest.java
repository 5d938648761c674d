/*
 * Robolectric tests of the membership centre and its two payment paths. Two shadows replace the
 * payment SDK calls and record what the app sent in static fields, so a test can inspect the order
 * string or the WeChat request afterwards. open() launches the centre with a TestScheduler on the
 * IO hook, so requests wait until the chosen views have been tapped; it then releases them and
 * restores the immediate scheduler. Payment answers arrive off the main thread, so await polls
 * while draining the looper. The WeChat answer is replayed by building WXPayEntryActivity from the
 * intent the app started, then resuming the centre.
 */
package com.zq.civil_servant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.activity.MemberCenterActivity;
import com.zq.civil_servant.ui.main.activity.PayedMemberCenterActivity;
import com.zq.civil_servant.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

public class MemberTest extends AppTest {
    /**
     * Static so the shadow instances can hand values to the test. They are set only by PaidAlipay
     * and PaidWeChat, and only tests that use the matching shadow read them.
     */
    static String order;
    static PayReq sent;

    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        public String resultStatus(String orderInfo) {
            order = orderInfo;
            // Replaces the SDK's payment call with this result. Tests that use this shadow expect
            // the centre to store membership and finish.
            return "9000";
        }
    }

    @Implements(WXAPIFactory.Api.class)
    public static class PaidWeChat {
        @Implementation
        public int errCode(BaseReq req) {
            sent = (PayReq) req;
            // Records the request and returns 0, which the paid WeChat test expects to end in the
            // success flag being set.
            return 0;
        }
    }

    private ActivityController<MemberCenterActivity> centre;
    /**
     * A copy of AppConstant.isWXPaySuccess taken right after WXPayEntryActivity runs, before the
     * centre's resume clears the flag.
     */
    private boolean paid;

    /** Answers land once the screen is up, as on a device; the given views are tapped before they land. */
    private MemberCenterActivity open(int... tappedFirst) {
        // Actions on a TestScheduler run only when triggerActions is called, so the screen's
        // requests stay pending until the taps below are done.
        TestScheduler requests = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> requests);
        centre = Robolectric.buildActivity(MemberCenterActivity.class).setup();
        // These taps land before the answers. In the first test the early month tap is overridden:
        // once plans load, the year plan is selected again, with pay price ¥ 98 and the month tile
        // unselected.
        for (int id : tappedFirst) centre.get().findViewById(id).performClick();
        requests.triggerActions();
        idle(0);
        // Restores the immediate IO scheduler AppTest installs, so later requests in the test
        // finish synchronously.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        return centre.get();
    }

    private static boolean toasted(String text) {
        Toast t = ShadowToast.getLatestToast();
        // Matches either the toast's plain text or any TextView inside a custom toast view.
        return t != null && (text.equals(ShadowToast.getTextOfLatestToast()) || findText(t.getView(), text) != null);
    }

    /** Idles the main looper until the pay thread's answer lands (bounded). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep followed by idle(0), about 5 s, before the final
        // assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int color(View v) {
        // Expects a ColorDrawable background: a selected payment row is 0xFFE6E6E6 and an
        // unselected one 0xFFFFFFFF.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static boolean shown(MemberCenterActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void memberCentreShowsPlansRightsUserAndChoices() {
        loggedIn("13800000001", "pw123456");
        MemberCenterActivity a = open(R.id.month);
        assertEquals(R.mipmap.member_unselected, shadowOf(a.findViewById(R.id.month).getBackground()).getCreatedFromResId());
        assertEquals("98", text(a, R.id.textView12));
        assertEquals("¥ 198", text(a, R.id.textView14));
        assertEquals("365天畅看全部课程", text(a, R.id.year_des));
        assertEquals("38", text(a, R.id.textView22));
        assertEquals("¥ 68", text(a, R.id.textView23));
        assertEquals("90天畅看全部课程", text(a, R.id.session_desc));
        assertEquals("18", text(a, R.id.textView32));
        assertEquals("¥ 30", text(a, R.id.textView35));
        assertEquals("30天畅看全部课程", text(a, R.id.month_desc));
        assertEquals("¥ 98", text(a, R.id.pay_price));
        assertTrue(shown(a, R.id.yearDiscount));
        // Alipay is the payment method selected by default.
        assertEquals(0xFFE6E6E6, color(a.findViewById(R.id.alipay)));

        assertEquals("全部课程免费看", text(a, R.id.content1));
        assertEquals("专属客服答疑", text(a, R.id.content6));
        assertTrue(shown(a, R.id.btn_show_more));
        assertFalse(shown(a, R.id.ll_more_plan));
        click(a, R.id.btn_show_more);
        // Expanding shows two extra rows; more3 stays hidden.
        assertTrue(shown(a, R.id.ll_more_plan) && shown(a, R.id.more1) && shown(a, R.id.more2));
        assertFalse(shown(a, R.id.more3));
        click(a, R.id.btn_hide);
        assertFalse(shown(a, R.id.ll_more_plan));
        assertTrue(shown(a, R.id.btn_show_more));

        assertEquals("用户ID：13800000001", text(a, R.id.member_id));
        assertEquals("会员日期：", text(a, R.id.expire));
        // The countdown reads like 5小时12分钟3秒. It must change after 2 s of looper time and stop
        // changing once the activity is destroyed.
        String count = text(a, R.id.countDown);
        assertTrue(count, count.matches("\\d+小时\\d+分钟\\d+秒"));
        idle(2000);
        assertNotEquals(count, text(a, R.id.countDown));
        centre.pause().stop().destroy();
        count = text(a, R.id.countDown);
        idle(2000);
        assertEquals(count, text(a, R.id.countDown));

        // Picking the 90-day plan gives ¥ 38 and hides the year discount badge; the month plan
        // gives ¥ 18.
        click(a, R.id.session);
        assertEquals("¥ 38", text(a, R.id.pay_price));
        assertFalse(shown(a, R.id.yearDiscount));
        click(a, R.id.month);
        assertEquals("¥ 18", text(a, R.id.pay_price));
        click(a, R.id.wxpay);
        assertEquals(0xFFE6E6E6, color(a.findViewById(R.id.wxpay)));
        assertEquals(0xFFFFFFFF, color(a.findViewById(R.id.alipay)));
        click(a, R.id.alipay);
        assertEquals(0xFFE6E6E6, color(a.findViewById(R.id.alipay)));
    }

    @Test
    public void alipayUnpaidShowsFailure() throws Exception {
        loggedIn("13800000002", "pw123456");
        MemberCenterActivity a = open();
        click(a, R.id.go_pay);
        // Without the Alipay shadow the payment fails. The toast carries the failure text plus a
        // status code, and membership stays unset.
        await(() -> toasted("支付失败6001"));
        assertFalse(a.isFinishing());
        assertFalse(SPUtils.getSharedBooleanData(app, "member"));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void alipayPaidStoresMemberAndCloses() throws Exception {
        loggedIn("13800000003", "pw123456");
        MemberCenterActivity a = open();
        click(a, R.id.session);
        click(a, R.id.go_pay);
        await(a::isFinishing);
        assertTrue(SPUtils.getSharedBooleanData(app, "member"));
        // The order string is URL-encoded. Once decoded it must carry total_amount 38, from the
        // 90-day plan chosen above.
        assertTrue(URLDecoder.decode(order, "UTF-8").contains("\"total_amount\":\"38\""));
    }

    /** Pays with WeChat and hands the answer WeChat starts to WXPayEntryActivity. */
    private MemberCenterActivity payWithWeChat(String phone) throws Exception {
        loggedIn(phone, "pw123456");
        MemberCenterActivity a = open();
        click(a, R.id.wxpay);
        click(a, R.id.go_pay);
        // peekNextStartedActivity leaves the intent queued, so nextStarted below still gets it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The centre is paused first, so the resume below runs its return-to-screen path after
        // WXPayEntryActivity has set the flag.
        centre.pause();
        // WXPayEntryActivity must finish during setup; the flag read next is what it left behind.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get().isFinishing());
        paid = AppConstant.isWXPaySuccess;
        centre.resume();
        idle(0);
        return a;
    }

    @Test
    public void weChatUnpaidLeavesCentreOpen() throws Exception {
        MemberCenterActivity a = payWithWeChat("13800000004");
        assertFalse(paid);
        assertFalse(a.isFinishing());
    }

    @Test
    @Config(shadows = PaidWeChat.class)
    public void weChatPaidClosesCentreOnResume() throws Exception {
        MemberCenterActivity a = payWithWeChat("13800000005");
        // The recorded request must carry these app and partner ids and a prepay id that starts
        // with wx.
        assertEquals("wx0000000000000000", sent.appId);
        assertEquals("1600000000", sent.partnerId);
        assertTrue(sent.prepayId.startsWith("wx"));
        assertTrue(paid);
        assertTrue(a.isFinishing());
        // After acting on it during resume, the centre leaves the global flag false again.
        assertFalse(AppConstant.isWXPaySuccess);
    }

    @Test
    public void paidCentreShowsMemberIdAndExpiry() {
        loggedIn("13800000006", "pw123456");
        // Marks the user as a member on the server only. The expected expiry is one year from
        // today, in LocalDate's yyyy-MM-dd form.
        backend.setMember("13800000006", true);
        PayedMemberCenterActivity a = launch(PayedMemberCenterActivity.class);
        assertEquals("用户ID：13800000006", text(a, R.id.member_id));
        assertEquals("会员日期：" + LocalDate.now().plusYears(1), text(a, R.id.expire));
    }

    @Test
    public void guestIsRefusedUserInfoAndBothPayments() {
        // No login, so there is no token: the user-info request is refused with a toast and
        // member_id stays empty.
        MemberCenterActivity a = open();
        assertTrue(toasted("登录已失效"));
        assertEquals("", text(a, R.id.member_id));
        for (int pay : new int[]{R.id.alipay, R.id.wxpay}) {
            // Clearing toasts makes each round prove its own refusal, not the one shown when the
            // screen opened.
            ShadowToast.reset();
            click(a, pay);
            click(a, R.id.go_pay);
            assertTrue(toasted("登录已失效"));
        }
        // Neither payment method starts any activity.
        assertNull(nextStarted());
    }
}
