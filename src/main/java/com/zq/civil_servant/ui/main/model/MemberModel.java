/*
 * Builds the membership and payment request chains. Each method sends Api.getCacheControl() and
 * the caller's map to one Api call, returns the reply unchanged through an identity map and
 * applies the io_main transformer. getAppMemberPlan uses Api.getDefault(3) and the other five use
 * Api.getDefault(1), so the client is chosen per method, not per class.
 */
package com.zq.civil_servant.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.zq.civil_servant.api.Api;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.ListBaseBean;
import com.zq.civil_servant.ui.main.contract.MemberContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class MemberModel implements MemberContract.Model {

    @Override
    public Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map) {

        // Replies arrive as ListBaseBean, a different list wrapper from the BaseDataListBean used
        // by BookModel and OfficeModel.
        return Api.getDefault(3)
                .getAppMemberPlan(Api.getCacheControl(),map)
                .map(new Func1<ListBaseBean, ListBaseBean>() {
                    @Override
                    public ListBaseBean call(ListBaseBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<ListBaseBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {

        // This is the same chain as getMemberInfo in SplashModel and UserModel; a change made to
        // one copy is not picked up by the others.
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
    public Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map) {

        // The reply is typed as the plain BaseBean, unlike the other member calls, which use
        // BaseDataBean.
        return Api.getDefault(1)
                .getMemberJurisdiction(Api.getCacheControl(),map)
                .map(new Func1<BaseBean,  BaseBean>() {
                    @Override
                    public  BaseBean  call( BaseBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers. <BaseBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> wxPay(Map<String, Object> map) {

        // wxPay and aliPay differ only in the Api method they call. Both forward the map untouched
        // and reply with BaseDataBean, so any payment-specific fields must already be in the map.
        return Api.getDefault(1)
                .wxPay(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean pay_info) {
                        return pay_info;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> aliPay(Map<String, Object> map) {

        return Api.getDefault(1)
                .aliPay(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean pay_info) {
                        return pay_info;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getPayCountdown(Map<String, Object> map) {

        // Each call builds a new chain, and this class keeps no timer, so any repeated polling of
        // the countdown is up to the caller.
        return Api.getDefault(1)
                .getPayCountdown(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean countdown) {
                        return countdown;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }
}
