/*
 * Declares the MVP types for textbook chapter reading. Each of the six Presenter requests takes a
 * parameter map and has a Model method with the same name that returns an rx Observable of the
 * bean that the matching View callback (return plus the name) accepts. BasePresenter is bound to
 * this View and Model pair, so implementations work through exactly these types.
 */
package com.zq.civil_servant.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface BookContract {
    /**
     * Chapter tree and chapter list results arrive as BaseDataListBean; content, adjacent content
     * and both reading-record results arrive as BaseDataBean.
     */
    interface View extends BaseView {
        //获取教材信息
        void returngetChapterTree(BaseDataListBean baseBean);

        void returngetChapterList(BaseDataListBean baseBean);

        void returngetChapterContent(BaseDataBean baseBean);

        void returngetAdjacentChapterContent(BaseDataBean baseBean);

        void returngetReadingRecord(BaseDataBean baseBean);

        void returnaddReadingRecord(BaseDataBean baseBean);
    }

    /**
     * Every call here returns an Observable and takes its request fields from an untyped map, so
     * the keys are set by whoever builds the map.
     */
    interface Model extends BaseModel {
        //获取教材信息
        Observable<BaseDataListBean> getChapterTree(Map<String, Object> params);

        Observable<BaseDataListBean> getChapterList(Map<String, Object> params);

        Observable<BaseDataBean> getChapterContent(Map<String, Object> params);

        Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> params);

        Observable<BaseDataBean> getReadingRecord(Map<String, Object> params);

        Observable<BaseDataBean> addReadingRecord(Map<String, Object> params);
    }

    /**
     * Each abstract request mirrors one Model method with the same parameter map and returns
     * nothing; results reach the caller only through the View callbacks.
     */
    abstract class Presenter extends BasePresenter<BookContract.View, BookContract.Model> {
        //获取教材信息
        public abstract void getChapterTree(Map<String, Object> params);

        public abstract void getChapterList(Map<String, Object> params);

        public abstract void getChapterContent(Map<String, Object> params);

        public abstract void getAdjacentChapterContent(Map<String, Object> params);

        public abstract void getReadingRecord(Map<String, Object> params);

        public abstract void addReadingRecord(Map<String, Object> params);
    }
}
