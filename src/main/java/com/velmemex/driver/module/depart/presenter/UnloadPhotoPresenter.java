/*
 * Drives the depart photo screen: it fetches the unloading or loading photos already stored for an
 * order, submits a photo record, and uploads a single image file. Each request reads the saved
 * "token" from SpUtil, runs through RxUtil's scheduler and result transformers, and is handed to
 * addSubscribe from RxPresenter. Results go back to the view through mView, so a view must be
 * attached before any method here is called.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartUnloadPhotoBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.UnloadPhotoContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

public class UnloadPhotoPresenter extends RxPresenter<UnloadPhotoContract.View> implements UnloadPhotoContract.Presenter {

    /**
     * Network gateway supplied by injection; both fetches, both submits and the file upload go
     * through it.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public UnloadPhotoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getUnloadPhoto(String orderNo, int photoType) {
        // The spinner is hidden only in onNext below; error paths are left to CommonSubscriber,
        // which is given the view.
        mView.showProgress();
        // handleCommonResult unwraps the response, so onNext receives the photo list directly
        // rather than a wrapper.
        addSubscribe(retrofitHelper.getUnloadPhoto(SpUtil.getInstance().getString("token", null), orderNo, photoType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<DepartUnloadPhotoBean>>(mView) {
                    @Override
                    public void onNext(List<DepartUnloadPhotoBean> list) {
                        onUnloadPhotoLoaded(list);
                    }

                    private void onUnloadPhotoLoaded(List<DepartUnloadPhotoBean> list) {
                        mView.setUnloadPhoto(list);
                        mView.dismissProgress();
                    }

                }));
    }

    @Override
    public void unloadPhoto(DepartUnloadPhotoBean unloadPhotoBean, int type) {
        mView.showProgress();
        // Unlike the other submit, this uses handleBaseResult, so onNext receives the whole
        // BaseResponse instead of unwrapped data; the response itself is never read.
        addSubscribe(retrofitHelper.unloadPhoto(SpUtil.getInstance().getString("token", null), unloadPhotoBean, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        onUnloadSuccess(response);
                    }

                    private void onUnloadSuccess(BaseResponse response) {
                        mView.updateSuccess();
                        mView.dismissProgress();
                    }

                }));
    }

    /**
     * Compresses the image when it is over the size limit, then uploads the file. The returned
     * string is passed back with type and position so the view can tell which slot the upload
     * belongs to. No progress indicator is shown for this request.
     */
    @Override
    public void uploadImage(int type, int position, String imagePath) {
        // size in KB
        double fileSize = FileSizeUtil.getFileOrFilesSize(imagePath, 2);
        // Example: a 120 KB file is compressed and imagePath is replaced by the path
        // compressNoteImage returns; a 40 KB file is uploaded unchanged.
        if(fileSize > 50) {
            try {
                imagePath = ImageSizeUtil.compressNoteImage(App.getInstance(), imagePath, new File(imagePath).getName(), 80);
            } catch (FileNotFoundException e) {
                // If compression throws, imagePath keeps its original value and the uncompressed
                // file is uploaded.
                e.printStackTrace();
            }
        }
        addSubscribe(retrofitHelper.uploadFile(SpUtil.getInstance().getString("token", null), new File(imagePath))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView, "上传失败，请重试！") {
                    @Override
                    public void onNext(String result) {
                        onUploadSuccess(result);
                    }

                    private void onUploadSuccess(String result) {
                        mView.uploadSuccess(type, position, result);
                    }

                }));
    }

    @Override
    public void getLoadingPhoto(String orderNo, int photoType) {
        mView.showProgress();
        addSubscribe(retrofitHelper.getLoadingPhoto(SpUtil.getInstance().getString("token", null), orderNo, photoType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<DepartLoadingPhotoBean>>(mView) {
                    @Override
                    public void onNext(List<DepartLoadingPhotoBean> list) {
                        onLoadingPhotoLoaded(list);
                    }

                    private void onLoadingPhotoLoaded(List<DepartLoadingPhotoBean> list) {
                        mView.setLoadingPhoto(list);
                        mView.dismissProgress();
                    }

                }));
    }

    @Override
    public void loadPhoto(DepartLoadingPhotoBean loadingPhotoBean, int type) {
        mView.showProgress();
        addSubscribe(retrofitHelper.loadPhoto(SpUtil.getInstance().getString("token", null), loadingPhotoBean, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String result) {
                        onLoadSuccess(result);
                    }

                    private void onLoadSuccess(String result) {
                        mView.updateSuccess();
                        mView.dismissProgress();
                    }

                }));
    }

}
