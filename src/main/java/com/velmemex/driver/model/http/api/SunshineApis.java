/*
 * Declares the app's HTTP API as a Retrofit service interface, one method per server endpoint,
 * each described by annotations. Every call is a POST and returns an RxJava Flowable wrapping
 * either BaseResponse, for actions with no payload, or CommonHttpResponse carrying typed data.
 * Most calls send the session token in a header named token, while the auth calls take none; data
 * goes out as a serialized body object, as query parameters, or both. Shipment-photo endpoints
 * come in get and save pairs, and several of them choose their transport segment through a path
 * parameter.
 */
package com.velmemex.driver.model.http.api;

import com.velmemex.driver.model.bean.BannerItemBean;
import com.velmemex.driver.model.bean.BizCountBean;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.LoginBean;
import com.velmemex.driver.model.bean.RegionItemBean;
import com.velmemex.driver.model.bean.depart.DepartAbnormalPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartArrivalPortPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartFeeItem;
import com.velmemex.driver.model.bean.depart.DepartListBean;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartReceiptPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartRecordItemBean;
import com.velmemex.driver.model.bean.depart.DepartSuitcasePhotoBean;
import com.velmemex.driver.model.bean.depart.DepartUnloadPhotoBean;
import com.velmemex.driver.model.bean.depart.OrderDetailBean;
import com.velmemex.driver.model.bean.find.CallItemBean;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.model.bean.money.IncomeRecordItemBean;
import com.velmemex.driver.model.bean.money.IncomeStatisticsBean;
import com.velmemex.driver.model.bean.money.WithdrawRecordItemBean;
import com.velmemex.driver.model.bean.observer.WaitingMappingItem;
import com.velmemex.driver.model.bean.order.OrderListBean;
import com.velmemex.driver.model.bean.personal.CompanyItemBean;
import com.velmemex.driver.model.bean.personal.NoticeItemBean;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.model.http.bean.ApiOrderList;
import com.velmemex.driver.model.http.bean.ApiPalletFeeList;
import com.velmemex.driver.model.http.bean.ApiPalletList;
import com.velmemex.driver.model.http.bean.ApiPersonalInfoFill;
import com.velmemex.driver.model.http.bean.ApiPhoto;
import com.velmemex.driver.model.http.bean.ApiSendReceipt;
import com.velmemex.driver.model.http.bean.ApiUploadLocation;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonHttpResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds a proxy for this interface; nothing here does I/O until a returned Flowable is
 * subscribed, and each new subscription sends a fresh request.
 */
public interface SunshineApis {
        /**
         * The endpoint paths below have no leading slash, so when this is used as the Retrofit
         * base URL they resolve after its path; the trailing slash keeps that last segment from
         * being dropped.
         */
        String HOST = "https://www.driver-service.example/";

        /**
         * The ApiLogin body is serialized by the Retrofit converter. The login payload comes back
         * typed inside CommonHttpResponse, unlike register and forgetPassword, which reuse the
         * same body type but return only BaseResponse.
         */
        @POST("jianfeng/app/auth/login")
        Flowable<CommonHttpResponse<LoginBean>> login(@Body ApiLogin apiLogin);

        @POST("jianfeng/app/auth/register")
        Flowable<BaseResponse> register(@Body ApiLogin apiLogin);

        @POST("jianfeng/app/auth/forgetPassword")
        Flowable<BaseResponse> forgetPassword(@Body ApiLogin apiLogin);

        /**
         * These static headers apply to this method only. The mobile number travels in the query
         * string, so there is no request body to match the declared JSON content type.
         */
        @Headers(value = {"Content-Type: application/json","Accept: application/json; charset=UTF-8"})
        @POST("jianfeng/app/auth/getMobileCode")
        Flowable<CommonHttpResponse<String>> sendSms(@Query("mobile") String mobile);

        /**
         * Fetches the saved port-arrival photo record described by ApiPhoto. The sea segment is
         * fixed here, whereas the exception, load, receipt and unload pairs take it as a
         * parameter.
         */
        @POST("jianfeng/app/sea/track/getEnter")
        Flowable<CommonHttpResponse<DepartArrivalPortPhotoBean>> getArrivalPortPhoto(@Header("token")String token,@Body ApiPhoto apiPhoto);

