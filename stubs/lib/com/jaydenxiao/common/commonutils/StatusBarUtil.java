// Stand-in for the jaydenxiao common library's status bar helper: sets or clears the light status bar flag.
package com.jaydenxiao.common.commonutils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
