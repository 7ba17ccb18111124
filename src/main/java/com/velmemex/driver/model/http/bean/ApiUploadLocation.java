package com.velmemex.driver.model.http.bean;

/**
 * 上传位置的请求体
 */
public class ApiUploadLocation {
}
