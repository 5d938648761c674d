/*
 * Declares the MVP types for the home screen. There are three requests, each taking a parameter
 * map; the Model returns rx Observables and the View receives the matching bean.
 */
package com.zq.civil_servant.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {
    /**
     * The application-info result is a BaseBean; the question and update results are BaseDataBean.
     */
    interface View extends BaseView {
        //首页信息
        void returnApplicationInfo(BaseBean baseBean);

        void returnQuestionInfo(BaseDataBean baseBean);

        void returnAppUpdateInfo(BaseDataBean baseBean);
    }

    /**
     * putApplicationInfo pairs with the View's returnApplicationInfo; the other two keep the same
     * name after "get".
     */
    interface Model extends BaseModel {
        //首页信息
        Observable<BaseBean> putApplicationInfo(Map<String, Object> params);

        Observable<BaseDataBean> getQuestionInfo(Map<String, Object> params);

        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> params);
    }

    abstract class Presenter extends BasePresenter<HomeContract.View, HomeContract.Model> {
        //首页信息
        public abstract void putApplicationInfo(Map<String, Object> params);

        public abstract void getQuestionInfo(Map<String, Object> params);

        public abstract void getAppUpdateInfo(Map<String, Object> params);
    }
}
