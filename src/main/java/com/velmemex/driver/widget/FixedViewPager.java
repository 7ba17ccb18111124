/*
 * A ViewPager whose touch handling catches IllegalArgumentException from the superclass, prints
 * the stack trace and returns false instead of letting the exception propagate.
 */
package com.velmemex.driver.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 ﹡ 描述：处理ViewPager的IllegalArgumentException异常
 */
public class FixedViewPager extends ViewPager {
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the superclass throws, the event is reported as not consumed.
        boolean ret = false;

        try {
            ret = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // On an exception this returns false, so the pager does not intercept the gesture and
        // child views keep it.
        boolean ret = false;

        try {
            ret = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return ret;
    }
}
