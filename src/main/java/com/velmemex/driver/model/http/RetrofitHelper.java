/*
 * Wraps a SunshineApis instance so callers get request Flowables for login, account, cargo list,
 * order, photo, income, route and notice calls. Most methods pass their arguments straight
 * through. The rest shape the request first: they replace a null filter with an empty one, pack
 * files into multipart bodies, wrap an id in a request object, or turn an int type into a route
 * string and an ApiPhoto second field. Each method returns the service's Flowable without
 * subscribing to it, so threading and response checks are left to the subscriber, for example
 * through the transformers in RxUtil.
 */
package com.velmemex.driver.model.http;

import com.velmemex.driver.model.annotation.OrderAcceptStatus;
import com.velmemex.driver.model.bean.BannerItemBean;
import com.velmemex.driver.model.bean.BizCountBean;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.LoginBean;
import com.velmemex.driver.model.bean.RegionItemBean;
import com.velmemex.driver.model.bean.depart.DepartAbnormalPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartArrivalPortPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartFeeItem;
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
import com.velmemex.driver.model.http.api.SunshineApis;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.model.http.bean.ApiOrderList;
import com.velmemex.driver.model.http.bean.ApiPalletFeeList;
import com.velmemex.driver.model.http.bean.ApiPalletList;
import com.velmemex.driver.model.http.bean.ApiPersonalInfoFill;
import com.velmemex.driver.model.http.bean.ApiPhoto;
import com.velmemex.driver.model.http.bean.ApiSendReceipt;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonHttpResponse;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：http请求工具类
 */

public class RetrofitHelper {

    /**
     * Every method delegates to this service. It is set once in the constructor with no null
     * check, so a null service only fails, with a NullPointerException, when the first method is
     * called.
     */
    private SunshineApis mApiService;

    public RetrofitHelper(SunshineApis apiService) {
        mApiService = apiService;
    }

    //Login
    public Flowable<CommonHttpResponse<LoginBean>> login(ApiLogin apiLogin) {
        // login, sendSms, register, forgetPassword and getBanner are the only calls here that take
        // no token. Every other method passes the caller's token to the service as its first
        // argument.
        return mApiService.login(apiLogin);
    }

    public Flowable<CommonHttpResponse<String>> sendSms(String mobileNumber) {
        return mApiService.sendSms(mobileNumber);
    }

    public Flowable<BaseResponse> register(ApiLogin apiLogin) {
        return mApiService.register(apiLogin);
    }

    public Flowable<BaseResponse> forgetPassword(ApiLogin apiLogin) {
        return mApiService.forgetPassword(apiLogin);
    }

    public Flowable<BaseResponse> changePassword(String token, ApiLogin apiLogin) {
        return mApiService.changePassword(token, apiLogin);
    }

    //UserInfo
    public Flowable<CommonHttpResponse<UserInfoBean>> getUserInfo(String token) {
        return mApiService.getUserInfo(token);
    }

    public Flowable<CommonHttpResponse<String>> uploadFile(String token, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return mApiService.uploadImage(token, multipartBody);
    }

    public Flowable<CommonHttpResponse<List<DictionaryItem>>> getDictionary(String token, String dictCode) {
        return mApiService.getDictionary(token, dictCode);
    }

    public Flowable<BaseResponse> setBaseInfo(String token, ApiPersonalInfoFill apiPersonalInfoFill) {
        return mApiService.setBaseInfo(token, apiPersonalInfoFill);
    }

    public Flowable<CommonHttpResponse<ApiPersonalInfoFill>> getBaseInfo(String token) {
        return mApiService.getBaseInfo(token);
    }

    public Flowable<CommonHttpResponse<List<RegionItemBean>>> getRegionList(String token, String regionCode) {
        return mApiService.getRegionList(token, regionCode);
    }

