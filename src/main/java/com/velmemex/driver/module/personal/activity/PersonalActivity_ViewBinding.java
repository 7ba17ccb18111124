/*
 * Finds the profile screen's views by id, assigns them to the activity's fields and wires seven
 * clickable views to the activity's onClick. Each click goes through a DebouncingOnClickListener,
 * which filters out rapid repeat taps. Three clickable views (user info, running route and notice
 * entry) have no activity field and exist here only as listener holders. unbind clears all eleven
 * activity fields and removes all seven listeners.
 */
package com.velmemex.driver.module.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> extends SimpleActivity_ViewBinding<T> {
	/**
	 * These references let unbind detach each listener, including those on views that have no
	 * field in the activity.
	 */
	private View changePswView;
	private View aboutUsView;
	private View checkVersionView;
	private View quitLoginView;
	private View userInfoView;
	private View runningRouteView;
	private View noticeLayoutView;

	public PersonalActivity_ViewBinding(T target, Finder finder, Object source) {
		super(target, finder, source);

		target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
		target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
		target.mobile = finder.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
		target.plateNumber = finder.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", TextView.class);
		target.totalOrder = finder.findRequiredViewAsType(source, R.id.total_order, "field 'totalOrder'", TextView.class);
		target.totalIncome = finder.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncome'", TextView.class);
		// A single local is reused for each clickable view in turn.
		View view;
		// findRequiredView keeps the plain View for the listener, and castView then stores it with
		// its typed class in the activity field. The last argument names the field and method in
		// any failure message.
		view = finder.findRequiredView(source, R.id.change_psw_layout, "field 'changePswLayout' and method 'onClick'");
		target.changePswLayout = finder.castView(view, R.id.change_psw_layout, "field 'changePswLayout'", RelativeLayout.class);
		changePswView = view;
		// Taps on this view reach PersonalActivity.onClick, which chooses the action by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.about_us_layout, "field 'aboutUsLayout' and method 'onClick'");
		target.aboutUsLayout = finder.castView(view, R.id.about_us_layout, "field 'aboutUsLayout'", RelativeLayout.class);
		aboutUsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.check_version_layout, "field 'checkVersionLayout' and method 'onClick'");
		target.checkVersionLayout = finder.castView(view, R.id.check_version_layout, "field 'checkVersionLayout'", RelativeLayout.class);
		checkVersionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The notice badge is display-only, so it is bound as a field with no listener.
		target.mNoticeCount = finder.findRequiredViewAsType(source, R.id.notice_count, "field 'mNoticeCount'", TextView.class);
		view = finder.findRequiredView(source, R.id.quit_login_btn, "field 'quitLoginBtn' and method 'onClick'");
		target.quitLoginBtn = finder.castView(view, R.id.quit_login_btn, "field 'quitLoginBtn'", Button.class);
		quitLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Bound only for its click, with no field assigned in the activity.
		view = finder.findRequiredView(source, R.id.user_info_layout, "method 'onClick'");
		userInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.running_route_layout, "method 'onClick'");
		runningRouteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.notice_layout, "method 'onClick'");
		noticeLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		// target is copied to a local before super.unbind() runs, and that copy is used to clear
		// the fields afterwards.
		PersonalActivity target = this.target;

		super.unbind();

		target.avatar = null;
		target.nickname = null;
		target.mobile = null;
		target.plateNumber = null;
		target.totalOrder = null;
		target.totalIncome = null;
		target.changePswLayout = null;
		target.aboutUsLayout = null;
		target.checkVersionLayout = null;
		target.mNoticeCount = null;
		target.quitLoginBtn = null;

		// Removing each listener drops its reference to the activity before the stored view is
		// cleared.
		changePswView.setOnClickListener(null);
		changePswView = null;
		aboutUsView.setOnClickListener(null);
		aboutUsView = null;
		checkVersionView.setOnClickListener(null);
		checkVersionView = null;
		quitLoginView.setOnClickListener(null);
		quitLoginView = null;
		userInfoView.setOnClickListener(null);
		userInfoView = null;
		runningRouteView.setOnClickListener(null);
		runningRouteView = null;
		noticeLayoutView.setOnClickListener(null);
		noticeLayoutView = null;
	}
}