        /**
         * Saves the arrival record by posting the same bean type that getArrivalPortPhoto returns,
         * so a fetched bean can be edited and sent back.
         */
        @POST("jianfeng/app/sea/track/enter")
        Flowable<CommonHttpResponse<String>> arrivalPortPhoto(@Header("token")String token,@Body DepartArrivalPortPhotoBean arrivalPortPhotoBean);

        /**
         * The type argument fills the path segment: type "sea" yields
         * jianfeng/app/sea/track/getException. Retrofit rejects a null path value with an
         * exception before sending.
         */
        @POST("jianfeng/app/{type}/track/getException")
        Flowable<CommonHttpResponse<DepartAbnormalPhotoBean>> getExceptionPhoto(@Header("token")String token,@Path("type")String type, @Body ApiPhoto apiPhoto);

        /**
         * Pairs with getExceptionPhoto and should use the same type so that both hit the same
         * transport branch.
         */
        @POST("jianfeng/app/{type}/track/exception")
        Flowable<CommonHttpResponse<String>> exceptionPhoto(@Header("token")String token,@Path("type")String type,@Body DepartAbnormalPhotoBean abnormalPhotoBean);

        /**
         * Loading photos come back as a list, unlike the single bean returned for exception and
         * receipt, so a shipment can have several loading records.
         */
        @POST("jianfeng/app/{type}/track/getLoad")
        Flowable<CommonHttpResponse<List<DepartLoadingPhotoBean>>> getLoadingPhoto(@Header("token")String token,@Path("type")String type, @Body ApiPhoto apiPhoto);

        /**
         * Posts one loading record per call, while the matching getter returns a list of them.
         */
        @POST("jianfeng/app/{type}/track/load")
        Flowable<CommonHttpResponse<String>> loadPhoto(@Header("token")String token,@Path("type")String type,@Body DepartLoadingPhotoBean loadingPhotoBean);

        /**
         * Single receipt-photo record, selected by the type segment and the ApiPhoto body.
         */
        @POST("jianfeng/app/{type}/track/getReceipt")
        Flowable<CommonHttpResponse<DepartReceiptPhotoBean>> getReceiptPhoto(@Header("token")String token,@Path("type")String type, @Body ApiPhoto apiPhoto);

        @POST("jianfeng/app/{type}/track/receipt")
        Flowable<CommonHttpResponse<String>> receiptPhoto(@Header("token")String token,@Path("type")String type,@Body DepartReceiptPhotoBean receiptPhotoBean);

        /**
         * Returns a list, mirroring getLoadingPhoto, for unloading records.
         */
        @POST("jianfeng/app/{type}/track/getUnload")
        Flowable<CommonHttpResponse<List<DepartUnloadPhotoBean>>> getUnloadPhoto(@Header("token")String token,@Path("type")String type, @Body ApiPhoto apiPhoto);

        /**
         * Saves one unloading record per call.
         */
        @POST("jianfeng/app/{type}/track/unload")
        Flowable<CommonHttpResponse<String>> unloadPhoto(@Header("token")String token,@Path("type")String type,@Body DepartUnloadPhotoBean unloadPhotoBean);

        /**
         * Container-pickup photo fetch, fixed to the sea segment like the port-arrival pair.
         */
        @POST("jianfeng/app/sea/track/getExtract")
        Flowable<CommonHttpResponse<DepartSuitcasePhotoBean>> getSuitcasePhoto(@Header("token")String token,@Body ApiPhoto apiPhoto);

        /**
         * Posts the pickup bean back, mirroring getSuitcasePhoto.
         */
        @POST("jianfeng/app/sea/track/extract")
        Flowable<CommonHttpResponse<String>> suitcasePhoto(@Header("token")String token,@Body DepartSuitcasePhotoBean suitcasePhotoBean);

        /**
         * The token header alone identifies the user; no body or query parameters are sent.
         */
        @POST("jianfeng/app/user/info")
        Flowable<CommonHttpResponse<UserInfoBean>> getUserInfo(@Header("token")String token);

