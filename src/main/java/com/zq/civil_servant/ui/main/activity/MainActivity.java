/*
 * Runs the main screen: a three-tab bottom menu whose clicks swap HomeFragment, ClassFragment and
 * MineFragment inside R.id.fl_root, plus startup work done in initView. initView may load a
 * full-screen video ad, asks the presenter for update info, sends device statistics and then opens
 * the home tab. The presenter answers through the HomeContract.View callbacks, and of those only
 * returnAppUpdateInfo acts. changeFunctionFragment and mCurrentFragment keep each tab's fragment
 * alive and hidden rather than recreating it, so a tab switch hides one fragment and shows
 * another.
 */
package com.zq.civil_servant.ui.main.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.DataBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.global.TTAdManagerHolder;
import com.zq.civil_servant.ui.main.contract.HomeContract;
import com.zq.civil_servant.ui.main.fragment.ClassFragment;
import com.zq.civil_servant.ui.main.fragment.HomeFragment;
import com.zq.civil_servant.ui.main.fragment.MineFragment;
import com.zq.civil_servant.ui.main.model.HomeModel;
import com.zq.civil_servant.ui.main.presenter.HomePresenter;
import com.zq.civil_servant.utils.DeviceIdUtil;
import com.zq.civil_servant.utils.VersionUtils;

