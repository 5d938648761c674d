/*
 * Declares the MVP types for accounts: login, login check, logout, registration, account removal,
 * password reset, SMS sending and member info. There are eight requests, each taking a parameter
 * map, and every Model result is an rx Observable of BaseDataBean. Each View callback is named
 * return plus the request name.
 */
package com.zq.civil_servant.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.civil_servant.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {
    /**
     * All eight callbacks take BaseDataBean, so one View implementation tells results apart only
     * by which callback fires.
     */
    interface View extends BaseView {
        //用户登录信息
        void returnUserLogin(BaseDataBean baseBean);

        void returnUserLoginCheck(BaseDataBean baseBean);

        void returnUserLogout(BaseDataBean baseBean);

        void returnUserRegistered(BaseDataBean baseBean);

        void returnUserDestory(BaseDataBean baseBean);

        void returnForgetPassword(BaseDataBean baseBean);

        void returnSendSMS(BaseDataBean baseBean);

        void returnGetMemberInfo(BaseDataBean baseBean);
    }

    /**
     * userDestory and forgetPassword keep their spelling across the Model, Presenter and View
     * callback names, so renaming one means renaming all three.
     */
    interface Model extends BaseModel {
        //用户登录信息
        Observable<BaseDataBean> userLogin(Map<String, Object> params);

        Observable<BaseDataBean> userLoginCheck(Map<String, Object> params);

        Observable<BaseDataBean> userLogout(Map<String, Object> params);

        Observable<BaseDataBean> userRegistered(Map<String, Object> params);

        Observable<BaseDataBean> userDestory(Map<String, Object> params);

        Observable<BaseDataBean> forgetPassword(Map<String, Object> params);

        Observable<BaseDataBean> sendSMS(Map<String, Object> params);

        Observable<BaseDataBean> getMemberInfo(Map<String, Object> params);
    }

    /**
     * A subclass implements all eight requests against this contract's View and Model through
     * BasePresenter.
     */
    abstract class Presenter extends BasePresenter<UserContract.View, UserContract.Model> {
        //用户登录信息
        public abstract void userLogin(Map<String, Object> params);

        public abstract void userLoginCheck(Map<String, Object> params);

        public abstract void userLogout(Map<String, Object> params);

        public abstract void userRegistered(Map<String, Object> params);

        public abstract void userDestory(Map<String, Object> params);

        public abstract void forgetPassword(Map<String, Object> params);

        public abstract void sendSMS(Map<String, Object> params);

        public abstract void getMemberInfo(Map<String, Object> params);
    }
}
