/*
 * Edits a running route's origin and destination city, or creates a new route when started without
 * one. start puts the route, possibly null, into the intent; initEventAndData reads it back and
 * either fills the two labels or creates an empty bean. Tapping either label opens
 * RegionListActivity to pick a city, and onActivityResult writes the chosen code and full name
 * into the shared routeItem. Upload checks that both names are set, then hands routeItem to the
 * presenter; on addSuccess a refresh event is posted on RxBus and the screen closes.
 */
package com.velmemex.driver.module.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.RegionListActivity;
import com.velmemex.driver.module.personal.contract.RunningRouteModifyContract;
import com.velmemex.driver.module.personal.presenter.RunningRouteModifyPresenter;
import com.velmemex.driver.util.ToastUtil;

public class RunningRouteModifyActivity extends BaseActivity<RunningRouteModifyPresenter>
    implements RunningRouteModifyContract.View {

  /**
   * Intent key shared by start and initEventAndData; both must use the same key for the route to
   * come through.
   */
  private static final String ROUTE_ITEM_EXTRA = "route_item";

  @BindView(R.id.origin) TextView origin;
  @BindView(R.id.destination) TextView destination;

  /**
   * Request codes tell onActivityResult which label the picked region belongs to.
   */
  private static final int REQUEST_CODE_ORIGIN = 1001;
  private static final int REQUEST_CODE_DESTINATION = 1002;

  /**
   * Non-null once initEventAndData has run; region picks and the upload all work on this one
   * object.
   */
  private RunningRouteItemBean routeItem;

  @Override protected int getLayout() {
    return R.layout.activity_running_route_modify;
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initEventAndData() {
    routeItem = getIntent().getParcelableExtra(ROUTE_ITEM_EXTRA);

    if (routeItem == null) {
      setTitle(R.string.title_activity_running_route_add);
      routeItem = new RunningRouteItemBean();
    } else {
      setTitle(R.string.title_activity_running_route_modify);
      origin.setText(routeItem.origin);
      destination.setText(routeItem.destination);
    }
  }

  @Override protected void initListeners() {

  }

  @Override public void showError(int errorCode, String errorMsg) {
    ToastUtil.showToast(errorMsg);
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void dismissProgress() {
    dismissLoading();
  }

  /**
   * Reached for both new and edited routes, since the upload always calls addRoute; the screen
   * closes right after the event is posted.
   */
  @Override public void addSuccess() {
    ToastUtil.showToast(R.string.running_route_add_success);
    // post 刷新事件
    RxBus.getDefault().post(new RefreshEvent(EventCode.RUNNING_ROUTE_REFRESH));

    finish();
  }

  public static void start(Context context, RunningRouteItemBean bean) {
    Intent intent = new Intent(context, RunningRouteModifyActivity.class);

    intent.putExtra(ROUTE_ITEM_EXTRA, bean);
    context.startActivity(intent);
  }

  /**
   * Both region pickers are limited to city depth and hide the nationwide option; the extras are
   * built on every click, including upload, where they are not used.
   */
  @OnClick({ R.id.upload_btn, R.id.origin, R.id.destination }) public void onClick(View view) {
    Bundle extras = new Bundle();
    extras.putBoolean(RegionListActivity.ARGS_SHOW_NATIONWIDE, false);
    extras.putInt("DEPTH", RegionListActivity.DEPTH_CITY);

    switch (view.getId()) {
      case R.id.upload_btn:
        if (routeItem != null) {
          // Origin is checked before destination, so with both empty only the origin hint is
          // shown.
          if (TextUtils.isEmpty(routeItem.origin)) {
            ToastUtil.showToast(R.string.running_route_start_hint);
            return;
          } else if (TextUtils.isEmpty(routeItem.destination)) {
            ToastUtil.showToast(R.string.running_route_end_hint);
            return;
          }

          mPresenter.addRoute(routeItem);
        }
        break;

      case R.id.origin:
        startActivityForResult(RegionListActivity.class, REQUEST_CODE_ORIGIN, extras);
        break;

      case R.id.destination:
        startActivityForResult(RegionListActivity.class, REQUEST_CODE_DESTINATION, extras);
        break;
    }
  }

  /**
   * Only RESULT_OK results are applied. The bean takes the returned code and name even when the
   * name is empty, but the label changes only for a non-empty name, so an empty pick keeps the old
   * text while upload still refuses the route.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_ORIGIN:
          routeItem.originId = data.getStringExtra(RegionListActivity.AREA_CODE);
          routeItem.origin = data.getStringExtra(RegionListActivity.AREA_FULL_NAME);

          if (!TextUtils.isEmpty(routeItem.origin)) {
            origin.setText(routeItem.origin);
          }
          break;

        case REQUEST_CODE_DESTINATION:
          routeItem.destinationId = data.getStringExtra(RegionListActivity.AREA_CODE);
          routeItem.destination = data.getStringExtra(RegionListActivity.AREA_FULL_NAME);

          if (!TextUtils.isEmpty(routeItem.destination)) {
            destination.setText(routeItem.destination);
          }
          break;
      }
    }
  }
}
