/*
 * Static about-us screen that only inflates its layout; it loads no data and registers no
 * listeners.
 */
package com.velmemex.driver.module.common.activity;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity;

/**
 * desc: 关于我们界面
 */

public class AboutUsActivity extends SimpleActivity {


  @Override
  protected int getLayout() {
    return R.layout.activity_about_us;
  }

  @Override
  protected void initEventAndData() {

  }

  @Override
  protected void initListeners() {

  }

}
