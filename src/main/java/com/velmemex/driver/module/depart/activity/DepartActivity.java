/*
 * Shows the detail screen for one accepted order and lets the driver act on it. On start it reads
 * the intent extras and configures the layout for one of three order types (0, 1 or 2). It then
 * asks the presenter for the order detail. That detail arrives in setOrderInfo, which fills the
 * text fields, builds one address row per stop and ticks the finished workflow steps. Each address
 * row reports navigation clicks back here, leading to a bottom sheet that starts AMap or Baidu
 * navigation; the Baidu path goes through geocoding, a location permission check and a one-shot
 * location fix before launching. The photo buttons open follow-up screens with a shared bundle,
 * and the complete button finishes the order through the presenter, with finishSuccess updating
 * the button and posting a refresh event.
 */
package com.velmemex.driver.module.depart.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.NaviPara;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.velmemex.driver.R;
import com.velmemex.driver.app.App;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.annotation.DictionaryType;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.depart.DepartFeeItem;
import com.velmemex.driver.model.bean.depart.DepartTrackStepItem;
import com.velmemex.driver.model.bean.depart.OrderDetailBean;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.depart.contract.DepartContract;
import com.velmemex.driver.module.depart.presenter.DepartPresenter;
import com.velmemex.driver.util.JumpPermissionManagement;
import com.velmemex.driver.util.SystemUtil;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.util.amap.GeoCoderUtil;
import com.velmemex.driver.util.baidu.BaiduGeoCoderUtil;
import com.velmemex.driver.widget.item.ArrivalPortItem;
import com.velmemex.driver.widget.item.BaseNavigationItemLayout;
import com.velmemex.driver.widget.item.DeliveryAddressItem;
import com.velmemex.driver.widget.item.LoadingAddressItem;
import com.velmemex.driver.widget.item.ReturnYardItem;
import com.velmemex.driver.widget.item.UnpackingAddressItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 发车 - 详情
 */
public class DepartActivity extends BaseActivity<DepartPresenter> implements DepartContract.View, BaseNavigationItemLayout.OnNavigationButtonClickListener {
    /**
     * Intent extra keys. ARGS_TRACK_ID is never read from this screen's intent; it is only written
     * into the bundle passed to the photo screens, along with the type and record flag.
     */
    public static final String ARGS_DEPART_TYPE = "depart_type";
    public static final String ARGS_PALLET_NO = "pallet_no";
    public static final String ARGS_IS_RECORD = "is_record";
    public static final String ARGS_ACCEPT_ID = "accept_id";
    public static final String ARGS_TRACK_ID = "track_id";
    /**
     * Selects the layout variant: 0, 1 or 2, defaulting to 0 when the extra is missing. Any other
     * value leaves every type-specific panel hidden and skips the type-specific part of
     * setOrderInfo.
     */
    private int departType;
    /**
     * When true, the step panel's photo hint and the bottom control layout are hidden. The flag is
     * also forwarded to every photo screen opened from here.
     */
    private boolean isRecord = false;
    /**
     * Filled only by setOrderInfo, so a photo screen opened before the detail has loaded receives
     * a null track id.
     */
    private String trackId;
    /**
     * Used only to request the fee breakdown; while it is empty the fee button click does nothing.
     */
    private String palletNo;
    /**
     * Identifies the order both when loading its detail and when finishing it.
     */
    private String acceptId;

