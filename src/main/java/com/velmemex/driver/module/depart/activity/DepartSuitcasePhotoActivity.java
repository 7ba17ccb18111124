/*
 * Shows the suitcase photo rows for one departure track and lets the driver add box-door,
 * empty-box and truck-body photos, or view the uploaded ones for a record order. initEventAndData
 * reads depart_type, is_record and track_id from the Intent, sets up a single-image picker and
 * asks the presenter for rows, which arrive in setSuitcasePhoto. Tapping a photo slot stores the
 * row in currentPosition and opens the picker with a request code that names the slot.
 * onActivityResult hands the picked path, the slot code and the row to the presenter, and
 * uploadSuccess writes the returned url into that row. The upload button sends a row to the
 * presenter, and updateSuccess broadcasts a refresh and closes the screen.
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
import com.velmemex.driver.model.bean.depart.DepartSuitcasePhotoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.adapter.SuitcasePhotoAdapter;
import com.velmemex.driver.module.depart.contract.SuitcasePhotoContract;
import com.velmemex.driver.module.depart.presenter.SuitcasePhotoPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

public class DepartSuitcasePhotoActivity extends BaseActivity<SuitcasePhotoPresenter>
        implements SuitcasePhotoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SuitcasePhotoAdapter suitcasePhotoAdapter;
    private int departType;
    private boolean isRecord;
    /**
     * Index of the row whose slot was last tapped, shared between the click listener and the
     * picker result; it stays -1 until a row is tapped.
     */
    private int currentPosition = -1;
    /**
     * These request codes also identify the slot: uploadSuccess switches on them to choose which
     * image field receives the url.
     */
    private static final int REQUEST_BOX_DOOR = 2000;
    private static final int REQUEST_EMPTY_BOX = 2001;
    private static final int REQUEST_TRUCK_BODY = 2002;

    @Override
    protected int getLayout() {
        return R.layout.activity_depart_suitcase_photo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Defaults to 0 when the extra is absent, and only types 1 and 2 stamp a type code before
        // upload.
        departType = getIntent().getIntExtra("depart_type", 0);
        // Defaults to false, which means editing mode, where slot taps open the picker.
        isRecord = getIntent().getBooleanExtra("is_record", false);
        configImagePicker();

        String trackId = getIntent().getStringExtra("track_id");
        suitcasePhotoAdapter = new SuitcasePhotoAdapter(null, departType);
        suitcasePhotoAdapter.setRecord(isRecord);
        RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, suitcasePhotoAdapter);

        mPresenter.getSuitcasePhoto(trackId, departType);
    }

    @Override
    protected void initListeners() {
        suitcasePhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DepartSuitcasePhotoBean bean = (DepartSuitcasePhotoBean) adapter.getItem(position);
                if (bean != null) {
                    currentPosition = position;
                    switch (view.getId()) {
                        case R.id.upload_after:
                            DepartSuitcasePhotoBean departSuitcasePhotoBean =(DepartSuitcasePhotoBean)adapter.getData().get(position);
                            // Depart type 1 sets the row's type to "0" and type 2 sets it to "1"
                            // before upload; any other depart type leaves the type as loaded.
                            if(departType == 1){
                                departSuitcasePhotoBean.type="0";

                            }else if(departType == 2){
                                departSuitcasePhotoBean.type="1";
                            }
                            mPresenter.suitcasePhoto(suitcasePhotoAdapter.getData().get(position));
                            break;
                        case R.id.box_no_image:
                            // Record orders are view-only: a stored image path is joined to
                            // ApiConstants.imageHost() and opened full screen, and an empty one
                            // only shows a toast.
                            if (isRecord) {
                                if(!TextUtils.isEmpty(bean.extractEmptyBoxImg)){
                                    SimpleImageActivity.start(mContext, ApiConstants.imageHost() + bean.extractEmptyBoxImg);
                                }else{
                                    ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                                }
                            } else {
                                // In editing mode the picker opens, and its result returns to
                                // onActivityResult carrying this code.
                                startActivityForResult(ImageGridActivity.class, REQUEST_EMPTY_BOX);
                            }
                            break;
                        case R.id.box_door_image:
                            if (isRecord) {
                                if(!TextUtils.isEmpty(bean.extractBoxDoorImg)){
                                    SimpleImageActivity.start(mContext, ApiConstants.imageHost() + bean.extractBoxDoorImg);
                                }else{
                                    ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                                }
                            }else{
                                startActivityForResult(ImageGridActivity.class, REQUEST_BOX_DOOR);
                            }
                            break;
                        case R.id.box_container_image:
                            if(isRecord){
                                if(!TextUtils.isEmpty(bean.extractTruckBodyImg)){
                                    SimpleImageActivity.start(mContext, ApiConstants.imageHost() + bean.extractTruckBodyImg);
                                }else{
                                    ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                                }
                            }else{
                                startActivityForResult(ImageGridActivity.class, REQUEST_TRUCK_BODY);
                            }
                            break;
                    }
                }
            }
        });
    }

    private void configImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // One image with no cropping, so onActivityResult reads only the first result item.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // The error layout appears only when no rows have loaded; rows already shown stay in
        // place.
        if (suitcasePhotoAdapter.getData().size() == 0) {
            suitcasePhotoAdapter.getData().clear();
            suitcasePhotoAdapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(suitcasePhotoAdapter);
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
    public void setSuitcasePhoto(List<DepartSuitcasePhotoBean> datas) {
        if (datas.size() == 0) {
            suitcasePhotoAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
            mRecyclerView.setAdapter(suitcasePhotoAdapter);
        } else {
            suitcasePhotoAdapter.setNewData(datas);
            mRecyclerView.setAdapter(suitcasePhotoAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's items result code is handled; a cancel or any other code starts no
        // upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> resultItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (resultItems.size() > 0) {
                    ImageItem imageItem = resultItems.get(0);
                    if (null != imageItem) {
                        String path = imageItem.path;
                        // The request code and row index passed here match the parameters
                        // uploadSuccess uses to find the slot and the row.
                        mPresenter.uploadImage(requestCode, currentPosition, path);
                    }
                }
            }
        }
    }

    @Override
    public void uploadSuccess(int requestCode, int currentPos, String url) {
        // currentPos indexes the adapter's rows, the same index stored when the slot was tapped.
        DepartSuitcasePhotoBean bean = suitcasePhotoAdapter.getData().get(currentPos);
        switch (requestCode) {
            case REQUEST_BOX_DOOR:
                bean.extractBoxDoorImg = url;
                break;
            case REQUEST_EMPTY_BOX:
                bean.extractEmptyBoxImg = url;
                break;
            case REQUEST_TRUCK_BODY:
                bean.extractTruckBodyImg = url;
                break;
        }
        // Redraws the whole list so the updated image shows in its slot.
        suitcasePhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSuccess() {
        // Posts ORDER_DETAIL_REFRESH on RxBus so subscribers can reload the order before this
        // screen finishes.
        RxBus.getDefault().post(new RefreshEvent(EventCode.ORDER_DETAIL_REFRESH));
        ToastUtil.showToast(R.string.update_photo_success);
        finish();
    }
}
