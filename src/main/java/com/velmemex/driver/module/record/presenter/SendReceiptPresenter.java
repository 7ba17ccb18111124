/*
 * Serves the receipt-sending screen with three independent requests, each sending the token stored
 * in SpUtil and reporting back through the view. sendReceipt submits the receipt and then signals
 * success; uploadImage shrinks large images before uploading and returns the URL with its slot
 * position; getDictionary fetches a list for a type and echoes that type back. Every request runs
 * through RxUtil's scheduler and result helpers.
 */
package com.velmemex.driver.module.record.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiSendReceipt;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.record.contract.SendReceiptContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

public class SendReceiptPresenter extends RxPresenter<SendReceiptContract.View> implements SendReceiptContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public SendReceiptPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void sendReceipt(ApiSendReceipt receipt) {
        // Cleared in handleReceiptResult, after updateSuccess.
        mView.showProgress();
        addSubscribe(retrofitHelper.sendReceipt(SpUtil.getInstance().getString("token", null), receipt)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleReceiptResult(response);
                    }
                    private void handleReceiptResult(BaseResponse response) {
                        mView.updateSuccess();
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void uploadImage(final int position, String filePath) {
        // 检查是否需要压缩
        if (FileSizeUtil.getFileOrFilesSize(filePath, 2) > 50.0) {
            try {
                filePath = ImageSizeUtil.compressNoteImage(App.getInstance(),
                        filePath, new File(filePath).getName(), 80);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // No showProgress is called here, so uploads run without the spinner.
        addSubscribe(retrofitHelper.uploadFile(SpUtil.getInstance().getString("token", null), new File(filePath))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView, "上传失败，请重试！") {
                    @Override
                    public void onNext(String url) {
                        handleUploadResult(url);
                    }
                    private void handleUploadResult(String url) {
                        mView.uploadSuccess(position, url);
                    }
                }));
    }

    @Override
    public void getDictionary(final String type) {
        mView.showProgress();
        addSubscribe(retrofitHelper.getDictionary(SpUtil.getInstance().getString("token", null), type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<DictionaryItem>>(mView) {
                    @Override
                    public void onNext(List<DictionaryItem> dictionary) {
                        handleDictionaryResult(dictionary);
                    }
                    private void handleDictionaryResult(List<DictionaryItem> dictionary) {
                        mView.setDictionary(dictionary, type);
                        mView.dismissProgress();
                    }
                }));
    }
}
