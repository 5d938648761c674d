/*
 * Returns ANDROID_ID when the system gives one. Otherwise it returns a random UUID created once
 * and stored under deviceId, so the value stays stable across calls.
 */
package com.zq.civil_servant.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.jaydenxiao.common.commonutils.SPUtils;

import java.util.UUID;

public class DeviceIdUtil {

    /**
     * 设备唯一标识：ANDROID_ID，取不到时用保存过的随机 UUID
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // While ANDROID_ID is present the stored UUID is not read, so the returned ID changes if
        // ANDROID_ID appears later.
        if (TextUtils.isEmpty(id)) {
            id = SPUtils.getSharedStringData(context, "deviceId");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                SPUtils.setSharedStringData(context, "deviceId", id);
            }
        }
        return id;
    }
}
