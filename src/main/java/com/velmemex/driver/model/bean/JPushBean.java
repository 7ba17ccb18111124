/*
 * Holds only an int type code for a push message.
 */
package com.velmemex.driver.model.bean;

/**
 * 极光推送类型
 **/
public class JPushBean {
    public int type;
}
