/*
 * Shows a paged, pull-to-refresh list of pallets for one of two list types chosen by a radio
 * group, and lets the driver filter it, call a shipper or grab a pallet. Every filter change
 * refreshes the hint labels and asks the presenter for the first page with listType and
 * palletQuery. The presenter answers through setData, setMoreData or showError. The four filter
 * labels mean loading address, unloading address, truck length and truck type in the call list,
 * but loading address, province, city and district in the grab list. In the grab list the
 * province, city and district codes chain the region pickers. A grab first asks the presenter for
 * location permission, then takes one location fix and sends its coordinates with the pallet id.
 */
package com.velmemex.driver.module.find.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.annotation.DictionaryType;
import com.velmemex.driver.model.annotation.PalletType;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.http.bean.ApiPalletList;
import com.velmemex.driver.module.common.activity.RegionListActivity;
import com.velmemex.driver.module.find.adapter.PalletListAdapter;
import com.velmemex.driver.module.find.contract.PalletListContract;
import com.velmemex.driver.module.find.presenter.PalletListPresenter;
import com.velmemex.driver.module.order.activity.OrderListActivity;
import com.velmemex.driver.util.RecyclerViewHelper;
import com.velmemex.driver.util.SwipeRefreshHelper;
import com.velmemex.driver.util.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源列表Activity
 */