import java.util.HashMap;

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements
                                                                        HomeContract.View {
    @BindView(R.id.tv_main_menu_one)
        TextView tvOne;
    @BindView(R.id.iv_main_menu_one)
        ImageView ivOne;
    @BindView(R.id.tv_main_menu_two)
        TextView tvTwo;
    @BindView(R.id.iv_main_menu_two)
        ImageView ivTwo;
    @BindView(R.id.tv_main_menu_three)
        TextView tvThree;
    @BindView(R.id.iv_main_menu_three)
        ImageView ivThree;
    /**
     * 当前显示的Fragment
     */
    private Fragment mCurrentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        this.mPresenter.setVM(this, this.mModel);
    }

    @Override
    public void initView() {
        // 加载广告 会员用户不显示广告
        if (SPUtils.getSharedBooleanData(this, "advertisingSwitch") && !SPUtils.getSharedBooleanData(this, "member")) {
            // Runs only when advertisingSwitch is true and member is false, so a member sees no ad
            // even with the switch on.
            loadAD();
        }
        // The update request is skipped once AppConstant.updateCancel is set. When it runs, the
        // answer arrives in returnAppUpdateInfo, which either reopens the home tab or leaves for
        // SplashActivity.
        if (!AppConstant.updateCancel) {
            HashMap<String, Object> infoMap = new HashMap<>();
            infoMap.put("appCode", AppConstant.APP_CODE);
            infoMap.put("channelAbbreviation", "huawei");
            mPresenter.getAppUpdateInfo(infoMap);
        }
        // 上传统计信息
        HashMap<String, Object> infoMap = new HashMap<>();
        // A second, separate map is built here. It repeats appCode and channel, adds version and
        // device fields, and is sent every time initView runs, whatever the update flag says.
        infoMap.put("appCode", AppConstant.APP_CODE);
        infoMap.put("channelAbbreviation", "huawei");
        infoMap.put("advertisingAbbreviation", "chuanshanjia");
        infoMap.put("appVersionCode", AppUtils.getAppVersionCode()); //版本号
        infoMap.put("versionName", AppUtils.getAppVersionName());
        infoMap.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));//设备唯一标识
        // The phone number is sent only when a non-empty one has been stored; otherwise the key is
        // left out of the map.
        if (!SPUtils.getSharedStringData(this,"phonenumber").equals("")) {
            infoMap.put("phonenumber", SPUtils.getSharedStringData(this,"phonenumber"));
        }
        mPresenter.putApplicationInfo(infoMap);
        // Opens the home tab and highlights its icon, as a click on the first menu entry would.
        change_One();
    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean response) {
        // Any code other than "200" is ignored, so a failed check leaves the current tab as it is.
        if (response.getCode().equals("200")) {
            DataBean dataBean = response.getData();
            String appDownloadUrl=dataBean.getAppDownloadUrl();//下载链接
            // The server version is compared with the installed one. A result of 0 or -1 (equal or
            // lower) or an empty download link means no update, and the home tab is shown again.
            int compareResult = VersionUtils.compareVersion(dataBean.getAppVersionName(), AppUtils.getAppVersionName());//判断版本号是否有效
            if(compareResult == 0 || compareResult == -1 || appDownloadUrl.equals("")){
                // When the home fragment is already current, changeFunctionFragment returns at
                // once and nothing changes.
                changeFunctionFragment(HomeFragment.class.getSimpleName(), R.id.fl_root);
            }else {
                ToastUitl.showShort("已有新版本，请更新");
                // Otherwise, for example with a result of 1, a toast announces the new version and
                // SplashActivity starts with the whole DataBean under the "update" extra.
                startActivity(new Intent(this, SplashActivity.class).putExtra("update",dataBean));
            }
        }
    }

    @Override
    public void returnApplicationInfo(BaseBean response) {

    }

    @Override
    public void returnQuestionInfo(BaseDataBean response) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @OnClick(R.id.rl_main_menu_one)
    public void change_One() {
        // The simple class name serves as the fragment's tag in the FragmentManager and also picks
        // the class in getFragmentByTag.
        changeFunctionFragment(HomeFragment.class.getSimpleName(), R.id.fl_root);
        selectIcon(1);
    }

    @OnClick(R.id.rl_main_menu_two)
    public void change_Sec() {
        changeFunctionFragment(ClassFragment.class.getSimpleName(), R.id.fl_root);
        selectIcon(2);
    }

    @OnClick(R.id.rl_main_menu_three)
    public void change_Three() {
        changeFunctionFragment(MineFragment.class.getSimpleName(), R.id.fl_root);
        selectIcon(3);
    }

    /**
     * resetIcon runs first so only the chosen tab shows its selected image; an index outside 1 to
     * 3 leaves all three reset.
     */
    private void selectIcon(int index) {
        resetIcon();
        switch (index) {
            case 1:
                ivOne.setImageResource(R.mipmap.civil_servant16);
                break;
            case 2:
                ivTwo.setImageResource(R.mipmap.civil_servant03);
                break;
            case 3:
                ivThree.setImageResource(R.mipmap.civil_servant09);
                break;

        }

    }

    private void resetIcon() {
        ivOne.setImageResource(R.mipmap.civil_servant17);
        ivTwo.setImageResource(R.mipmap.civil_servant04);
        ivThree.setImageResource(R.mipmap.civil_servant10);
    }

    /**
     * Fragment的切换
     * 根据字符窜
     *
     * @param tag 类名
     * @param layId 容器布局id
     */
    public void changeFunctionFragment(String tag, int layId) {
        // No transaction is started while the activity is finishing.
        if (isFinishing()) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // A fragment found by its tag is reused, so a tab that the manager still holds is not
        // created again.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getFragmentByTag(tag);
            // On the first visit to a tab, its new fragment is added under the tag and the
            // previous tab is hidden, not removed, so that tab's state survives.
            transaction.add(layId, fragment, tag);

            if (this.mCurrentFragment != null) {
                transaction.hide(this.mCurrentFragment);
            }
            // commitAllowingStateLoss lets the switch go through even after state has been saved,
            // though the change can then be lost if the activity is restored from that state.
            transaction.commitAllowingStateLoss();
            this.mCurrentFragment = fragment;
        } else {
            // Tapping the tab that is already shown does nothing.
            if (this.mCurrentFragment == fragment) {
                return;
            }
            // The fragment is known by its tag but is not attached, so it is added back and
            // becomes current.
            if (!fragment.isAdded()) {
                if (this.mCurrentFragment != null) {
                    transaction.hide(this.mCurrentFragment);
                }

                transaction.add(layId, fragment, tag);
                transaction.commitAllowingStateLoss();
                this.mCurrentFragment = fragment;
            } else {
                // In the usual tab switch, the current fragment is hidden and the target fragment
                // ends up shown.
                if (this.mCurrentFragment != null) {
                    transaction.hide(this.mCurrentFragment);
                }
                transaction.hide(fragment);
                transaction.show(fragment).commitAllowingStateLoss();
                this.mCurrentFragment = fragment;
            }
        }
    }

    /**
     * 根据标签获取对应的Fragment
     *
     * @param tag 类名
     * @return 新建的Fragment
     */
    private Fragment getFragmentByTag(String tag) {
        // The tag picks the class: the Home and Class names match directly, and any other tag,
        // including an unknown one, yields a MineFragment.
        if (tag.equals(HomeFragment.class.getSimpleName())) {
            return new HomeFragment();
        } else if (tag.equals(ClassFragment.class.getSimpleName())) {
            return new ClassFragment();
        } else {
            return new MineFragment();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background and returns true, so the activity is kept
        // rather than finished; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 不销毁此activity
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the loaded ad between the load and cache callbacks; it is set to null right after the
     * ad is shown.
     */
    TTFullScreenVideoAd ad;

    private void loadAD() { //加载全屏广告
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946883547")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // The ad is requested asynchronously and its results arrive in the listener below.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load failure only shows the SDK's message as a toast; nothing retries.
                ToastUtils.showShort(message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The ad is shown as soon as it loads, without waiting for caching, and then the
                // field is cleared.
                ad = ttFullScreenVideoAd;
                if (ad != null) {
                    ad.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ad = null;
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The cached callback shows the ad held in the field only; ad was cleared after the
                // load callback showed it, so the same ad is not shown twice.
                if (ad != null) {
                    ad.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ad = null;
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

}
