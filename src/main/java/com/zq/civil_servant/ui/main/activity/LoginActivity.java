/*
 * Drives one screen that switches among login, registration and password-reset modes, sends each
 * request through the presenter and handles each answer in the matching return callback. The
 * which_to_confirm field holds the current mode: the mode click handlers set it and show or hide
 * the input rows, and the shared confirm button dispatches on it. On start the screen checks a
 * token stored in shared preferences. A successful check or login leads to a member-info request,
 * and when that succeeds the member flag is stored and the activity closes. Login state is kept in
 * preferences under keys such as "app_sso_token", "phonenumber", "SettingFlag" and "member".
 */
package com.zq.civil_servant.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.contract.UserContract;
import com.zq.civil_servant.ui.main.model.UserModel;
import com.zq.civil_servant.ui.main.presenter.UserPresenter;
import com.zq.civil_servant.utils.DeviceIdUtil;
import com.zq.civil_servant.utils.EncryptUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.login_agree)
    CheckBox agree;
    @BindView(R.id.phone_number)
    EditText phone;
    @BindView(R.id.login_code)
    EditText code;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.loginTitle)
    TextView loginTitle;
    @BindView(R.id.loginTitleTint)
    TextView loginTitleTint;
    @BindView(R.id.send_sms)
    TextView sendsms;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.sms)
    ShapeLinearLayout sms;
    @BindView(R.id.login_bar)
    LinearLayout login_bar;
    @BindView(R.id.back_to_login)
    TextView back_to_login;
    @BindView(R.id.root_repassword)
    ShapeLinearLayout root_repassword;
    @BindView(R.id.repassword)
    EditText repassword;
    @BindView(R.id.login_confirm)
    ShapeTextView login_confirm;
    /**
     * Current mode, one of "login", "register" or "forget". Both confirm and loginBack read it,
     * and any other value makes confirm do nothing.
     */
    String which_to_confirm = "login";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view, which receives every return callback below, together with
        // the model it calls.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The screen starts in login mode with the same three rows hidden as clickBack_to_login
        // hides.
        back_to_login.setVisibility(View.GONE);
        sms.setVisibility(View.GONE);
        root_repassword.setVisibility(View.GONE);

        // Checks the stored token right away. The wait dialog this opens is dismissed by the
        // failure branch of returnUserLoginCheck, by a failed returnGetMemberInfo or by
        // showErrorTip.
        loginCheck();

        // Turns two parts of the checkbox label into tappable links that open the agreement page
        // and the privacy page.
        String text = agree.getText().toString();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(text);
        // 适配单个文本
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), UserFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0679D5"));
                    ds.setUnderlineText(false);
                } catch (Exception e) {

                }

            }
        };
        // The span covers four characters starting at the first "用" in the label. The label must
        // contain that character with at least three characters after it, otherwise setSpan gets
        // an out-of-range index and throws.
        stringBuilder.setSpan(clickableSpan, text.indexOf("用"), text.indexOf("用") + 4, 0);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), PrivateFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                try {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0679D5"));
                    ds.setUnderlineText(false);
                } catch (Exception e) {

                }
            }
        };
        // Uses lastIndexOf, so the second link starts at the last "隐" in the label and also spans
        // four characters.
        stringBuilder.setSpan(clickableSpan2, text.lastIndexOf("隐"), text.lastIndexOf("隐") + 4, 0);
        // LinkMovementMethod lets the ClickableSpans receive taps. Without it the links would only
        // be drawn in colour.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setText(stringBuilder, TextView.BufferType.SPANNABLE);

    }

    @OnClick(R.id.register)
    public void clickregister() {
        which_to_confirm = "register";
        back_to_login.setVisibility(View.VISIBLE);
        sms.setVisibility(View.GONE);
        root_repassword.setVisibility(View.VISIBLE);
        login_bar.setVisibility(View.GONE);
        login_confirm.setText("注册");
        loginTitle.setText("注册");
        loginTitleTint.setText("REGISTER");
    }

    @OnClick(R.id.back_to_login)
    public void clickBack_to_login() {
        which_to_confirm = "login";
        back_to_login.setVisibility(View.GONE);
        sms.setVisibility(View.GONE);
        root_repassword.setVisibility(View.GONE);
        login_bar.setVisibility(View.VISIBLE);
        login_confirm.setText("登录");
        loginTitle.setText("登录");
        loginTitleTint.setText("欢迎再次回来~");
    }

    @OnClick(R.id.forget)
    public void clickforget() {
        // Forget mode shows only the SMS code row and keeps back_to_login hidden, so the way out
        // of this mode is loginBack.
        which_to_confirm = "forget";
        back_to_login.setVisibility(View.GONE);
        sms.setVisibility(View.VISIBLE);
        root_repassword.setVisibility(View.GONE);
        login_bar.setVisibility(View.GONE);
        login_confirm.setText("立即修改");
        loginTitle.setText("忘记密码");
        loginTitleTint.setText("FORGET PASSWORD");
    }

    @OnClick(R.id.loginBack)
    public void loginBack() {
        // In login mode the back control leaves the screen. In register or forget mode it returns
        // to login mode instead.
        if (which_to_confirm.equals("login")) onBackPressed();
        else clickBack_to_login();
    }

    @OnClick(R.id.send_sms)
    public void sendsms() {
        // Checks an empty phone number first, then the number's format, and only then sends
        // appCode and phonenumber for a code.
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else if (!isPhoneNumber(phone.getText().toString())) {
            ToastUitl.showShort("请输入正确的手机号");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("phonenumber", phone.getText().toString());
            mPresenter.sendSMS(map);
        }
    }

    @Override
    public void returnSendSMS(BaseDataBean result) {
        if (result.getCode().equals("200")) {
            ToastUitl.showShort("验证码已发送");
            // Starts a 60-second countdown that ticks once a second and keeps the send button
            // unclickable until it finishes.
            new MyCountDownTimer(60000, 1000).start();
        } else {
            ToastUitl.showShort(result.getMsg());
        }
    }

    @OnClick(R.id.login_confirm)
    public void confirm() {
        // Sends the tap to the action for the current mode. The mode handler set the button's
        // label to match.
        switch (which_to_confirm) {
            case "login": {
                login();
                break;
            }
            case "register": {
                register();
                break;
            }
            case "forget": {
                forget();
                break;
            }
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops. The
     * password is sent as the MD5 string from EncryptUtils, and isEncrypt "1" goes with it.
     */
    public void login() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else if (password.getText().toString().equals("")) {
            ToastUitl.showShort("请输入密码");
        } else if (!isPhoneNumber(phone.getText().toString())) {
            ToastUitl.showShort("请输入正确的手机号");
        } else if (!agree.isChecked()) {
            ToastUitl.showShort("请阅读并同意《用户协议》和《隐私协议》");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("phonenumber", phone.getText().toString());
            //MD5加密
            map.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
            //开启加密登录
            map.put("isEncrypt", "1");
            mPresenter.userLogin(map);
        }
    }

    @Override
    public void returnUserLogin(BaseDataBean result) {
        if (result.getCode().equals("200")) {
            ToastUitl.showShort("登录成功");
            // On success the flag, token and phone number are saved first. The member-info request
            // then reads the token back from preferences.
            SPUtils.setSharedBooleanData(this, "SettingFlag", true);
            SPUtils.setSharedStringData(this, "app_sso_token", result.getData().getApp_sso_token());
            SPUtils.setSharedStringData(this, "phonenumber", phone.getText().toString());
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
            mPresenter.getMemberInfo(map);
        } else {
            ToastUitl.showShort(result.getMsg());
        }
    }

    /**
     * Uses the login checks, except that both password fields must be filled. Both passwords are
     * hashed, and a device id and a fixed channel value are added. No SMS code is needed here.
     */
    private void register() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else if (password.getText().toString().equals("") || repassword.getText().toString().equals("")) {
            ToastUitl.showShort("请输入密码");
        } else if (!isPhoneNumber(phone.getText().toString())) {
            ToastUitl.showShort("请输入正确的手机号");
        } else if (!agree.isChecked()) {
            ToastUitl.showShort("请阅读并同意《用户协议》和《隐私协议》");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("phonenumber", phone.getText().toString());
            //MD5加密
            map.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
            map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
            map.put("channelAbbreviation", "huawei");
            map.put("repassword", EncryptUtils.encryptMD5ToString(repassword.getText().toString()));
            //开启加密登录
            map.put("isEncrypt", "1");
            mPresenter.userRegistered(map);
        }
    }

    @Override
    public void returnUserRegistered(BaseDataBean result) {
        if (result.getCode().equals("200")) {
            ToastUitl.showShort("注册成功，请登录");
            // Goes back to login mode. The phone and password fields keep their text, so the user
            // can sign in at once.
            clickBack_to_login();
        } else {
            ToastUitl.showShort(result.getMsg());
        }
    }

    /**
     * A reset needs a phone number, a new password, the agreement ticked and the SMS code, checked
     * in that order. The code is sent as typed and the password is hashed.
     */
    private void forget() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else if (password.getText().toString().equals("") || password.getText().toString().equals("")) {
            ToastUitl.showShort("请输入新密码");
        } else if (!isPhoneNumber(phone.getText().toString())) {
            ToastUitl.showShort("请输入正确的手机号");
        } else if (!agree.isChecked()) {
            ToastUitl.showShort("请阅读并同意《用户协议》和《隐私协议》");
        } else if (code.getText().toString().equals("")) {
            ToastUitl.showShort("请输入验证码");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("phonenumber", phone.getText().toString());
            map.put("code", code.getText().toString());
            //MD5加密
            map.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
            //开启加密登录
            map.put("isEncrypt", "1");
            mPresenter.forgetPassword(map);
        }
    }

    @Override
    public void returnForgetPassword(BaseDataBean result) {
        if (result.getCode().equals("200")) {
            ToastUitl.showShort("密码修改成功，请登录");
            clickBack_to_login();
        } else {
            ToastUitl.showShort(result.getMsg());
        }
    }

    /**
     * Asks the server whether the token saved by an earlier login is still valid. The wait dialog
     * stays until a callback or showErrorTip dismisses it.
     */
    public void loginCheck() {
        WaitDialog.show(this, "请稍后");
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
        mPresenter.userLoginCheck(map);
    }

    @Override
    public void returnUserLoginCheck(BaseDataBean result) {
        // A valid token sets SettingFlag and requests member info, which closes the screen on
        // success. Otherwise SettingFlag is cleared and the form stays open.
        if (result.getCode().equals("200")) {
            ToastUitl.showShort("您已登录");
            SPUtils.setSharedBooleanData(this, "SettingFlag", true);
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
            mPresenter.getMemberInfo(map);
        } else {
            ToastUitl.showShort("您尚未登录");
            SPUtils.setSharedBooleanData(this, "SettingFlag", false);
            WaitDialog.dismiss();
        }
    }

    @Override
    public void returnUserLogout(BaseDataBean result) {

    }

    @Override
    public void returnUserDestory(BaseDataBean result) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean result) {
        if (result.getCode().equals("200")) {
            // Stores "member" as true only when getMemberFlag() equals 1, then finishes. The wait
            // dialog is dismissed only in the failure branch.
            SPUtils.setSharedBooleanData(this, "member", result.getData().getMemberFlag() == 1);
            finish();
        } else {
            WaitDialog.dismiss();
        }
    }

    /**
     * 是否是手机号（当前不做校验，任何输入都返回 true）
     */
    public static boolean isPhoneNumber(CharSequence s) {
        return true;
    }

    /**
     * Runs the countdown on the SMS button. Both callbacks check sendsms for null because
     * unbinding clears that field while the timer may still be running.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(
                long millisInFuture,
                long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (sendsms != null) {
                sendsms.setClickable(false);
                // Shows whole seconds left using integer division: 59999 ms shows "59" and 999 ms
                // shows "0".
                sendsms.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (sendsms != null) {
                // Makes the button clickable again and changes its text so a new code can be
                // requested.
                sendsms.setClickable(true);
                sendsms.setText("重新获取");
            }
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Also dismisses the wait dialog, so a failed request such as the startup check does not
        // leave the dialog on screen.
        ToastUitl.showShort(msg);
        WaitDialog.dismiss();
    }

    @Override
    public void showLoading(String title) {

    }
}
