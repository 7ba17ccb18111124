/*
 * Full-screen pager of image URLs with an "n of total" caption. Either start method passes a URL
 * list and a starting position; the single-URL form wraps the URL in a one-item list at position
 * 0. initEventAndData reads both extras, sets the caption and opens the pager at that position.
 * The page listener then keeps currentPosition and the caption in step with swipes.
 */
package com.velmemex.driver.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity;
import com.velmemex.driver.module.common.adapter.SimpleImageAdapter;
import com.velmemex.driver.widget.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 图片浏览
 */
public class SimpleImageActivity extends SimpleActivity {

	@BindView(R.id.view_pager)
	FixedViewPager mViewPager;
	@BindView(R.id.tv_tip)
	TextView mTvTip;
	private List<String> imageList;
	private int currentPosition;

	public static void start(Context context, ArrayList<String> urls, int position) {
		Intent intent = new Intent(context, SimpleImageActivity.class);
		intent.putStringArrayListExtra("IMAGE_INFO", urls);
		intent.putExtra("POSITION", position);
		context.startActivity(intent);
	}

	public static void start(Context context, String url) {
		ArrayList<String> list = new ArrayList<>(1);
		list.add(url);
		start(context, list, 0);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_simple_image;
	}

	@Override
	protected void initEventAndData() {
		Intent intent = getIntent();
		// Both start methods put this extra; the size() calls below need it to be non-null.
		imageList = intent.getStringArrayListExtra("IMAGE_INFO");
		currentPosition = intent.getIntExtra("POSITION", 0);
		// The caption index is 1-based: position 0 of 3 images formats image_index with 1 and 3.
		mTvTip.setText(String.format(getString(R.string.image_index), currentPosition + 1, imageList.size()));
		SimpleImageAdapter adapter = new SimpleImageAdapter(mContext, imageList);
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(currentPosition);

	}

	@Override
	protected void initListeners() {
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				mTvTip.setText(String.format(getString(R.string.image_index), currentPosition + 1, imageList.size()));
			}
		});
	}
}
