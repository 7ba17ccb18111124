/*
 * Shows an arrival address row. The constructor inflates its layout and looks up its views;
 * setData then fills the address and time text and wires the navigation button to the inherited
 * click handling. Clicks do nothing until setData has run, because the base handler ignores them
 * while no bean is stored.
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

/**
 * @decs: 到仓
 */
public class ArrivalPortItem extends BaseNavigationItemLayout {
    private TextView mAddressTitle;
    private TextView mContacts;
    private TextView mLoadingAddress;

    public ArrivalPortItem(Context context) {
        this(context, null);
    }

    public ArrivalPortItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrivalPortItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to the item and returns the item itself,
        // so the lookups below search its own children.
        LinearLayout rl = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_arrival_port, this);

        mNavigationBtn = (ImageView) rl.findViewById(R.id.navigation_btn);
        mAddressTitle = (TextView) rl.findViewById(R.id.loading_address_title);
        mLoadingAddress = (TextView) rl.findViewById(R.id.loading_address);
        mContacts = (TextView) rl.findViewById(R.id.contacts);
    }

    public void setData(OrderItemAddressBean bean) {
        mAddressBean = bean;

        mLoadingAddress.setText(bean.getAddress());
        mContacts.setText(bean.time);

        mNavigationBtn.setOnClickListener(this);
    }
}
