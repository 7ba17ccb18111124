/*
 * Shows a return-yard row with only the address and a remark. It registers no click listener and
 * looks up no navigation button or contacts view, so nothing here routes clicks to the inherited
 * onClick, even though setData stores the bean.
 */
package com.velmemex.driver.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.order.OrderItemAddressBean;

/**
 * @decs: 还车地址
 */
public class ReturnYardItem extends BaseNavigationItemLayout {
    private TextView mLoadingAddress;
    private TextView mRemark;

    public ReturnYardItem(Context context) {
        this(context, null);
    }

    public ReturnYardItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnYardItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to the item and returns it, so the
        // lookups search this item's own children.
        LinearLayout rl = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_return_yard, this);

        mLoadingAddress = (TextView) rl.findViewById(R.id.loading_address);
        mRemark = (TextView) rl.findViewById(R.id.remark);
    }

    public void setData(OrderItemAddressBean bean) {
        mAddressBean = bean;

        mLoadingAddress.setText(bean.getAddress());
        mRemark.setText(bean.remark);
    }
}
