/*
 * Shows the loading photos recorded for one track as a list and lets the driver fill or view them
 * row by row. initEventAndData reads the intent extras, builds the adapter and asks the presenter
 * for the rows, which come back through setLoadingPhoto or showError. Tapping an image slot either
 * opens the stored image (record mode) or launches a single-image picker whose request code names
 * the slot. The picked path goes to the presenter with that code and the remembered row, and
 * uploadSuccess writes the returned path into the matching field. Upload buttons send the row's
 * bean through loadPhoto, and updateSuccess closes the screen.
 */
package com.velmemex.driver.module.depart.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.adapter.LoadingPhotoAdapter;
import com.velmemex.driver.module.depart.contract.LoadingPhotoContract;
import com.velmemex.driver.module.depart.presenter.LoadingPhotoPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

public class LoadingPhotoActivity extends BaseActivity<LoadingPhotoPresenter> implements LoadingPhotoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Read from the "depart_type" extra, 0 when absent; a non-zero value changes the title and is
     * handed to both the adapter and every presenter call.
     */
    private int departType;
    private LoadingPhotoAdapter adapter;
    /**
     * These four request codes double as slot identifiers: onActivityResult forwards the code to
     * the presenter, and uploadSuccess uses the same code to pick which bean field gets the
     * uploaded path, so each must stay distinct.
     */
    private static final int REQUEST_BEFORE_LOAD = 2000;
    private static final int REQUEST_TRUCK_BODY = 2001;
    private static final int REQUEST_GOODS = 2002;
    private static final int REQUEST_FORM = 2003;
    /**
     * Row of the last tapped child view, -1 until the first tap; the picker result is applied to
     * this row, so it has to be set before the picker is launched.
     */
    private int clickedPosition = -1;
    /**
     * When true the screen is view-only: image taps open existing images instead of the picker.
     */
    private boolean isRecord;

    @Override
    protected int getLayout() {
        return R.layout.activity_loading_photo;
    }

    @Override
    protected void initEventAndData() {
        departType = getIntent().getIntExtra("depart_type", 0);
        isRecord = getIntent().getBooleanExtra("is_record", false);
        if (departType != 0) {
            setTitle(R.string.depart_packing_photo);
        }
        initImagePicker();
        String trackId = getIntent().getStringExtra("track_id");
        // Created with no data; rows arrive later in setLoadingPhoto, so the list starts empty
        // until the presenter answers.
        adapter = new LoadingPhotoAdapter(null, departType);
        adapter.setRecord(isRecord);
        adapter.bindToRecyclerView(mRecyclerView);
        RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, adapter);
        // Asynchronous load; the answer arrives in setLoadingPhoto on success or showError on
        // failure.
        mPresenter.getLoadingPhoto(trackId, departType);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DepartLoadingPhotoBean loadingBean = (DepartLoadingPhotoBean) adapter.getItem(position);
                // getItem gives null for a position outside the data, so the tap is ignored rather
                // than remembered.
                if (loadingBean == null) {
                    return;
                }
                // Saved before branching so that, when the picker returns, onActivityResult can
                // tell the presenter which row the image belongs to.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.before_image:
                        // Stored image paths are relative, so the image host is prefixed before
                        // display; an empty path in record mode shows a toast instead.
                        if (isRecord) {
                            if (!TextUtils.isEmpty(loadingBean.beforeLoadCommodityImg)) {
                                SimpleImageActivity.start(mContext, ApiConstants.imageHost() + loadingBean.beforeLoadCommodityImg);
                            } else {
                                ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                            }
                        } else {
                            startActivityForResult(ImageGridActivity.class, REQUEST_BEFORE_LOAD);
                        }
                        break;
                    case R.id.body_image:
                        if (isRecord) {
                            if (!TextUtils.isEmpty(loadingBean.afterLoadTruckBodyImg)) {
                                SimpleImageActivity.start(mContext, ApiConstants.imageHost() + loadingBean.afterLoadTruckBodyImg);
                            } else {
                                ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                            }
                        } else {
                            startActivityForResult(ImageGridActivity.class, REQUEST_TRUCK_BODY);
                        }
                        break;
                    case R.id.goods_image:
                        if (isRecord) {
                            if (!TextUtils.isEmpty(loadingBean.afterLoadCommodityImg)) {
                                SimpleImageActivity.start(mContext, ApiConstants.imageHost() + loadingBean.afterLoadCommodityImg);
                            } else {
                                ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                            }
                        } else {
                            startActivityForResult(ImageGridActivity.class, REQUEST_GOODS);
                        }
                        break;
                    case R.id.shipping_order:
                        if (isRecord) {
                            if (!TextUtils.isEmpty(loadingBean.afterLoadFormImg)) {
                                SimpleImageActivity.start(mContext, ApiConstants.imageHost() + loadingBean.afterLoadFormImg);
                            } else {
                                ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                            }
                        } else {
                            startActivityForResult(ImageGridActivity.class, REQUEST_FORM);
                        }
                        break;
                    case R.id.upload_weight:
                        // The weight is read straight from the row's EditText; blank input or "0"
                        // is rejected, so " 0 " trims to "0" and shows the hint, while "12.5" is
                        // stored on the bean and the bean is sent.
                        EditText weight = (EditText) adapter.getViewByPosition(position, R.id.enter_weight);
                        String enterWeight = weight.getText().toString().trim();
                        if (!TextUtils.isEmpty(enterWeight) && !enterWeight.equals("0")) {
                            loadingBean.enterWeight = enterWeight;
                            mPresenter.loadPhoto(loadingBean, departType);
                            weight.clearFocus();
                        } else {
                            ToastUtil.showToast(getString(R.string.order_photo_enter_weight_hint));
                        }
                        break;
                    // Both buttons fall through to the same call and send the bean as it currently
                    // stands.
                    case R.id.upload_before:
                    case R.id.upload_after:
                        mPresenter.loadPhoto(loadingBean, departType);
                        break;
                }
            }
        });
    }

    /**
     * Configures the shared picker for one image without cropping; onActivityResult only reads the
     * first returned item.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // The error layout replaces the list only when no rows were loaded, so a failure after
        // rows are shown leaves them in place.
        if (adapter.getData().size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(adapter);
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
    public void setLoadingPhoto(List<DepartLoadingPhotoBean> list) {
        // An empty answer shows the no-data layout; otherwise the rows replace the adapter's data.
        if (list.size() == 0) {
            adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; the request code is not checked here and is passed on
        // unchanged as the slot identifier.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    if (imageItem != null) {
                        String imagePath = imageItem.path;
                        // clickedPosition ties this upload to the row tapped before the picker
                        // opened.
                        mPresenter.uploadImage(requestCode, clickedPosition, imagePath);
                    }
                }
            }
        }
    }

    @Override
    public void uploadSuccess(int requestType, int position, String imagePath) {
        // position is the row index sent with the upload; requestType selects one of the four
        // image fields, and any other code leaves the bean unchanged.
        DepartLoadingPhotoBean bean = adapter.getData().get(position);
        switch (requestType) {
            case REQUEST_BEFORE_LOAD:
                bean.beforeLoadCommodityImg = imagePath;
                break;
            case REQUEST_TRUCK_BODY:
                bean.afterLoadTruckBodyImg = imagePath;
                break;
            case REQUEST_GOODS:
                bean.afterLoadCommodityImg = imagePath;
                break;
            case REQUEST_FORM:
                bean.afterLoadFormImg = imagePath;
                break;
        }
        // The whole list is redrawn so the updated slot shows its new image.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateSuccess() {
        // Posts an ORDER_DETAIL_REFRESH event on the RxBus so subscribers reload, then confirms
        // with a toast and closes the screen.
        RxBus.getDefault().post(new RefreshEvent(EventCode.ORDER_DETAIL_REFRESH));
        ToastUtil.showToast(R.string.update_photo_success);
        finish();
    }
}
