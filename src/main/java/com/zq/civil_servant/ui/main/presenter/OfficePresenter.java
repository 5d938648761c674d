package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Passes each OfficeContract answer to its view method, errors to showErrorTip.
 */
public class OfficePresenter extends OfficeContract.Presenter {
    @Override
    public void treeAppMaterialList(Map<String, Object> params) {
        mModel.treeAppMaterialList(params).subscribe(answer(mView::returnTreeAppMaterialList));
    }

    @Override
    public void getAppArticleList(Map<String, Object> params) {
        mModel.getAppArticleList(params).subscribe(answer(mView::returnGetAppArticleList));
    }

    @Override
    public void getOfficeList(Map<String, Object> params) {
        mModel.getOfficeList(params).subscribe(answer(mView::returnOfficeList));
    }

    @Override
    public void getOfficeCenterList(Map<String, Object> params) {
        mModel.getOfficeCenterList(params).subscribe(answer(mView::returnOfficeCenterList));
    }

    @Override
    public void getOfficeBottomList(Map<String, Object> params) {
        mModel.getOfficeBottomList(params).subscribe(answer(mView::returnOfficeBottomList));
    }

    @Override
    public void getImageList(Map<String, Object> params) {
        mModel.getImageList(params).subscribe(answer(mView::returnImageList));
    }

    @Override
    public void getPhotoTextList(Map<String, Object> params) {
        mModel.getPhotoTextList(params).subscribe(answer(mView::returnPhotoTextList));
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
