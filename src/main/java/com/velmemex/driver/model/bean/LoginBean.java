/*
 * Login result: user id, mobile number, token, and codes for driver type and verification status.
 */
package com.velmemex.driver.model.bean;

/**
 * 登录信息
 **/
public class LoginBean {

    public String id;
    public String mobile;
    public String token;
    public int driverType;//0货车司机，1运力司机，2网信司机
    public int verificationStatus;//实名认证状态
}
