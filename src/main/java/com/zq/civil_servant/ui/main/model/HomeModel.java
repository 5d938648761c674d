/*
 * Forwards three home-screen requests to Api.getDefault(3), each with Api.getCacheControl() and
 * the caller's map. Each reply is passed through unchanged and the io_main scheduler transformer
 * is applied; nothing is stored between calls.
 */
package com.zq.civil_servant.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.zq.civil_servant.api.Api;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseBean> putApplicationInfo(Map<String, Object> map) {

        // Every method in this class selects the client with argument 3, unlike BookModel and
        // UserModel, which use 1. putApplicationInfo replies with the plain BaseBean rather than
        // BaseDataBean.
        return Api.getDefault(3)
                .putApplicationInfo(Api.getCacheControl(),map)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean application_info) {
                        return application_info;
                    }
                })
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map) {

        return Api.getDefault(3)
                .getAppUpdateInfo(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean app_info) {
                        return app_info;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map) {

        return Api.getDefault(3)
                .getQuestionInfo(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }
}
