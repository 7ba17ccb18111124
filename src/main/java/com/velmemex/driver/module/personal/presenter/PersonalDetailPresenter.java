/*
 * Backs the personal detail form: it loads the saved info, uploads an image, fetches dictionary
 * options by type and the company list, and submits the filled info. Each call reads the token
 * from SpUtil, runs through the shared scheduler and result-unwrapping transformers, is registered
 * with addSubscribe, and reports to the view through a CommonSubscriber. uploadImage may first
 * shrink the file and then uploads whatever path results. The dictionary lookup and the submit
 * show progress and dismiss it once their result is passed on.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.app.App;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.personal.CompanyItemBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiPersonalInfoFill;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.personal.contract.PersonalDetailContract;
import com.velmemex.driver.util.FileSizeUtil;
import com.velmemex.driver.util.ImageSizeUtil;
import com.velmemex.driver.util.SpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:个人信息 Presenter
 */
public class PersonalDetailPresenter extends RxPresenter<PersonalDetailContract.View> implements PersonalDetailContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public PersonalDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Loads the info through getBaseInfo, in the same shape that setBaseInfo later submits,
     * without showing progress.
     */
    @Override
    public void getUserInfo() {
        addSubscribe(retrofitHelper.getBaseInfo(SpUtil.getInstance().getString("token", null))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<ApiPersonalInfoFill>(mView) {
                    @Override
                    public void onNext(ApiPersonalInfoFill data) {
                        handleResult(data);
                    }

                    void handleResult(ApiPersonalInfoFill data) {
                        mView.setUserInfo(data);
                    }
                }));
    }

    @Override
    public void uploadImage(final int type, String imgPath) {
        // size type 2: measured in KB
        if (FileSizeUtil.getFileOrFilesSize(imgPath, 2) > 50) {
            // For example, a 120 KB image is compressed first and a 40 KB image is uploaded
            // unchanged.
            try {
                // The returned path replaces imgPath, so the upload below sends the compressed
                // copy.
                imgPath = ImageSizeUtil.compressNoteImage(App.getInstance(), imgPath, new File(imgPath).getName(), 80);
            } catch (FileNotFoundException e) {
                // On FileNotFoundException imgPath keeps its original value and the original file
                // is uploaded.
                e.printStackTrace();
            }
        }
        // type is not sent; it is captured and handed back together with the string the server
        // returns.
        addSubscribe(retrofitHelper.uploadFile(SpUtil.getInstance().getString("token", null), new File(imgPath))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView, "上传失败，请重试！") {
                    @Override
                    public void onNext(String data) {
                        handleResult(data);
                    }

                    void handleResult(String data) {
                        mView.uploadSuccess(type, data);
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
                    public void onNext(List<DictionaryItem> data) {
                        handleResult(data);
                    }

                    void handleResult(List<DictionaryItem> data) {
                        mView.setDictionary(data, type);
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void setBaseInfo(ApiPersonalInfoFill model) {
        mView.showProgress();
        addSubscribe(retrofitHelper.setBaseInfo(SpUtil.getInstance().getString("token", null), model)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse data) {
                        handleResult(data);
                    }

                    void handleResult(BaseResponse data) {
                        mView.fillInfoSuccess();
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void getCompanyList() {
        mView.showProgress();
        addSubscribe(retrofitHelper.getCompanyList(SpUtil.getInstance().getString("token", null))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<CompanyItemBean>>(mView) {
                    @Override
                    public void onNext(List<CompanyItemBean> data) {
                        handleResult(data);
                    }

                    void handleResult(List<CompanyItemBean> data) {
                        mView.setCompanyList(data);
                    }
                }));
    }

}
