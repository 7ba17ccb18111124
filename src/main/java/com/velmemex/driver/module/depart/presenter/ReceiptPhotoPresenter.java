/*
 * Serves the receipt photo screen. It fetches the receipt photo data for an order and photo type,
 * submits an edited receipt bean with its type, and uploads image files one at a time. Each
 * request reads the saved token and passes through the shared RxUtil transformers. The fetch and
 * submit calls show progress and dismiss it after the view is updated. An upload may first replace
 * a large image with a compressed copy, then reports the returned URL together with the caller's
 * photo type and item position.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.depart.DepartReceiptPhotoBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.ReceiptPhotoContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

public class ReceiptPhotoPresenter extends RxPresenter<ReceiptPhotoContract.View> implements ReceiptPhotoContract.Presenter {
    /**
     * Supplied by the injected constructor; all calls below use it.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public ReceiptPhotoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getReceiptPhoto(String orderNo, int photoType) {
        mView.showProgress();
        // The server returns a single bean, not a list.
        Disposable disposable = retrofitHelper.getReceiptPhoto(
                SpUtil.getInstance().getString("token", null), orderNo, photoType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<DepartReceiptPhotoBean>(mView) {
                    @Override
                    public void onNext(DepartReceiptPhotoBean departReceipt) {
                        showReceiptPhoto(departReceipt);
                    }

                    private void showReceiptPhoto(DepartReceiptPhotoBean departReceipt) {
                        // The bean goes to the view directly, unlike the suitcase screen, which
                        // wraps its bean in a list.
                        mView.setReceiptPhoto(departReceipt);
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void receiptPhoto(DepartReceiptPhotoBean photoBean, int type) {
        mView.showProgress();
        // The bean and type are submitted together. Success only tells the view to update, and the
        // response message is not used.
        Disposable disposable = retrofitHelper.receiptPhoto(
                SpUtil.getInstance().getString("token", null), photoBean, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        showReceiptResult(response);
                    }

                    private void showReceiptResult(BaseResponse response) {
                        mView.updateSuccess();
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void uploadImage(int photoType, int itemPosition, String imagePath) {
        // FileSizeUtil is called with unit argument 2, and only a value greater than 50 leads to
        // compression.
        double size = FileSizeUtil.getFileOrFilesSize(imagePath, 2);
        if (size > 50) {
            try {
                // On success imagePath points at the compressed copy, which keeps the original
                // file name; argument 80 is passed to the compressor.
                imagePath = ImageSizeUtil.compressNoteImage(App.getInstance(), imagePath,
                        new File(imagePath).getName(), 80);
            } catch (FileNotFoundException e) {
                // A FileNotFoundException is only printed, and imagePath still holds the original
                // path, so the original file is uploaded.
                e.printStackTrace();
            }
        }

        // A new File is built from whichever path survived the step above. CommonSubscriber gets
        // an extra message string here, and no progress is shown.
        Disposable disposable = retrofitHelper.uploadFile(SpUtil.getInstance().getString("token", null),
                new File(imagePath))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView, "上传失败，请重试！") {
                    @Override
                    public void onNext(String url) {
                        handleUploaded(url);
                    }

                    private void handleUploaded(String url) {
                        // The position and type come straight from the caller, so the view can
                        // match the URL to its slot. For example, uploadImage(2, 0, path) ends in
                        // uploadSuccess(2, 0, url).
                        mView.uploadSuccess(photoType, itemPosition, url);
                    }
                });
        addSubscribe(disposable);
    }
}
