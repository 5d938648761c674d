/*
 * Declares the MVP types for the office and material pages. Seven requests each take a parameter
 * map; the Model wraps each result in an rx Observable and the View has one callback per request.
 * The material tree comes back as TreeAppMaterialListBean and the article list as
 * BaseDataListBean; the office, center, bottom, image and photo-text lists all use BaseBean.
 */
package com.zq.civil_servant.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataListBean;
import com.zq.civil_servant.bean.TreeAppMaterialListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {
    /**
     * Five of these callbacks take a plain BaseBean, so for those results the callback name alone
     * tells which request answered.
     */
    interface View extends BaseView {
        void returnTreeAppMaterialList(TreeAppMaterialListBean listBean);

        void returnGetAppArticleList(BaseDataListBean baseBean);

        void returnOfficeList(BaseBean baseBean);

        void returnOfficeCenterList(BaseBean baseBean);

        void returnOfficeBottomList(BaseBean baseBean);

        void returnImageList(BaseBean baseBean);

        void returnPhotoTextList(BaseBean baseBean);
    }

    /**
     * treeAppMaterialList is the only call without a "get" prefix; its View callback is
     * returnTreeAppMaterialList.
     */
    interface Model extends BaseModel {
        Observable<TreeAppMaterialListBean> treeAppMaterialList(Map<String, Object> params);

        Observable<BaseDataListBean> getAppArticleList(Map<String, Object> params);

        Observable<BaseBean> getOfficeList(Map<String, Object> params);

        Observable<BaseBean> getOfficeCenterList(Map<String, Object> params);

        Observable<BaseBean> getOfficeBottomList(Map<String, Object> params);

        Observable<BaseBean> getImageList(Map<String, Object> params);

        Observable<BaseBean> getPhotoTextList(Map<String, Object> params);
    }

    /**
     * A subclass implements all seven requests against this contract's Model and View through
     * BasePresenter.
     */
    abstract class Presenter extends BasePresenter<OfficeContract.View, OfficeContract.Model> {
        public abstract void treeAppMaterialList(Map<String, Object> params);

        public abstract void getAppArticleList(Map<String, Object> params);

        public abstract void getOfficeList(Map<String, Object> params);

        public abstract void getOfficeCenterList(Map<String, Object> params);

        public abstract void getOfficeBottomList(Map<String, Object> params);

        public abstract void getImageList(Map<String, Object> params);

        public abstract void getPhotoTextList(Map<String, Object> params);
    }
}
