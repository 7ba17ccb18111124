/*
 * Sort keys whose values are order field names: totalOut and loadDate appear in both order beans,
 * and orderDate appears in OrderDetailBean.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderSortType {
    String PRICE = "totalOut";//运费
    String PACKING_TIME = "loadDate";//装柜时间
    String ORDER_TIME = "orderDate";//下单时间
}
