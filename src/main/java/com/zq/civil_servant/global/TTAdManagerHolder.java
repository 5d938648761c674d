/*
 * Starts the ad SDK once per process and hands out its manager. get simply returns the SDK's
 * manager, so callers rely on init having run.
 */
package com.zq.civil_servant.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK 的初始化和管理器入口
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // The static flag turns every later call into a no-op, whatever context is passed.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_AD_APP_ID")
                    .appName("公务员国考")
                    .build());
            sInit = true;
        }
    }
}
