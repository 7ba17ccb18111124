/*
 * Shows a delivery address row with a title, an address and a contact line. Clicks on its
 * navigation button and contacts view go to the inherited onClick, which reports navigation or
 * phone callbacks.
 */
package com.velmemex.driver.widget.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;
import com.velmemex.driver.util.SpanUtils;

/**
 * @decs: 收货地址
 */
public class DeliveryAddressItem extends BaseNavigationItemLayout {
    private TextView mAddressTitle;
    private TextView mLoadingAddress;

    /**
     * Having only this constructor, the view is created from code; XML inflation needs the
     * (Context, AttributeSet) constructor.
     */
    public DeliveryAddressItem(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        LinearLayout rl = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_delivery_address, this);

        mNavigationBtn = (ImageView) rl.findViewById(R.id.navigation_btn);
        mAddressTitle = (TextView) rl.findViewById(R.id.loading_address_title);
        mLoadingAddress = (TextView) rl.findViewById(R.id.loading_address);
        mContacts = (TextView) rl.findViewById(R.id.contacts);
    }

    /**
     * bean must be non-null, since it is dereferenced at once.
     */
    public void setData(OrderItemAddressBean bean) {
        mAddressBean = bean;

        mAddressTitle.setText(bean.title);
        mLoadingAddress.setText(bean.getAddress());
        // Builds the contact text as contractPerson（mobile）, with the foreground color call
        // chained right after the mobile part.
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
