package com.zq.civil_servant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.civil_servant.ui.main.activity.MainActivity;
import com.zq.civil_servant.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {
    @Test
    public void firstLaunchShowsConsentAndAgreeOpensMain() {
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals("Copyright © 2021 公务员国考", text(splash, R.id.tv_activity_splash_app_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.first_enter_agree).performClick();
        assertTrue(SPUtils.getSharedBooleanData(app, "notFirstEnter"));
        idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
