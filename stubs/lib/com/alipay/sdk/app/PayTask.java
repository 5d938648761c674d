// Plain billing stand-in for Alipay's PayTask (no Alipay app here): always unpaid (6001, cancelled); only tests may shadow resultStatus(String).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus(orderInfo));
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    public String resultStatus(String orderInfo) {
        return "6001";
    }
}
