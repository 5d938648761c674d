package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.MemberContract;

import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Passes each MemberContract answer to its view method, errors to showErrorTip.
 */
public class MemberPresenter extends MemberContract.Presenter {
    @Override
    public void getMemberInfo(Map<String, Object> params) {
        mModel.getMemberInfo(params).subscribe(answer(mView::returnGetMemberInfo));
    }

    @Override
    public void getMemberJurisdiction(Map<String, Object> params) {
        mModel.getMemberJurisdiction(params).subscribe(answer(mView::returnGetMemberJurisdiction));
    }

    @Override
    public void getAppMemberPlan(Map<String, Object> params) {
        mModel.getAppMemberPlan(params).subscribe(answer(mView::returnGetAppMemberPlan));
    }

    @Override
    public void getPayCountdown(Map<String, Object> params) {
        mModel.getPayCountdown(params).subscribe(answer(mView::returnGetPayCountdown));
    }

    @Override
    public void wxPay(Map<String, Object> params) {
        mModel.wxPay(params).subscribe(answer(mView::returnWxPay));
    }

    @Override
    public void aliPay(Map<String, Object> params) {
        mModel.aliPay(params).subscribe(answer(mView::returnAliPay));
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