        /**
         * setBaseInfo posts an ApiPersonalInfoFill, and getBaseInfo below returns that same type,
         * so the form object round-trips unchanged.
         */
        @POST("jianfeng/app/user/setBaseInfo")
        Flowable<BaseResponse> setBaseInfo(@Header("token")String token,@Body ApiPersonalInfoFill apiPersonalInfoFill);

        @POST("jianfeng/app/user/getBaseInfo")
        Flowable<CommonHttpResponse<ApiPersonalInfoFill>> getBaseInfo(@Header("token")String token);

        /**
         * Reuses the ApiLogin body type for the password change, authenticated by the token.
         */
        @POST("jianfeng/app/user/updatePassword")
        Flowable<BaseResponse> changePassword(@Header("token")String token,@Body ApiLogin apiLogin);

        /**
         * All four bank fields travel as query parameters with no body. Retrofit omits any query
         * parameter whose value is null.
         */
        @POST("jianfeng/app/user/bindBank")
        Flowable<BaseResponse> bindBank(@Header("token")String token,@Query("bank")String bank,@Query("bankAccount")String account,@Query("bankMobile")String phone,@Query("accountName")String name);

        /**
         * The amount is sent as a String query value, so its formatting is up to the caller.
         */
        @POST("jianfeng/app/user/applyWithdraw")
        Flowable<BaseResponse> applyWithdraw(@Header("token")String token,@Query("amount")String amount);

        /**
         * Combines a filter body with paging in the query. The int parameters are primitives, so
         * pageNo, pageSize and terms are always present in the URL.
         */
        @POST("jianfeng/app/order/driveList")
        Flowable<CommonHttpResponse<CommonListBean<DepartRecordItemBean>>> getAlreadyDepartList(@Header("token")String token, @Body ApiOrderList apiOrderList,
                                                                                                   @Query("pageNo")int pageNo,
                                                                                                   @Query("pageSize")int pageSize,
                                                                                                   @Query("terms")int terms);

        /**
         * Paged income history; returns a CommonListBean page rather than a bare list.
         */
        @POST("jianfeng/app/order/income/list")
        Flowable<CommonHttpResponse<CommonListBean<IncomeRecordItemBean>>> getIncomeRecordList(@Header("token")String token,
                                                                                               @Query("pageNo")int pageNo,
                                                                                               @Query("pageSize")int pageSize,
                                                                                               @Query("terms")int terms);

        /**
         * Same paging triple as the income list, applied to withdrawal history.
         */
        @POST("jianfeng/app/user/withdrawDetail")
        Flowable<CommonHttpResponse<CommonListBean<WithdrawRecordItemBean>>> getWithdrawRecordList(@Header("token")String token,
                                                                                                  @Query("pageNo")int pageNo,
                                                                                                  @Query("pageSize")int pageSize,
                                                                                                  @Query("terms")int terms);

        /**
         * Notice paging takes only pageNo and pageSize, with no terms value.
         */
        @POST("jianfeng/app/appNotice/notice/find")
        Flowable<CommonHttpResponse<CommonListBean<NoticeItemBean>>> getNoticeList(@Header("token")String token,
                                                                                   @Query("pageNo")int pageNo,
                                                                                   @Query("pageSize")int pageSize);

        /**
         * Deletes a notice chosen by noticeId in the query.
         */
        @POST("jianfeng/app/appNotice/notice/deleted")
        Flowable<BaseResponse> deleteNotice(@Header("token")String token,@Query("noticeId")String noticeId);

        /**
         * Updates a notice's read state. readStatus is a primitive int, so it is always sent.
         */
        @POST("jianfeng/app/appNotice/notice/save")
        Flowable<BaseResponse> setNoticeRead(@Header("token")String token,@Query("noticeId")String noticeId,@Query("readStatus")int readStatus);

        /**
         * The notice count comes back as a String payload, not a number.
         */
        @POST("jianfeng/app/appNotice/notice/noticeCount")
        Flowable<CommonHttpResponse<String>> getNoticeCount(@Header("token")String token);

        /**
         * Paged by query parameters, yet the result is a bare List rather than a CommonListBean,
         * so no page metadata is returned.
         */
        @POST("jianfeng/app/dedicatedLine/list")
        Flowable<CommonHttpResponse<List<RunningRouteItemBean>>> getRunningRouteList(@Header("token")String token,
                                                                                     @Query("pageNo")int pageNo,
                                                                                     @Query("pageSize")int pageSize);