public class PalletListActivity extends BaseActivity<PalletListPresenter> implements
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    PalletListContract.View {

  /**
   * Decides which list the presenter loads and how updateFilterHints and onClick read the four
   * filter labels.
   */
  private int listType;//抢单货源 1，电话货源 0

  /**
   * Request codes for the call-list address pickers. The grab-list region pickers use the literal
   * codes 2001 to 2003, which onActivityResult matches.
   */
  private static final int REQUEST_ORIGIN = 1001;
  private static final int REQUEST_DESTINATION = 1002;

  @BindView(R.id.pallet_type_rg) RadioGroup mPalletTypeGroup;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  @BindView(R.id.origin) TextView origin;
  @BindView(R.id.destination) TextView destination;
  @BindView(R.id.vehicle_length) TextView vehicleLength;
  @BindView(R.id.vehicle_model) TextView vehicleModel;

  /**
   * Filter sent with every load. Each tab switch replaces it with a new empty query, so filters do
   * not carry over between list types.
   */
  private ApiPalletList palletQuery;
  private PalletListAdapter adapter;

  /**
   * Set when a tab switch starts a reload and cleared in setData or showError. While it is set,
   * checked-change events are ignored, including the one setData causes when it re-checks the tab
   * to match listType.
   */
  private boolean typeSwitching;//切换货源

  /**
   * Pallet from the last grab tap. The location callback reads it later, so a newer tap replaces
   * it before the fix arrives.
   */
  private String selectedPalletId;

  public LocationClient mLocationClient = null;
  /**
   * Only a fix that arrives while this is true sends a grab. It is reset after that request, so
   * later fixes do nothing.
   */
  private boolean awaitingLocation = false;//等待定位信息回调

  /**
   * Region codes picked in the grab list. Each level must be set before the next picker opens, and
   * picking a level clears the levels below it.
   */
  private String provinceCode;
  private String cityCode;
  private String districtCode;

  /**
   * Dictionary values picked in the call list, kept so the dialog can preselect them. Null means
   * no filter.
   */
  private String truckLengthCode;//车长
  private String truckTypeCode;//车型

  @Override protected int getLayout() {
    return R.layout.activity_pallet_list;
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  /**
   * Starts on the grab list with an empty query and sets up pull-to-refresh, paging and an empty
   * adapter. It configures the location client but does not start it, then loads the first page.
   */
  @Override protected void initEventAndData() {
    listType = PalletType.GRAB;
    if (this.palletQuery == null) {
      palletQuery = new ApiPalletList();
    }
    updateFilterHints();

    SwipeRefreshHelper.init(mSwipeRefreshLayout, this);
    adapter = new PalletListAdapter(null);
    adapter.setOnLoadMoreListener(this, mRecyclerView);
    RecyclerViewHelper.initRecyclerViewV(this, mRecyclerView, adapter);

    initLocation();
    reloadData();
  }

  @Override protected void initListeners() {
    // The call button records the call with the presenter and then shows the number in a confirm
    // dialog. The grab button starts the permission check, whose answer arrives in
    // grantedLocationPermission.
    adapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data, so the bean matches the tapped row.
            PalletItemBean bean = (PalletItemBean) adapter.getData().get(position);
            switch (view.getId()) {
              case R.id.call_btn://呼叫手机
                if (TextUtils.isEmpty(bean.callPhone)) {
                  ToastUtil.showToast(R.string.mobile_error_hint);
                } else {
                  mPresenter.callPallet(bean.palletId);
                  showCallDialog(bean.callPhone);
                }
                break;
              case R.id.taking_btn://抢货源
                selectedPalletId = bean.palletId;
                if (!TextUtils.isEmpty(selectedPalletId)) {
                  mPresenter.checkLocationPermission(new RxPermissions(mContext), selectedPalletId);
                } else {
                  ToastUtil.showToast(getString(R.string.pallet_grab_pallet_id_empty));
                }
                break;
              default:
                break;
            }
          }
        });

    addSubscribe(RxRadioGroup.checkedChanges(mPalletTypeGroup).subscribe(new Consumer<Integer>() {
      @Override public void accept(Integer checkedId) throws Exception {
        onPalletTypeChanged(checkedId);
      }

      //Tab变化
      private void onPalletTypeChanged(Integer checkedId) {
        // Events are dropped while a switch is still loading. This covers user taps and the
        // programmatic check in setData.
        if (!typeSwitching) {
          palletQuery = new ApiPalletList();
          truckLengthCode = null;
          truckTypeCode = null;
          typeSwitching = true;
          // An id that matches neither tab leaves listType as it was, but the cleared query is
          // still reloaded.
          switch (checkedId) {
            case R.id.grab_type:
              listType = PalletType.GRAB;
              break;
            case R.id.call_type:
              listType = PalletType.CALL;
              break;
            default:
              break;
          }
          reloadData();
        }
      }
    }));
  }

  /**
   * Configures a single high-accuracy fix (scan span 0) in bd09ll coordinates, with GPS and
   * address data. Only startLocation starts the client, after permission is granted.
   */
  private void initLocation() {
    mLocationClient = new LocationClient(mContext);
    mLocationClient.registerLocationListener(new MyLocationListener());
    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
    option.setCoorType("bd09ll");//定位结果坐标系
    option.setScanSpan(0);//仅定位一次
    option.setOpenGps(true);//使用gps
    option.SetIgnoreCacheException(false);
    option.setIsNeedAddress(true);//需要地址信息
    mLocationClient.setLocOption(option);
  }

  /**
   * Shows the number for confirmation. Confirming passes it to the presenter's permission check,
   * and the view method callPhone is what dials.
   */
  private void showCallDialog(final String phone) {
    new MaterialDialog.Builder(this).content(phone)
        .positiveText(R.string.call_mobile)
        .negativeText(R.string.cancel)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            mPresenter.checkPermissions(new RxPermissions(PalletListActivity.this), phone);
          }
        })
        .show();
  }

  /**
   * The null and isRefreshing checks make both progress methods no-ops when the view is missing or
   * already in the wanted state.
   */
  @Override public void showProgress() {
    if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
      mSwipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override public void dismissProgress() {
    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * Receives the first page. It syncs the radio group to listType before clearing typeSwitching. A
   * page with fewer than 20 items ends paging: 12 rows show with no load-more, while 20 rows keep
   * it open.
   */
  @Override public void setData(List<PalletItemBean> data) {
    int checkedId = mPalletTypeGroup.getCheckedRadioButtonId();
    if (listType == PalletType.CALL && checkedId != R.id.call_type) {
      mPalletTypeGroup.check(R.id.call_type);
    } else if (listType == PalletType.GRAB && checkedId != R.id.grab_type) {
      mPalletTypeGroup.check(R.id.grab_type);
    }

    typeSwitching = false;
    // An empty result clears the rows, attaches the no-data view and sets the adapter on the
    // RecyclerView again.
    if (data.size() == 0) {
      adapter.getData().clear();
      adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent());
      mRecyclerView.setAdapter(adapter);
    } else {
      adapter.setNewData(data);
      if (data.size() < 20) {
        adapter.loadMoreEnd();
      }
    }
  }

  /**
   * Appends a later page. A page with 0 items or fewer than 20 ends paging; a page with 20 or more
   * completes this load and allows the next one.
   */
  @Override public void setMoreData(List<PalletItemBean> data) {
    if (data.size() == 0) {
      adapter.loadMoreEnd();
    } else {
      adapter.addData(data);
      if (data.size() < 20) {
        adapter.loadMoreEnd();
      } else {
        adapter.loadMoreComplete();
      }
    }
  }

  /**
   * Clearing typeSwitching re-enables tab switching after a failure. An already-grabbed code opens
   * the order list and closes this screen. Otherwise an empty list shows the error view, and a
   * running load-more is marked as failed.
   */
  @Override public void showError(int code, String errorMsg) {
    ToastUtil.showToast(errorMsg);
    typeSwitching = false;

    if (code == ApiConstants.PALLET_ALREADY_GRAB) {
      openActivity(OrderListActivity.class);
      finish();
    } else if (adapter.getData().size() == 0) {
      adapter.getData().clear();
      adapter.setEmptyView(R.layout.layout_load_error, (ViewGroup) mRecyclerView.getParent());
      mRecyclerView.setAdapter(adapter);
    } else if (adapter.isLoading()) {
      adapter.loadMoreFail();
    }
  }

  @Override public void onRefresh() {
    reloadData();
  }

  /**
   * No arguments are passed, so the next page depends on what the presenter kept from the last
   * loadData call.
   */
  @Override public void onLoadMoreRequested() {
    mPresenter.loadMoreData();
  }

  /**
   * Every filter change, refresh and tab switch goes through here, so the labels are refreshed
   * before the first page of the current list and query is requested.
   */
  private void reloadData() {
    updateFilterHints();
    mPresenter.loadData(listType, palletQuery);
  }

  /**
   * Resets a label to its hint only when its filter is unset. The call list shows the dropdown
   * arrow on the origin label and clears all region codes on every reload. In the grab list with
   * no address filter, the other three labels become province, city and district hints.
   */
  private void updateFilterHints() {
    if (palletQuery != null) {
      switch (listType) {
        case PalletType.CALL:
          setArrowIcon(origin, true);
          if (palletQuery.addr == null) {
            origin.setText(R.string.pallet_list_loading_address);
          }
          if (palletQuery.desAddr == null) {
            destination.setText(R.string.pallet_list_unloading_address);
          }
          if (palletQuery.truckLength == null) {
            vehicleLength.setText(R.string.vehicle_length);
          }
          if (palletQuery.truckType == null) {
            vehicleModel.setText(R.string.vehicle_model);
          }
          provinceCode = null;
          cityCode = null;
          districtCode = null;
          break;
        // When an address filter is set, the labels are left alone so the picked region names stay
        // visible.
        case PalletType.GRAB:
          setArrowIcon(origin, false);
          if (palletQuery.addr == null) {
            origin.setText(R.string.pallet_list_loading_address);
            destination.setText(R.string.pallet_list_province);
            vehicleLength.setText(R.string.pallet_list_city);
            vehicleModel.setText(R.string.pallet_list_district);
          }
          break;
      }
    }
  }

  /**
   * setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum size
   * first. Passing false removes the right-hand icon.
   */
  private void setArrowIcon(TextView view, boolean show) {
    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    //在文字右侧显示下拉箭头
    view.setCompoundDrawables(null, null, (show ? drawable : null), null);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_pallet_list, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean rst;
    switch (item.getItemId()) {
      // Opens the call-service list. Any other item goes to the superclass.
      case R.id.action_call_service:
        openActivity(CallListActivity.class);
        rst = true;
        break;
      default:
        rst = super.onOptionsItemSelected(item);
        break;
    }
    return rst;
  }

  /**
   * ACTION_CALL dials directly. An empty number does nothing, and a failure to start the call,
   * such as a missing permission, shows a toast instead of crashing.
   */
  @Override public void callPhone(String phone) {
    if (!TextUtils.isEmpty(phone)) {
      try {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
      } catch (Exception e) {
        ToastUtil.showToast(R.string.call_phone_not_available);
        e.printStackTrace();
      }
    }
  }

  /**
   * In the call list, the labels open the address pickers or the truck-length and truck-type
   * dictionaries. In the grab list they open region pickers by depth: the destination label picks
   * a province, the length label a city (needs provinceCode), and the model label a district
   * (needs cityCode). The origin label does nothing in the grab list.
   */
  @OnClick({ R.id.origin_layout, R.id.destination_layout, R.id.vehicle_length_layout,
      R.id.vehicle_model_layout }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.origin_layout:
        if (listType != PalletType.GRAB) {
          startActivityForResult(RegionListActivity.class, REQUEST_ORIGIN);
        }
        break;
      case R.id.destination_layout:
        if (listType == PalletType.GRAB) {
          // Codes 2001 to 2003 passed here are the ones onActivityResult matches for province,
          // city and district.
          RegionListActivity.start(mContext, RegionListActivity.DEPTH_PROVINCE, null, 2001);
        } else {
          startActivityForResult(RegionListActivity.class, REQUEST_DESTINATION);
        }
        break;
      case R.id.vehicle_length_layout:
        if (listType == PalletType.GRAB) {
          if (!TextUtils.isEmpty(provinceCode)) {
            RegionListActivity.start(mContext, RegionListActivity.DEPTH_CITY, provinceCode,
                2002);
          } else {
            ToastUtil.showToast(getString(R.string.pallet_list_province_hint));
          }
        } else {
          mPresenter.getDictionary(DictionaryType.CAPTAIN_MANAGEMENT);
        }
        break;
      case R.id.vehicle_model_layout:
        if (listType == PalletType.GRAB) {
          if (!TextUtils.isEmpty(cityCode)) {
            RegionListActivity.start(mContext, RegionListActivity.DEPTH_DISTRICT, cityCode,
                2003);
          } else {
            ToastUtil.showToast(getString(R.string.pallet_list_city_hint));
          }
        } else {
          mPresenter.getDictionary(DictionaryType.MODEL_MANAGEMENT);
        }
        break;
    }
  }

  /**
   * Only RESULT_OK is handled. Each picker writes its full area name into palletQuery.addr or
   * desAddr and reloads. A full name equal to the fixed constant clears that filter to null
   * instead.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      String addressFilter;
      String address;
      switch (requestCode) {
        case REQUEST_ORIGIN:
          address = data.getStringExtra(RegionListActivity.AREA_FULL_NAME);
          String areaName = data.getStringExtra(RegionListActivity.AREA_NAME);
          if (!TextUtils.isEmpty(areaName)) {
            origin.setText(areaName);
          }
          // Picking the constant full name sets addr to null, so no loading-address filter is
          // sent. Any other full name is sent as is.
          addressFilter = address.equals("\u5168\u56fd") ? null : address;
          palletQuery.addr = addressFilter;
          reloadData();
          break;
        case REQUEST_DESTINATION:
          address = data.getStringExtra(RegionListActivity.AREA_FULL_NAME);
          String name = data.getStringExtra(RegionListActivity.AREA_NAME);
          if (!TextUtils.isEmpty(name)) {
            destination.setText(name);
          }
          addressFilter = address.equals("\u5168\u56fd") ? null : address;
          palletQuery.desAddr = addressFilter;
          reloadData();
          break;
        // Picking a province stores its code, clears the city and district codes and resets their
        // labels, so the next pickers start from the new province. The grab list filters on addr
        // even though the name shows in the destination label.
        case 2001:
          address = data.getStringExtra(RegionListActivity.AREA_FULL_NAME);
          String provinceName = data.getStringExtra(RegionListActivity.AREA_NAME);
          provinceCode = data.getStringExtra(RegionListActivity.AREA_CODE);
          cityCode = null;
          districtCode = null;
          if (!TextUtils.isEmpty(provinceName)) {
            destination.setText(provinceName);
          }
          vehicleLength.setText(R.string.pallet_list_city);
          vehicleModel.setText(R.string.pallet_list_district);
          addressFilter = address.equals("\u5168\u56fd") ? null : address;
          palletQuery.addr = addressFilter;
          reloadData();
          break;
        // A city narrows addr to the city's full name. The constant full name instead clears all
        // three codes and the filter.
        case 2002:
          address = data.getStringExtra(RegionListActivity.AREA_FULL_NAME);
          String cityName = data.getStringExtra(RegionListActivity.AREA_NAME);
          cityCode = data.getStringExtra(RegionListActivity.AREA_CODE);
          districtCode = null;
          if (!TextUtils.isEmpty(cityName)) {
            vehicleLength.setText(cityName);
          }
          vehicleModel.setText(R.string.pallet_list_district);
          if (address.equals("\u5168\u56fd")) {
            provinceCode = null;
            cityCode = null;
            districtCode = null;
            addressFilter = null;
          } else {
            addressFilter = address;
          }
          palletQuery.addr = addressFilter;
          reloadData();
          break;
        // A district narrows addr further. The same constant clears the codes and the filter.
        case 2003:
          address = data.getStringExtra(RegionListActivity.AREA_FULL_NAME);
          String districtName = data.getStringExtra(RegionListActivity.AREA_NAME);
          districtCode = data.getStringExtra(RegionListActivity.AREA_CODE);
          if (!TextUtils.isEmpty(districtName)) {
            vehicleModel.setText(districtName);
          }
          if (address.equals("\u5168\u56fd")) {
            provinceCode = null;
            cityCode = null;
            districtCode = null;
            addressFilter = null;
          } else {
            addressFilter = address;
          }
          palletQuery.addr = addressFilter;
          reloadData();
          break;
      }
    }
  }

  /**
   * Builds a single-choice dialog from the item labels. The preselected index is the stored code
   * parsed as an integer plus one: truckLengthCode "2" preselects index 3. With no code, or one
   * that does not parse, it stays 0.
   */
  @Override public void setDictionary(final List<DictionaryItem> data, final String type) {
    List<CharSequence> items = new ArrayList<>();
    for (DictionaryItem item : data) {
      items.add(item.label);
    }
    int titleId;
    int selectedIndex = 0;

    // Any type other than MODEL_MANAGEMENT is treated as truck length.
    if (type.equals(DictionaryType.MODEL_MANAGEMENT)) {
      titleId = R.string.vehicle_model_hint;
      if (!TextUtils.isEmpty(truckTypeCode)) {
        try {
          selectedIndex = Integer.parseInt(truckTypeCode) + 1;
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    } else {
      titleId = R.string.vehicle_length_hint;
      if (!TextUtils.isEmpty(truckLengthCode)) {
        try {
          selectedIndex = Integer.parseInt(truckLengthCode) + 1;
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
    new MaterialDialog.Builder(this).title(titleId)
        .items(items)
        .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
          @Override public boolean onSelection(MaterialDialog dialog, View view, int which,
              CharSequence text) {
            // The picked item's value is stored, and "-1" becomes null (no filter). Both codes are
            // then copied into palletQuery, so one dialog never drops the other filter.
            if (type.equals(DictionaryType.MODEL_MANAGEMENT)) {
              vehicleModel.setText(text);
              truckTypeCode = data.get(which).value;
              if ("-1".equals(truckTypeCode)) {
                truckTypeCode = null;
              }
            } else {
              vehicleLength.setText(text);
              truckLengthCode = data.get(which).value;
              if ("-1".equals(truckLengthCode)) {
                truckLengthCode = null;
              }
            }
            palletQuery.truckLength = truckLengthCode;
            palletQuery.truckType = truckTypeCode;
            reloadData();
            return true;
          }
        })
        .positiveText(R.string.choose)
        .negativeText(R.string.cancel)
        .show();
  }

  /**
   * With permission, sets awaitingLocation and starts one fix, whose callback sends the grab.
   * Without it, the grab is sent at once with null coordinates.
   */
  @Override public void grantedLocationPermission(boolean granted, String palletId) {
    if (granted) {
      awaitingLocation = true;
      startLocation();
    } else {
      mPresenter.grabPallet(palletId, null, null);
    }
  }

  private void startLocation() {
    if (mLocationClient != null) {
      mLocationClient.start();
    }
  }

  /**
   * The isStarted check skips clients that are not running. Both onStop and the location callback
   * call this.
   */
  private void stopLocation() {
    if (mLocationClient != null && mLocationClient.isStarted()) {
      mLocationClient.stop();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    stopLocation();
  }

  /**
   * After a successful grab, the order list replaces this screen.
   */
  @Override public void grabSuccess() {
    ToastUtil.showToast(getString(R.string.rush_order_success));
    openActivity(OrderListActivity.class);
    finish();
  }

  /**
   * Handles the one-shot fix and stops the client first. Criteria, network or server error types
   * show a toast and send no grab. Any other result grabs selectedPalletId once, passing longitude
   * before latitude as strings.
   */
  public class MyLocationListener extends BDAbstractLocationListener {

    @Override public void onReceiveLocation(BDLocation location) {
      stopLocation();
      int errorCode = location.getLocType();
      if (errorCode == BDLocation.TypeCriteriaException || errorCode
          == BDLocation.TypeNetWorkException || errorCode == BDLocation.TypeServerError) {
        ToastUtil.showToast(getString(R.string.order_accept_permission_location_error));
      } else {
        if (awaitingLocation && !TextUtils.isEmpty(selectedPalletId)) {
          double latitude = location.getLatitude();
          double longitude = location.getLongitude();

          mPresenter.grabPallet(selectedPalletId, String.valueOf(longitude), String.valueOf(latitude));
          awaitingLocation = false;
        }
      }
    }
  }
}
