/*
 * Holds the shared server address, the page links built from it and process-wide flags, which
 * reset whenever the process restarts.
 */
package com.zq.civil_servant.global;

public class AppConstant {
    public static final String APP_CODE = "civil_servant";

    //后台地址，系统属性 civil_servant.host 可改为其他地址
    public static String HOST = System.getProperty("civil_servant.host", "http://localhost:8090/");

    //更新弹窗点了取消后本次不再检查更新
    public static boolean updateCancel;

    //微信支付成功，由 WXPayEntryActivity 设置
    public static boolean isWXPaySuccess;

    //用户协议
    public static String userAgreementUrl() {
        // HOST must end in a slash, since paths are appended to it directly.
        return HOST + "page/user_agreement.html";
    }

    //隐私政策
    public static String privacyUrl() {
        return HOST + "page/privacy.html";
    }
}
