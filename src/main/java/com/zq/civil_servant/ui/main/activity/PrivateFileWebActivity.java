/*
 * Reuses UserFileWebActivity's WebView screen and only swaps in AppConstant.privacyUrl() as the
 * page to load.
 */
package com.zq.civil_servant.ui.main.activity;

import com.zq.civil_servant.global.AppConstant;

/**
 * 隐私政策页面，布局和绑定沿用 UserFileWebActivity
 */
public class PrivateFileWebActivity extends UserFileWebActivity {

    @Override
    protected String getPageUrl() {
        return AppConstant.privacyUrl();
    }
}
