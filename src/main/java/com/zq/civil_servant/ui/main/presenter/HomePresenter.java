package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Passes each HomeContract answer to its view method, errors to showErrorTip.
 */
public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void putApplicationInfo(Map<String, Object> params) {
        mModel.putApplicationInfo(params).subscribe(answer(mView::returnApplicationInfo));
    }

    @Override
    public void getQuestionInfo(Map<String, Object> params) {
        mModel.getQuestionInfo(params).subscribe(answer(mView::returnQuestionInfo));
    }

    @Override
    public void getAppUpdateInfo(Map<String, Object> params) {
        mModel.getAppUpdateInfo(params).subscribe(answer(mView::returnAppUpdateInfo));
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
