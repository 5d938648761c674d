/*
 * Shows a contact screen. initView styles the copy button and asks the shared splash presenter for
 * customer-service data, and returnGetSysCustomerService loads the returned getWxQr value into the
 * wx image when the code is "200". saveQRcode then writes whatever drawable wx currently holds to
 * a JPEG on external storage, once write permission is granted. Because it implements
 * SplashContract.View, most callbacks are left empty; only the customer-service one does work
 * here.
 */
package com.zq.civil_servant.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.contract.SplashContract;
import com.zq.civil_servant.ui.main.model.SplashModel;
import com.zq.civil_servant.ui.main.presenter.SplashPresenter;
import com.zq.civil_servant.utils.MyUtils;
import com.zq.civil_servant.utils.StatusBarUtil;

import java.io.File;
import java.util.HashMap;

public class ContactActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.wx)
    ImageView wx;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so the customer-service request made in
        // initView is delivered back to returnGetSysCustomerService.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The status bar mode is only applied on API 23 (M) and above; older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }

        // Builds the copy button background in code as a rectangle with a solid fill;
        // setCornerRadius takes pixels, so 10 is 10px whatever the screen density.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(10);
        gd.setColor(Color.parseColor("#EA3A3B"));
        findViewById(R.id.copy).setBackground(gd);

        // Sends an empty parameter map; the answer is handled in returnGetSysCustomerService.
        mPresenter.getSysCustomerService(new HashMap<>());
    }

    public void contact_back(View view) {
        onBackPressed();
    }

    public void saveQRcode(View view) {
        // Without the storage permission this tap only requests it, with request code 1, and saves
        // nothing; a later tap with the permission granted takes the else branch.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //当前应用还没有被授予WRITE_EXTERNAL_STORAGE权限，调用系统去授权。
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Saves the image wx shows at this moment, so before the QR loads it writes whatever
            // drawable is there; the name is AppConstant.APP_CODE followed by wx.jpg under a fixed
            // storage path, and a null result is reported as a failed save.
            File file = MyUtils.drawableToFile(wx.getDrawable(), "/storage/emulated/0/" + AppConstant.APP_CODE + "wx.jpg", Bitmap.CompressFormat.JPEG);
            if (file == null) {
                ToastUtils.showShort("图片保存失败");
            } else {
                MyUtils.savePicture(this, file);
            }
        }
    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean object) {
        // Only a "200" code loads the image; any other code leaves wx as it was and shows no
        // message.
        if (object.getCode().equals("200")) {
            Glide.with(this).load(object.getData().getWxQr()).into(wx);
        }
    }

    /**
     * Not used by this screen; like the other splash callbacks and the loading and error hooks
     * below it is empty, so a failed request shows nothing.
     */
    @Override
    public void returnUserLoginCheck(BaseDataBean object) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataBean object) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataBean object) {

    }

    @Override
    public void returnGetConfigData(BaseDataBean object) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean object) {

    }

    @Override
    public void returnCommonData(BaseDataBean object) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataBean object) {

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }
}
