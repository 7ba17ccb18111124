/*
 * Shows the photo rows for one track and lets the driver view, replace and upload each photo. The
 * "depart_type" extra picks the mode: 0 uses UnloadPhotoAdapter with DepartUnloadPhotoBean rows
 * loaded by getUnloadPhoto, and any other value uses UnloadPhotoInternalTradeAdapter with
 * DepartLoadingPhotoBean rows loaded by getLoadingPhoto. Tapping a photo slot either previews the
 * stored image (record mode) or opens the single-image picker with a request code naming that
 * slot. The tapped row is kept in selectedPosition. The picked path goes to the presenter's
 * uploadImage, and uploadSuccess writes the returned path into the matching field of that row. The
 * upload buttons send the whole row to the presenter, and updateSuccess broadcasts a refresh and
 * closes the screen.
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
import com.velmemex.driver.model.bean.depart.DepartUnloadPhotoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.adapter.UnloadPhotoAdapter;
import com.velmemex.driver.module.depart.adapter.UnloadPhotoInternalTradeAdapter;
import com.velmemex.driver.module.depart.contract.UnloadPhotoContract;
import com.velmemex.driver.module.depart.presenter.UnloadPhotoPresenter;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输中 装/卸货照片管理
 */
public class UnloadPhotoActivity extends BaseActivity<UnloadPhotoPresenter>
    implements UnloadPhotoContract.View {

  /**
   * Request codes name the photo slot the picker was opened for. They come back through
   * onActivityResult and the presenter into uploadSuccess, which maps each one to a bean field.
   * That mapping differs between the two adapters.
   */
  private static final int REQUEST_COMMODITY_BEFORE = 2000;
  private static final int REQUEST_TRUCK_BODY_BEFORE = 2001;
  private static final int REQUEST_COMMODITY_AFTER = 2002;
  private static final int REQUEST_TRUCK_BODY_AFTER = 2003;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  /**
   * Only one of these adapters is created per launch, chosen by departType, and the other stays
   * null. The null checks below use this to tell which mode is active.
   */
  private UnloadPhotoAdapter unloadPhotoAdapter;
  private UnloadPhotoInternalTradeAdapter internalTradeAdapter;

  private int departType;
  /**
   * Row last tapped, or -1 before any tap. It is set before the picker opens and read in
   * onActivityResult, so the uploaded path lands in that row.
   */
  private int selectedPosition = -1;
  /**
   * When true, photo slots only preview existing images, and an empty slot shows a toast instead
   * of opening the picker.
   */
  private boolean isRecord;

  @Override protected int getLayout() {
    return R.layout.activity_unload_photo;
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initEventAndData() {
    // The extras default to depart_type 0 (unload mode) and is_record false when absent. The title
    // is replaced only for non-zero types.
    departType = getIntent().getIntExtra("depart_type", 0);
    isRecord = getIntent().getBooleanExtra("is_record", false);

    if (departType != 0) {
      setTitle(R.string.unpacking_photo);
    }

    // ImagePicker is a shared instance, so these settings must be applied before any slot can open
    // the picker.
    configureImagePicker();

    String trackId = getIntent().getStringExtra("track_id");

    if (departType == 0) {
      unloadPhotoAdapter = new UnloadPhotoAdapter(null);
      RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, unloadPhotoAdapter);

      unloadPhotoAdapter.setRecord(isRecord);
      // The upload_weight handler finds the weight EditText with getViewByPosition, which looks
      // views up in the RecyclerView the adapter is bound to.
      unloadPhotoAdapter.bindToRecyclerView(mRecyclerView);

      // The presenter answers through setUnloadPhoto or showError.
      mPresenter.getUnloadPhoto(trackId, departType);
    } else {
      internalTradeAdapter = new UnloadPhotoInternalTradeAdapter(null);
      RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, internalTradeAdapter);

      internalTradeAdapter.setRecord(isRecord);

      mPresenter.getLoadingPhoto(trackId, departType);
    }
  }

  /**
   * Each adapter gets a listener only if it exists at this point, so a launch installs the one
   * matching the adapter created in initEventAndData.
   */
  @Override protected void initListeners() {
    if (unloadPhotoAdapter != null) {
      unloadPhotoAdapter.setOnItemChildClickListener(
          new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view,
                int position) {
              DepartUnloadPhotoBean item = (DepartUnloadPhotoBean) adapter.getItem(position);
              if (item == null) return;
              // Stored before the switch so that a later picker result is applied to this row.
              selectedPosition = position;

              // Each of the four photo views follows the same pattern. In record mode it previews
              // the image host plus the stored relative path, or shows a toast if the path is
              // empty; otherwise it opens the picker with the slot's code. For example,
              // shipping_order opens the picker with REQUEST_TRUCK_BODY_AFTER, and uploadSuccess
              // writes the result into afterTruckBodyImg.
              switch (view.getId()) {
                case R.id.shipping_order: // 货运单
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.afterTruckBodyImg)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.afterTruckBodyImg);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_TRUCK_BODY_AFTER);
                  }
                  break;
                case R.id.goods_image: // 货物
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.afterCommodityImg)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.afterCommodityImg);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_COMMODITY_AFTER);
                  }
                  break;
                case R.id.before_body: // 货前车身
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.beforeTruckBodyImg)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.beforeTruckBodyImg);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_TRUCK_BODY_BEFORE);
                  }
                  break;
                case R.id.before_goods: // 货前货物
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.beforeCommodity)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.beforeCommodity);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_COMMODITY_BEFORE);
                  }
                  break;
                // Both upload buttons send the same whole item, so the presenter receives all of
                // the row's photo paths together.
                case R.id.upload_before:
                  mPresenter.unloadPhoto(item, departType);
                  break;
                case R.id.upload_after:
                  mPresenter.unloadPhoto(item, departType);
                  break;
                case R.id.upload_weight: // 更新卸货重量
                  // Reads the weight typed into this row. Only an empty string or exactly "0" is
                  // rejected, since this is a text comparison, so "0.0" or "00" pass. The value is
                  // stored on the item before it is sent.
                  EditText weight = (EditText) adapter.getViewByPosition(position, R.id.out_weight);
                  String outWeight = weight.getText().toString().trim();
                  if (TextUtils.isEmpty(outWeight) || outWeight.equals("0")) {
                    ToastUtil.showToast(getString(R.string.order_photo_out_weight_hint));
                  } else {
                    item.outWeight = outWeight;
                    mPresenter.unloadPhoto(item, departType);
                    weight.clearFocus();
                  }
                  break;
              }
            }
          });
    }

    if (internalTradeAdapter != null) {
      internalTradeAdapter.setOnItemChildClickListener(
          new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view,
                int position) {
              DepartLoadingPhotoBean item = (DepartLoadingPhotoBean) adapter.getItem(position);
              if (item == null) return;
              selectedPosition = position;

              // The view IDs are shared with the unload layout but map to different fields here.
              // For example, shipping_order previews beforeLoadCommodityImg and opens the picker
              // with REQUEST_TRUCK_BODY_AFTER, which uploadSuccess writes back into
              // beforeLoadCommodityImg.
              switch (view.getId()) {
                case R.id.shipping_order:
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.beforeLoadCommodityImg)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.beforeLoadCommodityImg);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_TRUCK_BODY_AFTER);
                  }
                  break;
                case R.id.goods_image: // 货后车身
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.afterLoadTruckBodyImg)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.afterLoadTruckBodyImg);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_COMMODITY_AFTER);
                  }
                  break;
                case R.id.before_body: // 货后单
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.afterLoadFormImg)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.afterLoadFormImg);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_TRUCK_BODY_BEFORE);
                  }
                  break;
                case R.id.before_goods: // 货后货物
                  if (isRecord) {
                    if (!TextUtils.isEmpty(item.afterLoadCommodityImg)) {
                      SimpleImageActivity.start(mContext, ApiConstants.imageHost() + item.afterLoadCommodityImg);
                    } else {
                      ToastUtil.showToast(getString(R.string.record_order_can_not_control));
                    }
                  } else {
                    startActivityForResult(ImageGridActivity.class, REQUEST_COMMODITY_BEFORE);
                  }
                  break;
                case R.id.upload_before: // 照片上传
                  // Sends the row at the tapped position from the adapter's own data list.
                  mPresenter.loadPhoto(internalTradeAdapter.getData().get(position), departType);
                  break;
                case R.id.upload_after: // 照片上传
                  mPresenter.loadPhoto(internalTradeAdapter.getData().get(position), departType);
                  break;
              }
            }
          });
    }
  }

  /**
   * One image with no cropping, so onActivityResult only needs the first item of the result.
   */
  private void configureImagePicker() {
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setMultiMode(false);
    imagePicker.setCrop(false);
    imagePicker.setSelectLimit(1);
  }

  /**
   * The error is always shown as a toast. The error placeholder appears only in unload mode, and
   * only while no rows are loaded. The adapter is set on the RecyclerView again so the empty view
   * takes effect.
   */
  @Override public void showError(int errorCode, String errorMsg) {
    ToastUtil.showToast(errorMsg);

    // 加载错误 显示占位图
    if (unloadPhotoAdapter != null && unloadPhotoAdapter.getData().size() == 0) {
      unloadPhotoAdapter.setEmptyView(R.layout.layout_load_error,
          (ViewGroup) mRecyclerView.getParent());
      mRecyclerView.setAdapter(unloadPhotoAdapter);
    }
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void dismissProgress() {
    dismissLoading();
  }

  /**
   * Expects a non-null list, since size() is called on it. An empty list shows the no-data layout
   * instead of rows. In both cases the adapter is attached to the RecyclerView again.
   */
  @Override public void setUnloadPhoto(List<DepartUnloadPhotoBean> photoBeans) {
    if (photoBeans.size() == 0) {
      unloadPhotoAdapter.setEmptyView(R.layout.layout_no_data,
          (ViewGroup) mRecyclerView.getParent());
      mRecyclerView.setAdapter(unloadPhotoAdapter);
    } else {
      unloadPhotoAdapter.setNewData(photoBeans);
      mRecyclerView.setAdapter(unloadPhotoAdapter);
    }
  }

  @Override public void setLoadingPhoto(List<DepartLoadingPhotoBean> list) {
    if (list.size() == 0) {
      internalTradeAdapter.setEmptyView(R.layout.layout_no_data,
          (ViewGroup) mRecyclerView.getParent());
      mRecyclerView.setAdapter(internalTradeAdapter);
    } else {
      internalTradeAdapter.setNewData(list);
      mRecyclerView.setAdapter(internalTradeAdapter);
    }
  }

  /**
   * position is the selectedPosition passed to uploadImage, and requestCode is the slot code the
   * picker was opened with. A code not matched in the switch leaves the row as it is, but the list
   * is still refreshed.
   */
  @Override
  public void uploadSuccess(int requestCode, int position, String imgPath) {
    if (unloadPhotoAdapter != null) {
      DepartUnloadPhotoBean unloadPhotoBean = unloadPhotoAdapter.getData().get(position);
      switch (requestCode) {
        case REQUEST_TRUCK_BODY_BEFORE: // 货前车身
          unloadPhotoBean.beforeTruckBodyImg = imgPath;
          break;
        case REQUEST_COMMODITY_BEFORE: // 货前货物
          unloadPhotoBean.beforeCommodity = imgPath;
          break;
        case REQUEST_TRUCK_BODY_AFTER: // 货后车身
          unloadPhotoBean.afterTruckBodyImg = imgPath;
          break;
        case REQUEST_COMMODITY_AFTER: // 货后货物
          unloadPhotoBean.afterCommodityImg = imgPath;
          break;
      }
      unloadPhotoAdapter.notifyDataSetChanged();
    }

    // Mapping for internal trade rows: TRUCK_BODY_BEFORE goes to afterLoadFormImg,
    // COMMODITY_BEFORE to afterLoadCommodityImg, TRUCK_BODY_AFTER to beforeLoadCommodityImg, and
    // COMMODITY_AFTER to afterLoadTruckBodyImg. These match the fields the listener previews for
    // the same slots.
    if (internalTradeAdapter != null) {
      DepartLoadingPhotoBean loadingPhotoBean = internalTradeAdapter.getData().get(position);
      switch (requestCode) {
        case REQUEST_TRUCK_BODY_BEFORE:
          loadingPhotoBean.afterLoadFormImg = imgPath;
          break;
        case REQUEST_COMMODITY_BEFORE:
          loadingPhotoBean.afterLoadCommodityImg = imgPath;
          break;
        case REQUEST_TRUCK_BODY_AFTER:
          loadingPhotoBean.beforeLoadCommodityImg = imgPath;
          break;
        case REQUEST_COMMODITY_AFTER:
          loadingPhotoBean.afterLoadTruckBodyImg = imgPath;
          break;
      }
      internalTradeAdapter.notifyDataSetChanged();
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results returned by the image picker are handled. Cancellation or other result codes do
    // nothing. The slot request code and the remembered row go to the presenter along with the
    // first picked path.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data != null) {
        ArrayList<ImageItem> images =
            (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images.size() > 0) {
          ImageItem image = images.get(0);
          if (image != null) {
            String imagePath = image.path;
            mPresenter.uploadImage(requestCode, selectedPosition, imagePath);
          }
        }
      }
    }
  }

  /**
   * Posts ORDER_DETAIL_REFRESH on RxBus so that subscribers to that code can reload. It then shows
   * a toast and closes this screen.
   */
  @Override public void updateSuccess() {
    RxBus.getDefault().post(new RefreshEvent(EventCode.ORDER_DETAIL_REFRESH));
    ToastUtil.showToast(R.string.update_photo_success);
    finish();
  }
}
