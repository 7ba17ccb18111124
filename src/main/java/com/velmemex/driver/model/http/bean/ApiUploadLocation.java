package com.velmemex.driver.model.http.bean;

/**
 * 上传位置的请求体（uploadLocation 无调用方，未定义字段）
 */
public class ApiUploadLocation {
}
