/*
 * Public-field data object with three constructors. Any field a constructor doesn't take stays
 * null, so the no-argument form leaves both status and receiptStatus null.
 */
package com.velmemex.driver.model.http.bean;

/**
 * 订单列表的筛选条件
 */
public class ApiOrderList {

    /**
     * 订单状态，"3" = 已发车
     */
    public String status;
    /**
     * 回单状态
     */
    public String receiptStatus;

    public ApiOrderList() {
    }

    public ApiOrderList(String status) {
        this.status = status;
    }

    public ApiOrderList(String status, String receiptStatus) {
        this.status = status;
        this.receiptStatus = receiptStatus;
    }
}
