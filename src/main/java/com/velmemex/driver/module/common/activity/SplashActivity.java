package com.velmemex.driver.module.common.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity;
import com.velmemex.driver.util.SpUtil;

/**
 * Description: 启动页
 */
public class SplashActivity extends SimpleActivity {

	@BindView(R.id.copyright)
	TextView copyright;

	private static final int SPLASH_DURATION = 1500;

	@Override
	protected void initWindowFlags() {
		super.initWindowFlags();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initEventAndData() {
		// Only the end of this fade, not a separate delay, triggers the move to the next screen.
		ObjectAnimator oa = ObjectAnimator.ofFloat(copyright, "alpha", 0.7f, 1f);
		if (oa != null) {
			oa.setDuration(SPLASH_DURATION);
			oa.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					goToNextScreen();
				}
			});
			oa.start();
		}
	}

	@Override
	protected void initListeners() {
	}

	/**
	 * 进入下个界面
	 */
	private void goToNextScreen() {
		// A first start shows the guide; after it, the stored "login_state" flag chooses the next
		// screen; if it is unset, the login screen opens.
		if (shouldShowGuide()) {
			openActivity(GuideActivity.class);
		} else if (SpUtil.getInstance().getBoolean("login_state", false)) {
			openActivity(MainActivity.class);
		} else {
			openActivity(LoginActivity.class);
		}
		// Finishing here keeps the splash off the back stack, so Back from the next screen does
		// not return to it.
		finish();
	}

	/**
	 * 判断是否要展示引导页
	 */
	private boolean shouldShowGuide() {
		// A missing or stored 0 value gives a version below 1, so the guide is shown.
		int version = SpUtil.getInstance().getInt("guide_version", 0);
		if (version < 1) {
			return true;
		}
		return false;
	}

	/**
	 * An empty body swallows Back while the fade runs.
	 */
	@Override
	public void onBackPressed() {
	}
}
