/*
 * Gathers eight request chains, each returning Observable<BaseDataBean>. Each method pairs
 * Api.getCacheControl() with the caller's map on one Api call, passes the reply through an
 * identity map and applies the io_main transformer. All of them use Api.getDefault(1) except
 * getPayStatusInfo, which uses Api.getDefault(3). No fields are held, so the chains can be built
 * and subscribed in any order.
 */
package com.zq.civil_servant.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.zq.civil_servant.api.Api;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Every method returns Observable<BaseDataBean>, so a single subscriber type covers all replies
 * from this model.
 */
public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {

        // The same chain as getMemberInfo in MemberModel and UserModel; the three copies are
        // independent.
        return Api.getDefault(1)
                .getMemberInfo(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> userLoginCheck(Map<String, Object> map) {

        // Identical to UserModel.userLoginCheck: both call the same Api method on the same client
        // with the caller's map.
        return Api.getDefault(1)
                .userLoginCheck(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> map) {

        // The method name differs from the Api call it makes: getSettingCommonInfo delegates to
        // getCommonUpdateInfo, so trace the request under that name.
        return Api.getDefault(1)
                .getCommonUpdateInfo(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean common_info) {
                        return common_info;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }


    @Override
    public Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> map) {

        // In the same way, getSplashAdvertInfo delegates to the Api method getSplashAdvert.
        return Api.getDefault(1)
                .getSplashAdvert(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> map) {

        // This is the only call in this class on Api.getDefault(3); changing the argument changes
        // which client handles the request.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean pay_info) {
                        return pay_info;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map) {

        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map) {

        return Api.getDefault(1)
                .getSysCustomerService(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getConfigData(Map<String, Object> map) {

        // Built like the others: the map is forwarded unchanged, and this method only returns the
        // chain without subscribing.
        return Api.getDefault(1)
                .getConfigData(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

}
