/*
 * Relays the startup requests (splash advert, login check, member and user info, pay status,
 * common settings, config and customer service) to the model. The presenter keeps no state, so the
 * view decides what to request and in what order.
 */
package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.SplashContract;

import java.util.Map;

/**
 * Passes each SplashContract answer to its view method, errors to showErrorTip.
 */
public class SplashPresenter extends SplashContract.Presenter {
    @Override
    public void getSplashAdvertInfo(Map<String, Object> params) {
        // Answers arrive at returnSplashAdvertData, which breaks the getX/returnX naming;
        // getSettingCommonInfo likewise answers at returnCommonData.
        mModel.getSplashAdvertInfo(params).subscribe(new Answer<>(mView, mView::returnSplashAdvertData));
    }

    @Override
    public void userLoginCheck(Map<String, Object> params) {
        mModel.userLoginCheck(params).subscribe(new Answer<>(mView, mView::returnUserLoginCheck));
    }

    @Override
    public void getMemberInfo(Map<String, Object> params) {
        // Same request as in MemberPresenter and UserPresenter, but answered through
        // SplashContract's own returnGetMemberInfo.
        mModel.getMemberInfo(params).subscribe(new Answer<>(mView, mView::returnGetMemberInfo));
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> params) {
        mModel.getUserInformationInfo(params).subscribe(new Answer<>(mView, mView::returnUserInformationInfo));
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> params) {
        mModel.getPayStatusInfo(params).subscribe(new Answer<>(mView, mView::returnPayStatusInfo));
    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> params) {
        mModel.getSettingCommonInfo(params).subscribe(new Answer<>(mView, mView::returnCommonData));
    }

    @Override
    public void getConfigData(Map<String, Object> params) {
        mModel.getConfigData(params).subscribe(new Answer<>(mView, mView::returnGetConfigData));
    }

    @Override
    public void getSysCustomerService(Map<String, Object> params) {
        mModel.getSysCustomerService(params).subscribe(new Answer<>(mView, mView::returnGetSysCustomerService));
    }
}
