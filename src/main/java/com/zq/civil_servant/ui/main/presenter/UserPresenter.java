/*
 * Relays account requests (login, login check, logout, registration, account deletion, password
 * reset, SMS and member info) to the model. The caller builds each params map, and the view
 * callback interprets the answer.
 */
package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.UserContract;

import java.util.Map;

/**
 * Passes each UserContract answer to its view method, errors to showErrorTip.
 */
public class UserPresenter extends UserContract.Presenter {
    @Override
    public void userLogin(Map<String, Object> params) {
        // The view's map is sent as is. AccountTest calls UserModel.userLogin with an MD5-hashed
        // password, so any hashing happens before this point.
        mModel.userLogin(params).subscribe(new Answer<>(mView, mView::returnUserLogin));
    }

    @Override
    public void userLoginCheck(Map<String, Object> params) {
        mModel.userLoginCheck(params).subscribe(new Answer<>(mView, mView::returnUserLoginCheck));
    }

    @Override
    public void userLogout(Map<String, Object> params) {
        mModel.userLogout(params).subscribe(new Answer<>(mView, mView::returnUserLogout));
    }

    @Override
    public void userRegistered(Map<String, Object> params) {
        mModel.userRegistered(params).subscribe(new Answer<>(mView, mView::returnUserRegistered));
    }

    @Override
    public void userDestory(Map<String, Object> params) {
        // userDestory keeps that spelling in the request, the model call and the callback, so a
        // rename has to touch all three.
        mModel.userDestory(params).subscribe(new Answer<>(mView, mView::returnUserDestory));
    }

    @Override
    public void forgetPassword(Map<String, Object> params) {
        mModel.forgetPassword(params).subscribe(new Answer<>(mView, mView::returnForgetPassword));
    }

    @Override
    public void sendSMS(Map<String, Object> params) {
        mModel.sendSMS(params).subscribe(new Answer<>(mView, mView::returnSendSMS));
    }

    @Override
    public void getMemberInfo(Map<String, Object> params) {
        mModel.getMemberInfo(params).subscribe(new Answer<>(mView, mView::returnGetMemberInfo));
    }
}
