/*
 * Maps the six member and payment requests one to one onto model calls. The params map is passed
 * through unchanged and nothing is cached, so each call subscribes anew.
 */
package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.MemberContract;

import java.util.Map;

/**
 * Passes each MemberContract answer to its view method, errors to showErrorTip.
 */
public class MemberPresenter extends MemberContract.Presenter {
    @Override
    public void getMemberInfo(Map<String, Object> params) {
        // On PayedMemberCenterActivity this is the only answer with an effect, because its other
        // return callbacks are empty.
        mModel.getMemberInfo(params).subscribe(new Answer<>(mView, mView::returnGetMemberInfo));
    }

    @Override
    public void getMemberJurisdiction(Map<String, Object> params) {
        mModel.getMemberJurisdiction(params).subscribe(new Answer<>(mView, mView::returnGetMemberJurisdiction));
    }

    @Override
    public void getAppMemberPlan(Map<String, Object> params) {
        mModel.getAppMemberPlan(params).subscribe(new Answer<>(mView, mView::returnGetAppMemberPlan));
    }

    @Override
    public void getPayCountdown(Map<String, Object> params) {
        mModel.getPayCountdown(params).subscribe(new Answer<>(mView, mView::returnGetPayCountdown));
    }

    @Override
    public void wxPay(Map<String, Object> params) {
        // wxPay and aliPay only relay the model's answer to returnWxPay and returnAliPay; the
        // presenter starts no payment itself.
        mModel.wxPay(params).subscribe(new Answer<>(mView, mView::returnWxPay));
    }

    @Override
    public void aliPay(Map<String, Object> params) {
        mModel.aliPay(params).subscribe(new Answer<>(mView, mView::returnAliPay));
    }
}
