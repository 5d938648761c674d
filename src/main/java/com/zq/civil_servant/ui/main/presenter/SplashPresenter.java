package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Passes each SplashContract answer to its view method, errors to showErrorTip.
 */
public class SplashPresenter extends SplashContract.Presenter {
    @Override
    public void getSplashAdvertInfo(Map<String, Object> params) {
        mModel.getSplashAdvertInfo(params).subscribe(answer(mView::returnSplashAdvertData));
    }

    @Override
    public void userLoginCheck(Map<String, Object> params) {
        mModel.userLoginCheck(params).subscribe(answer(mView::returnUserLoginCheck));
    }

    @Override
    public void getMemberInfo(Map<String, Object> params) {
        mModel.getMemberInfo(params).subscribe(answer(mView::returnGetMemberInfo));
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> params) {
        mModel.getUserInformationInfo(params).subscribe(answer(mView::returnUserInformationInfo));
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> params) {
        mModel.getPayStatusInfo(params).subscribe(answer(mView::returnPayStatusInfo));
    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> params) {
        mModel.getSettingCommonInfo(params).subscribe(answer(mView::returnCommonData));
    }

    @Override
    public void getConfigData(Map<String, Object> params) {
        mModel.getConfigData(params).subscribe(answer(mView::returnGetConfigData));
    }

    @Override
    public void getSysCustomerService(Map<String, Object> params) {
        mModel.getSysCustomerService(params).subscribe(answer(mView::returnGetSysCustomerService));
    }

    private <T> Subscriber<T> answer(final Action1<T> onAnswer) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorTip(e.getMessage());
            }

            @Override
            public void onNext(T t) {
                onAnswer.call(t);
            }
        };
    }
}
