/*
 * Drives the abnormal-photo screen. Each method reads the token stored under "token" and sends one
 * RetrofitHelper request through RxUtil's scheduler and result transformers, registering its
 * CommonSubscriber with addSubscribe. getAbnormalPhoto and abnormalPhoto show progress before the
 * request and hide it when a result arrives. uploadImage first replaces a large file with a
 * compressed copy and hands its type argument back together with the returned URL. mView is
 * dereferenced immediately by the two fetch/save methods, so it must be non-null when they are
 * called.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.depart.DepartAbnormalPhotoBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.AbnormalPhotoContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

/**
 * 功能描述：异常图片上传相关逻辑处理类
 */

public class AbnormalPhotoPresenter extends RxPresenter<AbnormalPhotoContract.View>
        implements AbnormalPhotoContract.Presenter {

    /**
     * Set once by the injected constructor and shared by all three requests.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public AbnormalPhotoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getAbnormalPhoto(String orderNo, int photoType) {
        // The matching dismissProgress sits in onNext, so it runs only when a bean is emitted.
        mView.showProgress();
        // handleCommonResult turns the server response into the DepartAbnormalPhotoBean that
        // onNext receives; the token lookup passes null as its fallback argument.
        addSubscribe(retrofitHelper.getExceptionPhoto(SpUtil.getInstance()
                .getString("token", null), orderNo, photoType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<DepartAbnormalPhotoBean>handleCommonResult())
                .subscribeWith(new CommonSubscriber<DepartAbnormalPhotoBean>(mView) {
                    @Override
                    public void onNext(DepartAbnormalPhotoBean photo) {
                        showAbnormalPhoto(photo);
                    }

                    void showAbnormalPhoto(DepartAbnormalPhotoBean photo) {
                        mView.setAbnormalPhoto(photo);
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void abnormalPhoto(DepartAbnormalPhotoBean photo,int type) {
        mView.showProgress();
        // handleBaseResult passes the whole BaseResponse to onNext, whose body is never read, so
        // any emitted response is treated as a successful save.
        addSubscribe(retrofitHelper.exceptionPhoto(SpUtil.getInstance()
                .getString("token", null), photo,type)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        showUpdated(response);
                    }

                    void showUpdated(BaseResponse baseResponse) {
                        mView.updateSuccess();
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void uploadImage(final int type, String localPath) {
        String newFilePath = localPath;
        // FileSizeUtil is called with argument 2 and the result is compared with 50 strictly, so a
        // value of exactly 50 uploads the original file while 50.1 triggers compression.
        double fileSize = FileSizeUtil.getFileOrFilesSize(localPath, 2);
        if (fileSize > 50) {
            try {
                File file = new File(localPath);
                // Compresses through ImageSizeUtil with the application context, the original file
                // name and 80, then uploads the path it returns. If FileNotFoundException is
                // thrown, newFilePath keeps localPath and the uncompressed file is sent.
                newFilePath = ImageSizeUtil.compressNoteImage(App.getInstance(), localPath, file.getName(), 80);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Both branches meet here, so the upload uses whichever path survived the compression
        // step.
        File file = new File(newFilePath);
        addSubscribe(retrofitHelper.uploadFile(SpUtil.getInstance()
                .getString("token", null), file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView, "上传失败，请重试！") {
                    @Override
                    public void onNext(String url) {
                        showUploaded(url);
                    }

                    void showUploaded(String url) {
                        // Only the URL comes back from the server; the captured type is what ties
                        // it to the slot the caller asked for.
                        mView.uploadSuccess(type, url);
                    }
                }));
    }
}
