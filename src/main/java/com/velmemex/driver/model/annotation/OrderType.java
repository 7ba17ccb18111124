/*
 * Int order-type codes; DepartRecordItemBean.type holds these and also uses them as list item
 * types.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单类型：0：陆运，1：内贸
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int LAND_TRANSPORTATION = 0;//陆运
    int DOMESTIC_TRADE = 1;//内贸
}
