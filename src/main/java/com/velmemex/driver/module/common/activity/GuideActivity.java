/*
 * First-run guide that shows three full-screen images in an auto-scrolling banner with a page
 * indicator. Tapping the banner's jump control calls finishGuide, which records that the guide was
 * seen and opens either the main screen or the login screen according to a stored login flag.
 */
package com.velmemex.driver.module.common.activity;

import android.graphics.Color;
import android.view.WindowManager;

import butterknife.BindView;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.flyco.banner.transform.FadeSlideTransformer;
import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.widget.GuideBanner;

import java.util.ArrayList;

/**
 * desc: 引导页
 */

public class GuideActivity extends SimpleActivity {

  @BindView(R.id.guide_banner)
  GuideBanner mGuideBanner;

  @Override
  protected int getLayout() {
    return R.layout.activity_guide;
  }

  @Override
  protected void initWindowFlags() {
    super.initWindowFlags();
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    // Allows the guide images to draw over the whole screen, including under the status bar.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  @Override
  protected void initEventAndData() {
    setupBanner();
  }

  @Override
  protected void initListeners() {
    mGuideBanner.setOnJumpClickListener(new GuideBanner.OnJumpClickListener() {
      @Override
      public void onJumpClick() {
        finishGuide();
      }
    });
  }

  private void setupBanner() {
    // Indicator dots are sized 6 by 6 with a gap of 7; the image source is set before startScroll
    // starts the banner.
    mGuideBanner.setIndicatorWidth(6)
        .setIndicatorHeight(6)
        .setIndicatorGap(7)
        .setIndicatorCornerRadius(3.5f)
        .setIndicatorSelectColor(Color.rgb(39, 39, 39))
        .setIndicatorUnselectColor(Color.rgb(147, 146, 138))
        .setSelectAnimClass(ZoomInEnter.class)
        .setTransformerClass(FadeSlideTransformer.class)
        .barPadding(0, 32, 0, 32)
        .setSource(getGuideImages())
        .startScroll();
  }

  private ArrayList<Integer> getGuideImages() {
    ArrayList<Integer> list = new ArrayList<>();
    list.add(R.drawable.img_guide_1);
    list.add(R.drawable.img_guide_2);
    list.add(R.drawable.img_guide_3);
    return list;
  }

  private void finishGuide() {
    // Stores 1 under "guide_version" before navigating away.
    SpUtil.getInstance().putInt("guide_version", 1);
    // login_state defaults to false, so a missing value sends the user to LoginActivity.
    if (SpUtil.getInstance().getBoolean("login_state", false)) {
      openActivity(MainActivity.class);
    } else {
      openActivity(LoginActivity.class);
    }
    // The guide closes itself so Back from the next screen does not return to it.
    finish();
  }
}
