/*
 * Shows a membership purchase screen: it loads plan prices, membership benefits, the user's
 * membership details and a payment countdown, lets the user pick a plan and a payment channel,
 * then starts payment. initView sends four presenter requests, and their return* callbacks fill
 * the views and store each plan's id and price. The plan-tile click handlers copy the chosen
 * plan's id into payPlanId and use the old field to reset the previously highlighted tile, while
 * payFlag records whether Alipay or WeChat Pay was picked. pay sends the plan id to the presenter,
 * and the matching callback launches that payment SDK on a background thread. Alipay success is
 * handled in its result callback; WeChat success is picked up in onResume through a shared flag on
 * AppConstant.
 */
package com.zq.civil_servant.ui.main.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.shape.view.ShapeTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.DataBean;
import com.zq.civil_servant.bean.JsonAllBean;
import com.zq.civil_servant.bean.ListBaseBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.contract.MemberContract;
import com.zq.civil_servant.ui.main.model.MemberModel;
import com.zq.civil_servant.ui.main.presenter.MemberPresenter;
import com.zq.civil_servant.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of MemberContract; the presenter and model generics are linked to this activity in
 * initPresenter.
 */
public class MemberCenterActivity extends BaseActivity<MemberPresenter, MemberModel> implements MemberContract.View{

