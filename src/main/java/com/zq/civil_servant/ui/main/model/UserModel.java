/*
 * Builds eight user request chains. Each forwards Api.getCacheControl() and the caller's map to
 * the Api method of the same name on Api.getDefault(1), passes the BaseDataBean reply through an
 * identity map and applies the io_main transformer. The class holds no state, so it enforces no
 * order between calls, for example login before logout; any such order is up to the caller.
 */
package com.zq.civil_servant.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.zq.civil_servant.api.Api;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.ui.main.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserModel implements UserContract.Model {

    @Override
    public Observable<BaseDataBean> userLogin(Map<String, Object> map) {

        // The chain is only built here. Every request field comes from the map, which this class
        // neither reads nor checks, so a missing or wrong key is not caught at this level.
        return Api.getDefault(1)
                .userLogin(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    // The identity Func1 returns the login reply unchanged; nothing is extracted
                    // or stored from it here.
                    @Override
                    public BaseDataBean call(BaseDataBean user_login) {
                        return user_login;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> userLoginCheck(Map<String, Object> map) {

        // The same chain as SplashModel.userLoginCheck.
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
    public Observable<BaseDataBean> userLogout(Map<String, Object> map) {

        // No local data is cleared here. The returned Observable carries only the Api reply, so
        // any local cleanup after logout belongs to the subscriber.
        return Api.getDefault(1)
                .userLogout(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> userRegistered(Map<String, Object> map) {

        // Registration fields pass through in the map exactly as the caller built them.
        return Api.getDefault(1)
                .userRegistered(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean user_register) {
                        return user_register;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> userDestory(Map<String, Object> map) {

        // userDestory is forwarded to the Api method of exactly that name, so the spelling must
        // match on both sides.
        return Api.getDefault(1)
                .userDestory(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean user_destory) {
                        return user_destory;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {

        // The third copy of the getMemberInfo chain, alongside those in MemberModel and
        // SplashModel.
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
    public Observable<BaseDataBean> forgetPassword(Map<String, Object> map) {

        // forgetPassword takes all of its inputs from the map, like the other calls.
        return Api.getDefault(1)
                .forgetPassword(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> sendSMS(Map<String, Object> map) {

        // Each call builds a fresh chain, and this class sets no resend limit, so spacing out
        // repeated sendSMS calls is left to the caller.
        return Api.getDefault(1)
                .sendSMS(Api.getCacheControl(),map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }
}
