/*
 * Adds a typed data payload to the code and message inherited from BaseResponse.
 */
package com.velmemex.driver.model.http.response;

/**
 * 服务器响应：{code, message, data}
 */
public class CommonHttpResponse<T> extends BaseResponse {

    public T data;

    public T getData() {
        return data;
    }
}