        /**
         * addRoute and deleteRoute both post the whole RunningRouteItemBean, and the server picks
         * out the fields it needs.
         */
        @POST("jianfeng/app/dedicatedLine/save")
        Flowable<CommonHttpResponse<String>> addRoute(@Header("token")String token,
                                                      @Body RunningRouteItemBean runningRouteItemBean);

        @POST("jianfeng/app/dedicatedLine/delete")
        Flowable<CommonHttpResponse<String>> deleteRoute(@Header("token")String token,
                                                      @Body RunningRouteItemBean runningRouteItemBean);

        /**
         * Returns the list of companies linked to the token's driver, with no parameters.
         */
        @POST("jianfeng/app/user/getDriverCompany")
        Flowable<CommonHttpResponse<List<CompanyItemBean>>> getCompanyList(@Header("token")String token);

        /**
         * Posts ApiPalletList to the call endpoint; the same body type filters the two pallet list
         * queries below.
         */
        @POST("jianfeng/app/pallet/call")
        Flowable<CommonHttpResponse<String>> palletCall(@Header("token")String token, @Body ApiPalletList apiPalletList);

        /**
         * Grab list: filter body plus paging, returned as a CommonListBean page.
         */
        @POST("jianfeng/app/grab/getGrabList")
        Flowable<CommonHttpResponse<CommonListBean<PalletItemBean>>> getPalletGrabList(@Header("token")String token, @Body ApiPalletList apiPalletList,
                                                                                       @Query("pageNo")int pageNo,
                                                                                       @Query("pageSize")int pageSize);

        /**
         * Same signature shape as getPalletGrabList but a different endpoint.
         */
        @POST("jianfeng/app/pallet/land/find")
        Flowable<CommonHttpResponse<CommonListBean<PalletItemBean>>> getPalletList(@Header("token")String token, @Body ApiPalletList apiPalletList,
                                                                                  @Query("pageNo")int pageNo,
                                                                                  @Query("pageSize")int pageSize);

        /**
         * Paged call history returned as a bare List, as with the route list.
         */
        @POST("jianfeng/app/pallet/getCallList")
        Flowable<CommonHttpResponse<List<CallItemBean>>> getCallList(@Header("token")String token,
                                                                     @Query("pageNo")int pageNo,
                                                                     @Query("pageSize")int pageSize);

        /**
         * Grabs a pallet by palletId, sending lx and ly as String query values.
         */
        @POST("jianfeng/app/grab/grabPallet")
        Flowable<CommonHttpResponse<String>> grabPallet(@Header("token")String token,
                                                        @Query("palletId")String palletId,
                                                        @Query("lx")String lx,
                                                        @Query("ly")String ly);

        /**
         * Cancellation is keyed by acceptId, not the palletId used by grabPallet, so the caller
         * needs the accept record's id.
         */
        @POST("jianfeng/app/grab/cancelGrab")
        Flowable<BaseResponse> cancelGrabPallet(@Header("token")String token,
                                                @Query("acceptId")String acceptId);



        /**
         * Shares the findAccept path with getDepartList. This variant sends a filter body and an
         * orderBy value and parses the reply as OrderListBean.
         */
        @POST("jianfeng/app/pallet/findAccept")
        Flowable<CommonHttpResponse<OrderListBean>>
        getOrderList(@Header("token")String token,
                     @Body ApiOrderList apiOrderList,
                     @Query("pageNo")int pageNo,
                     @Query("pageSize")int pageSize,
                     @Query("orderBy")String orderBy);

        /**
         * Detail for one accepted order, looked up by acceptId.
         */
        @POST("jianfeng/app/pallet/detail")
        Flowable<CommonHttpResponse<OrderDetailBean>>
        getOrderDetail(@Header("token")String token,
                       @Query("acceptId")String acceptId);

        /**
         * Accepts an assignment by acceptId and sends lx and ly with it, as grabPallet does.
         */
        @POST("jianfeng/app/pallet/accept")
        Flowable<CommonHttpResponse<String>>
        acceptPallet(@Header("token")String token,
                       @Query("acceptId")String acceptId,@Query("lx")String lx,@Query("ly")String ly);

