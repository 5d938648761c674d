/*
 * Turns each home request into a model call and subscribes at once; no scheduler is set here, so
 * callbacks run on whatever thread the model's Observable emits on.
 */
package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.HomeContract;

import java.util.Map;

/**
 * Passes each HomeContract answer to its view method, errors to showErrorTip.
 */
public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void putApplicationInfo(Map<String, Object> params) {
        // mView is captured when the request starts, so the answer goes to that view even if setVM
        // changes it later.
        mModel.putApplicationInfo(params).subscribe(new Answer<>(mView, mView::returnApplicationInfo));
    }

    @Override
    public void getQuestionInfo(Map<String, Object> params) {
        mModel.getQuestionInfo(params).subscribe(new Answer<>(mView, mView::returnQuestionInfo));
    }

    @Override
    public void getAppUpdateInfo(Map<String, Object> params) {
        mModel.getAppUpdateInfo(params).subscribe(new Answer<>(mView, mView::returnAppUpdateInfo));
    }
}