    public Flowable<CommonHttpResponse<CommonListBean<PalletItemBean>>> getPalletList
            (String token, ApiPalletList apiPalletList, int page, int page_size) {
        // A null filter is replaced by a new ApiPalletList, so the service always receives an
        // object. page and page_size go through unchanged.
        if(apiPalletList == null){
            apiPalletList = new ApiPalletList();
        }
        return mApiService.getPalletList(token, apiPalletList, page, page_size);
    }

    public Flowable<CommonHttpResponse<CommonListBean<PalletItemBean>>> getPalletGrabList
            (String token, ApiPalletList apiPalletList, int page, int page_size) {
        // Uses the same null-filter default as getPalletList but sends it to the grab-list
        // endpoint.
        if(apiPalletList == null){
            apiPalletList = new ApiPalletList();
        }
        return mApiService.getPalletGrabList(token, apiPalletList, page, page_size);
    }

    public Flowable<CommonHttpResponse<List<DepartFeeItem>>> getPalletFeeList(String token,  ApiPalletFeeList apiPalletFeeList) {
        return mApiService.getPalletFeeList(token, apiPalletFeeList);
    }

    public Flowable<CommonHttpResponse<String>> palletCall(String token, String palletId) {
        // The bare palletId is wrapped in an ApiPalletList, so this call reuses the pallet filter
        // type as its request object.
        return mApiService.palletCall(token, new ApiPalletList(palletId));
    }

    public Flowable<CommonHttpResponse<List<CallItemBean>>> getCallList
            (String token, int page, int page_size) {
        return mApiService.getCallList(token, page, page_size);
    }

    public Flowable<CommonHttpResponse<OrderListBean>> getOrderList
            (String token, ApiOrderList apiOrderList, int page, int page_size, String sort) {
        // A null order filter gets the same empty-object default. sort is passed on unchanged and
        // may be null.
        if(apiOrderList == null){
            apiOrderList = new ApiOrderList();
        }
        return mApiService.getOrderList(token, apiOrderList, page, page_size, sort);
    }

    public Flowable<CommonHttpResponse<String>> refusePallet(String token, String acceptId, String refuseReason) {
        return mApiService.refusePallet(token, acceptId, refuseReason);
    }

    public Flowable<CommonHttpResponse<String>> finishPallet(String token, String acceptId) {
        return mApiService.finishPallet(token, acceptId);
    }

    public Flowable<CommonHttpResponse<String>> acceptPallet(String token, String acceptId, String longitude, String latitude) {
        // The location goes as two strings, longitude before latitude. grabPallet below takes a
        // palletId where this method takes an acceptId.
        return mApiService.acceptPallet(token, acceptId, longitude, latitude);
    }

    public Flowable<CommonHttpResponse<String>> grabPallet(String token, String palletId, String longitude, String latitude) {
        return mApiService.grabPallet(token, palletId, longitude, latitude);
    }

    public Flowable<BaseResponse> cancelGrabPallet(String token, String acceptId) {
        return mApiService.cancelGrabPallet(token, acceptId);
    }

    public Flowable<CommonHttpResponse<String>> departPallet(String token, String acceptId) {
        return mApiService.departPallet(token, acceptId);
    }

    public Flowable<CommonHttpResponse<IncomeStatisticsBean>> getIncomeStatistics(String token) {
        return mApiService.getIncomeStatistics(token);
    }

    /**
     * The multipart fields go out as token, type, relationId, an optional delIds and one
     * "files" part per image. token and relationId become text bodies with no null check, so
     * unlike delIds they must be non-null.
     */
    public Flowable<CommonHttpResponse<WaitingMappingItem>> uploadFile(String token, int type, String relationId, String delIds, List<File> files) {
        // Each text field is created with the multipart/form-data media type. type is sent as its
        // decimal string, so 3 becomes "3".
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requestType = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(type));
        RequestBody requestRelationId = RequestBody.create(MediaType.parse("multipart/form-data"), relationId);
        // Stays null when there is no delIds, so no text body is built for that field. Every
        // other field is always created.
        RequestBody requestDelIds = null;
        if(delIds != null){
            requestDelIds = RequestBody.create(MediaType.parse("multipart/form-data"), delIds);
        }

