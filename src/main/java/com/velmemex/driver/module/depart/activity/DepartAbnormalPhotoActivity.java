/*
 * Screen for viewing and editing up to three abnormal-departure photos plus a text description for
 * a track. On start it reads the depart type, track id and a record flag from the intent, then
 * asks the presenter for the existing photos. These arrive in setAbnormalPhoto and fill the image
 * slots and the text box. Tapping a slot opens a single-image picker, or in record mode previews
 * the stored image; a picked image is uploaded and its returned path is stored in the matching
 * slot. The upload button sends photoBean with the current description, and a successful update
 * posts a refresh event and closes the screen.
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
import com.velmemex.driver.model.bean.depart.DepartAbnormalPhotoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.contract.AbnormalPhotoContract;
import com.velmemex.driver.module.depart.presenter.AbnormalPhotoPresenter;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class DepartAbnormalPhotoActivity extends BaseActivity<AbnormalPhotoPresenter> implements AbnormalPhotoContract.View {

    /**
     * Request codes double as slot identifiers. The picker is started with one of them, the same
     * value is passed to uploadImage, and uploadSuccess switches on these codes to pick img1, img2
     * or img3.
     */
    private static final int REQUEST_IMAGE_ONE = 2000;
    private static final int REQUEST_IMAGE_TWO = 2001;
    private static final int REQUEST_IMAGE_THREE = 2002;
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.image_one)
    RoundedImageView imageOne;
    @BindView(R.id.image_two)
    RoundedImageView imageTwo;
    @BindView(R.id.image_three)
    RoundedImageView imageThree;
    @BindView(R.id.upload_btn)
    TextView mUploadBtn;

    /**
     * 出门异常图集
     */
    private DepartAbnormalPhotoBean photoBean;
    /**
     * When true the screen is read-only: the upload button is hidden and image taps preview
     * instead of picking.
     */
    private boolean isRecord;
    private int departType;

    @Override
    protected int getLayout() {
        return R.layout.activity_depart_abnormal_photo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The depart type defaults to 0 when the intent lacks it, and it is passed to both the
        // fetch and the final update.
        departType = getIntent().getIntExtra("depart_type", 0);
        isRecord = getIntent().getBooleanExtra("is_record", false);
        if (isRecord) {
            mUploadBtn.setVisibility(View.GONE);
        }
        // The picker is set to single, uncropped selection, which is why onActivityResult reads
        // only the first returned item.
        setupImagePicker();
        String trackId = getIntent().getStringExtra("track_id");
        mPresenter.getAbnormalPhoto(trackId, departType);
    }

    @Override
    protected void initListeners() {

    }

    private void setupImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);
    }

    @Override
    public void showError(int code, String msg) {
        ToastUtil.showToast(msg);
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
    public void setAbnormalPhoto(DepartAbnormalPhotoBean photo) {
        // photoBean is set only on the first call. Later calls, such as the one from
        // uploadSuccess, pass photoBean itself, so images are drawn from photoBean while the
        // description comes from the argument.
        if (photoBean == null) {
            photoBean = photo;
        }
        // An empty path is skipped, which leaves that slot's current image. A stored path is
        // joined to the image host to form the load URL.
        if (!TextUtils.isEmpty(photoBean.img1)) {
            ImageLoaderUtil.getInstance().loadImage(this, ApiConstants.imageHost() + photoBean.img1, imageOne);
        }
        if (!TextUtils.isEmpty(photoBean.img2)) {
            ImageLoaderUtil.getInstance().loadImage(this, ApiConstants.imageHost() + photoBean.img2, imageTwo);
        }
        if (!TextUtils.isEmpty(photoBean.img3)) {
            ImageLoaderUtil.getInstance().loadImage(this, ApiConstants.imageHost() + photoBean.img3, imageThree);
        }
        if (!TextUtils.isEmpty(photo.description)) {
            desc.setText(photo.description);
        }
    }

    @Override
    public void uploadSuccess(int code, String result) {
        // An upload result is dropped if the photos have not been loaded yet, since there is no
        // bean to write it into. An unknown code leaves the bean unchanged but still redraws.
        if (photoBean != null) {
            switch (code) {
                case REQUEST_IMAGE_ONE:
                    photoBean.img1 = result;
                    break;
                case REQUEST_IMAGE_TWO:
                    photoBean.img2 = result;
                    break;
                case REQUEST_IMAGE_THREE:
                    photoBean.img3 = result;
                    break;
            }
            // Redrawing from photoBean shows the new image. It also rewrites the text box with the
            // bean's stored description when that description is non-empty, which replaces any
            // unsent edit.
            setAbnormalPhoto(photoBean);
        }
    }

    @Override
    public void updateSuccess() {
        // 刷新列表
        RxBus.getDefault().post(new RefreshEvent(EventCode.ORDER_DETAIL_REFRESH));
        ToastUtil.showToast(R.string.update_photo_success);
        finish();
    }

    @OnClick({R.id.image_one, R.id.image_two, R.id.image_three, R.id.upload_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_one:
                // Record-mode preview applies only once photoBean is loaded; before that, even in
                // record mode, the tap opens the picker.
                if (isRecord && photoBean != null) {
                    if (!TextUtils.isEmpty(photoBean.img1)) {
                        SimpleImageActivity.start(mContext, ApiConstants.imageHost() + photoBean.img1);
                    } else {
                        ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_IMAGE_ONE);
                }
                break;
            case R.id.image_two:
                if (isRecord && photoBean != null) {
                    if (!TextUtils.isEmpty(photoBean.img2)) {
                        SimpleImageActivity.start(mContext, ApiConstants.imageHost() + photoBean.img2);
                    } else {
                        ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_IMAGE_TWO);
                }
                break;
            case R.id.image_three:
                if (isRecord && photoBean != null) {
                    if (!TextUtils.isEmpty(photoBean.img3)) {
                        SimpleImageActivity.start(mContext, ApiConstants.imageHost() + photoBean.img3);
                    } else {
                        ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_IMAGE_THREE);
                }
                break;
            case R.id.upload_btn:
                // photo data may not be loaded yet
                if (photoBean == null) {
                    break;
                }
                // The text box is copied into the bean only here, trimmed, just before sending.
                photoBean.description = desc.getText().toString().trim();
                mPresenter.abnormalPhoto(photoBean, departType);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's item code are handled. The request code from the tap
        // is forwarded unchanged as the upload's code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (list.size() > 0) {
                    ImageItem imageItem = list.get(0);
                    if (imageItem != null) {
                        String imgPath = imageItem.path;
                        mPresenter.uploadImage(requestCode, imgPath);
                    }
                }
            }
        }
    }
}
