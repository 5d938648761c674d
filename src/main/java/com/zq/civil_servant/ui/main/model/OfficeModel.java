/*
 * Assembles the office-screen request chains. getOfficeList, getOfficeCenterList and
 * getOfficeBottomList all call the same getOfficeHomeList Api method, so only the contents of the
 * caller's map separate the three. Every method uses Api.getDefault(1), Api.getCacheControl(), an
 * identity map and the io_main transformer, and no state is held between calls.
 */
package com.zq.civil_servant.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.zq.civil_servant.api.Api;
import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataListBean;
import com.zq.civil_servant.bean.TreeAppMaterialListBean;
import com.zq.civil_servant.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeModel implements OfficeContract.Model {
    @Override
    public Observable<BaseBean> getOfficeList(Map<String, Object> map) {

        // The chain is built without subscribing. The map goes to getOfficeHomeList unchanged, so
        // whatever selects this section must already be encoded in it.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(),map)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> getOfficeCenterList(Map<String, Object> map) {

        // This makes the same Api call as getOfficeList; the method name does not change the
        // request, only the map does.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(),map)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> getOfficeBottomList(Map<String, Object> map) {
        // A third wrapper around getOfficeHomeList, identical to the two above apart from its
        // name.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(),map)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> getImageList(Map<String, Object> map) {

        // getImageList and getPhotoTextList follow the same pattern with their own Api calls, and
        // both reply with BaseBean.
        return Api.getDefault(1)
                .getImageList(Api.getCacheControl(),map)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> getPhotoTextList(Map<String, Object> map) {

        return Api.getDefault(1)
                .getPhotoTextList(Api.getCacheControl(),map)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<TreeAppMaterialListBean> treeAppMaterialList(Map<String, Object> map) {

        // This is the only method typed TreeAppMaterialListBean; the Func1 and the transformer
        // both carry that type, so the chain keeps it from end to end.
        return Api.getDefault(1)
                .treeAppMaterialList(Api.getCacheControl(),map)
                .map(new Func1<TreeAppMaterialListBean, TreeAppMaterialListBean>() {
                    // The identity Func1 passes on the same instance, so subscribers see exactly
                    // what the Api call emitted.
                    @Override
                    public TreeAppMaterialListBean call(TreeAppMaterialListBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<TreeAppMaterialListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getAppArticleList(Map<String, Object> map) {
        // Returns BaseDataListBean, the same list wrapper that BookModel's chapter calls use.
        return Api.getDefault(1)
                .getAppArticleList(Api.getCacheControl(),map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
