/*
 * Receives WeChat's payment callback. onCreate and onNewIntent hand the intent to
 * IWXAPI.handleIntent, which calls back onResp. A successful pay response sets the static
 * AppConstant.isWXPaySuccess, and every response closes the screen.
 */
package com.zq.civil_servant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zq.civil_servant.global.AppConstant;

/**
 * 微信支付结果回调，支付成功时由 MemberCenterActivity.onResume 关闭会员中心
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from shared preferences under appid, so it must be stored before a
        // payment starts.
        api = WXAPIFactory.createWXAPI(this, SPUtils.getSharedStringData(this, "appid"));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when the running instance is reused for a new
        // callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 means success; cancelled or failed payments leave the flag unchanged and never
        // reset it to false.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            AppConstant.isWXPaySuccess = true;
        }
        finish();
    }
}
