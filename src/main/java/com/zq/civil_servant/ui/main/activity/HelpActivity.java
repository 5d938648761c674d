/*
 * Collects user feedback. clickConfirm checks the two text fields and, when both pass, sends the
 * trimmed texts with the app code through HomePresenter.getQuestionInfo; the outcome comes back in
 * returnQuestionInfo, which shows a thank-you toast on code "200" and the server's message
 * otherwise. The other HomeContract.View callbacks and the loading and error hooks are empty.
 */
package com.zq.civil_servant.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.global.AppConstant;
import com.zq.civil_servant.ui.main.contract.HomeContract;
import com.zq.civil_servant.ui.main.model.HomeModel;
import com.zq.civil_servant.ui.main.presenter.HomePresenter;
import com.zq.civil_servant.utils.StatusBarUtil;

import java.util.HashMap;

public class HelpActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    @BindView(R.id.et_help)
    EditText help;
    @BindView(R.id.et_contact)
    EditText contact;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and model so getQuestionInfo results are delivered to
        // returnQuestionInfo.
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.help_confirm)
    public void clickConfirm() {
        // The empty check is on the trimmed text, so input of only spaces is refused too.
        if (help.getText().toString().trim().equals("")) {
            ToastUitl.showShort("请输入反馈内容");
        } else {
            // The contact check only needs an '@' somewhere in the trimmed text: "a@" passes,
            // while "abc" is refused with a long toast and nothing is sent.
            if (contact.getText().toString().trim().contains("@")) {
                // The request body uses the keys appCode, problemDescription and contactEmail;
                // both values are trimmed again so the sent text matches what was checked.
                HashMap<String, Object> map = new HashMap<>();
                map.put("appCode", AppConstant.APP_CODE);
                map.put("problemDescription", help.getText().toString().trim());
                map.put("contactEmail", contact.getText().toString().trim());
                mPresenter.getQuestionInfo(map);
            } else {
                ToastUitl.showLong("邮箱地址不规范");
            }
        }
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }
    }

    @Override
    public void returnQuestionInfo(BaseDataBean object) {
        // Any code other than "200" shows the server's msg as a short toast instead.
        if (object.getCode().equals("200")) {
            Toast.makeText(getApplicationContext(), "您的反馈已提交，感谢！", Toast.LENGTH_SHORT).show();
        } else {
            ToastUitl.showShort(object.getMsg());
        }
    }

    /**
     * Back handler taking a View; it performs the normal back navigation.
     */
    public void helpback(View view) {
        onBackPressed();
    }

    /**
     * Unused by this screen, so left empty.
     */
    @Override
    public void returnAppUpdateInfo(BaseDataBean object) {

    }

    @Override
    public void returnApplicationInfo(BaseBean object) {

    }

    /**
     * Empty, so a failed feedback request shows no error to the user.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }
}
