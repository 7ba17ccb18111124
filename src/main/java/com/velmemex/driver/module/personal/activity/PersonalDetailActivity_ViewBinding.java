/*
 * Wires the personal detail screen's views into the fields of a PersonalDetailActivity (or a
 * subclass) and routes clicks on its image, date, vehicle, company and submit views to the
 * activity's single onClick. The constructor looks up each view by resource id and stores the
 * typed reference on the target. For each clickable view it also keeps the raw View in a private
 * field of this binding and attaches a debouncing listener. unbind reverses that work: it nulls
 * every target field, then detaches each stored listener and drops the stored view. unbind needs
 * the constructor to have completed and the stored views to still be non-null, so it is meant to
 * run once.
 */
package com.velmemex.driver.module.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

/**
 * Generic in T so a subclass of PersonalDetailActivity can reuse these bindings; the base
 * SimpleActivity_ViewBinding gets the same target, finder and source first.
 */
public class PersonalDetailActivity_ViewBinding<T extends PersonalDetailActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Raw View kept only so unbind can remove its click listener; the typed ImageView the activity
   * uses lives on the target and is cleared separately.
   */
  private View driverLicenseImageView;

  private View idNumberFrontImageView;

  private View idNumberBackImageView;

  private View idNumberPersonImageView;

  private View drivingLicenseImageView;

  private View vehicleFrontImageView;

  private View vehicleInsuranceImageView;

  private View vehicleOperationPermitImageView;

  private View transportImageView;

  private View hopperImageView;

  private View qualificationCertificateImageView;

  /**
   * The remaining fields follow the same pattern for the date, vehicle, company and submit views,
   * each assigned exactly once in the constructor.
   */
  private View startDateView;

  private View endDateView;

  private View vehicleModelView;

  private View vehicleLengthView;

  private View vehicleCompanyView;

  private View submitButtonView;

  /**
   * target is final because every anonymous listener below captures it; a missing id or a view of
   * the wrong class makes the Finder throw with the quoted description, naming the field that
   * failed.
   */
  public PersonalDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Runs first so the base class binds its own views before this class adds the detail screen's.
    super(target, finder, source);

    // Views without a click handler need only the one-step lookup and cast; nothing is kept here
    // because there is no listener to remove later.
    target.mAuthState = finder.findRequiredViewAsType(source, R.id.auth_state, "field 'mAuthState'", TextView.class);
    target.realName = finder.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.driverLicenseNum = finder.findRequiredViewAsType(source, R.id.driver_license_num, "field 'driverLicenseNum'", EditText.class);
    target.idNum = finder.findRequiredViewAsType(source, R.id.id_num, "field 'idNum'", EditText.class);
    target.plateNum = finder.findRequiredViewAsType(source, R.id.plate_num, "field 'plateNum'", EditText.class);
    View view;
    // Clickable views take two steps: findRequiredView returns the plain View, which is needed for
    // the listener and for unbind, and castView then narrows it for the target's typed field; the
    // description names both the field and the method so a failure points at either binding.
    view = finder.findRequiredView(source, R.id.driver_license_image, "field 'driverLicenseImage' and method 'onClick'");
    target.driverLicenseImage = finder.castView(view, R.id.driver_license_image, "field 'driverLicenseImage'", ImageView.class);
    driverLicenseImageView = view;
    // DebouncingOnClickListener filters quick repeated taps before calling doClick, so a fast
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick with the clicked view, so the
        // activity must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_number_front_image, "field 'idNumberFrontImage' and method 'onClick'");
    target.idNumberFrontImage = finder.castView(view, R.id.id_number_front_image, "field 'idNumberFrontImage'", ImageView.class);
    idNumberFrontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_number_back_image, "field 'idNumberBackImage' and method 'onClick'");
    target.idNumberBackImage = finder.castView(view, R.id.id_number_back_image, "field 'idNumberBackImage'", ImageView.class);
    idNumberBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_number_person_image, "field 'idNumberPersonImage' and method 'onClick'");
    target.idNumberPersonImage = finder.castView(view, R.id.id_number_person_image, "field 'idNumberPersonImage'", ImageView.class);
    idNumberPersonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driving_license_image, "field 'drivingLicenseImage' and method 'onClick'");
    target.drivingLicenseImage = finder.castView(view, R.id.driving_license_image, "field 'drivingLicenseImage'", ImageView.class);
    drivingLicenseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_front_image, "field 'vehicleFrontImage' and method 'onClick'");
    target.vehicleFrontImage = finder.castView(view, R.id.vehicle_front_image, "field 'vehicleFrontImage'", ImageView.class);
    vehicleFrontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_insurance_image, "field 'vehicleInsuranceImage' and method 'onClick'");
    target.vehicleInsuranceImage = finder.castView(view, R.id.vehicle_insurance_image, "field 'vehicleInsuranceImage'", ImageView.class);
    vehicleInsuranceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_operation_permit_image, "field 'vehicleOperationPermitImage' and method 'onClick'");
    target.vehicleOperationPermitImage = finder.castView(view, R.id.vehicle_operation_permit_image, "field 'vehicleOperationPermitImage'", ImageView.class);
    vehicleOperationPermitImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transport_image, "field 'mTransportImage' and method 'onClick'");
    target.mTransportImage = finder.castView(view, R.id.transport_image, "field 'mTransportImage'", ImageView.class);
    transportImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_hopper_image, "field 'mHopperImage' and method 'onClick'");
    target.mHopperImage = finder.castView(view, R.id.vehicle_hopper_image, "field 'mHopperImage'", ImageView.class);
    hopperImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qualification_certificate_image, "field 'mQualificationCertificateImage' and method 'onClick'");
    target.mQualificationCertificateImage = finder.castView(view, R.id.qualification_certificate_image, "field 'mQualificationCertificateImage'", ImageView.class);
    qualificationCertificateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two date views and the vehicle model and length views bind as TextView, yet forward
    // clicks to onClick just like the images.
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onClick'");
    target.startDate = finder.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onClick'");
    target.endDate = finder.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_model, "field 'vehicleModel' and method 'onClick'");
    target.vehicleModel = finder.castView(view, R.id.vehicle_model, "field 'vehicleModel'", TextView.class);
    vehicleModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_length, "field 'vehicleLength' and method 'onClick'");
    target.vehicleLength = finder.castView(view, R.id.vehicle_length, "field 'vehicleLength'", TextView.class);
    vehicleLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Load weight and vehicle mobile are editable inputs with no click listener, so no raw view is
    // kept for them.
    target.mLoadWeight = finder.findRequiredViewAsType(source, R.id.load_weight, "field 'mLoadWeight'", EditText.class);
    target.vehicleMobile = finder.findRequiredViewAsType(source, R.id.vehicle_mobile, "field 'vehicleMobile'", EditText.class);
    view = finder.findRequiredView(source, R.id.vehicle_company, "field 'vehicleCompany' and method 'onClick'");
    target.vehicleCompany = finder.castView(view, R.id.vehicle_company, "field 'vehicleCompany'", TextView.class);
    vehicleCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTransportNum = finder.findRequiredViewAsType(source, R.id.transport_num, "field 'mTransportNum'", EditText.class);
    target.mQualificationCertificateNum = finder.findRequiredViewAsType(source, R.id.qualification_certificate_num, "field 'mQualificationCertificateNum'", EditText.class);
    // The submit button goes through the same onClick entry point as the image and date views.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads this.target into a local before super.unbind so the clearing below still has the
   * activity even if the base class drops its own reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the target's fields stops the activity from holding these views after unbinding;
    // later access to them from the activity sees null.
    target.mAuthState = null;
    target.realName = null;
    target.driverLicenseNum = null;
    target.idNum = null;
    target.plateNum = null;
    target.driverLicenseImage = null;
    target.idNumberFrontImage = null;
    target.idNumberBackImage = null;
    target.idNumberPersonImage = null;
    target.drivingLicenseImage = null;
    target.vehicleFrontImage = null;
    target.vehicleInsuranceImage = null;
    target.vehicleOperationPermitImage = null;
    target.mTransportImage = null;
    target.mHopperImage = null;
    target.mQualificationCertificateImage = null;
    target.startDate = null;
    target.endDate = null;
    target.vehicleModel = null;
    target.vehicleLength = null;
    target.mLoadWeight = null;
    target.vehicleMobile = null;
    target.vehicleCompany = null;
    target.mTransportNum = null;
    target.mQualificationCertificateNum = null;
    target.submitBtn = null;

    // Each listener is an anonymous class holding the final target, so detaching it stops the
    // views from keeping the activity reachable. This can run after the target fields are nulled
    // only because this binding kept its own view references.
    driverLicenseImageView.setOnClickListener(null);
    driverLicenseImageView = null;
    idNumberFrontImageView.setOnClickListener(null);
    idNumberFrontImageView = null;
    idNumberBackImageView.setOnClickListener(null);
    idNumberBackImageView = null;
    idNumberPersonImageView.setOnClickListener(null);
    idNumberPersonImageView = null;
    drivingLicenseImageView.setOnClickListener(null);
    drivingLicenseImageView = null;
    vehicleFrontImageView.setOnClickListener(null);
    vehicleFrontImageView = null;
    vehicleInsuranceImageView.setOnClickListener(null);
    vehicleInsuranceImageView = null;
    vehicleOperationPermitImageView.setOnClickListener(null);
    vehicleOperationPermitImageView = null;
    transportImageView.setOnClickListener(null);
    transportImageView = null;
    hopperImageView.setOnClickListener(null);
    hopperImageView = null;
    qualificationCertificateImageView.setOnClickListener(null);
    qualificationCertificateImageView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    vehicleModelView.setOnClickListener(null);
    vehicleModelView = null;
    vehicleLengthView.setOnClickListener(null);
    vehicleLengthView = null;
    vehicleCompanyView.setOnClickListener(null);
    vehicleCompanyView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
