/*
 * Plain holder for two order counts; either stays 0 if it is never set.
 */
package com.velmemex.driver.model.bean;

public class BizCountBean {

    public int acceptCount;//已受理订单数量
    public int grabCount;//可抢订单数量
}
