/*
 * Relays seven content requests (material tree, articles, three office lists, images and
 * photo-text) to the model. Each call subscribes its own Answer, so answers are matched to
 * requests by callback, not by arrival order.
 */
package com.zq.civil_servant.ui.main.presenter;

import com.zq.civil_servant.ui.main.contract.OfficeContract;

import java.util.Map;

/**
 * Passes each OfficeContract answer to its view method, errors to showErrorTip.
 */
public class OfficePresenter extends OfficeContract.Presenter {
    @Override
    public void treeAppMaterialList(Map<String, Object> params) {
        // Callback names do not all follow one pattern: getOfficeList answers at returnOfficeList
        // without Get, while getAppArticleList answers at returnGetAppArticleList.
        mModel.treeAppMaterialList(params).subscribe(new Answer<>(mView, mView::returnTreeAppMaterialList));
    }

    @Override
    public void getAppArticleList(Map<String, Object> params) {
        mModel.getAppArticleList(params).subscribe(new Answer<>(mView, mView::returnGetAppArticleList));
    }

    @Override
    public void getOfficeList(Map<String, Object> params) {
        // The office, center and bottom lists are separate requests with separate callbacks, and
        // the presenter does not combine them.
        mModel.getOfficeList(params).subscribe(new Answer<>(mView, mView::returnOfficeList));
    }

    @Override
    public void getOfficeCenterList(Map<String, Object> params) {
        mModel.getOfficeCenterList(params).subscribe(new Answer<>(mView, mView::returnOfficeCenterList));
    }

    @Override
    public void getOfficeBottomList(Map<String, Object> params) {
        mModel.getOfficeBottomList(params).subscribe(new Answer<>(mView, mView::returnOfficeBottomList));
    }

    @Override
    public void getImageList(Map<String, Object> params) {
        mModel.getImageList(params).subscribe(new Answer<>(mView, mView::returnImageList));
    }

    @Override
    public void getPhotoTextList(Map<String, Object> params) {
        mModel.getPhotoTextList(params).subscribe(new Answer<>(mView, mView::returnPhotoTextList));
    }
}