    @BindView(R.id.wxpay)
    ConstraintLayout wxpay;
    @BindView(R.id.alipay)
    ConstraintLayout alipay;
    @BindView(R.id.session)
    ConstraintLayout session;
    @BindView(R.id.year)
    ConstraintLayout year;
    /**
     * Not bound by ButterKnife: it holds whichever plan tile is currently highlighted so the next
     * selection can reset that tile's background.
     */
    ConstraintLayout old;
    @BindView(R.id.month)
    ConstraintLayout month;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.btn_show_more)
    ImageView btn_show_more;
    @BindView(R.id.textView23)
    TextView sessionFakePrice;
    @BindView(R.id.textView22)
    TextView sessionTruePrice;
    @BindView(R.id.textView14)
    TextView yearFakePrice;
    @BindView(R.id.textView12)
    TextView yearTruePrice;
    @BindView(R.id.textView35)
    TextView monthFakePrice;
    @BindView(R.id.textView32)
    TextView monthTruePrice;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.content2)
    TextView content2;
    @BindView(R.id.content3)
    TextView content3;
    @BindView(R.id.content4)
    TextView content4;
    @BindView(R.id.content5)
    TextView content5;
    @BindView(R.id.content6)
    TextView content6;
    @BindView(R.id.content7)
    TextView content7;
    @BindView(R.id.content8)
    TextView content8;
    @BindView(R.id.more1)
    LinearLayout more1;
    @BindView(R.id.more2)
    LinearLayout more2;
    @BindView(R.id.more3)
    LinearLayout more3;
    @BindView(R.id.more4)
    LinearLayout more4;
    @BindView(R.id.session_desc)
    TextView session_desc;
    @BindView(R.id.yearDiscount)
    LinearLayout yearDiscount;
    @BindView(R.id.year_des)
    TextView year_des;
    @BindView(R.id.rec)
    TextView rec;
    @BindView(R.id.month_desc)
    TextView month_desc;
    @BindView(R.id.ll_more_plan)
    LinearLayout ll_more_plan;
    @BindView(R.id.btn_hide)
    ImageView btn_hide;
    @BindView(R.id.countDown)
    ShapeTextView countDown;
    @BindView(R.id.member_id)
    TextView member_id;
    @BindView(R.id.expire)
    TextView expire;



    /**
     * True means Alipay, false means WeChat Pay; returnGetAppMemberPlan calls setAliPay, so Alipay
     * becomes the default once plans arrive.
     */
    private boolean payFlag;
    /**
     * payPlanId is what pay sends; the tile handlers copy it from one of the three per-plan ids,
     * and it stays 0 until a tile has been selected.
     */
    long payPlanId,sessionPlanId,yearPlanId,monthPlanId;
    /**
     * Actual prices as strings from the server; they stay null until returnGetAppMemberPlan fills
     * them.
     */
    String  sessionPrice,yearPrice,monthPrice;
    /**
     * Benefit entries from the server; their count decides which extra rows showMore reveals.
     */
    List<JsonAllBean> planData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initView() {
        //上一个选中的套餐，价格返回前点选时也不为空
        old = session;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
            StatusBarUtil.setStatusBarMode(MemberCenterActivity.this, false, R.color.member);
        }
        //获取会员价格信息
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", SPUtils.getSharedStringData(MemberCenterActivity.this, "app_sso_token"));
        map.put("appCode", AppConstant.APP_CODE);
        // The plan response is where the default plan and payment channel get selected.
        mPresenter.getAppMemberPlan(map);

        //获取会员权益信息
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("appCode", AppConstant.APP_CODE);
        mPresenter.getMemberJurisdiction(map1);

        //获取用户信息
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("app_sso_token", SPUtils.getSharedStringData(MemberCenterActivity.this, "app_sso_token"));
        mPresenter.getMemberInfo(map2);

        //获取付款等待时间
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("app_sso_token", SPUtils.getSharedStringData(MemberCenterActivity.this, "app_sso_token"));
        map3.put("appCode", AppConstant.APP_CODE);
        // A successful response to this request starts the countdown timer.
        mPresenter.getPayCountdown(map3);

        // The expand/collapse controls stay hidden until returnGetMemberJurisdiction finds more
        // than four benefits.
        btn_show_more.setVisibility(View.GONE);
        ll_more_plan.setVisibility(View.GONE);
        btn_hide.setVisibility(View.GONE);
        btn_show_more.setVisibility(View.GONE);

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean data) {
        // Plans are matched by their exact plan-name string; unmatched names are ignored, and if a
        // name repeats, the later entry wins.
        for (DataBean bean : data.getData()) {
            switch (bean.getPlanName()) {
                case "年卡会员":
                    yearPrice = bean.getActualPrice();
                    // The year plan's proposed price is shown as the price the annual VIP goes
                    // back to.
                    rec.setText("后，年VIP将恢复原价" + bean.getProposedPrice() + "元");
                    yearTruePrice.setText(yearPrice);//年卡会员实际价格
                    yearFakePrice.setText("¥ " + bean.getProposedPrice());//年卡会员提议价格
                    year_des.setText(bean.getPlanDescription());
                    this.yearPlanId = bean.getPlanId();
                    break;
                case "季卡会员":
                    sessionPrice = bean.getActualPrice();
                    sessionTruePrice.setText(sessionPrice);//季卡会员实际价格
                    sessionFakePrice.setText("¥ " + bean.getProposedPrice());//季卡会员提议价格
                    session_desc.setText(bean.getPlanDescription());
                    this.sessionPlanId = bean.getPlanId();
                    break;
                case "月卡会员":
                    monthPrice = bean.getActualPrice();
                    monthTruePrice.setText(monthPrice);//月卡会员实际价格
                    monthFakePrice.setText("¥ " + bean.getProposedPrice());//月卡会员提议价格
                    month_desc.setText(bean.getPlanDescription());
                    this.monthPlanId = bean.getPlanId();
                    break;
            }
        }
        //默认为年卡会员
        setYear();
        //默认情况，支付宝支付
        setAliPay();
    }

    @OnClick({R.id.year})
    public void setYear() {
        // Same pattern as the other tile handlers: show the price, highlight this tile, reset the
        // previous one, remember this tile, set the plan id to pay for.
        pay_price.setText("¥ " + yearPrice);
        // The year tile has its own selected drawable; the quarter and month tiles share
        // member_selected.
        year.setBackground(getDrawable(R.mipmap.member_year_selected));
        // The equality check stops a second tap on the same tile from overwriting its selected
        // background with the unselected one.
        if (!old.equals(year))old.setBackground(getDrawable(R.mipmap.member_unselected));
        old = year;
        payPlanId = yearPlanId;
        // The discount row belongs only to the year plan; the other two handlers hide it.
        yearDiscount.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.session})
    public void setSession() {
        pay_price.setText("¥ " + sessionPrice);
        session.setBackground(getDrawable(R.mipmap.member_selected));
        if (!old.equals(session))old.setBackground(getDrawable(R.mipmap.member_unselected));
        old = session;
        payPlanId = sessionPlanId;
        yearDiscount.setVisibility(View.GONE);
    }

    @OnClick({R.id.month})
    public void setMonth(){
        pay_price.setText("¥ " + monthPrice);
        month.setBackground(getDrawable(R.mipmap.member_selected));
        if (!old.equals(month))old.setBackground(getDrawable(R.mipmap.member_unselected));
        old = month;
        payPlanId = monthPlanId;
        yearDiscount.setVisibility(View.GONE);
    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean bean) {
        // Index i of the benefit list is written to the (i+1)th fixed text view, so the screen has
        // room for eight entries.
        List<TextView> contentText = new ArrayList<>();
        contentText.add(content1);
        contentText.add(content2);
        contentText.add(content3);
        contentText.add(content4);
        contentText.add(content5);
        contentText.add(content6);
        contentText.add(content7);
        contentText.add(content8);
        planData = bean.getData();
        // With more than four benefits, entries five and up sit in the collapsed section, so the
        // expand button is shown.
        if (planData.size() > 4) btn_show_more.setVisibility(View.VISIBLE);
        for (int i = 0; i < planData.size(); i++) {
            // An empty content string leaves that view's layout text unchanged.
            if (!planData.get(i).getContent().equals("")) {
                contentText.get(i).setText(planData.get(i).getContent());
            }
        }
    }

    @OnClick({R.id.btn_show_more})
    public void showMore() {
        btn_show_more.setVisibility(View.GONE);
        btn_hide.setVisibility(View.VISIBLE);
        ll_more_plan.setVisibility(View.VISIBLE);
        // Example: with 6 benefits, more1 and more2 become visible, while more3 and more4 stay
        // INVISIBLE and keep their space. Counts outside 5 to 8 leave the rows as they were.
        switch (planData.size()) {
            case 5:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.INVISIBLE);
                more3.setVisibility(View.INVISIBLE);
                more4.setVisibility(View.INVISIBLE);
                break;
            case 6:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.VISIBLE);
                more3.setVisibility(View.INVISIBLE);
                more4.setVisibility(View.INVISIBLE);
                break;
            case 7:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.VISIBLE);
                more3.setVisibility(View.VISIBLE);
                more4.setVisibility(View.INVISIBLE);
                break;
            case 8:
                more1.setVisibility(View.VISIBLE);
                more2.setVisibility(View.VISIBLE);
                more3.setVisibility(View.VISIBLE);
                more4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.btn_hide})
    public void hideMore() {
        btn_show_more.setVisibility(View.VISIBLE);
        btn_hide.setVisibility(View.GONE);
        // Only the container is hidden; the rows keep their visibility, and showMore sets it again
        // on the next expand.
        ll_more_plan.setVisibility(View.GONE);
    }

    /**
     * 选择微信支付
     */
    @OnClick({R.id.wxpay})
    public void setWxPay() {
        payFlag = false;
        // The selected channel gets a fixed highlight color and the other goes back to the white
        // resource color; setAliPay mirrors this.
        wxpay.setBackgroundColor(Color.parseColor("#E6E6E6"));
        alipay.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 选择支付宝支付
     */
    @OnClick({R.id.alipay})
    public void setAliPay() {
        payFlag = true;
        alipay.setBackgroundColor(Color.parseColor("#E6E6E6"));
        wxpay.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 会员支付
     */
    @OnClick({R.id.go_pay})
    public void pay() {
        // Both branches build the same four fields; only the presenter method differs.
        if (payFlag) {
            //阿里支付
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(MemberCenterActivity.this, "app_sso_token"));
            map.put("appCode", AppConstant.APP_CODE);
            map.put("channelAbbreviation", "huawei");
            // Still 0 if the user presses pay before any plan tile has been selected.
            map.put("planId", payPlanId);
            mPresenter.aliPay(map);

        } else {
            //微信支付
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(MemberCenterActivity.this, "app_sso_token"));
            map.put("appCode", AppConstant.APP_CODE);
            map.put("channelAbbreviation", "huawei");
            map.put("planId", payPlanId);
            mPresenter.wxPay(map);

        }
    }

    @Override
    public void returnWxPay(BaseDataBean data) {
        // The status code is compared as the string "200", not as a number.
        if (data != null && data.getCode().equals("200")) {
            // Saves the app id returned by the server in shared preferences under "appid" so other
            // code can read it.
            SPUtils.setSharedStringData(this, "appid", data.getData().getAppid());
            // The API instance is created and registered with the server's app id before the
            // request is sent.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, data.getData().getAppid());
            iwxapi.registerApp(data.getData().getAppid());
            Runnable payRunnable = () -> {
                PayReq request = new PayReq();
                request.appId = data.getData().getAppid();
                request.partnerId = data.getData().getPartnerid();
                request.prepayId = data.getData().getPrepayid();
                request.nonceStr = data.getData().getNoncestr();
                request.timeStamp = data.getData().getTimestamp();
                // Fixed package value that the WeChat SDK expects for app payments; every other
                // field comes from the server's signed prepay data.
                request.packageValue = "Sign=WXPay";
                request.sign = data.getData().getSign();
                iwxapi.sendReq(request);
            };
            // sendReq returns no payment result here; success is detected later in onResume.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUitl.showLong(data.getMsg());
        }
    }

    @Override
    public void returnAliPay(BaseDataBean data) {
        // Shown before any checks; the failure branches dismiss it directly, and the success path
        // dismisses it after payV2 returns.
        WaitDialog.show("正在调起支付");
        if (data != null && data.getCode().equals("200")) {
            if (data.getData().getPayBody() != null && !data.getData().getPayBody().equals("")) {
                Runnable payRunnable = () -> {
                    // PayTask.payV2 blocks until the user leaves the payment flow, which is why it
                    // runs on a separate thread; true asks the SDK to show its own loading UI.
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(data.getData().getPayBody(), true);
                    // Toasts, preference writes and finish run back on the UI thread.
                    this.runOnUiThread(() -> {
                        WaitDialog.dismiss();
                        String resultStatus = result.get("resultStatus").trim();
                        // Only "9000" counts as success; any other status is logged and added to
                        // the failure toast.
                        if (resultStatus.equals("9000")) {
                            ToastUitl.showLong("支付成功");
                            // Saves the membership flag locally under "member" before closing the
                            // screen.
                            SPUtils.setSharedBooleanData(MemberCenterActivity.this, "member", true);
                            finish();
                        } else {
                            Log.e("pay_ali_result", result.get("resultStatus").trim());
                            ToastUitl.showLong("支付失败" + result.get("resultStatus").trim());
                        }
                    });
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else {
                ToastUitl.showLong("获取服务器信息错误");
                WaitDialog.dismiss();
            }
        } else {
            ToastUitl.showShort("" + data.getMsg());
            WaitDialog.dismiss();
        }

    }

    /**
     * Kept as a field so onDestroy can cancel whichever timer is running.
     */
    CountDownTimer disCountDownTimer;

    /**
     * 支付倒计时
     */
    private class DisCountDownTimer extends CountDownTimer {
        public DisCountDownTimer(long millisInFuture) {
            super(millisInFuture * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 3725000 ms gives 3725 s, so hour = 1, minute = (3725 − 3600) / 60 = 2,
            // second = 3725 − 3600 − 120 = 5, shown as 1小时2分钟5秒.
            long hour = (millisUntilFinished / 1000) / 3600;
            long minute = ((millisUntilFinished / 1000) - hour * 60 * 60) / 60;
            long second = (millisUntilFinished / 1000) - hour * 60 * 60 - minute * 60;
            // The null check guards against a tick arriving when the bound view is no longer
            // available.
            if (countDown != null) countDown.setText(hour + "小时" + minute + "分钟" + second + "秒");

        }

        @Override
        public void onFinish() {
            // When the countdown ends, it asks the server again; a successful reply starts a new
            // timer, so the countdown keeps renewing.
            HashMap<String,Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(MemberCenterActivity.this, "app_sso_token"));
            map.put("appCode", AppConstant.APP_CODE);
            mPresenter.getPayCountdown(map);
        }
    }

    @Override
    public void returnGetPayCountdown(BaseDataBean data) {
        if (data.getCode().equals("200")){
            // Each successful reply creates a new timer and overwrites the field, so only the
            // latest timer is reachable for cancelling.
            disCountDownTimer = new DisCountDownTimer(data.getData().getPayCountdownSeconds());
            disCountDownTimer.start();
        }
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean data) {
        if (data.getCode().equals("200")){
            // The phone number is shown under the user ID label.
            member_id.setText("用户ID："+data.getData().getPhonenumber());
            expire.setText("会员日期："+data.getData().getVipExpirationTime());
        }else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so it can deliver the return* callbacks.
        mPresenter.setVM(this, mModel);
    }

    /**
     * Left empty, so presenter loading requests show nothing on this screen.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showShort(msg);
        // Also closes the Alipay wait dialog in case a request fails while it is showing.
        WaitDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A static flag shared through AppConstant; it is cleared before finishing so a later
        // visit to this screen does not close at once.
        if (AppConstant.isWXPaySuccess) {
            AppConstant.isWXPaySuccess = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops a later onFinish from sending a countdown request after
        // the activity is gone.
        if (disCountDownTimer != null) disCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * The public method with a View parameter matches the signature of a layout onClick handler;
     * it is not bound through ButterKnife.
     */
    public void member_back(View view) {
        onBackPressed();
    }
}
