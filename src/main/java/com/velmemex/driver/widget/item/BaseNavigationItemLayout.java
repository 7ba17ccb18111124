/*
 * Shared base for the address rows. Subclasses store the bound OrderItemAddressBean and register
 * this class as the click listener of their views. onClick turns clicks on the navigation button
 * or the contacts view into callbacks on the registered listener, and does nothing until both a
 * bean and a listener are set.
 */
package com.velmemex.driver.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;

public class BaseNavigationItemLayout extends BaseItemLayout implements View.OnClickListener {
    protected OnNavigationButtonClickListener mClickListener;

    protected ImageView mNavigationBtn;
    protected TextView mContacts;

    protected OrderItemAddressBean mAddressBean;

    public BaseNavigationItemLayout(Context context) {
        this(context, null);
    }

    public BaseNavigationItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNavigationItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        if (mAddressBean != null && mClickListener != null) {
            switch (v.getId()) {
                case R.id.navigation_btn:
                    // The destination passed on is the whole address with every hyphen removed.
                    // The city is the first non-empty hyphen segment containing 市: for example,
                    // 广东省-深圳市-南山区 gives city 深圳市 and destination 广东省深圳市南山区. When the address has
                    // no 市, the city is null.
                    if (mAddressBean.getAddress() != null) {
                        if (mAddressBean.getAddress().contains("市")) {
                            String[] dataArray = mAddressBean.getAddress().split("-");
                            // A match always exists here, because the address contains 市 and
                            // splitting on hyphens cannot remove it, so the loop reports exactly
                            // once.
                            for (String s : dataArray) {
                                if (!TextUtils.isEmpty(s) && s.contains("市")) {
                                    mClickListener.onNaviBtnClick(s, mAddressBean.getAddress().replaceAll("-", ""));
                                    break;
                                }
                            }
                        } else {
                            mClickListener.onNaviBtnClick(null, mAddressBean.getAddress().replaceAll("-", ""));
                        }
                    }
                    break;
                case R.id.contacts:
                    if (mAddressBean.mobile != null) mClickListener.onPhoneClick(mAddressBean.mobile);
                    break;
            }
        }
    }

    public void setNavigationButtonClickListener(OnNavigationButtonClickListener listener) {
        mClickListener = listener;
    }

    public interface OnNavigationButtonClickListener {
        void onNaviBtnClick(String currentCity, String dest);

        void onPhoneClick(String phone);
    }
}
