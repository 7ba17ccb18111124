/*
 * Shows up to three receipt images and an out-weight entry for one track, and lets the driver
 * replace images or submit the data. initEventAndData reads the extras, locks the inputs in record
 * mode and requests the receipt from the presenter, which answers through setReceiptPhoto. Image
 * taps either open the stored image or launch a single-image picker whose request code names the
 * slot; the picked path goes to the presenter, and uploadSuccess writes the result into
 * receiptBean and redraws. The two upload buttons send receiptBean through receiptPhoto, and
 * updateSuccess closes the screen.
 */
package com.velmemex.driver.module.depart.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartReceiptPhotoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.contract.ReceiptPhotoContract;
import com.velmemex.driver.module.depart.presenter.ReceiptPhotoPresenter;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ReceiptPhotoActivity extends BaseActivity<ReceiptPhotoPresenter> implements ReceiptPhotoContract.View {

    @BindView(R.id.image_one)
    RoundedImageView imageOne;
    @BindView(R.id.image_two)
    RoundedImageView imageTwo;
    @BindView(R.id.image_three)
    RoundedImageView imageThree;
    @BindView(R.id.upload_btn)
    TextView mUploadBtn;
    @BindView(R.id.out_weight)
    EditText mOutWeight;
    @BindView(R.id.upload_weight)
    TextView mUploadWeightBtn;
    /**
     * Held from the first setReceiptPhoto call on and mutated by uploads and weight entry; it
     * stays null until the presenter answers.
     */
    private DepartReceiptPhotoBean receiptBean;
    private int departType;
    /**
     * Request codes that also identify the image slot; uploadSuccess maps each back to img1, img2
     * or img3.
     */
    private static final int REQUEST_IMAGE_ONE = 2000;
    private static final int REQUEST_IMAGE_TWO = 2001;
    private static final int REQUEST_IMAGE_THREE = 2002;
    private boolean isRecord;

    @Override
    protected int getLayout() {
        return R.layout.activity_receipt_photo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        departType = getIntent().getIntExtra("depart_type", 0);
        isRecord = getIntent().getBooleanExtra("is_record",false);
        // Record mode hides both upload buttons and makes the weight field non-focusable so it
        // cannot be edited.
        if(isRecord){
            mUploadBtn.setVisibility(View.GONE);
            mUploadWeightBtn.setVisibility(View.GONE);
            mOutWeight.setFocusable(false);
            mOutWeight.setFocusableInTouchMode(false);
        }
        initImagePicker();
        String trackId = getIntent().getStringExtra("track_id");
        mPresenter.getReceiptPhoto(trackId, departType);
    }

    @Override
    protected void initListeners() {

    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void dismissProgress() {
        dismissLoading();
    }

    @Override
    public void setReceiptPhoto(DepartReceiptPhotoBean photoBean) {
        // Only the first bean is kept; later calls, including the one from uploadSuccess, redraw
        // from the stored bean so local changes persist.
        if (receiptBean == null) {
            receiptBean = photoBean;
        }
        if (!TextUtils.isEmpty(receiptBean.img1)) {
            ImageLoaderUtil.getInstance().loadImage(this, ApiConstants.imageHost() + receiptBean.img1, imageOne);
        }
        if (!TextUtils.isEmpty(receiptBean.img2)) {
            ImageLoaderUtil.getInstance().loadImage(this, ApiConstants.imageHost() + receiptBean.img2, imageTwo);
        }
        if (!TextUtils.isEmpty(receiptBean.img3)) {
            ImageLoaderUtil.getInstance().loadImage(this, ApiConstants.imageHost() + receiptBean.img3, imageThree);
        }
        // The weight text comes from the argument; a weight of "0" shows as an empty field so the
        // hint appears instead.
        mOutWeight.setText("0".equals(photoBean.outWeight) ? null : photoBean.outWeight);
    }

    @Override
    public void uploadSuccess(int requestType, int position, String imagePath) {
        // Uploads that finish before the receipt has loaded are dropped, since there is no bean to
        // update.
        if(receiptBean != null){
            switch (requestType) {
                case REQUEST_IMAGE_ONE:
                    receiptBean.img1 = imagePath;
                    break;
                case REQUEST_IMAGE_TWO:
                    receiptBean.img2 = imagePath;
                    break;
                case REQUEST_IMAGE_THREE:
                    receiptBean.img3 = imagePath;
                    break;
            }
            // Redraws the images from the updated bean by reusing setReceiptPhoto.
            setReceiptPhoto(receiptBean);
        }
    }

    @Override
    public void updateSuccess() {
        RxBus.getDefault().post(new RefreshEvent(EventCode.ORDER_DETAIL_REFRESH));
        ToastUtil.showToast(R.string.update_photo_success);
        finish();
    }

    @OnClick({R.id.image_one, R.id.image_two, R.id.image_three, R.id.upload_btn,R.id.upload_weight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_one:
                // In record mode with a loaded bean, an existing image is opened full-size and an
                // empty slot shows a toast; otherwise the picker opens, including before the
                // receipt has loaded.
                if(isRecord && receiptBean != null){
                    if(!TextUtils.isEmpty(receiptBean.img1)){
                        SimpleImageActivity.start(mContext,ApiConstants.imageHost() + receiptBean.img1);
                    }else{
                        ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                }else{
                    startActivityForResult(ImageGridActivity.class, REQUEST_IMAGE_ONE);
                }
                break;
            case R.id.image_two:
                if(isRecord && receiptBean != null){
                    if(!TextUtils.isEmpty(receiptBean.img2)){
                        SimpleImageActivity.start(mContext,ApiConstants.imageHost() + receiptBean.img2);
                    }else{
                        ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                }else{
                    startActivityForResult(ImageGridActivity.class, REQUEST_IMAGE_TWO);
                }
                break;
            case R.id.image_three:
                if(isRecord && receiptBean != null){
                    if(!TextUtils.isEmpty(receiptBean.img3)){
                        SimpleImageActivity.start(mContext,ApiConstants.imageHost() + receiptBean.img3);
                    }else{
                        ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                }else{
                    startActivityForResult(ImageGridActivity.class, REQUEST_IMAGE_THREE);
                }
                break;
            case R.id.upload_btn:
                // Submits the bean as it stands, including any images uploaded so far.
                mPresenter.receiptPhoto(receiptBean, departType);
                break;
            case R.id.upload_weight:
                if(receiptBean != null){
                    String outWeight = mOutWeight.getText().toString().trim();
                    // Blank input or "0" is rejected with a hint; for example "8" is stored as
                    // outWeight and the whole bean is submitted.
                    if (!TextUtils.isEmpty(outWeight) && !outWeight.equals("0")) {
                        receiptBean.outWeight = outWeight;
                        mPresenter.receiptPhoto(receiptBean, departType);
                        mOutWeight.clearFocus();
                    } else {
                        ToastUtil.showToast(getString(R.string.order_photo_out_weight_hint));
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    if (imageItem != null) {
                        String imagePath = imageItem.path;
                        // The screen has no rows, so position is always 0; the request code
                        // selects the image slot.
                        mPresenter.uploadImage(requestCode, 0, imagePath);
                    }
                }
            }
        }
    }
}
