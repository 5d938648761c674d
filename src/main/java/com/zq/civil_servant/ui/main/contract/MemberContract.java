/*
 * Declares the MVP types for membership and payment. Six requests each take a parameter map; the
 * Model returns an rx Observable and the View has a matching return callback for its bean. Most
 * results are BaseDataBean, except the permission call (BaseBean) and the plan list
 * (ListBaseBean).
 */
package com.zq.civil_servant.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.ListBaseBean;

import java.util.Map;

import rx.Observable;

public interface MemberContract {
    /**
     * returnWxPay and returnAliPay receive the results of the two pay requests, each in its own
     * callback.
     */
    interface View extends BaseView {
        //会员信息
        void returnGetMemberInfo(BaseDataBean baseBean);

        void returnGetMemberJurisdiction(BaseBean baseBean);

        void returnGetAppMemberPlan(ListBaseBean baseBean);

        void returnGetPayCountdown(BaseDataBean baseBean);

        void returnWxPay(BaseDataBean baseBean);

        void returnAliPay(BaseDataBean baseBean);
    }

    /**
     * getMemberJurisdiction and getAppMemberPlan are the two calls whose Observable type differs
     * from BaseDataBean, so their View callbacks take different beans.
     */
    interface Model extends BaseModel {
        //会员信息
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> params);

        Observable<BaseBean> getMemberJurisdiction(Map<String, Object> params);

        Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> params);

        Observable<BaseDataBean> getPayCountdown(Map<String, Object> params);

        Observable<BaseDataBean> wxPay(Map<String, Object> params);

        Observable<BaseDataBean> aliPay(Map<String, Object> params);
    }

    /**
     * A subclass implements all six abstract requests, typed against this contract's View and
     * Model through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<MemberContract.View, MemberContract.Model> {
        //会员信息
        public abstract void getMemberInfo(Map<String, Object> params);

        public abstract void getMemberJurisdiction(Map<String, Object> params);

        public abstract void getAppMemberPlan(Map<String, Object> params);

        public abstract void getPayCountdown(Map<String, Object> params);

        public abstract void wxPay(Map<String, Object> params);

        public abstract void aliPay(Map<String, Object> params);
    }
}
