/*
 * Loads a page into an in-app WebView. initView installs a plain WebViewClient and loads
 * getPageUrl(), which returns the user agreement unless a subclass overrides it, and the back icon
 * finishes the activity.
 */
package com.zq.civil_servant.ui.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.zq.civil_servant.R;
import com.zq.civil_servant.global.AppConstant;

/**
 * 用户协议页面；PrivateFileWebActivity 沿用此页面显示隐私政策
 */
public class UserFileWebActivity extends BaseActivity {

    /**
     * Injected by ButterKnife; initView uses it directly, so the layout must contain this id.
     */
    @Nullable
    @BindView(R.id.webview_activity_mine_user_web)
    WebView wbPrivate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_file_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // 链接在本页面内打开，不跳外部浏览器
        wbPrivate.setWebViewClient(new WebViewClient());
        wbPrivate.loadUrl(getPageUrl());
    }

    protected String getPageUrl() {
        return AppConstant.userAgreementUrl();
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back_user() {
        finish();
    }
}
