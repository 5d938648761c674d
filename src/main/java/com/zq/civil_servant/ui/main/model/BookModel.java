/*
 * Builds the reading-related request chains for the book screen. Each method passes
 * Api.getCacheControl() and the caller's map to the matching call on Api.getDefault(1), hands the
 * reply through an identity map and applies the RxSchedulers io_main transformer. No fields are
 * kept, so the methods can be called in any order and each returned Observable stands alone.
 */
package com.zq.civil_servant.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.zq.civil_servant.api.Api;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.BaseDataListBean;
import com.zq.civil_servant.ui.main.contract.BookContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Single-object replies are typed BaseDataBean and list replies BaseDataListBean, so a subscriber
 * must use the type that matches the method it calls.
 */
public class BookModel implements BookContract.Model {
    @Override
    public Observable<BaseDataBean> addReadingRecord(Map<String, Object> map) {
        // The method only builds and returns the chain; it does not subscribe. The map is
        // forwarded as is, neither checked nor copied here, so its keys must already be what the
        // Api call expects.
        return Api.getDefault(1)
                .addReadingRecord(Api.getCacheControl(), map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean baseDataBean) {
                        return baseDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map) {
        return Api.getDefault(1)
                .getAdjacentChapterContent(Api.getCacheControl(), map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean baseDataBean) {
                        return baseDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getChapterContent(Map<String, Object> map) {
        return Api.getDefault(1)
                .getChapterContent(Api.getCacheControl(), map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean baseDataBean) {
                        return baseDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getChapterList(Map<String, Object> map) {
        // This follows the single-object pattern with BaseDataListBean. The Func1 types and the
        // transformer's type argument must match it, or the chain will not compile.
        return Api.getDefault(1)
                .getChapterList(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getChapterTree(Map<String, Object> map) {
        return Api.getDefault(1)
                .getChapterTree(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataBean> getReadingRecord(Map<String, Object> map) {
        return Api.getDefault(1)
                .getReadingRecord(Api.getCacheControl(), map)
                .map(new Func1<BaseDataBean, BaseDataBean>() {
                    @Override
                    public BaseDataBean call(BaseDataBean baseDataBean) {
                        return baseDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataBean>io_main());
    }
}
