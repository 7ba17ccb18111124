/*
 * Stand-in for FlycoBanner's BaseIndicatorBanner: a BaseBanner whose bottom bar shows one dot per page
 * (size, gap, corner radius and colours as set), the current page's dot in the select colour, played
 * in with the select animation when one is set.
 */
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Only rounded-rectangle dots in two colours are drawn here. The library can also use drawable
 * resources through setIndicatorStyle, and can play an unselect animation on the dot being left;
 * here that dot only changes colour.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private float indicatorWidth = 6;
    private float indicatorHeight = 6;
    private float indicatorGap = 8;
    private float indicatorCornerRadius = 3;
    private int selectColor = 0xFFFFFFFF;
    private int unselectColor = 0x88FFFFFF;
    private ZoomInEnter selectAnim;
    private final List<View> dots = new ArrayList<>();

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** In dp. */
    public T setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        return self();
    }

    /** In dp. */
    public T setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return self();
    }

    /** In dp. */
    public T setIndicatorGap(float indicatorGap) {
        this.indicatorGap = indicatorGap;
        return self();
    }

    /** In dp. */
    public T setIndicatorCornerRadius(float indicatorCornerRadius) {
        this.indicatorCornerRadius = indicatorCornerRadius;
        return self();
    }

    public T setIndicatorSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return self();
    }

    public T setIndicatorUnselectColor(int unselectColor) {
        this.unselectColor = unselectColor;
        return self();
    }

    public T setSelectAnimClass(Class<? extends ZoomInEnter> selectAnimClass) {
        try {
            selectAnim = selectAnimClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return self();
    }

    @Override
    protected View onCreateBarView() {
        LinearLayout indicator = new LinearLayout(mContext);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        dots.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp2px(indicatorCornerRadius));
            shape.setColor(unselectColor);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(dp2px(indicatorWidth), dp2px(indicatorHeight));
            params.leftMargin = i == 0 ? 0 : dp2px(indicatorGap);
            indicator.addView(dot, params);
            dots.add(dot);
        }
        return indicator;
    }

    @Override
    protected void onBarPageSelected(int position) {
        for (int i = 0; i < dots.size(); i++) {
            ((GradientDrawable) dots.get(i).getBackground()).setColor(i == position ? selectColor : unselectColor);
        }
        if (selectAnim != null && position < dots.size()) {
            selectAnim.playOn(dots.get(position));
        }
    }
}
