/*
 * Plain data holder with public fields. The three-argument constructor leaves code null, and only
 * the four-argument one, which chains to it, sets code.
 */
package com.velmemex.driver.model.http.bean;

/**
 * 登录、注册、找回密码、修改密码的请求体
 */
public class ApiLogin {

    public String deviceId;
    public String mobile;
    public String password;
    public String code;

    public ApiLogin(String deviceId, String mobile, String password) {
        this.deviceId = deviceId;
        this.mobile = mobile;
        this.password = password;
    }

    public ApiLogin(String deviceId, String mobile, String password, String code) {
        this(deviceId, mobile, password);
        this.code = code;
    }
}
