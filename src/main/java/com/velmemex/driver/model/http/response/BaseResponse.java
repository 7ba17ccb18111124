/*
 * Public code and message fields with plain getters. If never set, code reads 0 and message reads
 * null.
 */
package com.velmemex.driver.model.http.response;

/**
 * 服务器响应：{code, message}
 */
public class BaseResponse {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
