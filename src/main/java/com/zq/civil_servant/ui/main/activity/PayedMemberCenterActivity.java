/*
 * Shows a paid member's account. initView reads the stored app_sso_token and asks MemberPresenter
 * for member info. returnGetMemberInfo then writes the phone number as the user ID and the VIP
 * expiry into two labels when the code is "200", and otherwise toasts the server message. Request
 * errors reach showErrorTip as a toast, while the other MemberContract callbacks and the loading
 * hooks do nothing on this screen.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.ListBaseBean;
import com.zq.civil_servant.ui.main.contract.MemberContract;
import com.zq.civil_servant.ui.main.model.MemberModel;
import com.zq.civil_servant.ui.main.presenter.MemberPresenter;

import java.util.HashMap;

/**
 * 已开通会员的会员中心：显示用户ID和会员日期
 */
public class PayedMemberCenterActivity extends BaseActivity<MemberPresenter, MemberModel> implements MemberContract.View {

    /**
     * Both labels are bound in initView and written only by returnGetMemberInfo, so they keep
     * their layout text if the request fails.
     */
    TextView member_id;
    TextView expire;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payed_member_center;
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and the model; getMemberInfo in initView needs both, so
        // this must already have run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        member_id = findViewById(R.id.member_id);
        expire = findViewById(R.id.expire);

        //获取用户信息
        HashMap<String, Object> map = new HashMap<>();
        // Read from shared preferences under the key the login flow writes; nothing here checks
        // the value before it is sent.
        map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
        mPresenter.getMemberInfo(map);
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean data) {
        // The code is compared as the string "200"; any other value goes to the toast branch.
        if (data.getCode().equals("200")) {
            member_id.setText("用户ID：" + data.getData().getPhonenumber());
            expire.setText("会员日期：" + data.getData().getVipExpirationTime());
        } else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean baseBean) {

    }

    @Override
    public void returnGetPayCountdown(BaseDataBean baseBean) {

    }

    @Override
    public void returnWxPay(BaseDataBean baseBean) {

    }

    @Override
    public void returnAliPay(BaseDataBean baseBean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showShort(msg);
    }

    public void member_back(View view) {
        onBackPressed();
    }
}
