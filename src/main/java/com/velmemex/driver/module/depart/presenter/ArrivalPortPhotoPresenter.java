/*
 * Drives the arrival-port photo screen. Each method reads the token stored under "token" and sends
 * one RetrofitHelper request through RxUtil's scheduler and result transformers, registering its
 * CommonSubscriber with addSubscribe. Fetching wraps the single returned bean in a one-element
 * list for the View. uploadImage replaces a large file with a compressed copy and hands type and
 * position back with the URL. getArrivalPortPhoto and arrivalPortPhoto dereference mView at once,
 * so it must be non-null when either is called.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.depart.DepartArrivalPortPhotoBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.ArrivalPortPhotoContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能描述：根据卸货货港图片相关处理类
 */

public class ArrivalPortPhotoPresenter extends RxPresenter<ArrivalPortPhotoContract.View>
        implements ArrivalPortPhotoContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public ArrivalPortPhotoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getArrivalPortPhoto(String orderNo, int photoType) {
        // dismissProgress is only called from onNext, after the bean has been handed to the View.
        mView.showProgress();
        // handleCommonResult yields the single DepartArrivalPortPhotoBean that onNext receives;
        // the token lookup passes null as its fallback.
        addSubscribe(retrofitHelper.getArrivalPortPhoto(SpUtil.getInstance()
                .getString("token", null), orderNo, photoType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<DepartArrivalPortPhotoBean>handleCommonResult())
                .subscribeWith(new CommonSubscriber<DepartArrivalPortPhotoBean>(mView) {
                    @Override
                    public void onNext(DepartArrivalPortPhotoBean photo) {
                        showArrivalPhoto(photo);
                    }

                    void showArrivalPhoto(DepartArrivalPortPhotoBean photo) {
                        // setArrivalPortPhoto takes a List, so the one bean is wrapped in a new
                        // list of size 1 on each fetch.
                        List<DepartArrivalPortPhotoBean> data = new ArrayList<>();
                        data.add(photo);
                        mView.setArrivalPortPhoto(data);
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void arrivalPortPhoto(DepartArrivalPortPhotoBean photo) {
        mView.showProgress();
        // handleBaseResult emits the BaseResponse unchanged and onNext ignores its contents, so
        // any emission counts as a successful save.
        addSubscribe(retrofitHelper.arrivalPortPhoto(SpUtil.getInstance()
                .getString("token", null), photo)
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
    public void uploadImage(final int type, final int position, String localPath) {
        String newFilePath = localPath;
        // The value from FileSizeUtil with argument 2 must exceed 50 for compression, so 50 itself
        // is uploaded as is.
        double fileSize = FileSizeUtil.getFileOrFilesSize(localPath, 2);
        if (fileSize > 50) {
            try {
                File file = new File(localPath);
                // The compressed path from ImageSizeUtil, built with the application context, file
                // name and 80, replaces the original. On FileNotFoundException the original
                // localPath is kept and uploaded.
                newFilePath = ImageSizeUtil.compressNoteImage(App.getInstance(), localPath, file.getName(), 80);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Whichever path survived the compression step is the one sent.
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
                        // The captured type and position let the View place the returned URL in
                        // the slot the upload came from.
                        mView.uploadSuccess(type, position, url);
                    }
                }));
    }
}
