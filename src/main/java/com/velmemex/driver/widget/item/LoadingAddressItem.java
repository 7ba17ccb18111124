/*
 * Shows a loading address row. The constructors chain to the three-argument form, which inflates
 * the layout into this item and finds the title, navigation button, address and contacts views.
 * setData stores the bean for the base class's click handling, fills the texts and registers the
 * item as listener, so navigation and phone callbacks fire only after setData.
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

public class LoadingAddressItem extends BaseNavigationItemLayout {
    private TextView mAddressTitle;
    private TextView mLoadingAddress;

    public LoadingAddressItem(Context context) {
        this(context, null);
    }

    public LoadingAddressItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingAddressItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LinearLayout rl = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_loading_address, this);

        mAddressTitle = (TextView) rl.findViewById(R.id.loading_address_title);
        mNavigationBtn = (ImageView) rl.findViewById(R.id.navigation_btn);
        mLoadingAddress = (TextView) rl.findViewById(R.id.loading_address);
        mContacts = (TextView) rl.findViewById(R.id.contacts);
    }

    /**
     * Calling setData again replaces the stored bean, so later clicks use the newest address and
     * mobile. A null bean throws NullPointerException at the first text update.
     */
    public void setData(OrderItemAddressBean bean) {
        mAddressBean = bean;

        mAddressTitle.setText(bean.title);
        mLoadingAddress.setText(bean.getAddress());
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
