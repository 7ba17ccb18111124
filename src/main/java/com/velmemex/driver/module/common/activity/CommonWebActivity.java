/*
 * Generic web screen opened through start with a title and URL passed as intent extras.
 * initEventAndData reads the extras, creates a ProgressWebView in code, adds it to web_container
 * at full size and loads the URL. Back presses step back through page history before leaving the
 * screen, and onDestroy detaches and tears down the web view.
 */
package com.velmemex.driver.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity;
import com.velmemex.driver.widget.ProgressWebView;

public class CommonWebActivity extends SimpleActivity {

  protected ProgressWebView mWebView;
  protected String          mUrl;
  protected ConstraintLayout mContainer;

  /**
   * The extra keys "TITLE" and "URL" must match the ones read in initEventAndData.
   */
  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(context, CommonWebActivity.class);
    intent.putExtra("TITLE", title);
    intent.putExtra("URL", url);
    context.startActivity(intent);
  }

  @Override
  protected int getLayout() {
    return R.layout.estate_activity_common_web;
  }

  @Override
  protected void initEventAndData() {
    mUrl = getIntent().getStringExtra("URL");
    String title = getIntent().getStringExtra("TITLE");
    // An empty or absent title leaves the default activity title.
    if (!TextUtils.isEmpty(title)) {
      setTitle(title);
    }

    mContainer = (ConstraintLayout) findViewById(R.id.web_container);
    // Without a web_container in the layout no web view is created and mWebView stays null, which
    // the back and destroy handlers check for.
    if (mContainer != null) {
      // Built with the application context, so the web view does not hold a reference to this
      // activity.
      mWebView = new ProgressWebView(getApplicationContext());
      mContainer.addView(mWebView);
      // Layout params exist only after addView gives the view default container params; they are
      // then widened to fill the container.
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mWebView.getLayoutParams();
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      mWebView.setLayoutParams(params);
      mWebView.loadUrl(mUrl);
    }
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mWebView != null) {
      mWebView.clearHistory();
      ((ViewGroup) mWebView.getParent()).removeView(mWebView);
      mWebView.loadUrl("about:blank");
      mWebView.stopLoading();
      mWebView.setWebChromeClient(null);
      mWebView.setWebViewClient(null);
      mWebView.setWebClientListener(null);
      mWebView.removeAllViews();
      mWebView.destroy();
      mWebView = null;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed while the page has history, so the activity stays open; otherwise
    // normal handling runs.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onBackPressed() {
    if (mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      super.onBackPressed();
    }
  }

}
