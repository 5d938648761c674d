/*
 * Declares the backend endpoints as Retrofit methods, each sending a form-url-encoded POST. Its
 * path is resolved against the base URL of the Api.getDefault service it is called on, reaching
 * HOST + "api/" + path or HOST + "sys/" + path. Every method takes a Cache-Control header value,
 * usually Api.getCacheControl(), and a map that Retrofit encodes as form fields; Retrofit rejects
 * a null map, a null key or a null value. Results are RxJava Observables that send nothing until
 * subscribed, and Gson parses each into one of five envelope types.
 */
package com.zq.civil_servant.api;

import com.zq.civil_servant.bean.BaseBean;
import com.zq.civil_servant.bean.BaseDataBean;
import com.zq.civil_servant.bean.BaseDataListBean;
import com.zq.civil_servant.bean.ListBaseBean;
import com.zq.civil_servant.bean.TreeAppMaterialListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Backend calls; each posts the caller's map as form fields to the method's own name.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("putApplicationInfo")
    Observable<BaseBean> putApplicationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getMemberJurisdiction")
    Observable<BaseBean> getMemberJurisdiction(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getOfficeHomeList")
    Observable<BaseBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getImageList")
    Observable<BaseBean> getImageList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getPhotoTextList")
    Observable<BaseBean> getPhotoTextList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * From here through sendSMS each answer is a BaseDataBean holding one DataBean, whose many
     * optional fields are filled only as far as each response carries them.
     */
    @FormUrlEncoded
    @POST("getAppUpdateInfo")
    Observable<BaseDataBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getQuestionInfo")
    Observable<BaseDataBean> getQuestionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getPayStatusInfo")
    Observable<BaseDataBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("addReadingRecord")
    Observable<BaseDataBean> addReadingRecord(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getAdjacentChapterContent")
    Observable<BaseDataBean> getAdjacentChapterContent(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getChapterContent")
    Observable<BaseDataBean> getChapterContent(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getReadingRecord")
    Observable<BaseDataBean> getReadingRecord(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getMemberInfo")
    Observable<BaseDataBean> getMemberInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wxPay")
    Observable<BaseDataBean> wxPay(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("aliPay")
    Observable<BaseDataBean> aliPay(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getPayCountdown")
    Observable<BaseDataBean> getPayCountdown(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userLoginCheck")
    Observable<BaseDataBean> userLoginCheck(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getCommonUpdateInfo")
    Observable<BaseDataBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getSplashAdvert")
    Observable<BaseDataBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getUserInformationInfo")
    Observable<BaseDataBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getSysCustomerService")
    Observable<BaseDataBean> getSysCustomerService(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getConfigData")
    Observable<BaseDataBean> getConfigData(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The account calls share this envelope as well. Its code and msg are strings, so callers
     * compare them as text.
     */
    @FormUrlEncoded
    @POST("userLogin")
    Observable<BaseDataBean> userLogin(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userLogout")
    Observable<BaseDataBean> userLogout(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userRegistered")
    Observable<BaseDataBean> userRegistered(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userDestory")
    Observable<BaseDataBean> userDestory(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("forgetPassword")
    Observable<BaseDataBean> forgetPassword(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sendSMS")
    Observable<BaseDataBean> sendSMS(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * These answer with BaseDataListBean, a list of DataBean.
     */
    @FormUrlEncoded
    @POST("getChapterList")
    Observable<BaseDataListBean> getChapterList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getChapterTree")
    Observable<BaseDataListBean> getChapterTree(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getAppArticleList")
    Observable<BaseDataListBean> getAppArticleList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * ListBaseBean adds nothing to BaseDataListBean, so the plan list arrives as List<DataBean>
     * and is read through getPlanId, getPlanName, getActualPrice and the other plan getters.
     */
    @FormUrlEncoded
    @POST("getAppMemberPlan")
    Observable<ListBaseBean> getAppMemberPlan(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * TreeAppMaterialListBean extends BaseBean, so data maps onto List<JsonAllBean>. JsonAllBean
     * has no child-list field, so Gson drops any nested entries the answer carries.
     */
    @FormUrlEncoded
    @POST("treeAppMaterialList")
    Observable<TreeAppMaterialListBean> treeAppMaterialList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
}