        // files must be non-null because size() is called on it. An empty list adds no file parts,
        // but the text fields are still sent. Each image becomes its own part named "files", keeps
        // its file name and stays in list order.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for(File file : files){
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
            parts.add(part);
        }
        return mApiService.uploadFiles(requestToken, requestType, requestRelationId, requestDelIds, parts);
    }

    /**
     * Single-image variant of the upload above. It has no delIds field and sends the image
     * under the name "file".
     */
    public Flowable<CommonHttpResponse<WaitingMappingItem>> uploadFile(String token, int type, String relationId , File file) {
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requestType = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(type));
        RequestBody requestRelationId = RequestBody.create(MediaType.parse("multipart/form-data"), relationId);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // This calls the four-argument uploadFiles overload, which takes one part instead of a
        // list and no delIds body.
        return mApiService.uploadFiles(requestToken, requestType, requestRelationId, part);
    }

    public Flowable<CommonHttpResponse<OrderListBean>> getDepartList
            (String token, int page, int page_size, String sort) {
        // Reuses the order-list endpoint with a filter fixed to ALREADY_DEPART. No null default is
        // needed because the filter is always built here.
        ApiOrderList apiOrderList = new ApiOrderList(OrderAcceptStatus.ALREADY_DEPART);
        return mApiService.getOrderList(token, apiOrderList, page, page_size, sort);
    }

    public Flowable<CommonHttpResponse<CommonListBean<DepartRecordItemBean>>> getAlreadyDepartList
            (String token, String receiptStatus, int page, int page_size, int recordCycle) {
        // Only receiptStatus is set; the first filter field is passed as null.
        ApiOrderList apiOrderList = new ApiOrderList(null, receiptStatus);
        // recordCycle is forwarded as an int without any range check.
        return mApiService.getAlreadyDepartList(token, apiOrderList, page, page_size, recordCycle);
    }

    public Flowable<CommonHttpResponse<OrderDetailBean>> getOrderDetail(String token, String acceptId) {
        return mApiService.getOrderDetail(token, acceptId);
    }

    public Flowable<CommonHttpResponse<List<DepartLoadingPhotoBean>>> getLoadingPhoto(String token, String orderId, int type) {
        // Maps type to a route and an ApiPhoto second field. 0 gives "land" with null, 1 gives
        // "sea" with "0", 2 gives "sea" with "1", and any other value falls back to the type-0
        // request. For example, type 2 with order "A" asks the "sea" route with ApiPhoto("A",
        // "1").
        switch (type){
            case 0:
                return mApiService.getLoadingPhoto(token, "land", new ApiPhoto(orderId, null));
            case 1:
                return mApiService.getLoadingPhoto(token, "sea", new ApiPhoto(orderId, "0"));
            case 2:
                return mApiService.getLoadingPhoto(token, "sea", new ApiPhoto(orderId, "1"));
            default:
                return mApiService.getLoadingPhoto(token, "land", new ApiPhoto(orderId, null));
        }
    }

    public Flowable<CommonHttpResponse<List<DepartUnloadPhotoBean>>> getUnloadPhoto(String token, String orderId, int type) {
        // Uses the same type mapping as getLoadingPhoto, sent to the unload-photo endpoint.
        switch (type){
            case 0:
                return mApiService.getUnloadPhoto(token, "land", new ApiPhoto(orderId, null));
            case 1:
                return mApiService.getUnloadPhoto(token, "sea", new ApiPhoto(orderId, "0"));
            case 2:
                return mApiService.getUnloadPhoto(token, "sea", new ApiPhoto(orderId, "1"));
            default:
                return mApiService.getUnloadPhoto(token, "land", new ApiPhoto(orderId, null));
        }
    }

    /**
     * Types 1 and 2 query the "sea" route. Only 0 and unknown values use "land".
     */
    public Flowable<CommonHttpResponse<DepartReceiptPhotoBean>> getReceiptPhoto(String token, String orderId, int type) {
        // The mapping matches the loading and unload getters, but this result is a single bean,
        // not a list.
        switch (type){
            case 0:
                return mApiService.getReceiptPhoto(token, "land", new ApiPhoto(orderId, null));
            case 1:
                return mApiService.getReceiptPhoto(token, "sea", new ApiPhoto(orderId, "0"));
            case 2:
                return mApiService.getReceiptPhoto(token, "sea", new ApiPhoto(orderId, "1"));
            default:
                return mApiService.getReceiptPhoto(token, "land", new ApiPhoto(orderId, null));
        }
    }

    public Flowable<CommonHttpResponse<DepartAbnormalPhotoBean>> getExceptionPhoto(String token, String orderId, int type) {
        // Uses the same three-way type mapping, with the "land" fallback for unknown values, for
        // exception photos.
        switch (type){
            case 0:
                return mApiService.getExceptionPhoto(token, "land", new ApiPhoto(orderId, null));
            case 1:
                return mApiService.getExceptionPhoto(token, "sea", new ApiPhoto(orderId, "0"));
            case 2:
                return mApiService.getExceptionPhoto(token, "sea", new ApiPhoto(orderId, "1"));
            default:
                return mApiService.getExceptionPhoto(token, "land", new ApiPhoto(orderId, null));
        }
    }

    public Flowable<CommonHttpResponse<String>> loadPhoto(String token, DepartLoadingPhotoBean beanParam, int type) {
        // Only type 0 posts to "land". Every other value, including 1, 2 and any unknown value,
        // posts to "sea", whereas the photo getters send unknown types to "land".
        if(type == 0){
            return mApiService.loadPhoto(token, "land", beanParam);
        } else {
            return mApiService.loadPhoto(token, "sea", beanParam);
        }
    }

    public Flowable<CommonHttpResponse<String>> unloadPhoto(String token, DepartUnloadPhotoBean beanParam, int type) {
        // Uses the same zero-versus-nonzero route choice as loadPhoto.
        if(type == 0){
            return mApiService.unloadPhoto(token, "land", beanParam);
        } else {
            return mApiService.unloadPhoto(token, "sea", beanParam);
        }
    }

    public Flowable<CommonHttpResponse<String>> receiptPhoto(String token, DepartReceiptPhotoBean beanParam, int type) {
        // Uses the same zero-versus-nonzero route choice as loadPhoto.
        if(type == 0){
            return mApiService.receiptPhoto(token, "land", beanParam);
        } else {
            return mApiService.receiptPhoto(token, "sea", beanParam);
        }
    }

    public Flowable<CommonHttpResponse<String>> exceptionPhoto(String token, DepartAbnormalPhotoBean beanParam, int type) {
        // Uses the same zero-versus-nonzero route choice as loadPhoto.
        if(type == 0){
            return mApiService.exceptionPhoto(token, "land", beanParam);
        } else {
            return mApiService.exceptionPhoto(token, "sea", beanParam);
        }
    }

    public Flowable<CommonHttpResponse<String>> arrivalPortPhoto(String token, DepartArrivalPortPhotoBean beanParam) {
        // This method takes no route or type argument, and the bean is handed to the service as
        // given.
        return mApiService.arrivalPortPhoto(token, beanParam);
    }

    public Flowable<CommonHttpResponse<DepartArrivalPortPhotoBean>> getArrivalPortPhoto(String token, String orderId, int type) {
        // There is no route string here. Type 1 and any unknown value, 0 included, send "0" as the
        // ApiPhoto second field, and only type 2 sends "1".
        switch (type){
            case 1:
                return mApiService.getArrivalPortPhoto(token, new ApiPhoto(orderId, "0"));
            case 2:
                return mApiService.getArrivalPortPhoto(token, new ApiPhoto(orderId, "1"));
            default:
                return mApiService.getArrivalPortPhoto(token, new ApiPhoto(orderId, "0"));
        }
    }

    public Flowable<CommonHttpResponse<String>> suitcasePhoto(String token, DepartSuitcasePhotoBean beanParam) {
        return mApiService.suitcasePhoto(token, beanParam);
    }

    public Flowable<CommonHttpResponse<DepartSuitcasePhotoBean>> getSuitcasePhoto(String token, String orderId, int type) {
        // Uses the same mapping as getArrivalPortPhoto: "1" only for type 2 and "0" for everything
        // else.
        switch (type){
            case 1:
                return mApiService.getSuitcasePhoto(token, new ApiPhoto(orderId, "0"));
            case 2:
                return mApiService.getSuitcasePhoto(token, new ApiPhoto(orderId, "1"));
            default:
                return mApiService.getSuitcasePhoto(token, new ApiPhoto(orderId, "0"));
        }
    }

    public Flowable<CommonHttpResponse<CommonListBean<IncomeRecordItemBean>>> getIncomeRecordList(String token, int page, int page_size, int type) {
        return mApiService.getIncomeRecordList(token, page, page_size, type);
    }

    public Flowable<BaseResponse> bindBank(String token, String bank, String bankAccount, String bankMobile, String accountName) {
        // The four bank strings are forwarded unchanged in the order bank, account, mobile,
        // account name, with no validation.
        return mApiService.bindBank(token, bank, bankAccount, bankMobile, accountName);
    }

    public Flowable<BaseResponse> applyWithdraw(String token, String amount) {
        // amount stays a string and is not parsed or checked here.
        return mApiService.applyWithdraw(token, amount);
    }

    public Flowable<CommonHttpResponse<CommonListBean<WithdrawRecordItemBean>>> getWithdrawRecordList(String token, int page, int page_size, int type) {
        return mApiService.getWithdrawRecordList(token, page, page_size, type);
    }

    public Flowable<CommonHttpResponse<List<RunningRouteItemBean>>> getRunningRouteList(String token, int page, int page_size) {
        return mApiService.getRunningRouteList(token, page, page_size);
    }

    public Flowable<CommonHttpResponse<String>> sendReceipt(String token, ApiSendReceipt receipt) {
        return mApiService.sendReceipt(token, receipt);
    }

    public Flowable<CommonHttpResponse<String>> deleteRoute(String token, RunningRouteItemBean wrapper) {
        return mApiService.deleteRoute(token, wrapper);
    }

    public Flowable<CommonHttpResponse<String>> addRoute(String token, RunningRouteItemBean wrapper) {
        return mApiService.addRoute(token, wrapper);
    }

    public Flowable<CommonHttpResponse<List<BannerItemBean>>> getBanner() {
        return mApiService.getBanner();
    }

    public Flowable<CommonHttpResponse<BizCountBean>> getAcceptCount(String token) {
        return mApiService.getAcceptCount(token);
    }

    public Flowable<CommonHttpResponse<CommonListBean<NoticeItemBean>>> getNoticeList(String token, int page, int page_size) {
        return mApiService.getNoticeList(token, page, page_size);
    }

    public Flowable<CommonHttpResponse<List<CompanyItemBean>>> getCompanyList(String token) {
        return mApiService.getCompanyList(token);
    }

    public Flowable<BaseResponse> deleteNotice(String token, String id) {
        return mApiService.deleteNotice(token, id);
    }

    public Flowable<BaseResponse> setNoticeRead(String token, String id) {
        // The third argument is fixed at 1 for every call, so callers supply only the notice id.
        return mApiService.setNoticeRead(token, id, 1);
    }

    public Flowable<CommonHttpResponse<String>> getNoticeCount(String token) {
        return mApiService.getNoticeCount(token);
    }
}
