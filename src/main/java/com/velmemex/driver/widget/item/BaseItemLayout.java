package com.velmemex.driver.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the item rows: each item inflates its layout into itself and casts the root to a
 * LinearLayout.
 */
public class BaseItemLayout extends LinearLayout {

    public BaseItemLayout(Context context) {
        this(context, null);
    }

    public BaseItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
