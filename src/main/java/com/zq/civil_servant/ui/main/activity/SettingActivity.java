/*
 * Drives the settings screen: it asks the presenter to check the stored SSO token, shows or hides
 * the logout, account-deletion and personal-switch rows from that reply and from a stored flag,
 * and sends logout or deletion requests after a confirmation dialog. Presenter replies come back
 * through the return callbacks. A successful deletion sends a logout request, and a successful
 * logout clears the stored login flags and closes the screen.
 */
package com.zq.civil_servant.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.contract.UserContract;
import com.zq.civil_servant.ui.main.model.UserModel;
import com.zq.civil_servant.ui.main.presenter.UserPresenter;
import com.zq.civil_servant.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * Implementing the user view contract requires every callback; those for login, registration, SMS,
 * password reset and member info have empty bodies here.
 */
public class SettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.user_destory)
    LinearLayout destory;
    @BindView(R.id.personal_switch)
    SwitchCompat personal_switch;
    @BindView(R.id.personal)
    LinearLayout personal;
    @BindView(R.id.version)
    TextView version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so presenter replies reach the return
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.logout)
    public void setLogout() {
        MessageDialog.show("退出登录", "是否要退出登录？", "确认", "取消")
                .setOkButtonClickListener((baseDialog, v) ->{
                    // 退出登录
                    HashMap<String, Object> map = new HashMap<>();
                    // The token comes from shared preferences; the logout request carries only
                    // this one key.
                    map.put("app_sso_token",SPUtils.getSharedStringData(SettingActivity.this,"app_sso_token"));
                    mPresenter.userLogout(map);
                    return false;
                });
    }

    @Override
    public void returnUserLogout(BaseDataBean obj) {
        // Only code "200" counts as success; any other code shows the server message and leaves
        // the stored flags and the screen as they were.
        if (obj.getCode().equals("200")) {
            ToastUitl.showShort("您已退出登录");
            // With SettingFlag cleared, onStart hides the account rows the next time this screen
            // starts.
            SPUtils.setSharedBooleanData(this, "SettingFlag", false);
            SPUtils.setSharedBooleanData(this, "member", false);
            finish();
        }
        else {
            ToastUitl.showShort(obj.getMsg());
        }
    }

    @OnClick(R.id.user_destory)
    public void setDestory() {
        MessageDialog.show("注意", "注销账号并非退出登录，将会删除全部用户数据，确认注销吗？", "确认", "取消")
                .setOkButtonClickListener((baseDialog, v) ->{
                    // 账号注销
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("app_sso_token",SPUtils.getSharedStringData(SettingActivity.this,"app_sso_token"));
                    map.put("phonenumber",SPUtils.getSharedStringData(SettingActivity.this,"phonenumber"));
                    // The deletion request carries the token, the stored phone number and the app
                    // code constant.
                    map.put("appCode", AppConstant.APP_CODE);
                    mPresenter.userDestory(map);
                    return false;
                });
    }

    @Override
    public void returnUserDestory(BaseDataBean obj) {
        if (obj.getCode().equals("200")) {
            ToastUitl.showShort("账户已注销！");
            // After deletion a logout is sent with the same token, so returnUserLogout then clears
            // the flags and finishes the activity.
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
            mPresenter.userLogout(map);
        }else {
            ToastUitl.showShort(obj.getMsg());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Visibility here comes only from the stored flag; the server check in
        // returnUserLoginCheck can change it again when its reply arrives.
        if (SPUtils.getSharedBooleanData(this, "SettingFlag")) {
            personal.setVisibility(View.VISIBLE);
            // The switch is restored from the stored preference on every start.
            personal_switch.setChecked(
                    SPUtils.getSharedBooleanData(this, "personal_switch"));
            destory.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        }else {
            personal.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        //设置状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(SettingActivity.this,true, R.color.white);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token",SPUtils.getSharedStringData(this,"app_sso_token"));
        // The reply arrives in returnUserLoginCheck, which adjusts row visibility.
        mPresenter.userLoginCheck(map);

        //版本号
        version.setText("1.0.0");

        // Each toggle is saved at once under "personal_switch", the same key that onStart and
        // returnUserLoginCheck read back.
        personal_switch.setOnCheckedChangeListener(
                (buttonView, isChecked) ->
                        SPUtils.setSharedBooleanData(getApplicationContext(),"personal_switch",
                                isChecked));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    public void settingback(View view){
        // Behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void returnUserLoginCheck(BaseDataBean obj) {
        //未登录是当前界面不显示数据
        if (!obj.getCode().equals("200")) {
            // A failed check hides all three account rows and still resyncs the switch with the
            // stored preference.
            logout.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            personal.setVisibility(View.GONE);
            personal_switch.setChecked(
                    SPUtils.getSharedBooleanData(this, "personal_switch"));
        }else {
            // Success shows logout and deletion but leaves the personal row as onStart set it, so
            // that row depends only on SettingFlag.
            logout.setVisibility(View.VISIBLE);
            destory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnUserLogin(BaseDataBean obj) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean obj) {

    }

    @Override
    public void returnSendSMS(BaseDataBean obj) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean obj) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean obj) {

    }

}
