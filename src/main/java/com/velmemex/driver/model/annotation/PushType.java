/*
 * String codes "1" to "4" for push messages: order accepted, order closed, notice and income.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushType {
    String ORDER_ACCEPT = "1";//订单受理通知
    String MESSAGE_ORDER_CANCEL = "2";//订单关闭
    String NOTICE = "3";//通知公告
    String INCOME = "4";//收益
}
