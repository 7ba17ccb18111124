/*
 * Shows a form where a driver fills in or edits personal and truck certification data, then
 * submits it through the presenter. On start it fetches the stored data, and setUserInfo copies it
 * into the views. For each document photo, a request code links four steps: the click that opens
 * the single-image picker, the local preview, the presenter upload, and uploadSuccess, which
 * stores the returned path. Truck model, length and company come from presenter-fed dialogs that
 * keep the display text in the view and the code or id in its tag. submitInfo validates the fields
 * in a fixed order and fills the shared personalInfo and truckInfo objects before sending them.
 */
package com.velmemex.driver.module.personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.model.annotation.DictionaryType;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.personal.CompanyItemBean;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.http.bean.ApiPersonalInfoFill;
import com.velmemex.driver.module.personal.contract.PersonalDetailContract;
import com.velmemex.driver.module.personal.presenter.PersonalDetailPresenter;
import com.velmemex.driver.util.SpanUtils;
import com.velmemex.driver.util.TimeUtils;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the date picker's listener, so the chosen date comes back to onDateSet in this
 * activity.
 */
public class PersonalDetailActivity extends BaseActivity<PersonalDetailPresenter>
    implements PersonalDetailContract.View, DatePickerDialog.OnDateSetListener {
  @BindView(R.id.real_name) EditText realName;
  @BindView(R.id.driver_license_image) ImageView driverLicenseImage;
  @BindView(R.id.driver_license_num) EditText driverLicenseNum;
  @BindView(R.id.id_num) EditText idNum;
  @BindView(R.id.id_number_person_image) ImageView idNumberPersonImage;
  @BindView(R.id.id_number_front_image) ImageView idNumberFrontImage;
  @BindView(R.id.id_number_back_image) ImageView idNumberBackImage;
  @BindView(R.id.driving_license_image) ImageView drivingLicenseImage;

  @BindView(R.id.plate_num) EditText plateNum;
  @BindView(R.id.vehicle_front_image) ImageView vehicleFrontImage;
  @BindView(R.id.vehicle_insurance_image) ImageView vehicleInsuranceImage;
  @BindView(R.id.vehicle_operation_permit_image) ImageView vehicleOperationPermitImage;
  @BindView(R.id.vehicle_model) TextView vehicleModel;  // 车型
  @BindView(R.id.vehicle_length) TextView vehicleLength;  // 车长
  @BindView(R.id.vehicle_mobile) EditText vehicleMobile;  // 车辆联系电话
  @BindView(R.id.load_weight) EditText mLoadWeight;// 载重
  @BindView(R.id.start_date) TextView startDate;  // 保险起始日期
  @BindView(R.id.end_date) TextView endDate;  // 保险结束日期

  @BindView(R.id.vehicle_hopper_image) ImageView mHopperImage;
  @BindView(R.id.transport_image) ImageView mTransportImage;
  @BindView(R.id.qualification_certificate_image) ImageView mQualificationCertificateImage;
  @BindView(R.id.transport_num) EditText mTransportNum;
  @BindView(R.id.qualification_certificate_num) EditText mQualificationCertificateNum;

  @BindView(R.id.submit_btn) Button submitBtn;
  @BindView(R.id.vehicle_company) TextView vehicleCompany;
  @BindView(R.id.auth_state) TextView mAuthState;

  /**
   * Each code is used in four places: onClick launches the picker with it, onActivityResult picks
   * the preview view, the presenter receives it with the upload, and uploadSuccess picks the field
   * to fill. A new document slot needs a case in all four, and the values must stay distinct.
   */
  public static final int REQUEST_CODE_DRIVER_LICENSE = 2000;// 驾驶执照
  public static final int REQUEST_CODE_ID_CARD_FRONT = 2001;// 身份证正面
  public static final int REQUEST_CODE_ID_CARD_BACK = 2002;// 身份证反面
  public static final int REQUEST_CODE_ID_CARD_ALL = 2003;// 手持身份证
  public static final int REQUEST_CODE_DRIVING_LICENSE = 2004;// 行驶证
  public static final int REQUEST_CODE_VEHICLE_FRONT = 2005;// 车辆正面
  public static final int REQUEST_CODE_VEHICLE_INSURANCE = 2006;// 车辆保险
  public static final int REQUEST_CODE_VEHICLE_OPERATION_PERMIT = 2007;// 车辆营运证
  public static final int REQUEST_CODE_VEHICLE_TRANSPORT = 2008;// 运输证
  public static final int REQUEST_CODE_VEHICLE_HOPPER = 2009;// 车辆料斗
  public static final int REQUEST_CODE_QUALIFICATION_CERTIFICATE = 2010; // 资格证
  /**
   * Read from the launching intent and defaults to 0. A value of 2 makes submitInfo ask for
   * confirmation before sending.
   */
  private int verificationStatus; // 认证状态

  /**
   * The object that is submitted. It starts empty, so uploads and submit have a target even when
   * no data arrives, and setUserInfo replaces it with the fetched object when one is returned.
   */
  ApiPersonalInfoFill personalInfo;
  /**
   * Held separately so upload callbacks and submitInfo can write truck fields directly. submitInfo
   * attaches it to personalInfo.truckBo again before sending.
   */
  ApiPersonalInfoFill.TruckBoEntity truckInfo;

  @Override protected int getLayout() {
    return R.layout.activity_personal_detail;
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initEventAndData() {
    // Statuses 0, 1 and 2 get their own labels, and any other value, such as 3 or -1, falls
    // through to the failure label.
    verificationStatus = getIntent().getIntExtra("verification_status", 0);
    mAuthState.setText(new SpanUtils().append(getString(R.string.certification_title))
        .append(verificationStatus == 0 ? "未认证"
            : verificationStatus == 1 ? "认证中"
            : verificationStatus == 2 ? "已认证" : "认证失败")
        .setForegroundColor(Color.RED)
        .create());
    // Configured before any picker can open, because onActivityResult only ever reads the first
    // returned item.
    configureImagePicker();
    // personalInfo and truckInfo are linked here, so writes to truckInfo are visible through
    // personalInfo.truckBo.
    personalInfo = new ApiPersonalInfoFill();
    truckInfo = new ApiPersonalInfoFill.TruckBoEntity();
    personalInfo.truckBo = truckInfo;
    // Asynchronous. The result comes back through setUserInfo, or through showError if the request
    // fails.
    mPresenter.getUserInfo();
  }

  @Override protected void initListeners() {
  }

  /**
   * A null result is ignored and leaves the empty form and objects from initEventAndData. Stored
   * image paths are relative, so each one is prefixed with ApiConstants.imageHost() and loaded
   * only when present.
   */
  @Override public void setUserInfo(ApiPersonalInfoFill info) {
    if (info != null) {
      personalInfo = info;
      realName.setText(info.realName);
      // 驾驶证号
      driverLicenseNum.setText(info.driverLicense);
      // 身份证号
      idNum.setText(info.idCard);
      vehicleCompany.setText(info.driverCompanyName);
      // The tag carries the company id and the text carries its name. submitInfo reads both back,
      // so they must stay paired.
      vehicleCompany.setTag(info.driverCompanyId);
      if (info.licenseImg != null) {
        ImageLoaderUtil.getInstance()
            .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + info.licenseImg,
                driverLicenseImage);
      }
      if (info.idCardFrontImg != null) {
        ImageLoaderUtil.getInstance()
            .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + info.idCardFrontImg,
                idNumberFrontImage);
      }
      if (info.idCardBackImg != null) {
        ImageLoaderUtil.getInstance()
            .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + info.idCardBackImg,
                idNumberBackImage);
      }
      if (info.personAndIdCardImg != null) {
        ImageLoaderUtil.getInstance()
            .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + info.personAndIdCardImg,
                idNumberPersonImage);
      }
      // When truckBo is null, the empty truckInfo created at start stays in use, but it is no
      // longer attached to the new personalInfo until submitInfo reattaches it.
      if (info.truckBo != null) {
        truckInfo = info.truckBo;
        if (truckInfo.licenseImg != null) {
          ImageLoaderUtil.getInstance()
              .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + truckInfo.licenseImg,
                  drivingLicenseImage);
        }
        if (truckInfo.headImg != null) {
          ImageLoaderUtil.getInstance()
              .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + truckInfo.headImg,
                  vehicleFrontImage);
        }
        if (truckInfo.insuranceImg != null) {
          ImageLoaderUtil.getInstance()
              .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + truckInfo.insuranceImg,
                  vehicleInsuranceImage);
        }
        if (truckInfo.operationImg != null) {
          ImageLoaderUtil.getInstance()
              .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + truckInfo.operationImg,
                  vehicleOperationPermitImage);
        }
        if (truckInfo.transportImg != null) {
          ImageLoaderUtil.getInstance()
              .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + truckInfo.transportImg,
                  mTransportImage);
        }
        if (truckInfo.hopperImg != null) {
          ImageLoaderUtil.getInstance()
              .loadImage(PersonalDetailActivity.this, ApiConstants.imageHost() + truckInfo.hopperImg,
                  mHopperImage);
        }
        if (truckInfo.qualificationCertificateImg != null) {
          ImageLoaderUtil.getInstance()
              .loadImage(PersonalDetailActivity.this,
                  ApiConstants.imageHost() + truckInfo.qualificationCertificateImg,
                  mQualificationCertificateImage);
        }
        // Only the first 10 characters are shown. A 19-character value keeps characters 0 to 9,
        // and a value of 10 characters or fewer is shown unchanged.
        if (truckInfo.insuranceStart != null) {
          startDate.setText(truckInfo.insuranceStart.length() > 10 ? truckInfo.insuranceStart
              .substring(0, 10) : truckInfo.insuranceStart);
        }
        if (truckInfo.insuranceEnd != null) {
          endDate.setText(
              truckInfo.insuranceEnd.length() > 10 ? truckInfo.insuranceEnd.substring(0, 10)
                  : truckInfo.insuranceEnd);
        }
        // 车牌
        plateNum.setText(truckInfo.plateNo);
        // 车辆型号
        vehicleModel.setText(truckInfo.truckTypeName);
        // The tag holds the model code used on submit, while the text is only the display name.
        // The same pairing applies to the length below.
        vehicleModel.setTag(truckInfo.truckType);
        // 车辆长度
        vehicleLength.setText(truckInfo.truckLengthName);
        vehicleLength.setTag(truckInfo.length);
        // 车辆联系方式
        vehicleMobile.setText(truckInfo.mobile);
        mTransportNum.setText(truckInfo.transportNum);
        mQualificationCertificateNum.setText(truckInfo.qualificationCertificate);
        mLoadWeight.setText(truckInfo.loadWeight);
      }
    }
  }

  /**
   * The error code is not used; only the message is shown.
   */
  @Override public void showError(int code, String message) {
    ToastUtil.showToast(message);
  }

  @Override public void showProgress() {
  }

  @Override public void dismissProgress() {
  }

  /**
   * Image views open the picker with their own request code. Company, model and length ask the
   * presenter for data, whose answer arrives in setCompanyList or setDictionary.
   */
  @OnClick({
      R.id.submit_btn, R.id.vehicle_length, R.id.vehicle_model, R.id.driver_license_image,
      R.id.id_number_front_image, R.id.id_number_back_image, R.id.id_number_person_image,
      R.id.driving_license_image, R.id.vehicle_front_image, R.id.vehicle_hopper_image,
      R.id.vehicle_insurance_image, R.id.vehicle_operation_permit_image, R.id.transport_image,
      R.id.qualification_certificate_image, R.id.start_date, R.id.end_date, R.id.vehicle_company
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.vehicle_company:
        mPresenter.getCompanyList();
        break;
      case R.id.start_date:
        // The tag string is the only way onDateSet can tell which field the date is for.
        showDatePicker("start_date");
        break;
      case R.id.end_date:
        showDatePicker("end_date");
        break;
      case R.id.driver_license_image:
        // The request code given here comes back as requestCode in onActivityResult.
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_DRIVER_LICENSE);
        break;
      case R.id.id_number_front_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_ID_CARD_FRONT);
        break;
      case R.id.id_number_back_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_ID_CARD_BACK);
        break;
      case R.id.id_number_person_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_ID_CARD_ALL);
        break;
      case R.id.driving_license_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_DRIVING_LICENSE);
        break;
      case R.id.vehicle_front_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_VEHICLE_FRONT);
        break;
      case R.id.vehicle_hopper_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_VEHICLE_HOPPER);
        break;
      case R.id.vehicle_insurance_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_VEHICLE_INSURANCE);
        break;
      case R.id.vehicle_operation_permit_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_VEHICLE_OPERATION_PERMIT);
        break;
      case R.id.transport_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_VEHICLE_TRANSPORT);
        break;
      case R.id.qualification_certificate_image:
        startActivityForResult(ImageGridActivity.class, REQUEST_CODE_QUALIFICATION_CERTIFICATE);
        break;
      case R.id.vehicle_model:
        mPresenter.getDictionary(DictionaryType.MODEL_MANAGEMENT);
        break;
      case R.id.vehicle_length:
        mPresenter.getDictionary(DictionaryType.CAPTAIN_MANAGEMENT);
        break;
      case R.id.submit_btn:
        submitInfo();
        break;
    }
  }

  private void configureImagePicker() {
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setMultiMode(false);
    imagePicker.setCrop(false);
    imagePicker.setSelectLimit(1);
  }

  /**
   * Acts only when the picker returns items. The chosen file is previewed at once, but the data
   * field changes only in uploadSuccess, so a failed upload leaves the field with its previous
   * value.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      //添加图片返回
      if (data != null) {
        // The picker allows one image, so only element 0 is used, and an empty list does nothing.
        ArrayList<ImageItem> images =
            (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images.size() > 0) {
          ImageView imageView = null;
          switch (requestCode) {
            case REQUEST_CODE_DRIVER_LICENSE:
              imageView = driverLicenseImage;
              break;
            case REQUEST_CODE_ID_CARD_FRONT:
              imageView = idNumberFrontImage;
              break;
            case REQUEST_CODE_ID_CARD_BACK:
              imageView = idNumberBackImage;
              break;
            case REQUEST_CODE_ID_CARD_ALL:
              imageView = idNumberPersonImage;
              break;
            case REQUEST_CODE_VEHICLE_FRONT:
              imageView = vehicleFrontImage;
              break;
            case REQUEST_CODE_VEHICLE_INSURANCE:
              imageView = vehicleInsuranceImage;
              break;
            case REQUEST_CODE_VEHICLE_TRANSPORT:
              imageView = mTransportImage;
              break;
            case REQUEST_CODE_VEHICLE_OPERATION_PERMIT:
              imageView = vehicleOperationPermitImage;
              break;
            case REQUEST_CODE_VEHICLE_HOPPER:
              imageView = mHopperImage;
              break;
            case REQUEST_CODE_DRIVING_LICENSE:
              imageView = drivingLicenseImage;
              break;
            case REQUEST_CODE_QUALIFICATION_CERTIFICATE:
              imageView = mQualificationCertificateImage;
              break;
          }
          ImageItem imageItem = images.get(0);
          if (imageItem != null) {
            String path = imageItem.path;
            // The preview loads from the local file path, while the server path is stored later in
            // uploadSuccess.
            ImageLoaderUtil.getInstance().loadImage(this, new File(path), imageView);
            // The request code travels with the upload so the success callback knows which field
            // the returned path belongs to.
            mPresenter.uploadImage(requestCode, path);
          }
        }
      }
    }
  }

  /**
   * Stores the server path for the uploaded image in the field that matches the request code.
   * submitInfo checks five of these fields before sending.
   */
  @Override public void uploadSuccess(int requestCode, String imagePath) {
    switch (requestCode) {
      case REQUEST_CODE_DRIVER_LICENSE:
        personalInfo.licenseImg = imagePath;
        break;
      case REQUEST_CODE_ID_CARD_FRONT:
        personalInfo.idCardFrontImg = imagePath;
        break;
      case REQUEST_CODE_ID_CARD_BACK:
        personalInfo.idCardBackImg = imagePath;
        break;
      case REQUEST_CODE_ID_CARD_ALL:
        personalInfo.personAndIdCardImg = imagePath;
        break;
      case REQUEST_CODE_VEHICLE_FRONT:
        truckInfo.headImg = imagePath;
        break;
      case REQUEST_CODE_VEHICLE_INSURANCE:
        truckInfo.insuranceImg = imagePath;
        break;
      case REQUEST_CODE_VEHICLE_TRANSPORT:
        truckInfo.transportImg = imagePath;
        break;
      case REQUEST_CODE_VEHICLE_OPERATION_PERMIT:
        truckInfo.operationImg = imagePath;
        break;
      case REQUEST_CODE_VEHICLE_HOPPER:
        truckInfo.hopperImg = imagePath;
        break;
      case REQUEST_CODE_DRIVING_LICENSE:
        truckInfo.licenseImg = imagePath;
        break;
      case REQUEST_CODE_QUALIFICATION_CERTIFICATE:
        truckInfo.qualificationCertificateImg = imagePath;
        break;
    }
  }

  /**
   * The tag passed to show becomes the dialog fragment's tag, which onDateSet reads back through
   * view.getTag().
   */
  private void showDatePicker(String tag) {
    DatePickerDialog dialog =
        DatePickerDialog.newInstance(PersonalDetailActivity.this);
    dialog.show(getFragmentManager(), tag);
  }

  /**
   * Like Calendar, monthOfYear counts from 0, so it is passed unchanged. For example, 0 means
   * January. Only the date is formatted, so the time of day kept by Calendar.set does not matter.
   */
  @Override public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    calendar.set(year, monthOfYear, dayOfMonth);
    // Any tag other than "start_date" writes to the end date field.
    if (view.getTag().equals("start_date")) {
      startDate.setText(TimeUtils.getTime(calendar.getTimeInMillis(), TimeUtils.DATE_FORMAT_DATE));
    } else {
      endDate.setText(TimeUtils.getTime(calendar.getTimeInMillis(), TimeUtils.DATE_FORMAT_DATE));
    }
  }

  /**
   * Labels are added in the same order as items, so the dialog's index `which` points back into
   * items to fetch the code stored in the tag. The first entry is preselected, and returning true
   * accepts the choice.
   */
  @Override public void setDictionary(final List<DictionaryItem> items, final String type) {
    List<CharSequence> lists = new ArrayList<>();
    for (DictionaryItem item : items) {
      lists.add(item.label);
    }
    // Any type other than MODEL_MANAGEMENT is treated as the length dictionary, both for the title
    // and for the target view.
    int title =
        type.equals(DictionaryType.MODEL_MANAGEMENT) ? R.string.vehicle_model_hint
            : R.string.vehicle_length_hint;
    new MaterialDialog.Builder(this).title(title)
        .items(lists)
        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            if (type.equals(DictionaryType.MODEL_MANAGEMENT)) {
              vehicleModel.setText(text);
              vehicleModel.setTag(items.get(which).value);
            } else {
              vehicleLength.setText(text);
              vehicleLength.setTag(items.get(which).value);
            }
            return true;
          }
        })
        .positiveText(R.string.choose)
        .negativeText(R.string.cancel)
        .show();
  }

  /**
   * Checks run in a fixed order and stop at the first failure with a toast. Each value that passes
   * is written into personalInfo or truckInfo right away, so an aborted submit still leaves
   * earlier values updated in memory.
   */
  private void submitInfo() {
    String name = realName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      ToastUtil.showToast(R.string.real_name_hint);
    } else {
      personalInfo.realName = name;
      // 驾驶证号
      String driverLicense = driverLicenseNum.getText().toString().trim();
      if (TextUtils.isEmpty(driverLicense)) {
        ToastUtil.showToast(R.string.driver_license_number_hint);
      } else {
        personalInfo.driverLicense = driverLicense;
        // 身份证号
        String idCard = idNum.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
          ToastUtil.showToast(R.string.id_number_hint);
        } else {
          personalInfo.idCard = idCard;
          // 车牌
          String plate = plateNum.getText().toString().trim();
          if (TextUtils.isEmpty(plate)) {
            ToastUtil.showToast(R.string.plate_number_hint);
          } else {
            truckInfo.plateNo = plate;
            // Only the driver license, both ID card sides, the person-with-ID photo and the
            // driving license are required. The vehicle front, insurance, permit, transport,
            // hopper and qualification images are not checked.
            if (TextUtils.isEmpty(personalInfo.licenseImg)) {
              ToastUtil.showToast(R.string.driver_license_empty);
            } else if (TextUtils.isEmpty(personalInfo.idCardFrontImg)) {
              ToastUtil.showToast(R.string.id_number_front_empty);
            } else if (TextUtils.isEmpty(personalInfo.idCardBackImg)) {
              ToastUtil.showToast(R.string.id_number_back_empty);
            } else if (TextUtils.isEmpty(personalInfo.personAndIdCardImg)) {
              ToastUtil.showToast(R.string.id_number_person_empty);
            } else if (TextUtils.isEmpty(truckInfo.licenseImg)) {
              ToastUtil.showToast(R.string.driving_license_empty);
            } else {
              // 运输证号
              String transportNum = mTransportNum.getText().toString().trim();
              if (TextUtils.isEmpty(transportNum)) {
                ToastUtil.showToast(R.string.vehicle_transport_number_hint);
              } else {
                truckInfo.transportNum = transportNum;
                // 资格证号
                String qualificationCertificate =
                    mQualificationCertificateNum.getText().toString().trim();
                if (TextUtils.isEmpty(qualificationCertificate)) {
                  ToastUtil.showToast(R.string.vehicle_qualification_certificate_hint);
                } else {
                  truckInfo.qualificationCertificate = qualificationCertificate;
                  // 保险起始时间
                  String insuranceStart = startDate.getText().toString();
                  truckInfo.insuranceStart = insuranceStart;
                  // 保险结束时间
                  String insuranceEnd = endDate.getText().toString();
                  truckInfo.insuranceEnd = insuranceEnd;
                  // 车型
                  if (TextUtils.isEmpty(vehicleModel.getText().toString().trim())) {
                    ToastUtil.showToast(R.string.vehicle_model_hint);
                  } else {
                    // The check is on the visible text, but the value sent is the code held in the
                    // tag.
                    truckInfo.truckType = (String) vehicleModel.getTag();
                    // 车长
                    if (TextUtils.isEmpty(vehicleLength.getText().toString().trim())) {
                      ToastUtil.showToast(R.string.vehicle_length_hint);
                    } else {
                      truckInfo.length = (String) vehicleLength.getTag();
                      // 载重
                      String loadWeight = mLoadWeight.getText().toString().trim();
                      if (TextUtils.isEmpty(loadWeight)) {
                        ToastUtil.showToast(R.string.vehicle_load_weight_hint);
                      } else {
                        truckInfo.loadWeight = loadWeight;
                        String mobile = vehicleMobile.getText().toString().trim();
                        if (TextUtils.isEmpty(mobile)) {
                          ToastUtil.showToast(R.string.vehicle_mobile_hint);
                        } else {
                          truckInfo.mobile = mobile;
                          // The company is not required. Its tag is null until a company is set
                          // from fetched data or chosen in the dialog.
                          personalInfo.driverCompanyId = (String) vehicleCompany.getTag();
                          personalInfo.driverCompanyName = vehicleCompany.getText().toString();
                          personalInfo.truckBo = truckInfo;
                          // For a status of 2, resubmitting needs explicit confirmation; any other
                          // status sends straight away.
                          if (verificationStatus == 2) {
                            showSubmitConfirm(personalInfo);
                          } else {
                            mPresenter.setBaseInfo(personalInfo);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The data is sent only when the positive button is pressed. Cancelling sends nothing but keeps
   * the values already written.
   */
  private void showSubmitConfirm(final ApiPersonalInfoFill personalInfo) {
    new MaterialDialog.Builder(mContext)
        .title(R.string.bank_dialog_title)
        .content(R.string.personal_detail_fill_auth_hint)
        .positiveText(R.string.ensure)
        .negativeText(R.string.cancel)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            mPresenter.setBaseInfo(personalInfo);
          }
        })
        .show();
  }

  /**
   * The screen closes only after the presenter reports success. A failed submit leaves the form
   * open.
   */
  @Override public void fillInfoSuccess() {
    ToastUtil.showToast("上传成功！");
    finish();
  }

  /**
   * Follows the same pattern as setDictionary: `which` indexes companies in list order, and the
   * chosen company id is kept in the tag for submitInfo.
   */
  @Override public void setCompanyList(final List<CompanyItemBean> companies) {
    List<CharSequence> lists = new ArrayList<>();
    for (CompanyItemBean item : companies) {
      lists.add(item.name);
    }

    new MaterialDialog.Builder(mContext).title(R.string.vehicle_company_hint)
        .items(lists)
        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            vehicleCompany.setText(text);
            vehicleCompany.setTag(companies.get(which).id);
            return true;
          }
        })
        .positiveText(R.string.choose)
        .negativeText(R.string.cancel)
        .show();
  }
}
