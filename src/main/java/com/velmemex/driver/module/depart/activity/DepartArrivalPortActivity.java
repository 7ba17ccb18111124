/*
 * Screen that loads the arrival-port photo rows for a track and lets the driver fill two image
 * slots per row, seal and box door, and then submit a row. initEventAndData reads the intent
 * extras and asks the presenter for the rows, which come back through setArrivalPortPhoto. Tapping
 * a slot either previews the stored image in record mode or opens a single-image picker with a
 * request code that identifies the slot. onActivityResult hands that code, the remembered row
 * position and the local path to the presenter. uploadSuccess then writes the returned path into
 * the matching bean field. A successful submit posts a refresh event and closes the screen.
 */
package com.velmemex.driver.module.depart.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartArrivalPortPhotoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.adapter.ArrivalPortPhotoAdapter;
import com.velmemex.driver.module.depart.contract.ArrivalPortPhotoContract;
import com.velmemex.driver.module.depart.presenter.ArrivalPortPhotoPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

public class DepartArrivalPortActivity extends BaseActivity<ArrivalPortPhotoPresenter>
        implements ArrivalPortPhotoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter is created empty and gets its rows only when the presenter calls
     * setArrivalPortPhoto.
     */
    private ArrivalPortPhotoAdapter photoAdapter;

    //封条
    private static final int REQUEST_CODE_SEAL_IMAGE = 2000;
    //箱门
    private static final int REQUEST_CODE_BOX_DOOR_IMAGE = 2001;

    /**
     * This is read from the depart_type extra and defaults to 0. Only the values 1 and 2 change
     * the bean type before a submit.
     */
    private int departType;
    /**
     * When true, the screen is read-only: a tap on a slot previews the stored image and never
     * opens the picker.
     */
    private boolean isRecord;
    /**
     * This holds the row of the last child click. It is read when the picker returns, so only the
     * most recent tap is tied to the next result.
     */
    private int clickedPosition;

    @Override
    protected int getLayout() {
        return R.layout.activity_depart_arrival_port;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        departType = getIntent().getIntExtra("depart_type", 0);
        isRecord = getIntent().getBooleanExtra("is_record", false);
        // ImagePicker is a shared singleton, so this setup must run before any picker launch, and
        // it also affects other screens that use the picker.
        configImagePicker();

        String trackId = getIntent().getStringExtra("track_id");
        photoAdapter = new ArrivalPortPhotoAdapter(null);
        photoAdapter.setRecord(isRecord);
        RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, photoAdapter);

        // The fetch starts only after the adapter exists, because the presenter's callbacks write
        // straight into photoAdapter.
        mPresenter.getArrivalPortPhoto(trackId, departType);
    }

    @Override
    protected void initListeners() {
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DepartArrivalPortPhotoBean item = (DepartArrivalPortPhotoBean) adapter.getItem(position);
                // If getItem yields null, the tap is ignored and clickedPosition keeps its earlier
                // value.
                if (item != null) {
                    clickedPosition = position;
                    switch (view.getId()) {
                        case R.id.seal_image:
                            if (isRecord) {
                                if (!TextUtils.isEmpty(item.tinsImg)) {
                                    // The stored value is a path relative to the image host. The
                                    // full address is built by prefixing ApiConstants.imageHost(),
                                    // and an empty path shows a toast instead of a preview.
                                    SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.tinsImg);
                                } else {
                                    ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                                }
                            } else {
                                // The request code comes back unchanged in onActivityResult and
                                // later in uploadSuccess, where it decides which field of the bean
                                // receives the uploaded path.
                                startActivityForResult(ImageGridActivity.class, REQUEST_CODE_SEAL_IMAGE);
                            }
                            break;
                        case R.id.box_door_image:
                            if (isRecord) {
                                if (!TextUtils.isEmpty(item.boxDoorImg)) {
                                    SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.boxDoorImg);
                                } else {
                                    ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                                }
                            } else {
                                startActivityForResult(ImageGridActivity.class, REQUEST_CODE_BOX_DOOR_IMAGE);
                            }
                            break;
                        case R.id.upload_before:
                            DepartArrivalPortPhotoBean departArrivalPortPhotoBean = (DepartArrivalPortPhotoBean) adapter.getData().get(position);
                            // The depart type is mapped onto the bean's string type just before
                            // sending: 1 becomes "0" and 2 becomes "1". Any other value, including
                            // the default 0, leaves type as it was.
                            if (departType == 1) {
                                departArrivalPortPhotoBean.type = "0";
                            } else if (departType == 2) {
                                departArrivalPortPhotoBean.type = "1";
                            }
                            mPresenter.arrivalPortPhoto(photoAdapter.getData().get(position));
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    /**
     * Single mode with a limit of one and no cropping means each pick returns exactly one image,
     * and onActivityResult reads only the first item.
     */
    private void configImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);
    }

    @Override
    public void showError(int code, String error) {
        ToastUtil.showToast(error);
        // The error layout replaces the list only when no rows were loaded; if rows are already
        // shown, the user sees just the toast.
        if (photoAdapter.getData().size() == 0) {
            photoAdapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(photoAdapter);
        }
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
    public void setArrivalPortPhoto(List<DepartArrivalPortPhotoBean> list) {
        // An empty result shows the no-data layout instead of rows.
        if (list.size() == 0) {
            photoAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(photoAdapter);
        } else {
            photoAdapter.setNewData(list);
            mRecyclerView.setAdapter(photoAdapter);
        }
    }

    @Override
    public void uploadSuccess(int code, int position, String urlPath) {
        // The position is the clickedPosition passed to uploadImage. For example, code 2001 with
        // position 0 sets boxDoorImg on the first row. An unknown code leaves the bean unchanged,
        // but the list is still refreshed.
        DepartArrivalPortPhotoBean bean = photoAdapter.getData().get(position);
        switch (code) {
            case REQUEST_CODE_SEAL_IMAGE:
                bean.tinsImg = urlPath;
                break;
            case REQUEST_CODE_BOX_DOOR_IMAGE:
                bean.boxDoorImg = urlPath;
                break;
            default:

                break;
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSuccess() {
        // The refresh event is posted before finish so that any screen listening for
        // ORDER_DETAIL_REFRESH reloads its data with the updated photos.
        RxBus.getDefault().post(new RefreshEvent(EventCode.ORDER_DETAIL_REFRESH));
        ToastUtil.showToast(R.string.update_photo_success);
        finish();
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        // The request code is not checked here; it is passed on as is, and uploadSuccess resolves
        // it to a slot.
        super.onActivityResult(code, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Even though the picker is limited to one image, only the first item is used, and a
            // null item is skipped without an upload.
            if (images.size() > 0) {
                ImageItem item = images.get(0);
                if (item != null) {
                    String imagePath = item.path;
                    mPresenter.uploadImage(code, clickedPosition, imagePath);
                }
            }
        }
    }
}
