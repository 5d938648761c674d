/*
 * Declares the MVP types for startup: splash advert, common settings, config, login check, member
 * info, user info, pay status and customer service. There are eight requests, each taking a
 * parameter map, and every Model result is an rx Observable of BaseDataBean. The View has one
 * return callback per request.
 */
package com.zq.civil_servant.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.civil_servant.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {
    /**
     * Because every callback takes BaseDataBean, the callback name is the only thing that tells
     * which request a result belongs to.
     */
    interface View extends BaseView {
        /**
         * Fed by getSplashAdvertInfo; the Model and View names differ in their last word.
         */
        void returnSplashAdvertData(BaseDataBean baseBean);

        /**
         * Fed by getSettingCommonInfo.
         */
        void returnCommonData(BaseDataBean baseBean);

        void returnGetConfigData(BaseDataBean baseBean);

        void returnUserLoginCheck(BaseDataBean baseBean);

        void returnGetMemberInfo(BaseDataBean baseBean);

        void returnUserInformationInfo(BaseDataBean baseBean);

        void returnPayStatusInfo(BaseDataBean baseBean);

        void returnGetSysCustomerService(BaseDataBean baseBean);
    }

    /**
     * Each method takes the request fields as an untyped map and returns a BaseDataBean
     * Observable.
     */
    interface Model extends BaseModel {
        Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> params);

        Observable<BaseDataBean> userLoginCheck(Map<String, Object> params);

        Observable<BaseDataBean> getMemberInfo(Map<String, Object> params);

        Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> params);

        Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> params);

        Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> params);

        Observable<BaseDataBean> getConfigData(Map<String, Object> params);

        Observable<BaseDataBean> getSysCustomerService(Map<String, Object> params);
    }

    /**
     * All eight requests are abstract, so a subclass must implement each one.
     */
    abstract class Presenter extends BasePresenter<SplashContract.View, SplashContract.Model> {
        public abstract void getSplashAdvertInfo(Map<String, Object> params);

        public abstract void userLoginCheck(Map<String, Object> params);

        public abstract void getMemberInfo(Map<String, Object> params);

        public abstract void getUserInformationInfo(Map<String, Object> params);

        public abstract void getPayStatusInfo(Map<String, Object> params);

        public abstract void getSettingCommonInfo(Map<String, Object> params);

        public abstract void getConfigData(Map<String, Object> params);

        public abstract void getSysCustomerService(Map<String, Object> params);
    }
}
