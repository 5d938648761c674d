// Plain billing stand-in for WeChat's API and app (no WeChat here): pays answer cancelled (-2); only tests may shadow Api.errCode(BaseReq).
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // The appId argument is ignored here, unlike the WeChat SDK, which binds the API to it.
        return new Api(context);
    }

    public static class Api implements IWXAPI {
        private static final String TYPE = "wx_type";
        private static final String ERR_CODE = "wx_err_code";
        private static final String PREPAY_ID = "wx_prepay_id";
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        /**
         * Answers the way the WeChat app does: it opens the caller's WXPayEntryActivity with the result.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            String packageName = context.getPackageName();
            Intent intent = new Intent()
                    .setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(TYPE, req.getType())
                    .putExtra(ERR_CODE, errCode(req));
            if (req instanceof PayReq) {
                intent.putExtra(PREPAY_ID, ((PayReq) req).prepayId);
            }
            // Unlike the WeChat SDK, which hands the request to the WeChat app, this stub starts
            // the caller's entry activity itself.
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(ERR_CODE, -2);
            resp.prepayId = intent.getStringExtra(PREPAY_ID);
            handler.onResp(resp);
            return true;
        }

        /**
         * The payment's answer: -2, cancelled; unpaid.
         */
        public int errCode(BaseReq req) {
            return -2;
        }
    }
}
