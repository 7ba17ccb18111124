/*
 * One loading or receiving address of an order, with its contact, time and address parts, which
 * getAddress joins into a single display string.
 */
package com.velmemex.driver.model.bean.order;

import android.text.TextUtils;

public class OrderItemAddressBean {
    /**
     * 装货地
     */
    public String title;
    /**
     * 收货地
     */
    public String remark;

    public String id;
    public String fullAddr;
    public String detail;
    public String contractPerson;
    public String mobile;
    public String time;
    /**
     * 1-装货点；2-收货点
     */
    public String timeTitle;

    /**
     * Joins fullAddr and detail with no separator when both are non-empty, otherwise returns
     * whichever one is non-empty. For example, "A" and "" give "A", and "A" and "B" give "AB".
     */
    public String getAddress() {
        if (!TextUtils.isEmpty(fullAddr) && !TextUtils.isEmpty(detail)) {
            return fullAddr + detail;
        } else if (!TextUtils.isEmpty(fullAddr) || !TextUtils.isEmpty(detail)) {
            if (TextUtils.isEmpty(fullAddr)) {
                return detail;
            } else if (TextUtils.isEmpty(detail)) {
                return fullAddr;
            }
        }
        // Reached only when both parts are null or empty, because every other case returns above,
        // so callers must handle a null result.
        return null;
    }
}
