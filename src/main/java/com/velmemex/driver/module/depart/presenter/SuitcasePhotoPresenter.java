/*
 * Serves the suitcase photo screen. It fetches the suitcase photo data for an order and photo
 * type, submits a suitcase photo bean, and uploads image files, passing every result to the view.
 * Each request reads the saved token and runs through the shared RxUtil transformers. Fetch and
 * submit show progress and dismiss it once the view is updated. Uploads may compress a large image
 * first and then return the server URL with the caller's photo type and position. The fetched
 * single bean is handed over as a one-item list.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.depart.DepartSuitcasePhotoBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.SuitcasePhotoContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuitcasePhotoPresenter extends RxPresenter<SuitcasePhotoContract.View> implements SuitcasePhotoContract.Presenter {
    /**
     * Set by the injected constructor and shared by every request.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public SuitcasePhotoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getSuitcasePhoto(String orderNo, int photoType) {
        mView.showProgress();
        // handleCommonResult yields one DepartSuitcasePhotoBean rather than a list.
        Disposable disposable = retrofitHelper.getSuitcasePhoto(
                SpUtil.getInstance().getString("token", null), orderNo, photoType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<DepartSuitcasePhotoBean>(mView) {
                    @Override
                    public void onNext(DepartSuitcasePhotoBean data) {
                        showSuitcasePhoto(data);
                    }

                    private void showSuitcasePhoto(DepartSuitcasePhotoBean data) {
                        // The single bean is wrapped in a new one-element list because
                        // setSuitcasePhoto takes a List; the view therefore always gets exactly
                        // one item from this call.
                        List<DepartSuitcasePhotoBean> list = new ArrayList<>();
                        list.add(data);
                        mView.setSuitcasePhoto(list);
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void suitcasePhoto(DepartSuitcasePhotoBean photoBean) {
        mView.showProgress();
        // Unlike the loading and receipt submissions, no type is sent with the bean. Success only
        // tells the view to update.
        Disposable disposable = retrofitHelper.suitcasePhoto(
                SpUtil.getInstance().getString("token", null), photoBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        showSuitcaseResult(response);
                    }

                    private void showSuitcaseResult(BaseResponse response) {
                        mView.updateSuccess();
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void uploadImage(int photoType, int itemPosition, String imagePath) {
        // FileSizeUtil is called with unit argument 2, and the image is compressed only if the
        // result exceeds 50.
        double size = FileSizeUtil.getFileOrFilesSize(imagePath, 2);
        if (size > 50) {
            try {
                // The path returned by the compressor replaces imagePath, so the smaller file is
                // the one uploaded; the original name and argument 80 are passed in.
                imagePath = ImageSizeUtil.compressNoteImage(App.getInstance(), imagePath,
                        new File(imagePath).getName(), 80);
            } catch (FileNotFoundException e) {
                // On FileNotFoundException the trace is printed and the original imagePath stays
                // in place, so the upload goes ahead with the uncompressed image.
                e.printStackTrace();
            }
        }

        // This call passes an extra message string to CommonSubscriber and leaves the progress
        // indicator alone, unlike the other two requests.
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
                        // photoType and itemPosition are returned untouched so the view knows
                        // where the URL belongs. For example, uploadImage(0, 5, path) yields
                        // uploadSuccess(0, 5, url).
                        mView.uploadSuccess(photoType, itemPosition, url);
                    }
                });
        addSubscribe(disposable);
    }
}