    @BindView(R.id.control_layout)
    LinearLayout mControlLayout;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.box_count)
    TextView boxCount;
    @BindView(R.id.total_weight)
    TextView totalWeight;
    @BindView(R.id.loading_cb)
    ImageView landLoadingCb;
    @BindView(R.id.unload_cb)
    ImageView landUnload;
    @BindView(R.id.receipt_cb)
    ImageView landReceipt;
    @BindView(R.id.abnormal_cb)
    ImageView landAbnormal;
    @BindView(R.id.suitcase_cb_shipment)
    ImageView portSuitcase;
    @BindView(R.id.loading_cb_shipment)
    ImageView portLoading;
    @BindView(R.id.arrival_cb_shipment)
    ImageView portArrival;
    @BindView(R.id.receipt_cb_shipment)
    ImageView portReceipt;
    @BindView(R.id.abnormal_cb_shipment)
    ImageView portAbnormal;
    @BindView(R.id.suitcase_cb_domestic)
    ImageView portSuitcaseDomestic;
    @BindView(R.id.unload_cb_domestic)
    ImageView portUnloadDomestic;
    @BindView(R.id.receipt_cb_domestic)
    ImageView portReceiptDomestic;
    @BindView(R.id.abnormal_cb_domestic)
    ImageView portAbnormalDomestic;
    @BindView(R.id.vessel)
    TextView vessel;
    @BindView(R.id.voyage)
    TextView voyage;
    @BindView(R.id.packing_time)
    TextView packingTime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.extract_no)
    TextView extractNo;
    @BindView(R.id.complete_text)
    TextView completeText;
    @BindView(R.id.complete_btn)
    LinearLayout completeBtn;
    @BindView(R.id.box_no)
    TextView boxNo;
    @BindView(R.id.ban_no)
    TextView banNo;
    @BindView(R.id.other_time)
    TextView otherTime;
    @BindView(R.id.other_time_layout)
    LinearLayout otherTimeLayout;
    @BindView(R.id.other_time_line)
    View otherTimeLine;
    @BindView(R.id.container)
    LinearLayout mAddressContainer;
    @BindView(R.id.layout_vessel_voyage)
    LinearLayout vesselVoyageLayout;
    @BindView(R.id.line_vessel_voyage)
    View vesselVoyageLine;
    @BindView(R.id.order_type_title)
    TextView orderTypeTitle;
    @BindView(R.id.box_count_title)
    TextView boxCountTitle;
    @BindView(R.id.fee_detail_btn)
    TextView feeDetailBtn;
    @BindView(R.id.box_type)
    TextView boxType;
    @BindView(R.id.box_type_title)
    TextView boxTypeTitle;
    @BindView(R.id.box_type_layout)
    LinearLayout boxTypeLayout;
    @BindView(R.id.time_title)
    TextView timeTitle;
    @BindView(R.id.remark_title)
    TextView remarkTitle;
    @BindView(R.id.domestic_trade_layout)
    LinearLayout domesticTradeLayout;
    @BindView(R.id.box_count_layout)
    LinearLayout boxCountLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_depart;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The extras must be read before the switch below, because departType drives which panel
        // and titles are used.
        departType = getIntent().getIntExtra(ARGS_DEPART_TYPE, 0);
        palletNo = getIntent().getStringExtra(ARGS_PALLET_NO);
        isRecord = getIntent().getBooleanExtra(ARGS_IS_RECORD, false);
        acceptId = getIntent().getStringExtra(ARGS_ACCEPT_ID);
        // Stays null for an unknown departType, and the visibility block after the switch checks
        // for that.
        ConstraintLayout contentLayout = null;
        switch (departType) {
            // Type 0 has no vessel/voyage, box type or domestic trade section, so those are hidden
            // and the time, box and remark titles get type-0 wording.
            case 0:
                vesselVoyageLayout.setVisibility(View.GONE);
                vesselVoyageLine.setVisibility(View.GONE);
                boxTypeLayout.setVisibility(View.GONE);
                timeTitle.setText(R.string.depart_packing_time2);
                boxCountTitle.setText(R.string.depart_box_size);
                remarkTitle.setText(R.string.depart_pallet_remark);
                domesticTradeLayout.setVisibility(View.GONE);
                contentLayout = findViewById(R.id.land_transportation_layout);
                break;
            // Types 1 and 2 keep the vessel/voyage and box type rows and show the domestic trade
            // layout; they differ in the time title and in which step panel is revealed.
            case 1:
                timeTitle.setText(R.string.depart_packing_time);
                remarkTitle.setText(R.string.depart_pallet_remark);
                contentLayout = findViewById(R.id.port_shipment_layout);
                domesticTradeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                timeTitle.setText(R.string.order_item_port_loading_time);
                remarkTitle.setText(R.string.depart_pallet_remark);
                domesticTradeLayout.setVisibility(View.VISIBLE);
                contentLayout = findViewById(R.id.port_destination_layout);
                break;
            default:
                break;
        }
        // Only the selected step panel becomes visible. In record mode its photo hint and the
        // control bar are hidden, so the screen is view-only.
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
            // photo_hint is looked up inside the chosen panel because each of the three panels has
            // its own view with that id.
            if (isRecord) {
                TextView photoHint = contentLayout.findViewById(R.id.photo_hint);
                photoHint.setVisibility(View.GONE);
                mControlLayout.setVisibility(View.GONE);
            }
        }
        // The order request goes out first. initLocationClient only builds and configures the
        // Baidu client; no fix is requested until the Baidu navigation path calls startLocation.
        mPresenter.getOrderInfo(acceptId);
        initLocationClient();
    }

    @Override
    protected void initListeners() {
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
    public void setOrderInfo(OrderDetailBean info) {
        // A null detail leaves the screen unchanged, with no message.
        if (info != null) {
            // Clearing the container first lets the method run again without duplicating the
            // address rows.
            if (mAddressContainer.getChildCount() > 0) {
                mAddressContainer.removeAllViews();
            }
            // An acceptStatus of "4" shows the completed label and disables the button. Any other
            // value, including null because equals is called on the literal, leaves it enabled
            // with the plain label.
            completeText.setText("4".equals(info.acceptStatus) ? "已完成" : "完成");
            completeBtn.setEnabled(!"4".equals(info.acceptStatus));
            trackId = info.trackId;
            orderCode.setText(info.orderNo);
            goodsName.setText(info.commodityName);
            // Type 0 shows the bulk total in the box count field. The port types show the
            // container type and the container size instead.
            if (departType == 0) {
                boxCount.setText(info.totalBulk);
            } else {
                boxType.setText(info.contType);
                boxCount.setText(info.contSize);
            }
            // An empty or null weight shows "无"; otherwise the value is inserted into the weight
            // format string.
            totalWeight.setText(TextUtils.isEmpty(info.totalWeight) ? "无" : getString(R.string.order_item_weight_format, info.totalWeight));
            vessel.setText(info.shipName);
            voyage.setText(info.voyageNo);
            packingTime.setText(info.loadDate);
            remark.setText(TextUtils.isEmpty(info.remark) ? "无" : info.remark);
            extractNo.setText(info.extractNo);
            boxNo.setText(info.boxNo);
            banNo.setText(info.banNo);
            // The fee detail button appears only when isGrab is positive, e.g. 1 shows it, while 0
            // or a negative value hides it.
            feeDetailBtn.setVisibility(info.isGrab > 0 ? View.VISIBLE : View.GONE);
            //根据页面类型显示
            switch (departType) {
                case 0:
                    orderType.setText(R.string.order_item_type_land_transportation);
                    // Loading addresses for type 0. A single address gets the plain title; several
                    // get the numbered title starting at 1, e.g. three addresses become 1, 2, 3.
                    // The title is written onto the bean itself. A null list adds nothing, and an
                    // empty list falls into the loop, which runs zero times.
                    if (info.loadAddrBos != null) {
                        if (info.loadAddrBos.size() == 1) {
                            OrderItemAddressBean itemAddressBean = info.loadAddrBos.get(0);
                            itemAddressBean.title = mContext.getString(R.string.order_item_loading_address);
                            LoadingAddressItem item = new LoadingAddressItem(this);
                            item.setData(itemAddressBean);
                            item.setNavigationButtonClickListener(this);
                            mAddressContainer.addView(item);
                        } else {
                            for (int i = 0; i < info.loadAddrBos.size(); i++) {
                                OrderItemAddressBean itemAddressBean = info.loadAddrBos.get(i);
                                itemAddressBean.title = mContext.getString(R.string.order_item_loading_address_format, (i + 1));
                                LoadingAddressItem item = new LoadingAddressItem(this);
                                item.setData(itemAddressBean);
                                item.setNavigationButtonClickListener(this);
                                mAddressContainer.addView(item);
                            }
                        }
                    }
                    // Delivery addresses follow the same single-versus-numbered rule. Each row
                    // registers this activity as its listener, so its navigation and phone clicks
                    // come back to onNaviBtnClick and onPhoneClick.
                    if (info.receiveAddrBos != null && info.receiveAddrBos.size() > 0) {
                        int size = info.receiveAddrBos.size();
                        if (size == 1) {
                            OrderItemAddressBean itemAddressBean = info.receiveAddrBos.get(0);
                            itemAddressBean.title = mContext.getString(R.string.order_item_delivery_address);
                            DeliveryAddressItem item = new DeliveryAddressItem(this);
                            item.setData(itemAddressBean);
                            item.setNavigationButtonClickListener(this);
                            mAddressContainer.addView(item);
                        } else {
                            for (int i = 0; i < size; i++) {
                                OrderItemAddressBean itemAddressBean = info.receiveAddrBos.get(i);
                                itemAddressBean.title = mContext.getString(R.string.order_item_delivery_address_format, (i + 1));
                                DeliveryAddressItem item = new DeliveryAddressItem(this);
                                item.setData(itemAddressBean);
                                item.setNavigationButtonClickListener(this);
                                mAddressContainer.addView(item);
                            }
                        }
                    }
                    //根据业务是否完成设置状态图片显示
                    for (DepartTrackStepItem trackStepBo : info.trackStepBos) {
                        String stepCode = trackStepBo.code;
                        if (!TextUtils.isEmpty(stepCode)) {
                            switch (stepCode) {
                                case "load":
                                    landLoadingCb.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "unload":
                                    landUnload.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "receipt":
                                    landReceipt.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "exception":
                                    landAbnormal.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                            }
                        }
                    }
                    break;
                // Type 1 labels its loading stops with the encasement titles, using the same
                // numbering rule as type 0.
                case 1:
                    orderType.setText(R.string.order_item_type_domestic_trade_port_shipment);
                    if (info.loadAddrBos != null && info.loadAddrBos.size() > 0) {
                        int size = info.loadAddrBos.size();
                        if (size == 1) {
                            OrderItemAddressBean itemAddressBean = info.loadAddrBos.get(0);
                            itemAddressBean.title = mContext.getString(R.string.order_item_encasement_address);
                            LoadingAddressItem item = new LoadingAddressItem(this);
                            item.setData(itemAddressBean);
                            item.setNavigationButtonClickListener(this);
                            mAddressContainer.addView(item);
                        } else {
                            for (int i = 0; i < size; i++) {
                                OrderItemAddressBean itemAddressBean = info.loadAddrBos.get(i);
                                itemAddressBean.title = mContext.getString(R.string.order_item_encasement_address_format, (i + 1));
                                LoadingAddressItem item = new LoadingAddressItem(this);
                                item.setData(itemAddressBean);
                                item.setNavigationButtonClickListener(this);
                                mAddressContainer.addView(item);
                            }
                        }
                    }
                    //到港采用发货地址的格式显示
                    OrderItemAddressBean arrivalPortBean = new OrderItemAddressBean();
                    arrivalPortBean.fullAddr = info.enterPort;
                    arrivalPortBean.time = info.closingTime;
                    arrivalPortBean.title = getString(R.string.arrival_port_title);
                    ArrivalPortItem arrivalPortItem = new ArrivalPortItem(this);
                    arrivalPortItem.setData(arrivalPortBean);
                    arrivalPortItem.setNavigationButtonClickListener(this);
                    mAddressContainer.addView(arrivalPortItem);
                    //根据业务是否完成设置状态图片显示
                    for (DepartTrackStepItem trackStepBo : info.trackStepBos) {
                        String stepCode = trackStepBo.code;
                        if (!TextUtils.isEmpty(stepCode)) {
                            switch (stepCode) {
                                case "load":
                                    portLoading.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "receipt":
                                    portReceipt.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "exception":
                                    portAbnormal.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "enter":
                                    portArrival.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "extract":
                                    portSuitcase.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                            }
                        }
                    }
                    break;
                // Type 2 reveals the extra time row, filled with receiveDate, which types 0 and 1
                // leave as laid out.
                case 2:
                    orderType.setText(R.string.order_item_type_domestic_trade_port_destination);
                    otherTimeLine.setVisibility(View.VISIBLE);
                    otherTimeLayout.setVisibility(View.VISIBLE);
                    otherTime.setText(info.receiveDate);
                    // Delivery stops for type 2 use the unpacking row widget and port delivery
                    // titles, with the same numbering rule.
                    if (info.receiveAddrBos != null && info.receiveAddrBos.size() > 0) {
                        int size = info.receiveAddrBos.size();
                        if (size == 1) {
                            OrderItemAddressBean itemAddressBean = info.receiveAddrBos.get(0);
                            itemAddressBean.title = mContext.getString(R.string.order_item_port_delivery_address);
                            UnpackingAddressItem item = new UnpackingAddressItem(this);
                            item.setData(itemAddressBean);
                            item.setNavigationButtonClickListener(this);
                            mAddressContainer.addView(item);
                        } else {
                            for (int i = 0; i < size; i++) {
                                OrderItemAddressBean itemAddressBean = info.receiveAddrBos.get(i);
                                itemAddressBean.title = mContext.getString(R.string.order_item_port_delivery_address_format, (i + 1));
                                UnpackingAddressItem item = new UnpackingAddressItem(this);
                                item.setData(itemAddressBean);
                                item.setNavigationButtonClickListener(this);
                                mAddressContainer.addView(item);
                            }
                        }
                    }
                    //回堆场采用发货地址的格式显示
                    OrderItemAddressBean returnYardBean = new OrderItemAddressBean();
                    returnYardBean.title = getString(R.string.return_yard);
                    returnYardBean.fullAddr = info.returnYard;
                    returnYardBean.remark = info.remark;
                    ReturnYardItem returnYardItem = new ReturnYardItem(this);
                    returnYardItem.setData(returnYardBean);
                    returnYardItem.setNavigationButtonClickListener(this);
                    mAddressContainer.addView(returnYardItem);
                    //根据业务是否完成设置状态图片显示
                    for (DepartTrackStepItem trackStepBo : info.trackStepBos) {
                        String stepCode = trackStepBo.code;
                        if (!TextUtils.isEmpty(stepCode)) {
                            switch (stepCode) {
                                case "unboxing":
                                    portUnloadDomestic.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "receipt":
                                    portReceiptDomestic.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "exception":
                                    portAbnormalDomestic.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                                case "extract":
                                    portSuitcaseDomestic.setVisibility(trackStepBo.status ? View.VISIBLE : View.GONE);
                                    break;
                            }
                        }
                    }
                    break;
            }
            // For orderSource 1 the order type field is reused to show the unit price, or "无" when
            // it is empty, and the box count row is hidden. Since this runs after the switch, it
            // overwrites the type label set above. Inside this branch orderSource is 1, so the
            // color expression resolves to color_22.
            if (info.orderSource == 1) {
                orderTypeTitle.setText(R.string.unit_price);
                orderType.setText(TextUtils.isEmpty(info.unitprice) ? "无" : mContext.getString(R.string.unit_price_format_2, info.unitprice));
                orderType.setTextColor(mContext.getResources().getColor(info.orderSource == 1 ? R.color.color_22 :
                        R.color.color_red));
                boxCountLayout.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.call_service, R.id.suitcase_photo_domestic, R.id.unload_photo_domestic, R.id.receipt_photo_domestic,
            R.id.abnormal_photo_domestic, R.id.complete_btn, R.id.suitcase_photo_port, R.id.unload_photo, R.id.receipt_photo,
            R.id.abnormal_photo, R.id.loading_photo, R.id.loading_photo_port, R.id.receipt_photo_port, R.id.abnormal_photo_port,
            R.id.arrival_port_photo,R.id.fee_detail_btn})
    public void onClick(View view) {
        // The bundle is built for every click, including the complete, call and fee buttons that
        // do not use it. It carries the order type, track id and record flag to whichever photo
        // screen is opened.
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_DEPART_TYPE, departType);
        bundle.putString(ARGS_TRACK_ID, trackId);
        bundle.putBoolean(ARGS_IS_RECORD, isRecord);
        switch (view.getId()) {
            case R.id.complete_btn:
                // Finishing is delegated to the presenter; the visible state changes only when
                // finishSuccess is called.
                mPresenter.finishPallet(acceptId);
                break;
            case R.id.call_service:
                // The service button passes a null phone, while onPhoneClick passes a row's number
                // to the same presenter method.
                mPresenter.checkPermissions(new RxPermissions(this), null);
                break;
            // The land and domestic variants of each photo button share one target screen. Only
            // the bundle contents differ between them.
            case R.id.unload_photo:
            case R.id.unload_photo_domestic:
                openActivity(UnloadPhotoActivity.class, bundle);
                break;
            case R.id.suitcase_photo_domestic:
            case R.id.suitcase_photo_port:
                openActivity(DepartSuitcasePhotoActivity.class, bundle);
                break;
            case R.id.receipt_photo_domestic:
            case R.id.receipt_photo:
            case R.id.receipt_photo_port:
                openActivity(ReceiptPhotoActivity.class, bundle);
                break;
            case R.id.abnormal_photo_domestic:
            case R.id.abnormal_photo:
            case R.id.abnormal_photo_port:
                openActivity(DepartAbnormalPhotoActivity.class, bundle);
                break;
            case R.id.loading_photo:
            case R.id.loading_photo_port:
                openActivity(LoadingPhotoActivity.class, bundle);
                break;
            case R.id.arrival_port_photo:
                openActivity(DepartArrivalPortActivity.class, bundle);
                break;
            case R.id.fee_detail_btn:
                // Without a pallet number no fee request is sent and the click gives no feedback.
                if(!TextUtils.isEmpty(palletNo)){
                    mPresenter.getFeeInfo(palletNo);
                }
                break;
        }
    }

    @Override
    public void onNaviBtnClick(final String city, final String address) {
        showNavigationTypeDialog(city, address);
    }

    /**
     * The sheet is inflated without a parent and shown before its listeners are attached. Each of
     * the three buttons dismisses it after acting.
     */
    private void showNavigationTypeDialog(final String city, final String address) {
        View controlView = LayoutInflater.from(mContext).inflate(R.layout.layout_navigation_type_control, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        bottomSheetDialog.setContentView(controlView);
        bottomSheetDialog.show();
        //高德导航
        controlView.findViewById(R.id.amap_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateByAMap(city, address);
                bottomSheetDialog.dismiss();
            }
        });
        //百度导航
        controlView.findViewById(R.id.baidu_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Baidu navigation needs the Baidu Map app. If its package is missing, an install
                // prompt is shown instead of geocoding.
                if (SystemUtil.checkPackage(mContext, "com.baidu.BaiduMap")) {
                    navigateByBaidu(city, address);
                } else {
                    showBaiduInstallDialog();
                }
                bottomSheetDialog.dismiss();
            }
        });
        controlView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    //高德地图定位
    private void navigateByAMap(String city, String address) {
        // AMap path: the city and address are geocoded asynchronously. A null coordinate shows the
        // geocode error toast instead of navigating.
        GeoCoderUtil.getInstance().geoLatLng(city, address, new GeoCoderUtil.GeoCoderLatLngListener() {
            @Override
            public void onLatLngResult(com.amap.api.maps.model.LatLng latLng) {
                if (latLng != null) {
                    startAMapNavigation(latLng);
                } else {
                    ToastUtil.showToast(getString(R.string.geocode_address_error));
                }
            }
        });
    }

    //开始高德地图导航
    public void startAMapNavigation(com.amap.api.maps.model.LatLng latLng) {
        // If openAMapNavi throws AMapException, the catch block offers a dialog whose confirm
        // button calls AMapUtils.getLatestAMapApp.
        NaviPara naviPara = new NaviPara();
        naviPara.setTargetPoint(latLng);
        naviPara.setNaviStyle(4);
        try {
            AMapUtils.openAMapNavi(naviPara, App.getInstance());
        } catch (AMapException e) {
            new MaterialDialog.Builder(this)
                    .title(R.string.amap_install_hint_title)
                    .content(R.string.amap_install_hint_content)
                    .positiveText(R.string.ensure)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            AMapUtils.getLatestAMapApp(App.getInstance());
                        }
                    }).build().show();
        }
    }

    //百度地图定位
    private void navigateByBaidu(String city, String address) {
        // Baidu path: the geocoded destination is handed to the presenter's location permission
        // check. The result comes back through grantedLocationPermission with the same LatLng. A
        // null result or location shows the geocode error toast.
        BaiduGeoCoderUtil.getInstance().geoLatLng(city, address, new BaiduGeoCoderUtil.BaiduGeoCoderLatLngListener() {
            @Override
            public void onLatLngResult(GeoCodeResult result) {
                if (result != null && result.getLocation() != null) {
                    mPresenter.checkLocationPermission(new RxPermissions(mContext),
                            new LatLng(result.getLocation().latitude, result.getLocation().longitude));
                } else {
                    ToastUtil.showToast(getString(R.string.geocode_address_error));
                }
            }
        });
    }

    @Override
    public void grantedLocationPermission(boolean isGranted, LatLng endLoc) {
        if (isGranted) {
            currentLocation = endLoc;
            startLocation();
        } else {
            currentLocation = null;
            showLocationPermissionDialog();
        }
    }

    //开始百度导航
    private void startBaiduNavigation(LatLng startLoc,LatLng endLoc) {
        // Both points are Baidu LatLng values: the start from the location fix and the end from
        // geocoding. Any exception from the launch is caught and reported with a toast.
        NaviParaOption naviParaOption = new NaviParaOption()
                .startPoint(startLoc).endPoint(endLoc);
        try {
            BaiduMapNavigation.openBaiduMapNavi(naviParaOption, App.getInstance());
        } catch (Exception e) {
            ToastUtil.showToast("百度地图调用失败");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the AMap geocoder singleton. The Baidu location client is stopped in onStop
        // rather than here.
        super.onDestroy();
        GeoCoderUtil.getInstance().release();
    }

    @Override
    public void onPhoneClick(final String phone) {
        mPresenter.checkPermissions(new RxPermissions(this), phone);
    }

    @Override
    public void setDictionary(List<DictionaryItem> list, String key) {
        // Only a SERVICE_PHONE result with at least one item opens the call dialog, using the
        // first item's value. Any other key, or an empty list, shows the failure toast.
        if (key.equals(DictionaryType.SERVICE_PHONE) && list.size() > 0) {
            showCallDialog(list.get(0).value);
        } else {
            ToastUtil.showToast("获取客服电话失败！");
        }
    }

    /**
     * The number is shown as the dialog content; only the confirm button dials it.
     */
    private void showCallDialog(final String phone) {
        new MaterialDialog.Builder(this)
                .content(phone)
                .positiveText(R.string.call_mobile)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callPhone(phone);
                    }
                })
                .show();
    }

    @Override
    public void callPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            try {
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast(R.string.call_phone_not_available);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setFeeInfo(List<DepartFeeItem> list) {
        if (list != null && list.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                DepartFeeItem feeItem = list.get(i);
                sb.append(feeItem.feeName).append("：￥").append(feeItem.amount);
                if( i != list.size() - 1){
                    sb.append("\n");
                }
            }
            new MaterialDialog.Builder(this)
                    .title(R.string.fee_detail)
                    .content(sb.toString())
                    .positiveText(R.string.ensure)
                    .show();
        }else{
            ToastUtil.showToast("费用明细为空！");
        }
    }

    @Override
    public void finishSuccess(String msg) {
        ToastUtil.showToast(msg);
        completeText.setText("已完成");
        completeBtn.setEnabled(false);
        RxBus.getDefault().post(new RefreshEvent(EventCode.ORDER_REFRESH));
    }


    /**
     * 百度定位模块
     */
    public LocationClient mLocationClient = null;
    /**
     * Holds the navigation destination set by grantedLocationPermission, not the device position.
     * The listener navigates only while it is non-null.
     */
    private LatLng currentLocation;
    //初始化定位
    private void initLocationClient() {
        // High accuracy mode with GPS on and bd09ll coordinates, the Baidu coordinate type that
        // the geocoded destination uses. A scan span of 0 requests a single fix rather than
        // periodic updates.
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);
    }

    //开始定位
    private void startLocation() {
        // Each call triggers a new fix, and MyLocationListener then stops the client again.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }


    //停止定位
    private void stopLocation() {
        // Stopping only a started client keeps onStop and the listener from calling stop twice on
        // an idle client.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }
    /**
     * The client is stopped on the first callback, so each startLocation yields at most one
     * navigation launch. Criteria, server and network errors show the location error toast and the
     * settings prompt. Any other result type uses the reported coordinates as the start point.
     */
    public class MyLocationListener extends BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location) {
            stopLocation();
            int locType = location.getLocType();
            if (locType == BDLocation.TypeCriteriaException
                    || locType == BDLocation.TypeServerError
                    || locType == BDLocation.TypeNetWorkException) {
                ToastUtil.showToast(getString(R.string.order_accept_permission_location_error));
                showLocationPermissionDialog();
            } else {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if(currentLocation != null){
                    startBaiduNavigation(new LatLng(latitude,longitude),currentLocation);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Stops a pending location request when the screen leaves the foreground, so no navigation
        // starts from the background.
        super.onStop();
        stopLocation();
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap. Its one button opens the app's
     * permission settings.
     */
    private void showLocationPermissionDialog(){
        new MaterialDialog.Builder(this)
                .title(R.string.permission_location_granted)
                .content(R.string.baidu_navigation_permission_location_content)
                .positiveText(R.string.permission_location_to_set)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        JumpPermissionManagement.GoToSetting(DepartActivity.this);
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Shares its content string with the AMap install prompt. The confirm button opens an app
     * store page for the Baidu Map package.
     */
    private void showBaiduInstallDialog(){
        new MaterialDialog.Builder(mContext)
                .title(R.string.baidu_install_hint_title)
                .content(R.string.amap_install_hint_content)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SystemUtil.goAppShop(mContext, "com.baidu.BaiduMap");
                    }
                }).build().show();
    }
}
