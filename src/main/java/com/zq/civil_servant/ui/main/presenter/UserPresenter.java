package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.UserContract;

import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Passes each UserContract answer to its view method, errors to showErrorTip.
 */
public class UserPresenter extends UserContract.Presenter {
    @Override
    public void userLogin(Map<String, Object> params) {
        mModel.userLogin(params).subscribe(answer(mView::returnUserLogin));
    }

    @Override
    public void userLoginCheck(Map<String, Object> params) {
        mModel.userLoginCheck(params).subscribe(answer(mView::returnUserLoginCheck));
    }

    @Override
    public void userLogout(Map<String, Object> params) {
        mModel.userLogout(params).subscribe(answer(mView::returnUserLogout));
    }

    @Override
    public void userRegistered(Map<String, Object> params) {
        mModel.userRegistered(params).subscribe(answer(mView::returnUserRegistered));
    }

    @Override
    public void userDestory(Map<String, Object> params) {
        mModel.userDestory(params).subscribe(answer(mView::returnUserDestory));
    }

    @Override
    public void forgetPassword(Map<String, Object> params) {
        mModel.forgetPassword(params).subscribe(answer(mView::returnForgetPassword));
    }

    @Override
    public void sendSMS(Map<String, Object> params) {
        mModel.sendSMS(params).subscribe(answer(mView::returnSendSMS));
    }

    @Override
    public void getMemberInfo(Map<String, Object> params) {
        mModel.getMemberInfo(params).subscribe(answer(mView::returnGetMemberInfo));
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
