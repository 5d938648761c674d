/*
 * Runs the launch screen: it sends a pay-status request on every start and stores its switches,
 * and on a first launch it shows a consent dialog before any analytics or crash SDK is
 * initialised. After consent, or on later launches, it checks the stored login token. It then
 * either shows an update dialog, when started with an "update" extra, or calls adCheck, which
 * shows a splash ad or waits one second before opening MainActivity. The presenter callbacks only
 * write flags to shared preferences. adCheck reads advertisingSwitch as stored at that moment,
 * which may be the value saved by an earlier launch if the pay-status reply has not yet arrived.
 */
package com.zq.civil_servant.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.DialogX;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.DataBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.global.TTAdManagerHolder;
import com.zq.civil_servant.ui.main.contract.SplashContract;
import com.zq.civil_servant.ui.main.model.SplashModel;
import com.zq.civil_servant.ui.main.presenter.SplashPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * Of the contract callbacks, only pay status, login check and member info act; the others are left
 * empty.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    /**
     * Filled by SplashActivity_ViewBinding; loadSplashAd places the ad view into this container.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvTitle;
    /**
     * Milliseconds passed as the last argument of loadSplashAd; onTimeout then opens MainActivity.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Set only after storage permission is fully granted in the update path, and update()
     * dereferences it, so update() must not run before that assignment.
     */
    private DataBean updateData;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        tvName.setText("Copyright © 2021 公务员国考");
        tvTitle.setText("公务员国考");

        // Sent before the first-launch check, so the pay and ad switches are refreshed even while
        // the consent dialog is showing.
        HashMap<String, Object> payStatusMap = new HashMap<>();
        payStatusMap.put("appCode", AppConstant.APP_CODE);
        payStatusMap.put("appVersionCode", 1);
        payStatusMap.put("channelAbbreviation", "huawei");
        mPresenter.getPayStatusInfo(payStatusMap);

        //首位进入应用
        if (!SPUtils.getSharedBooleanData(this, "notFirstEnter")) {
            // notFirstEnter becomes true only in saveFirstEnterApp, so the consent dialog
            // reappears on each launch until the user agrees, and no login check runs before then.
            startDialog();
        } else {
            // On this branch consent was recorded on an earlier launch, so the ad SDK is set up
            // here before any ad load.
            TTAdManagerHolder.init(getApplicationContext());

            HashMap<String, Object> loginCheckMap = new HashMap<>();
            // The result arrives in returnUserLoginCheck, which may chain a member-info request.
            loginCheckMap.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
            mPresenter.userLoginCheck(loginCheckMap);

            // The extra holds a serialisable DataBean and is read only once storage permission is
            // granted.
            if (getIntent().hasExtra("update")) {
                //获取Intent后的处理
                XXPermissions.with(this)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full grant of the requested permission continues to the
                                // update dialog.
                                if (all) {
                                    updateData = (DataBean) getIntent().getSerializableExtra("update");
                                    update();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // The user is sent to the system settings page only on a permanent
                                // denial. A plain denial closes the splash and returns to the main
                                // screen that started it.
                                if (never) {
                                    ToastUtils.showShort("app已被永久拒绝存储权限，请手动授权");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(SplashActivity.this, permissions);
                                } else {
                                    finish();
                                }
                            }
                        });
            }else {
                // Without an update to show, go straight to the ad decision.
                adCheck();
            }
        }
    }

    @Override
    public void returnCommonData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetConfigData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataBean baseDataBean) {
        // Codes are compared as strings; any code other than "200" leaves both stored switches
        // unchanged. A switch is stored as true only for the exact string "1", so "0", "2" or "on"
        // all store false.
        if (baseDataBean.getCode().equals("200")) {
            SPUtils.setSharedBooleanData(SplashActivity.this, "paySwitch", baseDataBean.getData().getPaySwitch().equals("1"));
            SPUtils.setSharedBooleanData(SplashActivity.this, "advertisingSwitch", baseDataBean.getData().getAdvertisingSwitch().equals("1"));
        }
    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean baseDataBean) {
        // A "200" reply marks the token valid and reuses the same stored token for the member-info
        // request; any other code sets both SettingFlag and member to false.
        if (baseDataBean.getCode().equals("200")) {
            SPUtils.setSharedBooleanData(SplashActivity.this, "SettingFlag", true);
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(SplashActivity.this, "app_sso_token"));
            mPresenter.getMemberInfo(map);
        } else {
            SPUtils.setSharedBooleanData(SplashActivity.this, "SettingFlag", false);
            SPUtils.setSharedBooleanData(SplashActivity.this, "member", false);
        }
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseDataBean) {
        if (baseDataBean.getCode().equals("200")) {
            // member is true only when memberFlag equals 1; a non-"200" reply keeps the previous
            // value.
            SPUtils.setSharedBooleanData(SplashActivity.this, "member", baseDataBean.getData().getMemberFlag() == 1);
        }
    }

    @Override
    public void returnSplashAdvertData(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    private void startDialog() {
        // Neither back nor an outside tap can dismiss it, so the user must pick agree or cancel.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_first_enter);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView content = dialog.findViewById(R.id.first_enter_content);
        TextView cancel = dialog.findViewById(R.id.first_enter_cancel);
        TextView agree = dialog.findViewById(R.id.first_enter_agree);
        TextView priFile = dialog.findViewById(R.id.pri_file);
        TextView user_file = dialog.findViewById(R.id.user_file);

        // Both document pages open over the dialog, which stays showing when the user returns.
        user_file.setOnClickListener(v -> {
            startActivity(new Intent(SplashActivity.this, UserFileWebActivity.class));
        });
        priFile.setOnClickListener(v -> {
            startActivity(new Intent(SplashActivity.this, PrivateFileWebActivity.class));
        });
        // The appname placeholder is replaced first, then Html.fromHtml turns the br and b tags
        // into line breaks and bold text.
        String text = "亲，感谢您对appname一直以来的信任<br/><br/>您在使用我们产品或服务前，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。<br/><br/><b>用户隐私政策主要包含以下内容：</b><br/><br/>1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br/>2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。";
        text=text.replace("appname","公务员国考");
        content.setText(Html.fromHtml(text));
        agree.setOnClickListener(v -> {
            agreeFile(dialog);
        });
        cancel.setOnClickListener(v -> {
            // Cancel opens a second prompt: its positive button takes the same agreeFile path, and
            // its negative button ends the process with System.exit(0) before anything is saved,
            // so the consent dialog returns on the next launch.
            new AlertDialog.Builder(this)
                    .setMessage("如若不同意您将无法使用我们的产品和服务！")
                    .setPositiveButton("同意并继续", (dialogInterface, i) -> {
                        agreeFile(dialog);
                    })
                    .setNegativeButton("不同意", (dialogInterface, i) -> {
                        System.exit(0);
                    }).create().show();
        });
    }

    private void agreeFile(Dialog dialog) {
        // Order matters: consent is saved and the SDKs are initialised before adCheck runs, so
        // analytics and crash reporting start only after agreement.
        dialog.cancel();
        saveFirstEnterApp();
        adCheck();
    }

    private void adCheck(){
        // With the switch off, MainActivity opens after a fixed 1000 ms delay posted to the
        // main-thread Handler.
        if (SPUtils.getSharedBooleanData(this, "advertisingSwitch")) {
            loadSplashAd();
        }else {
            new Handler().postDelayed(() -> goToMainActivity(), 1000);
        }
    }

    private void loadSplashAd() {
        // The phone-state and storage request is made at most once across launches: the flag is
        // set straight after the request whatever the answer, since no callback is given.
        if (!SPUtils.getSharedBooleanData(this, "PERMISSION_RESQUESTED")) {
            XXPermissions.with(this)
                    .permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(null);
            SPUtils.setSharedBooleanData(this, "PERMISSION_RESQUESTED", true);
        }

        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Requests a splash creative sized 1080 by 1920 pixels for this code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the container is bound and the activity is
                // not finishing; otherwise the main screen opens at once.
                if (mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //清除所有view
                    mSplashContainer.removeAllViews();

                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    // Skipping and the ad's countdown ending both leave the splash the same way.
                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Every exit from the splash comes through here; finish() removes it, so back from
     * MainActivity does not return to it.
     */
    private void goToMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * initAddons runs before the flags are written; personal_switch is set to true at the moment
     * of consent.
     */
    private void saveFirstEnterApp() {
        initAddons();

        SPUtils.setSharedBooleanData(this, "notFirstEnter", true);
        SPUtils.setSharedBooleanData(this, "personal_switch", true);
    }

    /**
     * Sets up utilities, analytics with automatic page collection, crash reporting and global
     * dialog defaults; in this class it is called only from saveFirstEnterApp.
     */
    public void initAddons() {
        Utils.init(getApplication());
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // All DialogX globals are assigned before DialogX.init reads them.
        DialogX.DEBUGMODE = true;//DEBUGMODE
        DialogX.globalTheme = DialogX.THEME.DARK;//全局提示框主题
        DialogX.backgroundColor = Color.parseColor("#444444");
        DialogX.autoShowInputKeyboard = true;//提示框自动弹出键盘
        DialogX.onlyOnePopTip = true;
        DialogX.cancelable = false;//主要提示框不可取消
        DialogX.cancelableTipDialog = false;//提示对话框不可取消
        DialogX.init(this);
    }

    /**
     * Views of the update dialog kept in fields so the click lambdas and the download callback can
     * change them after update() returns.
     */
    private TextView agree;
    private TextView cancel;
    private View spilt_view;
    ProgressBar proBar;

    private void update() {
        // Inserts a line break before each literal "1." to "5."; for example "Fixes:1.login 2.ads"
        // becomes "Fixes:\n1.login \n2.ads".
        String update_content = updateData.getAppDescription().trim();
        // 在编号前换行，编号按字面匹配
        String content = update_content.replace("1.", "\n1.").replace("2.", "\n2.").replace("3.", "\n3.").replace("4.", "\n4.").replace("5.", "\n5.");
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        agree = dialog.findViewById(R.id.update_agree);
        cancel = dialog.findViewById(R.id.update_cancel);
        proBar = dialog.findViewById(R.id.proBar);
        spilt_view = dialog.findViewById(R.id.spilt_view);

        TextView update_content_text = dialog.findViewById(R.id.update_content);
        update_content_text.setText(content);

        TextView update_version = dialog.findViewById(R.id.update_version);
        update_version.setText("版本： " + updateData.getAppVersionName());

        TextView update_size = dialog.findViewById(R.id.update_size);
        // Bytes become megabytes by two divisions by 1024; with an integer size such as 5,500,000
        // this truncates: 5,500,000 / 1024 = 5371, then 5371 / 1024 = 5, shown as 5MB.
        update_size.setText("本次下载大小：" + updateData.getAppSize() / 1024 / 1024 + "MB");

        // updateSwitch "0" makes the update optional and shows cancel plus its divider; any other
        // value hides them, leaving download as the only button.
        if (updateData.getUpdateSwitch().equals("0")) {
            cancel.setVisibility(View.VISIBLE);
            spilt_view.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
            spilt_view.setVisibility(View.GONE);
        }
        agree.setOnClickListener(v -> {
            agree.setText("下载中");
            cancel.setVisibility(View.GONE);
            spilt_view.setVisibility(View.GONE);
            proBar.setVisibility(View.VISIBLE);
            // The apk name is the substring from the last "/" and keeps that slash:
            // ".../files/app.apk" gives "/app.apk".
            DownloadManager.getInstance(this)
                    .setApkName(updateData.getAppDownloadUrl().substring(updateData.getAppDownloadUrl().lastIndexOf("/")))
                    .setApkUrl(updateData.getAppDownloadUrl())
                    .setSmallIcon(R.mipmap.logo)
                    .setConfiguration(new UpdateConfiguration().setShowBgdToast(false).setOnDownloadListener(new OnDownloadListenerAdapter() {
                        @Override
                        public void downloading(int max, int progress) {
                            // Called by the download listener with the total and current amount,
                            // which drive the bar made visible on tap.
                            proBar.setMax(max);
                            proBar.setProgress(progress);
                        }
                    })).download();
        });
        cancel.setOnClickListener(v -> {
            dialog.cancel();
            // The global flag is set before MainActivity opens.
            AppConstant.updateCancel = true;
            goToMainActivity();
        });
    }

}
