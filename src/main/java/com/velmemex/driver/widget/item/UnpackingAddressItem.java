/*
 * Shows an unpacking address row with a title, an address, an unpacking time and a contact line.
 * The three constructors chain so that the layout is inflated once, in the three-argument form,
 * before any view lookups. setData then fills every text and registers the item on the navigation
 * button and contacts view, handing clicks to the inherited onClick for navigation or phone
 * callbacks.
 */
package com.velmemex.driver.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;
import com.velmemex.driver.util.SpanUtils;

/**
 * @decs: 拆柜地址
 */
public class UnpackingAddressItem extends BaseNavigationItemLayout {
    private TextView mAddressTitle;
    private TextView mLoadingAddress;
    private TextView mUnpackingTime;

    public UnpackingAddressItem(Context context) {
        this(context, null);
    }

    public UnpackingAddressItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnpackingAddressItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LinearLayout rl = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_unpacking_address, this);

        mAddressTitle = (TextView) rl.findViewById(R.id.loading_address_title);
        mLoadingAddress = (TextView) rl.findViewById(R.id.loading_address);
        mUnpackingTime = (TextView) rl.findViewById(R.id.unpacking_time);
        mNavigationBtn = (ImageView) rl.findViewById(R.id.navigation_btn);
        mContacts = (TextView) rl.findViewById(R.id.contacts);
    }

    /**
     * The bean is kept in mAddressBean because the base onClick reads its address and mobile when
     * a click arrives, not at binding time.
     */
    public void setData(OrderItemAddressBean bean) {
        mAddressBean = bean;

        mAddressTitle.setText(bean.title);
        mLoadingAddress.setText(bean.getAddress());
        mUnpackingTime.setText(bean.time);
        // The contact line reads contractPerson（mobile）, with the color call chained right after
        // the mobile number.
        mContacts.setText(new SpanUtils()
                .append(bean.contractPerson)
                .append("（")
                .append(bean.mobile)
                .setForegroundColor(getContext().getResources().getColor(R.color.colorAccent))
                .append("）")
                .create());

        mNavigationBtn.setOnClickListener(this);
        mContacts.setOnClickListener(this);
    }
}
