/*
 * Serves the loading photo screen. It fetches the photo list for an order and photo type, submits
 * a photo bean with its type, and uploads single image files, reporting each result to the view.
 * Every request reads the saved token and passes through the shared RxUtil transformers. Fetch and
 * submit show progress and dismiss it on success. uploadImage may first swap the file for a
 * compressed copy, then sends it and returns the resulting URL to the view together with the photo
 * type and list position.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.LoadingPhotoContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

/**
 * 文件描述：装货照片
 */
public class LoadingPhotoPresenter extends RxPresenter<LoadingPhotoContract.View> implements LoadingPhotoContract
        .Presenter {
    /**
     * Injected through the constructor and used for every request.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public LoadingPhotoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getLoadingPhoto(String orderNo, int photoType) {
        mView.showProgress();
        // handleCommonResult yields the list payload, which goes to the view as it is.
        Disposable disposable = retrofitHelper.getLoadingPhoto(
                SpUtil.getInstance().getString("token", null), orderNo, photoType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<DepartLoadingPhotoBean>>(mView) {
                    @Override
                    public void onNext(List<DepartLoadingPhotoBean> data) {
                        showLoadingPhoto(data);
                    }

                    private void showLoadingPhoto(List<DepartLoadingPhotoBean> data) {
                        mView.setLoadingPhoto(data);
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void loadPhoto(DepartLoadingPhotoBean photoBean, int type) {
        mView.showProgress();
        // The photo bean and type are sent together. Success only tells the view to update, and
        // the response message is not used.
        Disposable disposable = retrofitHelper.loadPhoto(
                SpUtil.getInstance().getString("token", null), photoBean, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        showLoadResult(response);
                    }

                    private void showLoadResult(BaseResponse response) {
                        mView.updateSuccess();
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void uploadImage(int photoType, int itemPosition, String imagePath) {
        // The size comes from FileSizeUtil with unit argument 2, and compression runs only when
        // the result is above 50.
        double size = FileSizeUtil.getFileOrFilesSize(imagePath, 2);
        if (size > 50) {
            try {
                // The compressed file's path replaces imagePath, so the upload below sends the
                // smaller copy. The original file name and argument 80 are passed to the
                // compressor.
                imagePath = ImageSizeUtil.compressNoteImage(App.getInstance(), imagePath,
                        new File(imagePath).getName(), 80);
            } catch (FileNotFoundException e) {
                // If compression throws FileNotFoundException, the trace is printed and imagePath
                // keeps the original path, so the upload still runs with the uncompressed file.
                e.printStackTrace();
            }
        }

        // Unlike the fetch and submit calls, this one gives CommonSubscriber an extra message
        // string and does not touch the progress indicator.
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
                        // photoType and itemPosition are echoed back unchanged so the view can put
                        // the returned URL into the right slot. For example, uploadImage(1, 3,
                        // path) leads to uploadSuccess(1, 3, url).
                        mView.uploadSuccess(photoType, itemPosition, url);
                    }
                });
        addSubscribe(disposable);
    }
}
