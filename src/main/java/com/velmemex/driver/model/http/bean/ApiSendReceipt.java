/*
 * Four public string fields with no constructor, so each starts null until assigned.
 */
package com.velmemex.driver.model.http.bean;

/**
 * 寄送回单的请求体
 */
public class ApiSendReceipt {

    public String orderNo;
    public String expressName;
    public String expressNo;
    public String expressImg;
}
