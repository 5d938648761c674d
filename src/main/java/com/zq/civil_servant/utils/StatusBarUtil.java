/*
 * Sets the status-bar colour from a colour resource and picks light or dark icons through the
 * common library's helper.
 */
package com.zq.civil_servant.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色，darkIcons 为 true 时状态栏文字和图标为深色
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons, int colorRes) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only while the window draws system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        com.jaydenxiao.common.commonutils.StatusBarUtil.setLightStatusBar(activity, darkIcons);
    }
}