        /**
         * Refusal carries a free-text remark in the query string alongside acceptId.
         */
        @POST("jianfeng/app/pallet/refuse")
        Flowable<CommonHttpResponse<String>>
        refusePallet(@Header("token")String token,
                       @Query("acceptId")String acceptId,@Query("remark")String remark);

        /**
         * departPallet and finishPallet each take only acceptId and return a String payload.
         */
        @POST("jianfeng/app/pallet/drive")
        Flowable<CommonHttpResponse<String>>
        departPallet(@Header("token")String token,
                    @Query("acceptId")String acceptId);

        @POST("jianfeng/app/pallet/finish")
        Flowable<CommonHttpResponse<String>>
        finishPallet(@Header("token")String token,
                     @Query("acceptId")String acceptId);

        /**
         * Same findAccept endpoint as getOrderList, but with no body, a status query in place of
         * orderBy, and a DepartListBean result.
         */
        @POST("jianfeng/app/pallet/findAccept")
        Flowable<CommonHttpResponse<DepartListBean>>
        getDepartList(@Header("token")String token,
                      @Query("pageNo")int pageNo,
                      @Query("pageSize")int pageSize,
                      @Query("status")String status);

        /**
         * Count summary for the token's user, with no parameters.
         */
        @POST("jianfeng/app/pallet/bizCount")
        Flowable<CommonHttpResponse<BizCountBean>>
        getAcceptCount(@Header("token")String token);


        /**
         * Sends the location as an ApiUploadLocation body.
         */
        @POST("jianfeng/app/appGps/upload")
        Flowable<CommonHttpResponse<String>>
        uploadLocation(@Header("token")String token, @Body ApiUploadLocation apiUploadLocation);

        @POST("jianfeng/app/picture/upload")
        Flowable<CommonHttpResponse<String>>
        uploadImage(@Header("token")String token,@Body MultipartBody multipartBody);


        /**
         * 文件上传多图
         */
        @Multipart
        @POST("jianfeng/api/file/upload")
        Flowable<CommonHttpResponse<WaitingMappingItem>> uploadFiles(@Part("token") RequestBody token,
                                                                    @Part("type") RequestBody type,
                                                                    @Part("relationId") RequestBody relationId,
                                                                    @Part("delIds")RequestBody delIds,
                                                                    @Part List<MultipartBody.Part> image);

        /**
         * 文件上单传图片
         */
        @Multipart
        @POST("jianfeng/api/file/upload")
        Flowable<CommonHttpResponse<WaitingMappingItem>> uploadFiles(@Part("token") RequestBody token,
                                                                    @Part("type") RequestBody type,
                                                                    @Part("relationId") RequestBody relationId,
                                                                    @Part MultipartBody.Part image);


        /**
         * 基础数据字典项
         */
        @POST("jianfeng/app/basic/dict")
        Flowable<CommonHttpResponse<List<DictionaryItem>>> getDictionary(@Header("token")String token,@Query("type")String type);

        /**
         * 行政区划数据
         */
        @POST("jianfeng/app/basic/place")
        Flowable<CommonHttpResponse<List<RegionItemBean>>> getRegionList(@Header("token")String token,@Query("parentId")String parentId);

        /**
         * 收入统计数据
         */
        @POST("jianfeng/app/order/incomeSt")
        Flowable<CommonHttpResponse<IncomeStatisticsBean>> getIncomeStatistics(@Header("token")String token);

        /**
         * 发送回单
         */
        @POST("jianfeng/app/order/receipt")
        Flowable<CommonHttpResponse<String>> sendReceipt(@Header("token")String token, @Body ApiSendReceipt apiSendReceipt);

        /**
         * 费用明细
         */
        @POST("jianfeng/app/order/getFeeDetail")
        Flowable<CommonHttpResponse<List<DepartFeeItem>>> getPalletFeeList(@Header("token")String token, @Body ApiPalletFeeList apiPalletFeeList);

        /**
         * 广告图片
         */
        @POST("jianfeng/app/basic/ad")
        Flowable<CommonHttpResponse<List<BannerItemBean>>> getBanner();
}
